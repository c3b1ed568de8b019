package landaZo.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A [MediatorLiveData] which takes two [LiveData] sources and combines them.
 *
 * @param source1 first live data source.
 * @param source2 second live data source.
 * @param combine function which will be invoked when one of the sources changes.
 */
internal class CombinedLiveData<T, K, S>(
    source1: LiveData<out T>,
    source2: LiveData<out K>,
    private val combine: (data1: T, data2: K) -> S
) : MediatorLiveData<S>() {

    /**
     * Latest value from each source, null until that source first emits.
     */
    private var data1: T? = null
    private var data2: K? = null

    override fun <T : Any?> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        // Blocks outside callers so the only sources are the two passed to the constructor.
        throw UnsupportedOperationException()
    }

    override fun <T : Any?> removeSource(toRemote: LiveData<T>) {
        // Removal is blocked too, so both sources stay attached for the mediator's lifetime.
        throw UnsupportedOperationException()
    }

    init {
        // A source that has not emitted yet is passed on as null
        @Suppress("UNCHECKED_CAST")
        super.addSource(source1) { data1 = it; value = combine(data1 as T, data2 as K) }
        // Either source changing recomputes with the other's latest cached value.
        @Suppress("UNCHECKED_CAST")
        super.addSource(source2) { data2 = it; value = combine(data1 as T, data2 as K) }
    }
}
