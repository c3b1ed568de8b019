package landaZo.core.utils.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the SDK runs its work on; open so tests can put others in their place.
 */
open class DispatchersProvider {
    /**
     * Dispatchers.Main needs an Android main looper; tests without one override this property.
     */
    open val main: CoroutineDispatcher = Dispatchers.Main
    open val io: CoroutineDispatcher = Dispatchers.IO
}
