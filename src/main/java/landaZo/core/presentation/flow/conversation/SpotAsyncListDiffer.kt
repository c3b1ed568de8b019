/*
 * Keeps a RecyclerView list in step with newly submitted lists. Old and new lists are diffed on
 * the config's background executor, and the result is applied on the main looper. Every submitList
 * call raises a generation counter, and a finished diff is latched only if no later submission has
 * come in, so stale results are dropped. Null, first and forced submissions skip diffing and
 * notify the update callback at once. Only latched diffs go on to notify the BatchingCallback.
 */
package landaZo.core.presentation.flow.conversation

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.concurrent.Executor

internal class SpotAsyncListDiffer<T> {

    private val mUpdateCallback: ListUpdateCallback
    internal val mConfig: AsyncDifferConfig<T>
    internal val mMainThreadExecutor: Executor

    /**
     * Both constructors use this handler-backed executor, so diff results always come back on the
     * main looper whatever the config holds.
     */
    private val sMainThreadExecutor = MainThreadExecutor()
    private val onDispatch: BatchingCallback

    /**
     * List of currently in the Adapter.
     */
    private var mList: List<T>? = null

    /**
     * Read-only list of currently in the Adapter.
     */
    private var mReadOnlyList = emptyList<T>()

    /**
     * The max generation of currently scheduled runnable.
     */
    internal var mMaxScheduledGeneration: Int = 0

    /**
     * Empty before the first submission and after a null one; it is replaced each time mList is.
     */
    val currentList: List<T>
        get() = mReadOnlyList

    /**
     * Builds a default AsyncDifferConfig from the item callback and reports changes straight to
     * the adapter.
     */
    constructor(adapter: RecyclerView.Adapter<*>,
                diffCallback: DiffUtil.ItemCallback<T>,
                onDispatchCallback: BatchingCallback
    ) {
        mUpdateCallback = AdapterListUpdateCallback(adapter)
        mConfig = AsyncDifferConfig.Builder(diffCallback).build()
        mMainThreadExecutor = sMainThreadExecutor
        onDispatch = onDispatchCallback
    }

    constructor(listUpdateCallback: ListUpdateCallback,
                config: AsyncDifferConfig<T>,
                onDispatchCallback: BatchingCallback
    ) {
        mUpdateCallback = listUpdateCallback
        mConfig = config
        mMainThreadExecutor = sMainThreadExecutor
        onDispatch = onDispatchCallback
    }

    fun submitList(newList: List<T>?,
                   isNewRealTimeMessagesAdding: Boolean = false,
                   forceUpdateList: Boolean = false) {
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration = ++mMaxScheduledGeneration
        // The generation has already been raised, so even this early return makes any diff still
        // running for an earlier list be discarded.
        if (newList === mList) {
            // nothing to do
            return
        }

        val previous = mList
        if (newList == null) {
            // mList cannot be null here, because a null newList with a null mList already returned
            // on the identity check, so the !! below holds.
            val countRemoved = mList?.size
            mList = null
            mReadOnlyList = emptyList()
            // notify last, after list is updated
            mUpdateCallback.onRemoved(0, countRemoved!!)
            return
        }

        // The first non-null list is adopted at once as a single insert of its whole size.
        if (mList == null) {
            mList = newList
            mReadOnlyList = Collections.unmodifiableList(newList)
            // notify last, after list is updated
            mUpdateCallback.onInserted(0, newList.size)
            return
        }

        // Skips diffing and reports the shared positions as changed, and any size difference as
        // inserted or removed at the end.
        if (forceUpdateList) {
            mList = newList
            mReadOnlyList = Collections.unmodifiableList(newList)
            // notify last, after list is updated
            val oldSize = previous!!.size
            // Example: old size 5 and new size 3 give onChanged(0, 3) then onRemoved(3, 2); old 3
            // and new 5 give onChanged(0, 3) then onInserted(3, 2).
            mUpdateCallback.onChanged(0, minOf(oldSize, newList.size), null)
            if (newList.size > oldSize) mUpdateCallback.onInserted(oldSize, newList.size - oldSize)
            if (newList.size < oldSize) mUpdateCallback.onRemoved(newList.size, oldSize - newList.size)
            return
        }

        // Captured now, so the check below compares against the head of the list as it was at
        // submission time.
        val firstElementNeedUpdate = previous?.firstOrNull()

        mConfig.backgroundThreadExecutor
            .execute(Runnable {
                val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        // previous is non-null, because the null-mList case returned above.
                        return previous!!.size
                    }

                    override fun getNewListSize(): Int {
                        return newList.size
                    }

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = previous?.get(oldItemPosition)
                        val newItem = newList[newItemPosition]
                        // Two nulls count as the same item; a null against a non-null item does
                        // not.
                        return if (oldItem != null && newItem != null) {
                            mConfig.diffCallback.areItemsTheSame(oldItem, newItem)
                        } else oldItem == null && newItem == null

                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = previous?.get(oldItemPosition)
                        val newItem = newList[newItemPosition]
                        // With real-time adding, a new item equal to the old first element is
                        // always reported as changed, so that row rebinds even if the item
                        // callback calls it unchanged.
                        if (isNewRealTimeMessagesAdding && newItem == firstElementNeedUpdate) {
                            return false
                        }
                        if (oldItem != null && newItem != null) {
                            return mConfig.diffCallback.areContentsTheSame(oldItem, newItem)
                        }
                        // DiffUtil asks about contents only for pairs that areItemsTheSame
                        // matched, and that never pairs a null with a non-null item.
                        return if (oldItem == null && newItem == null) {
                            true
                        } else {
                            // Only one of the items is null - not equal
                            throw AssertionError()
                        }

                    }

                    // DiffUtil calls this for matched items whose contents differ, and passes the
                    // callback's payload on to onChanged.
                    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                        val oldItem = previous?.get(oldItemPosition)
                        val newItem = newList[newItemPosition]
                        if (oldItem != null && newItem != null) {
                            return mConfig.diffCallback.getChangePayload(oldItem, newItem)
                        }
                        // A null item on either side is not expected here
                        throw AssertionError()
                    }
                })

                mMainThreadExecutor.execute(Runnable {
                    // Any submitList call made after this one started has raised
                    // mMaxScheduledGeneration, so this result is stale and is not applied.
                    if (mMaxScheduledGeneration == runGeneration) {
                        latchList(newList, result)
                    }
                })

            })
    }

    internal fun latchList(
        newList: List<T>,
        diffResult: DiffUtil.DiffResult) {
        // Both fields are updated before dispatch, so adapter callbacks that read currentList see
        // the new data.
        mList = newList
        // notify last, after list is updated
        mReadOnlyList = Collections.unmodifiableList(newList)
        diffResult.dispatchUpdatesTo(mUpdateCallback)
        // Null, first and forced submissions return before reaching this, so they never trigger
        // onDispatch.
        onDispatch.onDispatch()
    }

    private class MainThreadExecutor : Executor {
        internal val mHandler = Handler(Looper.getMainLooper())

        /**
         * Null commands are dropped. Others are posted, so they run later on the main looper even
         * when execute is called from it.
         */
        override fun execute(command: Runnable?) {
            command?.let {
                mHandler.post(it)
            }
        }
    }
}
