/*
 * Drives the pre-conversation preview for one post. It loads the conversation, turns the
 * repository's local copy into a short list of root comments, and picks a button-only display
 * mode. It exposes all screen state as read-only LiveData, sends analytics and reading events, and
 * sends show-more and comment clicks through an optional interstitial ad before navigating.
 * loadInitialState must run first, because later steps read the conversationOptions it stores.
 * onPostIdSetup then connects repository updates and the current user to commentsListLiveData.
 * Clicks only show an interstitial after onLoadInterstitial has stored a provider type in
 * loadInterstitialLiveData.
 */
package landaZo.core.presentation.flow.preconversation

import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import java.util.UUID

import javax.inject.Inject

import kotlin.Pair
import kotlin.Unit

import landaZo.common.SpotButtonOnlyMode
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.options.ConversationOptions
import landaZo.common.sort.SortType
import landaZo.core.R
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.CommentRepository
import landaZo.core.domain.usecase.ButtonOnlyModeUseCase
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.DeleteCommentUseCase
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData
import landaZo.core.domain.usecase.GetShareLinkUseCase
import landaZo.core.domain.usecase.GetTypingAvailabilityUseCase
import landaZo.core.domain.usecase.GetUserIdUseCase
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
import landaZo.core.domain.usecase.ShouldShowInterstitialUseCase
import landaZo.core.domain.usecase.SingleUseTokenUseCase
import landaZo.core.domain.usecase.StartLoginFlowUseCase
import landaZo.core.domain.usecase.UpdateExtractDataUseCase
import landaZo.core.presentation.base.BaseConversationViewModel
import landaZo.core.utils.CombinedLiveData
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.ReadingEventHelper
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.WebSDKProvider
import landaZo.core.utils.coroutine.DispatchersProvider

/**
 * Constructor parameters declared without val are only forwarded to BaseConversationViewModel.
 * Members used below that are not private vals here, such as commentRepository,
 * customizeViewUseCase, getAdProviderTypeUseCase and sendEventUseCase, are therefore reached
 * through the base class.
 */
