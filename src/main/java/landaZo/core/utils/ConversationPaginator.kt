/*
 * Runs paging of a conversation's comments as a state machine: refresh() and loadNextPage() ask
 * the current state to fire requestConversation, and results come back through
 * conversationLiveData into currentState.newData, or through onError into currentState.fail. Each
 * state handles only the events it overrides, moves the machine on by assigning currentState, and
 * posts PaginationEvent values so the UI can show or hide loaders, the empty view and the error
 * view. currentOffset and currentState are shared by all states. postId must be set before
 * refresh() is called with default params and before any next-page request.
 */
package landaZo.core.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.presentation.pagination.PaginationEvent

internal class ConversationPaginator(
    private val requestConversation: (params: GetConversationUseCase.InParams) -> Unit,
    private val pagingEventLiveData: MutableLiveData<PaginationEvent>
) {

    companion object {
        private const val FIRST_OFFSET = 0
    }

    /**
     * Offset of the next page to request. It is taken from data.offset of each non-empty response
     * and stays unchanged after a failure or an empty page.
     */
    private var currentOffset: Int = FIRST_OFFSET
    /**
     * Every public call is delegated to this object, and each state replaces itself by writing
     * here.
     */
    private var currentState: State = Initial()
    /**
     * generateInParams reads this with !!, so it must be non-null before refresh() with default
     * params and before loadNextPage from Initial or Data.
     */
    var postId: String? = null

    /**
     * The caller posts results here, and each non-null value is handed to the current state;
     * observeForever means no lifecycle owner is needed.
     */
    val conversationLiveData = MutableLiveData<Conversation>().apply {
        observeForever(Observer { conversation ->
            conversation?.let { currentState.newData(it) }
        })
    }

    /**
     * The default params are built at call time from postId; every state that loads still replaces
     * the offset with FIRST_OFFSET.
     */
    fun refresh(params: GetConversationUseCase.InParams = generateInParams(FIRST_OFFSET)) =
            currentState.refresh(params)

    fun loadNextPage() = currentState.loadNextPage()

    fun onError(error: Throwable, conversationErrorType: ConversationErrorType) =
            currentState.fail(error, conversationErrorType)

    private fun loadPage(params: GetConversationUseCase.InParams) = requestConversation(params)

    private fun generateInParams(offset: Int): GetConversationUseCase.InParams {
        return GetConversationUseCase.InParams(
            postId = postId!!,
            offset = offset,
        )
    }

    /**
     * The base methods do nothing, so an event a state does not override is ignored; for example,
     * loadNextPage in PageProgress, Refresh or AllDataFetched sends no request.
     */
    abstract class State {

        open fun refresh(params: GetConversationUseCase.InParams) {}

        open fun loadNextPage() {}

        open fun newData(data: Conversation) {}

        open fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {}

    }

    inner class Initial : State() {

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = RefreshingEmpty()
            loadPage(params.copy(offset = FIRST_OFFSET))
        }

        override fun loadNextPage() {
            currentState = PageProgress()
            pagingEventLiveData.postValue(PaginationEvent.NextPageLoaderVisibility(true))
            loadPage(generateInParams(currentOffset))
        }

        override fun newData(data: Conversation) {
            if (data.comments.isNotEmpty()) {
                // Example: 10 comments, hasNext true and offset 20 lead to Data, and the next
                // loadNextPage requests offset 20.
                currentState = if (data.hasNext) Data() else AllDataFetched()
                currentOffset = data.offset
                pagingEventLiveData.postValue(PaginationEvent.RefreshVisibility(false))
            } else {
                currentState = EmptyData()
                pagingEventLiveData.postValue(PaginationEvent.EmptyViewVisibility())
            }
        }
    }

    inner class Data : State() {

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = Refresh()
            pagingEventLiveData.postValue(PaginationEvent.RefreshVisibility(true))
            loadPage(params.copy(offset = FIRST_OFFSET))
        }

        override fun loadNextPage() {
            currentState = PageProgress()
            pagingEventLiveData.postValue(PaginationEvent.NextPageLoaderVisibility(true))
            loadPage(generateInParams(currentOffset))
        }
    }

    inner class PageProgress : State() {

        /**
         * Used while a next page is loading; an empty page here means the list has ended, not that
         * it is empty.
         */
        override fun newData(data: Conversation) {
            if (data.comments.isNotEmpty()) {
                currentState = if (data.hasNext) Data() else AllDataFetched()
                currentOffset = data.offset
            } else {
                pagingEventLiveData.postValue(PaginationEvent.NextPageLoaderVisibility(false))
                currentState = AllDataFetched()
            }
        }

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = Refresh()
            pagingEventLiveData.postValue(PaginationEvent.RefreshVisibility(true))
            loadPage(params.copy(offset = FIRST_OFFSET))
        }

        /**
         * Going back to Data with currentOffset unchanged lets a later loadNextPage retry the same
         * page.
         */
        override fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {
            currentState = Data()
            pagingEventLiveData.postValue(PaginationEvent.NextPageLoaderVisibility(false))
        }
    }

    inner class Refresh : State() {

        override fun newData(data: Conversation) {
            if (data.comments.isNotEmpty()) {
                currentState = if (data.hasNext) Data() else AllDataFetched()
                currentOffset = data.offset
                pagingEventLiveData.postValue(PaginationEvent.RefreshVisibility(false))
            } else {
                currentState = EmptyData()
                pagingEventLiveData.postValue(PaginationEvent.EmptyViewVisibility())
            }
        }

        /**
         * The error view is shown, and the state becomes Data so that refresh or loadNextPage is
         * accepted again.
         */
        override fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {
            currentState = Data()
            pagingEventLiveData.postValue(PaginationEvent.ErrorViewVisibility(conversationErrorType))
        }
    }

    inner class EmptyData : State() {

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = RefreshingEmpty()
            loadPage(params.copy(offset = FIRST_OFFSET))
        }

    }

    /**
     * Only refresh leaves this state; loadNextPage and incoming data are ignored.
     */
    inner class EmptyError : State() {

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = RefreshingEmpty()
            loadPage(params.copy(offset = FIRST_OFFSET))
        }
    }

    /**
     * Used for a load that starts with nothing shown; a failure here leads to EmptyError rather
     * than Data.
     */
    inner class RefreshingEmpty : State() {

        override fun newData(data: Conversation) {
            if (data.comments.isNotEmpty()) {
                currentState = if (data.hasNext) Data() else AllDataFetched()
                currentOffset = data.offset
                pagingEventLiveData.postValue(PaginationEvent.RefreshVisibility(false))
            } else {
                currentState = EmptyData()
                pagingEventLiveData.postValue(PaginationEvent.EmptyViewVisibility())
            }
        }

        override fun fail(error: Throwable, conversationErrorType: ConversationErrorType) {
            currentState = EmptyError()
            pagingEventLiveData.postValue(PaginationEvent.ErrorViewVisibility(conversationErrorType))
        }
    }

    /**
     * Only refresh is accepted, so no request goes past the last page.
     */
    inner class AllDataFetched : State() {

        override fun refresh(params: GetConversationUseCase.InParams) {
            currentState = Refresh()
            pagingEventLiveData.postValue(PaginationEvent.RefreshVisibility(true))
            loadPage(params.copy(offset = FIRST_OFFSET))
        }
    }
}
