/*
 * A ViewModelProvider factory that creates view models from a Dagger multibound map of
 * class-to-Provider entries. It looks up a creator for the requested class and calls it, so each
 * create call gets whatever instance that Provider supplies.
 */
package landaZo.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider

@Reusable
class ViewModelFactory @Inject constructor(
    private var creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // With no exact key, the first entry whose key is a subclass of the requested class is
            // used, so when several entries match, the map's iteration order decides which one.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // Any exception from the creator is rethrown wrapped in a RuntimeException.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
