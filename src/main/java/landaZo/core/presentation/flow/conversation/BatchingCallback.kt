package landaZo.core.presentation.flow.conversation

/**
 * Told each time [SpotAsyncListDiffer] has dispatched a diffed list to the adapter.
 */
internal interface BatchingCallback {
    /**
     * Called after the dispatch, so the adapter already holds the new list.
     */
    fun onDispatch()
}
