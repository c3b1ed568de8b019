/*
 * Holds the screen state for one post's conversation. It mirrors the repository's locally observed
 * conversation into LiveData for the comment list, comment count, sort label, read-only disclaimer
 * and login prompt. Page loads go through ConversationPaginator, and its result and error events
 * come back as PaginationEvent values. A change of sort order restarts the request at offset 0.
 * loadInitialState copies currentPostId into the paginator, so the post id must already be set
 * when it is called. Comment actions and screen lifecycle calls turn into repository updates or
 * analytics events, each run through execute.
 */
package landaZo.core.presentation.flow.conversation

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import javax.inject.Inject

import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.common.sort.SortType
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.CommentRepository
import landaZo.core.domain.usecase.AddNewMessagesUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.DeleteCommentUseCase
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData
import landaZo.core.domain.usecase.GetShareLinkUseCase
import landaZo.core.domain.usecase.GetTypingAvailabilityUseCase
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.domain.usecase.LoginPromptUseCase
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase
import landaZo.core.domain.usecase.NotificationFeatureAvailabilityUseCase
import landaZo.core.domain.usecase.ObserveNotificationCounterUseCase
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase
import landaZo.core.domain.usecase.RankCommentUseCase
import landaZo.core.domain.usecase.RealtimeUseCase
import landaZo.core.domain.usecase.RemoveBlitzUseCase
import landaZo.core.domain.usecase.RemoveTypingUseCase
import landaZo.core.domain.usecase.ReportCommentUseCase
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.ShouldShowBannersUseCase
import landaZo.core.domain.usecase.SingleUseTokenUseCase
import landaZo.core.domain.usecase.StartLoginFlowUseCase
import landaZo.core.presentation.base.BaseConversationViewModel
import landaZo.core.presentation.pagination.PaginationEvent
import landaZo.core.utils.CombinedLiveData
import landaZo.core.utils.ConversationPaginator
import landaZo.core.utils.ReadingEventHelper
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.WebSDKProvider
import landaZo.core.utils.coroutine.DispatchersProvider

/**
 * The first five constructor parameters are kept as properties for this class. Every other
 * dependency goes only to BaseConversationViewModel, which supplies members used here such as
 * commentRepository, sendEventUseCase, customizeViewUseCase, userLiveData and readOnlyLiveData.
 */