internal class PreConversationViewModel @Inject constructor(
    private val readingEventHelper: ReadingEventHelper,
    private val updateExtractDataUseCase: UpdateExtractDataUseCase,
    private val shouldShowInterstitialUseCase: ShouldShowInterstitialUseCase,
    private val notificationFeatureAvailabilityUseCase: NotificationFeatureAvailabilityUseCase,
    getAdProviderTypeUseCase: GetAdProviderTypeUseCase,
    private val conversationObserverWasRemovedUseCase: ConversationObserverWasRemovedUseCase,
    shouldShowBannersUseCase: ShouldShowBannersUseCase,
    getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    customizeViewUseCase: CustomizeViewUseCase,
    private val buttonOnlyModeUseCase: ButtonOnlyModeUseCase,
    getConfigUseCase: GetConfigUseCase,
    profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    rankCommentUseCase: RankCommentUseCase,
    startLoginFlowUseCase: StartLoginFlowUseCase,
    conversationUseCase: GetConversationUseCase,
    reportCommentUseCase: ReportCommentUseCase,
    getShareLinkUseCase: GetShareLinkUseCase,
    singleUseTokenUseCase: SingleUseTokenUseCase,
    commentRepository: CommentRepository,
    deleteCommentUseCase: DeleteCommentUseCase,
    removeTypingUseCase: RemoveTypingUseCase,
    getTypingAvailabilityUseCase: GetTypingAvailabilityUseCase,
    realtimeUseCase: RealtimeUseCase,
    networkErrorHandler: NetworkErrorHandler,
    removeBlitzUseCase: RemoveBlitzUseCase,
    sharedPreferencesProvider: SharedPreferencesProvider,
    getUserIdUseCase: GetUserIdUseCase,
    authorizationRepository: AuthorizationRepository,
    observeNotificationCounterUseCase: ObserveNotificationCounterUseCase,
    dispatchers: DispatchersProvider,
    private val resourceProvider: ResourceProvider,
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

    // Holds the filtered and capped root comments shown in the preview. Being a MediatorLiveData,
    // the sources added in onPostIdSetup are only observed while this LiveData has an active
    // observer.
    private val commentsListLiveData = MediatorLiveData<List<Comment>>()
    // The comment inside the event selects a comment to open. A null comment, as posted by the
    // show-more path, opens the full conversation without a target comment.
    private val navigateToConversationLiveData = MutableLiveData<LiveEvent<Comment?>>()
    // Pairs the loaded provider type with the clicked comment, or null for show-more.
    // navigateToFullConversation later reads the second element so that navigation can resume
    // after the ad.
    private val showInterstitialViewLiveData = MutableLiveData<Pair<AdProviderType, Comment?>>()
    private val showNotificationViewLiveData = MutableLiveData<Unit>()
    private val hideNotificationViewLiveData = MutableLiveData<Unit>()
    private val closeNotificationLiveData = MutableLiveData<Unit>()
    // Emits Unit each time the notification counter arrives with a non-empty totalCount. A null
    // counter, a null totalCount or an empty totalCount emits nothing.
    private val showNewNotificationViewLiveData =
        MediatorLiveData<Unit>().apply {
            this.addSource(notificationCounterLiveData) { counter ->
                counter?.totalCount?.let { totalCount ->
                    if (totalCount.isNotEmpty()) postValue(Unit)
                }
            }
        }
    private val showWebViewLiveData = MutableLiveData<String>()
    // Stays null until onLoadInterstitial posts a provider. While it is null, both click handlers
    // skip the interstitial and navigate directly.
    private val loadInterstitialLiveData = MutableLiveData<AdProviderType>()
    private val hideShowMoreCommentsButtonLiveData = MutableLiveData<Unit>()
    private val showShowMoreCommentsButtonLiveData = MutableLiveData<Unit>()
    private val sayControlPlaceholderTextLiveData = MutableLiveData<String>()
    private val buttonOnlyModeLiveData = MutableLiveData<SpotButtonOnlyMode>()
    private val showCommentButtonTextLiveData = MutableLiveData<String>()

    // Filled from the config's mobileSdk section. While these are null, the matching click
    // handlers post nothing.
    private var termsUrl: String? = null
    private var privacyUrl: String? = null
    private var websiteUrl: String? = null

    // Once-per-view guards for monetization events. The banner flag is cleared again by
    // clearAdsInformation and viewDestroyed.
    private var wasEngineMonetizationViewEventSend = false
    private var wasEngineMonetizationViewWebviewAdsEventSend = false

    // True only when a conversation has been loaded and the mode is DISABLE. With
    // ENABLE_WITH_TITLE, for example, the add-comment control stays hidden even when a
    // conversation exists.
    private val showAddCommentLiveData: CombinedLiveData<Conversation?, SpotButtonOnlyMode, Boolean> =
        CombinedLiveData(
            conversationLiveData,
            buttonOnlyModeLiveData,
        ) { conversation, spotButtonOnlyMode ->
            conversation != null && spotButtonOnlyMode == SpotButtonOnlyMode.DISABLE
        }

    // Requires a non-null, non-empty question and DISABLE mode, so an empty question string yields
    // false.
    private val showCommunityQuestionLiveData: CombinedLiveData<String?, SpotButtonOnlyMode, Boolean> =
        CombinedLiveData(
            communityQuestionLiveData,
            buttonOnlyModeLiveData,
        ) { communityQuestion, spotButtonOnlyMode ->
            communityQuestion?.isNotEmpty() == true && spotButtonOnlyMode == SpotButtonOnlyMode.DISABLE
        }

    // Same rule as the community question, applied to the guidelines text.
    private val showCommunityGuidelinesLiveData: CombinedLiveData<String?, SpotButtonOnlyMode, Boolean> =
        CombinedLiveData(
            communityGuidelinesLiveData,
            buttonOnlyModeLiveData,
        ) { communityGuidelines, spotButtonOnlyMode ->
            communityGuidelines?.isNotEmpty() == true && spotButtonOnlyMode == SpotButtonOnlyMode.DISABLE
        }

    // conversationOptions is assigned before anything else, because updateCommentsList and
    // updateButtonOnlyModeLiveData read it. The mode is posted last and asynchronously, so
    // conversation updates that arrive before it is set see a null mode.
    fun loadInitialState(conversationOptions: ConversationOptions) {
        this.conversationOptions = conversationOptions
        sendEventUseCase.setCustomBiData(conversationOptions.customBiData)
        handleLocalExtractData(conversationOptions.article)
        trackUploadPreConversationScreen()
        loadConversationData(conversationOptions.sortType)
        checkNotificationFeatureAvailability()
        // Extract data is only refreshed when the article and its URL are both non-null.
        conversationOptions.article?.url?.let { updateExtractData(it) }
        updateButtonOnlyModeLiveData()
    }

    // The use case's mode takes precedence when it is enabled. Otherwise a cap of 0 preview
    // comments forces ENABLE_WITH_TITLE, since the list could never show anything. For example, a
    // disabled use case with a cap of 3 yields DISABLE.
    private fun updateButtonOnlyModeLiveData() {
        val buttonOnlyMode = if (buttonOnlyModeUseCase.isEnabled()) {
            buttonOnlyModeUseCase.getMode()
        } else if (conversationOptions.maxCountOfPreConversationComments == 0) {
            SpotButtonOnlyMode.ENABLE_WITH_TITLE
        } else {
            SpotButtonOnlyMode.DISABLE
        }

        buttonOnlyModeLiveData.postValue(buttonOnlyMode)
    }

    // The base class handles the config first. The URLs are only overwritten when mobileSdk is
    // present, so a null config keeps earlier values.
    override fun setupConfiguration(config: Config?) {
        super.setupConfiguration(config)
        config?.mobileSdk?.let {
            termsUrl = it.openWebTermsUrl
            privacyUrl = it.openWebPrivacyUrl
            websiteUrl = it.openWebWebsiteUrl
        }
    }

    // The old sources are removed before new ones are added. MediatorLiveData.addSource rejects a
    // source that was already added with a different observer.
    override fun onPostIdSetup(postId: String) {
        super.onPostIdSetup(postId)

        commentsListLiveData.removeSource(commentRepository.observeLocalConversation(postId))
        commentsListLiveData.removeSource(userLiveData)

        // Each emission first republishes the conversation, so showAddCommentLiveData and
        // trackPreConversationViewed see it even in button-only mode.
        commentsListLiveData.addSource(
            commentRepository.observeLocalConversation(postId),
        ) { conversation ->
            conversationLiveData.postValue(conversation)

            // A mode that has not been posted yet (null) is not DISABLE, so it counts as
            // button-only here.
            val isButtonOnlyEnabled =
                buttonOnlyModeLiveData.value != SpotButtonOnlyMode.DISABLE

            conversation?.apply {
                // In button-only mode the show-more button is always shown, whatever the message
                // count.
                if (isButtonOnlyEnabled) {
                    showShowMoreCommentsButtonLiveData.postValue(Unit)

                    buttonOnlyModeLiveData.apply {
                        // ENABLE_WITH_TITLE shows the fixed "post a comment" text. Any other
                        // button-only mode formats the message count into the show-comments
                        // string, for example 12 messages becomes that string with 12.
                        showCommentButtonTextLiveData.postValue(
                            if (value == SpotButtonOnlyMode.ENABLE_WITH_TITLE) {
                                resourceProvider.getString(R.string.landazo_core_post_a_comment)
                            } else {
                                resourceProvider.getString(
                                    R.string.landazo_core_show_comments,
                                    messagesCount,
                                )
                            },
                        )
                    }
                    // In button-only mode the comments list is not updated
                    return@addSource
                } else {
                    // Normal mode: the button text is fixed, and the placeholder and button
                    // visibility depend on messagesCount.
                    showCommentButtonTextLiveData.postValue(
                        resourceProvider.getString(R.string.landazo_core_show_more_comments),
                    )

                    // A count of 0 invites the user to be first; any other count uses the general
                    // prompt.
                    if (messagesCount == 0) {
                        sayControlPlaceholderTextLiveData.postValue(
                            resourceProvider.getString(R.string.landazo_core_first_to_comment),
                        )
                    } else {
                        sayControlPlaceholderTextLiveData.postValue(
                            resourceProvider.getString(R.string.landazo_core_what_do_you_think),
                        )
                    }

                    // With 0 messages the show-more button is hidden, because there is nothing
                    // further to open.
                    if (messagesCount > 0) {
                        showShowMoreCommentsButtonLiveData.postValue(Unit)
                    } else {
                        hideShowMoreCommentsButtonLiveData.postValue(Unit)
                    }
                    // The community question and read-only state are only refreshed in normal
                    // mode.
                    communityQuestionLiveData.postValue(communityQuestion)
                    setReadOnly(readOnly)
                }
            }

            // Also runs when the conversation is null, which posts an empty list.
            updateCommentsList(
                comments = conversation?.comments,
                currentUserId = userLiveData.value?.id,
            )
        }

        // Re-filtering on user change is needed because the moderation filter depends on the
        // current user id. It reuses the repository's current value without a new fetch and is
        // skipped in any mode other than DISABLE.
        commentsListLiveData.addSource(userLiveData) { user ->
            if (buttonOnlyModeLiveData.value == SpotButtonOnlyMode.DISABLE) {
                updateCommentsList(
                    comments = this.commentRepository.observeLocalConversation(postId).value?.comments,
                    currentUserId = user?.id,
                )
            }
        }
    }

    // Filters before capping, so the cap counts only comments that pass. Example: 10 comments, 6
    // root comments of allowed types, 1 of them excluded by the moderation check, and a cap of 3
    // give the first 3 of the remaining 5. Null input or a cap of 0 gives an empty list.
    private fun updateCommentsList(
        comments: List<Comment>?,
        currentUserId: String?,
    ) {
        val rootComments = comments
            ?.filter {
                it.isRootComment() &&
                    isPreConversationCommentType(it.commentType) &&
                    !it.isNotOwnCommentWithModerationStatus(currentUserId)
            }?.take(conversationOptions.maxCountOfPreConversationComments)
            ?: emptyList()

        commentsListLiveData.postValue(rootComments)
    }

    // Only these five comment types appear in the preview; every other CommentType is filtered
    // out.
    private fun isPreConversationCommentType(commentType: CommentType) =
        commentType == CommentType.TEXT ||
            commentType == CommentType.TEXT_AND_IMAGE ||
            commentType == CommentType.TEXT_AND_ANIMATION ||
            commentType == CommentType.ANIMATION ||
            commentType == CommentType.TEXT_AND_LINK_PREVIEW

    // Reloads with the sort order stored in the local conversation, so a reload keeps the order
    // the user last saw.
    private fun reloadConversationData() {
        loadConversationData(
            SortType.getSortTypeByString(
                commentRepository.observeLocalConversation(currentPostId).value?.sortBy,
            ),
        )
    }

    // The base reload runs first, then this class refetches data for the current post.
    public override fun reloadConversation() {
        super.reloadConversation()
        reloadConversationData()
    }

    private fun loadConversationData(sortType: SortType?) {
        loadConversationDataWithSortType(sortType)
    }

    // extractData is always requested together with the conversation for the preview.
    private fun loadConversationDataWithSortType(
        sortType: SortType?,
    ) {
        getConversationData(
            params = GetConversationUseCase.InParams(
                postId = currentPostId,
                extractData = true,
                sortBy = sortType,
            ),
        )
    }

    // Exactly one of the show and hide events is posted per call.
    private fun checkNotificationFeatureAvailability() {
        if (notificationFeatureAvailabilityUseCase.isNotificationFeatureEnabled()) {
            showNotificationViewLiveData.postValue(Unit)
        } else {
            hideNotificationViewLiveData.postValue(Unit)
        }
    }

    // Runs when the view becomes visible. It fetches ad data only for WEB_VIEW_ADS and only if
    // none has been posted yet, so repeated visibility does not refetch. The data is only posted
    // when its displayMode is "onView".
    private fun showWebViewAdsWhenViewVisible() {
        execute {
            val type = getAdProviderTypeUseCase.execute(currentPostId)
            if (type != AdProviderType.WEB_VIEW_ADS ||
                showPreWebViewAdsLiveData.value != null
            ) {
                return@execute
            }
            getRelevantAdsWebViewData.execute(currentPostId)?.also {
                if (it.displayMode == "onView") {
                    showPreWebViewAdsLiveData.postValue(it)
                }
            }
        }
    }

    // Each call stores a fresh random UUID, replacing any earlier page view id.
    fun setupPageViewId() {
        sharedPreferencesProvider.savePageViewId(UUID.randomUUID().toString())
    }

    fun removePageViewId() {
        sharedPreferencesProvider.removePageViewId()
    }

    // Retry uses the sort type from the initial options, whereas reloadConversation uses the
    // stored one.
    fun onRetryButtonClicked() {
        loadConversationData(sortType = conversationOptions.sortType)
    }

    // PUBMATIC_ADS and GOOGLE_ADS are stored as they are, and WEB_VIEW_ADS loads a Google
    // interstitial. Any other type stores nothing, so later clicks navigate directly.
    fun onLoadInterstitial(postId: String) {
        execute {
            if (!shouldShowInterstitialUseCase.execute(postId)) return@execute
            when (val type = getAdProviderTypeUseCase.execute(currentPostId)) {
                AdProviderType.PUBMATIC_ADS -> loadInterstitialLiveData.postValue(type)
                AdProviderType.GOOGLE_ADS -> loadInterstitialLiveData.postValue(type)
                AdProviderType.WEB_VIEW_ADS -> loadInterstitialLiveData.postValue(
                    AdProviderType.GOOGLE_ADS,
                )

                else -> Unit
            }
        }
    }

    // The load-more event is sent before deciding. The interstitial is shown only if the use case
    // allows it and a provider was loaded; otherwise navigation happens immediately with no target
    // comment.
    fun onShowMoreButtonClicked(postId: String) {
        execute {
            trackLoadMoreCommentsEvent()
            val shouldShowInterstitial = shouldShowInterstitialUseCase.execute(postId)
            if (shouldShowInterstitial &&
                loadInterstitialLiveData.value != null
            ) {
                loadInterstitialLiveData.value?.let {
                    showInterstitialViewLiveData.postValue(Pair(it, null))
                }
            } else {
                navigateToConversationLiveData.postValue(LiveEvent(null))
            }
        }
    }

    // Called after the interstitial closes. It resumes navigation with the comment saved in the
    // pair, or null if none was stored or no interstitial was shown.
    fun navigateToFullConversation() {
        navigateToConversationLiveData.postValue(LiveEvent(showInterstitialViewLiveData.value?.second))
    }

    // Same decision as show-more, but the clicked comment travels in the pair or the event, so
    // navigation can open that comment.
    fun onCommentClicked(
        postId: String,
        comment: Comment,
    ) {
        execute {
            val shouldShowInterstitial = shouldShowInterstitialUseCase.execute(postId)
            if (shouldShowInterstitial &&
                loadInterstitialLiveData.value != null
            ) {
                loadInterstitialLiveData.value?.let {
                    showInterstitialViewLiveData.postValue(Pair(it, comment))
                }
            } else {
                navigateToConversationLiveData.postValue(LiveEvent(comment))
            }
        }
    }

    // Each link handler posts its URL only once the config has supplied it.
    fun onOpenWebBrandClicked() {
        websiteUrl?.let {
            showWebViewLiveData.postValue(it)
        }
    }

    fun onPrivacyClicked() {
        privacyUrl?.let {
            showWebViewLiveData.postValue(it)
        }
    }

    fun onTermsClicked() {
        termsUrl?.let {
            showWebViewLiveData.postValue(it)
        }
    }

    // Runs asynchronously through execute, keyed to the current post id.
    private fun updateExtractData(hostUrl: String) {
        execute {
            updateExtractDataUseCase.execute(
                UpdateExtractDataUseCase.InParams(
                    postId = currentPostId,
                    hostUrl = hostUrl,
                ),
            )
        }
    }

    // Marks a new conversation session in the reading helper.
    fun onStartNewSession() {
        readingEventHelper.newConversation()
    }

    // Reading only resumes when the preview was on screen when the user left.
    fun onComeBackFromActivityOrApplication(preConversationShown: Boolean) {
        if (preConversationShown) {
            readingEventHelper.continueReading()
        }
    }

    fun onCloseNotificationClicked() {
        closeNotificationLiveData.postValue(Unit)
    }

    // Tells the use case that the current post's conversation observer has been removed.
    fun observerWasRemoved() {
        conversationObserverWasRemovedUseCase.execute(currentPostId)
    }

    // Unlike banner and video ads, interstitial visibility has no guard flag and is tracked on
    // every call.
    fun onInterstitialAdBecomeVisible() {
        trackEngineMonetizationViewEvent(AdType.INTERSTITIAL.value)
    }

    // Sent at most once until clearAdsInformation or viewDestroyed clears the flag.
    fun onBannerAdsBecomeVisibleAndLoaded() {
        if (!wasEngineMonetizationViewEventSend) {
            wasEngineMonetizationViewEventSend = true
            trackEngineMonetizationViewEvent(AdType.BANNER.value)
        }
    }

    // The web video ad flag is never reset, so this event is sent at most once
    // per view model.
    fun onWebVideoAdsBecomeVisibleAndLoaded() {
        if (!wasEngineMonetizationViewWebviewAdsEventSend) {
            wasEngineMonetizationViewWebviewAdsEventSend = true
            trackEngineMonetizationViewEvent(AdType.VIDEO.value)
        }
    }

    // Only the banner flag is cleared; the web video flag is left as it is.
    fun clearAdsInformation() {
        wasEngineMonetizationViewEventSend = false
    }

    // Ignores the caller's isPreConversation value and always styles the control as
    // pre-conversation.
    override fun customizeSayControlTextView(
        textView: TextView,
        isDarkModeEnabled: Boolean,
        isPreConversation: Boolean,
    ) {
        super.customizeSayControlTextView(textView, isDarkModeEnabled, isPreConversation = true)
    }

    // The three customizers below delegate styling of preview-specific views to
    // customizeViewUseCase, passing the dark-mode flag through.
    fun customizeShowMoreCommentsButton(
        button: Button,
        isDarkModeEnabled: Boolean,
    ) {
        customizeViewUseCase.customizeShowMoreCommentsButton(button, isDarkModeEnabled)
    }

    fun customizeHeaderTextView(
        textView: TextView,
        isDarkModeEnabled: Boolean,
    ) {
        customizeViewUseCase.customizePreConversationHeaderTextView(textView, isDarkModeEnabled)
    }

    fun customizeHeaderCounterTextView(
        textView: TextView,
        isDarkModeEnabled: Boolean,
    ) {
        customizeViewUseCase.customizePreConversationHeaderCounterTextView(textView, isDarkModeEnabled)
    }

    // Sent during loadInitialState, tagged with the post id that is current at that moment.
    private fun trackUploadPreConversationScreen() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.LOADED,
                SendEventUseCase.InParam(
                    postId = currentPostId,
                ),
            )
        }
    }

    // totalComments is null if no conversation has been loaded yet.
    fun trackPreConversationViewed() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.VIEWED,
                SendEventUseCase.InParam(
                    postId = currentPostId,
                    totalComments = conversationLiveData.value?.messagesCount,
                ),
            )
        }
    }

    // Always reports "pre-main" as the target type. rootCommentId is sent as the related message
    // for replies.
    fun trackCreateOrReplyMessageEvent(
        type: String,
        messageId: String? = null,
        rootCommentId: String? = null,
    ) {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.CREATE_MESSAGE_CLICKED,
                SendEventUseCase.InParam(
                    postId = currentPostId,
                    targetType = "pre-main",
                    messageId = messageId,
                    relatedMessage = rootCommentId,
                    itemType = type,
                ),
            )
        }
    }

    // Sent from viewDestroyed, after reading has been stopped.
    private fun sendReadingEvent() {
        execute {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.READING,
                SendEventUseCase.InParam(
                    postId = currentPostId,
                ),
            )
        }
    }

    private fun startReading() {
        readingEventHelper.startReading()
    }

    private fun stopReading() {
        readingEventHelper.stopReading()
    }

    // Reading is stopped before the reading event is sent, and the banner guard is cleared so a
    // new view can report banners again.
    fun viewDestroyed() {
        wasEngineMonetizationViewEventSend = false
        stopReading()
        sendReadingEvent()
    }

    fun viewBecomeInvisible() {
        stopReading()
    }

    // Ad data is checked before reading starts; both happen on every visibility change.
    fun viewBecomeVisible() {
        showWebViewAdsWhenViewVisible()
        startReading()
    }

    // The getters below expose the mutable holders only as read-only LiveData.
    fun getLoadInterstitialLiveData(): LiveData<AdProviderType> = loadInterstitialLiveData

    fun getShowInterstitialViewLiveData(): LiveData<Pair<AdProviderType, Comment?>> =
        showInterstitialViewLiveData

    fun getNavigateToConversationLiveData(): LiveData<LiveEvent<Comment?>> =
        navigateToConversationLiveData

    fun getCommentsListLiveData(): LiveData<List<Comment>> = commentsListLiveData

    fun getShowNotificationViewLiveData(): LiveData<Unit> = showNotificationViewLiveData

    fun getHideNotificationViewLiveData(): LiveData<Unit> = hideNotificationViewLiveData

    fun getShowNewNotificationViewLiveData(): LiveData<Unit> = showNewNotificationViewLiveData

    fun getCloseNotificationLiveData(): LiveData<Unit> = closeNotificationLiveData

    fun getShowWebViewLiveData(): LiveData<String> = showWebViewLiveData

    fun getHideShowMoreCommentsButtonLiveData(): LiveData<Unit> = hideShowMoreCommentsButtonLiveData

    fun getShowShowMoreCommentsButtonLiveData(): LiveData<Unit> = showShowMoreCommentsButtonLiveData

    fun getSayControlPlaceholderTextLiveData(): LiveData<String> = sayControlPlaceholderTextLiveData

    fun getButtonOnlyModeLiveData(): LiveData<SpotButtonOnlyMode> = buttonOnlyModeLiveData

    fun getShowAddCommentLiveData(): LiveData<Boolean> = showAddCommentLiveData

    fun getShowCommunityQuestionLiveData(): LiveData<Boolean> = showCommunityQuestionLiveData

    fun getShowCommunityGuidelinesLiveData(): LiveData<Boolean> = showCommunityGuidelinesLiveData

    fun getShowCommentButtonTextLiveData(): LiveData<String> = showCommentButtonTextLiveData
}
