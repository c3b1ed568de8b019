/*
 * Wraps a remote call's outcome as either a typed value or the thrown error.
 */
package landaZo.core.data.remote.model.responses

sealed class LandaZoResponse<out T>(data: T?) {
    data class Success<T>(val data: T) : LandaZoResponse<T>(data)
    data class Error<T>(val error: Throwable) : LandaZoResponse<T>(null)
}
