package landaZo.core.data.remote

/**
 * Told by [NetworkErrorHandler] when requests start failing and when they succeed again.
 */
interface NetworkErrorListener {
    /**
     * Receives both network failures (IOException) and server error replies (HttpException).
     */
    fun onErrorOccurs(exception: Exception)

    fun onErrorHasGone()
}
