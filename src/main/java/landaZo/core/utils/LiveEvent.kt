/*
 * Wraps a value so getContentIfNotHandled returns it once and null afterwards, while value()
 * always returns it.
 */
package landaZo.core.utils

open class LiveEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    fun value() = content
}