internal class ConversationViewModel @Inject constructor(
    private val markedViewedComment: MarkedViewedCommentUseCase,
    private val addNewMessagesUseCase: AddNewMessagesUseCase,
    private val readingEventHelper: ReadingEventHelper,
    private val notificationFeatureAvailabilityUseCase: NotificationFeatureAvailabilityUseCase,
    private val loginPromptUseCase: LoginPromptUseCase,
    customizeViewUseCase: CustomizeViewUseCase,
    getAdProviderTypeUseCase: GetAdProviderTypeUseCase,
    shouldShowBannersUseCase: ShouldShowBannersUseCase,
    getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    rankCommentUseCase: RankCommentUseCase,
    startLoginFlowUseCase: StartLoginFlowUseCase,
    conversationUseCase: GetConversationUseCase,
    reportCommentUseCase: ReportCommentUseCase,
    getShareLinkUseCase: GetShareLinkUseCase,
    deleteCommentUseCase: DeleteCommentUseCase,
    realtimeUseCase: RealtimeUseCase,
    removeTypingUseCase: RemoveTypingUseCase,
    getTypingAvailabilityUseCase: GetTypingAvailabilityUseCase,
    singleUseTokenUseCase: SingleUseTokenUseCase,
    networkErrorHandler: NetworkErrorHandler,
    removeBlitzUseCase: RemoveBlitzUseCase,
    profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    getUserIdUseCase: GetUserIdUseCase,
    getConfigUseCase: GetConfigUseCase,
    observeNotificationCounterUseCase: ObserveNotificationCounterUseCase,
    commentRepository: CommentRepository,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    sharedPreferencesProvider: SharedPreferencesProvider,
    resourceProvider: ResourceProvider,
    webSDKProvider: WebSDKProvider,
    startLoginFlowModeUseCase: SSOStartLoginFlowModeUseCase
) : BaseConversationViewModel(
    customizeViewUseCase,
    conversationUseCase,
    deleteCommentUseCase,
    reportCommentUseCase,
    getShareLinkUseCase,
    realtimeUseCase,
    removeTypingUseCase,
    getTypingAvailabilityUseCase,
    removeBlitzUseCase,
    getUserIdUseCase,
    observeNotificationCounterUseCase,
    singleUseTokenUseCase,
    commentRepository,
    getConfigUseCase,
    profileFeatureAvailabilityUseCase,
    rankCommentUseCase,
    startLoginFlowUseCase,
    webSDKProvider,
    getAdProviderTypeUseCase,
    shouldShowBannersUseCase,
    getRelevantAdsWebViewData,
    startLoginFlowModeUseCase,
    networkErrorHandler,
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    resourceProvider
) {
    // Comment to scroll to when the next non-null conversation arrives. It is cleared on that
    // delivery whether or not the comment is in the list.
    private var pendingScrollTarget: Comment? = null

    // Filled by conversationPaginator and exposed only through observePagingEvents.
    private val pagingEventLiveData = MutableLiveData<PaginationEvent>()
    // Holds the list index to scroll to. It can be -1, because indexOf returns -1 when the target
    // is not in the delivered comments.
    private val listScrollingLiveData = MutableLiveData<Int>()
    // Never holds a negative number, because onConversationReceived posts 0 for any message count
    // below 1.
    private val commentsCountLiveData = MutableLiveData<Int>()

    // Paginated requests always use the currently selected sort order.
    private val getConversation: (GetConversationUseCase.InParams) -> Unit = {
        getConversationData(it.copy(sortBy = sortBy))
    }
    // The paginator calls the getConversation lambda for its requests. The lambda reads sortBy at
    // call time, so a sort change applies to every later page without rebuilding the paginator.
    private val conversationPaginator = ConversationPaginator(getConversation, pagingEventLiveData)

    // Fed only by the local-conversation source attached in onPostIdSetup.
    private val commentsListLiveData = MediatorLiveData<List<Comment>>()
    // Holds the string resource id of the sort label shown to the user, not the SortType itself.
    internal val sortTypeResValueLiveData = MutableLiveData<Int>()
    private val showNotificationViewLiveData = MutableLiveData<Unit>()
    private val hideNotificationViewLiveData = MutableLiveData<Unit>()
    private val loginPromptEnabledLiveData = MutableLiveData<Boolean>()
    // True only when the guest prompt is enabled and a user exists who is not registered. For
    // example, an enabled flag with a null user gives false.
    private val shouldDisplayLoginPromptLiveData =
        CombinedLiveData(loginPromptEnabledLiveData, userLiveData) { loginPromptEnabled, user ->
            loginPromptEnabled == true && user != null && !user.registered
        }

    // Shown when the conversation is read-only and the count is unknown or non-zero. For example,
    // readOnly true with count 0 gives false, and with count null gives true.
    private val showReadOnlyDisclaimerLiveData =
        CombinedLiveData(
            readOnlyLiveData,
            commentsCountLiveData
        ) { readOnly, commentsCount ->
            readOnly == true && ((commentsCount == null) || (commentsCount != 0))
        }

    // Starts as SORT_BEST and can be replaced by the sort stored in a received conversation.
    internal var sortBy: SortType = SortType.SORT_BEST

    // The same LiveData source is removed and then added again. A MediatorLiveData rejects a
    // source that is already attached with a different observer, and each call creates a new
    // lambda.
    override fun onPostIdSetup(postId: String) {
        super.onPostIdSetup(postId)
        commentsListLiveData.removeSource(commentRepository.observeLocalConversation(postId))
        commentsListLiveData.addSource(
            commentRepository.observeLocalConversation(postId)
        ) { conversation ->
            if (conversation == null) {
                // A missing local conversation clears the list rather than leaving stale comments.
                commentsListLiveData.postValue(emptyList())
            } else {
                // Sort is synced from the conversation only when a label has already been set and
                // it differs from sortBy's label. If sortTypeResValueLiveData has never had a
                // value, sortBy is left alone.
                sortTypeResValueLiveData.value?.let { value ->
                    if (value != sortBy.sortResId) {
                        conversation.sortBy.let { sortBy ->
                            this.sortBy = SortType.getSortTypeByString(sortBy)
                            sortTypeResValueLiveData.postValue(this.sortBy.sortResId)
                        }
                    }
                }
                // The paginator and the count are updated first, and the pending scroll index is
                // posted before the list itself.
                onConversationReceived(conversation)
                applyPendingScrolling(conversation.comments)
                commentsListLiveData.postValue(conversation.comments)
                communityQuestionLiveData.postValue(conversation.communityQuestion)
                // Hands the conversation's read-only flag to the base class. The read-only
                // disclaimer combination is built from the base class's readOnlyLiveData.
                setReadOnly(conversation.readOnly)
            }
        }
    }

    // The base handling runs first, then the paginator gets a non-network error type so it can
    // emit its failure event.
    override fun onLoadConversationFailed(error: Throwable) {
        super.onLoadConversationFailed(error)
        conversationPaginator.onError(error, ConversationErrorType.ANOTHER_ERROR)
    }

    // Same as above, but the failure is tagged NETWORK_ERROR so the paging UI can tell the two
    // kinds apart.
    override fun onNetworkError(error: Throwable) {
        super.onNetworkError(error)
        conversationPaginator.onError(error, ConversationErrorType.NETWORK_ERROR)
    }

    // After the base reload, paging restarts through the paginator.
    override fun reloadConversation() {
        super.reloadConversation()
        refreshConversation()
    }

    // Conversation data is requested only when shouldLoadConversationData is true, and it defaults
    // to false. The notification and login-prompt checks run on every call.
    fun loadInitialState(conversationOptions: ConversationOptions, shouldLoadConversationData: Boolean = false) {
        conversationPaginator.postId = currentPostId
        this@ConversationViewModel.conversationOptions = conversationOptions
        sendEventUseCase.setCustomBiData(conversationOptions.customBiData)
        handleLocalExtractData(conversationOptions.article)
        if (shouldLoadConversationData) {
            loadConversationData()
        }
        checkNotificationFeatureAvailability()
        handleLoginPrompt()
    }

    // Calls getConversationData directly, not through the paginator. The getConversation lambda is
    // skipped, so sortBy is not passed and InParams keeps its own default.
    private fun loadConversationData() {
        getConversationData(
            GetConversationUseCase.InParams(
                currentPostId,
                extractData = true
            )
        )
    }

    // Runs inside execute and posts to exactly one of the two notification LiveData, never both.
    private fun checkNotificationFeatureAvailability() {
        execute {
            if (notificationFeatureAvailabilityUseCase.isNotificationFeatureEnabled()) {
                showNotificationViewLiveData.postValue(Unit)
            } else {
                hideNotificationViewLiveData.postValue(Unit)
            }
        }
    }

    // Runs synchronously. The posted flag is combined with userLiveData to decide whether the
    // prompt shows.
    private fun handleLoginPrompt() {
        val shouldDisplayLoginPrompt = loginPromptUseCase.shouldDisplayLoginPromptForGuests()
        loginPromptEnabledLiveData.postValue(shouldDisplayLoginPrompt)
    }

    fun customizeLoginPromptTextView(textView: TextView, isDarkModeEnabled: Boolean) {
        customizeViewUseCase.customizeLoginPromptTextView(textView, isDarkModeEnabled)
    }

    fun customizeFooterView(view: View, isDarkModeEnabled: Boolean) {
        customizeViewUseCase.customizeConversationFooterView(view, isDarkModeEnabled)
    }

    fun customizeNavigationTitleTextView(
        textView: TextView,
        isDarkModeEnabled: Boolean
    ) {
        customizeViewUseCase.customizeNavigationTitleTextView(textView, isDarkModeEnabled)
    }

    // The base class handles the action first. This override adds only the four reply- and
    // view-related types; every other type is ignored here.
    override fun handleCommentAction(
        context: Context,
        commentsAction: CommentsAction,
        themeParams: LandaZoThemeParams
    ) {
        super.handleCommentAction(context, commentsAction, themeParams)
        when (commentsAction.commentsActionType) {
            CommentsActionType.SHOW_MORE_REPLIES -> {
                // Fetches the replies under this comment, starting at the comment's own offset.
                getReplies(commentsAction.comment.id, commentsAction.comment.offset)
                trackLoadMoreRepliesEvent(
                    commentsAction.comment.id,
                    commentsAction.comment.parentId
                )
            }
            CommentsActionType.SHOW_HIDDEN_REPLIES -> {
                showHiddenReplies(commentsAction.comment)
            }
            CommentsActionType.HIDE_REPLIES -> {
                hideReplies(commentsAction.comment)
                trackHideRepliesEvent(commentsAction.comment.id, commentsAction.comment.parentId)
            }
            CommentsActionType.MARK_AS_VIEWED -> {
                markedCommentAsViewed(commentsAction.comment.id)
            }
            else -> {
            }
        }
    }

    // Only messagesCount values from 1 up to Int.MAX_VALUE are posted as they are. For example, 25
    // is posted as 25, while 0 or -3 are posted as 0.
    internal fun onConversationReceived(conversation: Conversation) {
        handleExtractData(conversation.extractData)
        conversationPaginator.conversationLiveData.postValue(conversation)
        if (conversation.messagesCount in 1..Int.MAX_VALUE) {
            commentsCountLiveData.postValue(conversation.messagesCount)
        } else {
            commentsCountLiveData.postValue(0)
        }
    }

    // Sent straight to getConversationData, not the paginator, with depth 15 and the current
    // sortBy.
    private fun getReplies(parentId: String?, offset: Int) {
        getConversationData(
            GetConversationUseCase.InParams(
                currentPostId,
                offset = offset,
                sortBy = sortBy,
                parentId = parentId,
                depth = 15
            )
        )
    }

    // Restarts paging with whatever parameters the paginator already holds.
    fun refreshConversation() {
        conversationPaginator.refresh()
    }

    // Restarts paging with explicit parameters. This is used when the sort order changes.
    private fun refreshConversation(params: GetConversationUseCase.InParams) {
        conversationPaginator.refresh(params)
    }

    // Acts only when the repository has no cached conversation for the post. Even then,
    // sortConversation reloads only if the given sort differs from the current one.
    fun loadDataAgainIfNeed(sortBy: SortType?) {
        if (commentRepository.observeLocalConversation(currentPostId).value == null) {
            sortConversation(sortBy)
        }
    }

    // A null argument keeps the current sort, which makes this a no-op. A real change resets to
    // offset 0 with depth 16 and asks for extract data.
    fun sortConversation(sortBy: SortType?) {
        val newSortBy = sortBy ?: this.sortBy
        if (newSortBy != this.sortBy) {
            this.sortBy = newSortBy
            refreshConversation(
                GetConversationUseCase.InParams(
                    currentPostId,
                    offset = 0,
                    extractData = true,
                    sortBy = newSortBy,
                    depth = 16
                )
            )
        }
    }

    // Same as the overload above, but the sort is required and the new comment is passed along in
    // the request.
    fun sortConversation(sortBy: SortType, newComment: Comment?) {
        if (this.sortBy != sortBy) {
            this.sortBy = sortBy
            refreshConversation(
                GetConversationUseCase.InParams(
                    currentPostId,
                    offset = 0,
                    extractData = true,
                    sortBy = sortBy,
                    depth = 16,
                    comment = newComment
                )
            )
        }
    }

    // Refreshes when forced or when the sort changes. The label is set synchronously with value,
    // so this must run on the main thread. It matches sortBy, so the sync check in onPostIdSetup
    // does not override it. Otherwise only new messages are added for the current post.
    fun uploadNewMessages(sortBy: SortType, needRefresh: Boolean = false) {
        if (needRefresh || this.sortBy != sortBy) {
            sortTypeResValueLiveData.value = sortBy.sortResId
            this.sortBy = sortBy
            refreshConversation(
                GetConversationUseCase.InParams(
                    currentPostId,
                    offset = 0,
                    extractData = true,
                    sortBy = sortBy,
                    depth = 16,
                    needMarkNewMessages = true
                )
            )
        } else {
            execute { addNewMessagesUseCase.execute(currentPostId) }
        }
    }

    fun loadNextPageOfConversation() {
        conversationPaginator.loadNextPage()
    }

    // Hiding and showing replies both change the repository's local copy. The list then updates
    // through the observed source, with no network request.
    private fun hideReplies(comment: Comment) {
        execute {
            commentRepository.hideCommentAndReplies(currentPostId, comment)
        }
    }

    private fun showHiddenReplies(comment: Comment) {
        execute {
            commentRepository.showHiddenReplies(currentPostId, comment)
        }
    }

    // A pending target is consumed on every call, even when the list is null or empty. For
    // example, a target at position 3 posts 3, and an absent target posts -1.
    internal fun applyPendingScrolling(comments: List<Comment>?) {
        val scrollTarget = pendingScrollTarget
        if (scrollTarget != null) {
            pendingScrollTarget = null
            if (!comments.isNullOrEmpty()) {
                listScrollingLiveData.postValue(comments.indexOf(scrollTarget))
            }
        }
    }

    fun setPendingScrolling(comment: Comment) {
        pendingScrollTarget = comment
    }

    fun observePagingEvents(owner: LifecycleOwner, observer: Observer<PaginationEvent>) {
        pagingEventLiveData.observe(owner, observer)
    }

    fun observeListScrolling(owner: LifecycleOwner, observer: Observer<Int>) {
        listScrollingLiveData.observe(owner, observer)
    }

    // Runs asynchronously through execute, keyed by the current post and the comment id.
    private fun markedCommentAsViewed(commentId: String) {
        execute {
            markedViewedComment.execute(MarkedViewedCommentUseCase.InParams(currentPostId, commentId))
        }
    }

    // A conversation opened by the publisher is reported as VIEWED; otherwise it is reported as
    // MAIN_VIEWED. The total count passed in goes out as totalComments.
    fun trackConversationViewed(totalMessage: Int, openedByPublisher: Boolean) {
        val analyticsEventType = if (openedByPublisher) {
            AnalyticsEventType.VIEWED
        } else {
            AnalyticsEventType.MAIN_VIEWED
        }

        execute {
            sendEventUseCase.sendEvent(
                analyticsEventType,
                SendEventUseCase.InParam(currentPostId, totalComments = totalMessage)
            )
        }
    }

    fun trackSortClickedEvent() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.SORT_BY_OPENED,
                SendEventUseCase.InParam(currentPostId)
            )
        }
    }

    // The selected sort is sent as the sixth positional InParam argument, as a string derived from
    // sortBy's sort option.
    fun trackSortTypedClickedEvent() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.SORT_BY_CLICKED,
                SendEventUseCase.InParam(
                    currentPostId,
                    null,
                    null,
                    null,
                    null,
                    SortType.getStringBySortOption(sortBy.sortOption)
                )
            )
        }
    }

    // Sends "main" in the sixth position, and the type string is sent as itemType.
    fun trackCreateOrReplyMessageEvent(type: String, messageId: String? = null, rootCommentId: String? = null) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.CREATE_MESSAGE_CLICKED,
                SendEventUseCase.InParam(
                    currentPostId,
                    messageId,
                    rootCommentId,
                    null,
                    null,
                    "main",
                    itemType = type
                )
            )
        }
    }

    // Reading time is updated synchronously before the READING event is queued.
    fun onScreenTurnedOff() {
        readingEventHelper.updateCurrentConversationSpendReadingTime()
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.READING,
                SendEventUseCase.InParam(currentPostId)
            )
        }
    }

    // Resumes reading-time tracking and restarts the realtime listener.
    fun onScreenTurnedOn() {
        readingEventHelper.continueReading()
        startListenRealTime()
    }

    private fun trackHideRepliesEvent(commentId: String?, parentId: String?) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.HIDE_MORE_REPLIES_CLICKED,
                getAnalyticsParams(currentPostId, commentId, parentId)
            )
        }
    }

    private fun trackLoadMoreRepliesEvent(commentId: String, parentId: String?) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED,
                getAnalyticsParams(currentPostId, parentId, commentId)
            )
        }
    }

    fun trackFullConversationAdClosed() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.FULL_CONVERSATION_AD_CLOSE_CLICKED,
                getAnalyticsParams(currentPostId, null, null)
            )
        }
    }

    // The positional order differs between the two signatures: this function takes parentId before
    // commentId, but InParam receives commentId second and parentId third.
    private fun getAnalyticsParams(postId: String, parentId: String?, commentId: String?): SendEventUseCase.InParam {
        return SendEventUseCase.InParam(postId, commentId, parentId)
    }

    // Each of these getters hands out a mutable holder cast to plain LiveData, so callers can
    // observe it without posting values.
    fun getCommentsCountLiveData() = commentsCountLiveData as LiveData<Int>

    fun getCommentsListLiveData() = commentsListLiveData as LiveData<List<Comment>>

    fun getSortTypeLiveData() = sortTypeResValueLiveData as LiveData<Int>

    fun getShowNotificationViewLiveData() = showNotificationViewLiveData as LiveData<Unit>

    fun getHideNotificationViewLiveData() = hideNotificationViewLiveData as LiveData<Unit>

    fun getShouldDisplayLoginPromptLiveData() = shouldDisplayLoginPromptLiveData as LiveData<Boolean>

    fun getShowReadOnlyDisclaimerLiveData() = showReadOnlyDisclaimerLiveData as LiveData<Boolean>
}
