/*
 * Base ViewModel for conversation screens that turns server config into policy flags, turns
 * comment taps into rank, menu, profile and moderation work, runs the realtime typing and blitz
 * polling loop, and picks which banner ad to post. Results reach views through pairs of LiveData:
 * a private mutable one written with postValue and a public read-only one. startListenRealTime
 * reads the stored config and typing availability, then starts a PeriodicTask whose fetch, success
 * and error callbacks are getRealtimeData, onRealtimeDataReceived and onError. These callbacks
 * share the interval, the server timestamp and an atomic failure counter. startLoginFlow arms a
 * flag that observeLoginLiveData checks to call reloadConversation once login emits.
 */
package landaZo.core.presentation.base

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdSize
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.options.Article
import landaZo.common.options.ConversationOptions
import landaZo.common.options.ReadOnlyMode
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.Constants
import landaZo.core.data.ads.ShowBannerModel
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.data.remote.AutoRemoveNetworkErrorListener
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.data.remote.NetworkErrorListener
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.PeriodicTask
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.appenum.analytics.EngineStatus
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.CommunityGuidelinesTitle
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.NotificationCounter
import landaZo.core.domain.model.RealTimeAvailiability
import landaZo.core.domain.model.RealTimeInfo
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.ConversationConfig
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.CommentRepository
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.DeleteCommentUseCase
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData
import landaZo.core.domain.usecase.GetShareLinkUseCase
import landaZo.core.domain.usecase.GetTypingAvailabilityUseCase
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.domain.usecase.ObserveNotificationCounterUseCase
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase
import landaZo.core.domain.usecase.RankCommentUseCase
import landaZo.core.domain.usecase.RankOperation
import landaZo.core.domain.usecase.RealtimeUseCase
import landaZo.core.domain.usecase.RemoveBlitzUseCase
import landaZo.core.domain.usecase.RemoveTypingUseCase
import landaZo.core.domain.usecase.ReportCommentUseCase
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.ShouldShowBannersUseCase
import landaZo.core.domain.usecase.SingleUseTokenUseCase
import landaZo.core.domain.usecase.StartLoginFlowUseCase
import landaZo.core.presentation.flow.preconversation.EmptyAction
import landaZo.core.utils.LiveEvent
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.WebSDKProvider
import landaZo.core.utils.configureUrlClicks
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.setForegroundColorSpansAccordingToTextColor
import landaZo.core.utils.setHtmlText
import landaZo.core.view.typingview.RealTimeViewType
import landaZo.core.view.typingview.TypeViewState

/**
 * The internal constructor dependencies stay reachable from subclasses. The last five arguments,
 * with getConfigUseCase, go to BaseViewModel, which supplies execute, currentPostId, userLiveData,
 * loginLiveData, sharedPreferencesProvider and the event senders used below.
 */
internal abstract class BaseConversationViewModel(
    internal val customizeViewUseCase: CustomizeViewUseCase,
    internal val getConversationUseCase: GetConversationUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val reportCommentUseCase: ReportCommentUseCase,
    private val getShareLinkUseCase: GetShareLinkUseCase,
    private val realtimeUseCase: RealtimeUseCase,
    private val removeTypingUseCase: RemoveTypingUseCase,
    private val getTypingAvailabilityUseCase: GetTypingAvailabilityUseCase,
    private val removeBlitzUseCase: RemoveBlitzUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val observeNotificationCounterUseCase: ObserveNotificationCounterUseCase,
    private val singleUseTokenUseCase: SingleUseTokenUseCase,
    internal val commentRepository: CommentRepository,
    private val getConfigUseCase: GetConfigUseCase,
    private val profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    private val rankCommentUseCase: RankCommentUseCase,
    private val startLoginFlowUseCase: StartLoginFlowUseCase,
    private val webSDKProvider: WebSDKProvider,
    internal val getAdProviderTypeUseCase: GetAdProviderTypeUseCase,
    private val shouldShowBannersUseCase: ShouldShowBannersUseCase,
    internal val getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    private val startLoginFlowModeUseCase: SSOStartLoginFlowModeUseCase,
    networkErrorHandler: NetworkErrorHandler,
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    resourceProvider: ResourceProvider
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
) {

    companion object {
        /**
         * Seconds between polls until the first successful response supplies its own interval.
         */
        private const val DEFAULT_REALTIME_DELAY = 10L
        /**
         * Lower bound, in seconds, for the delay before the first poll.
         */
        private const val DEFAULT_INITIAL_REALTIME_DELAY = 3L
        /**
         * Number of failed polls in a row after which getRealtimeData refuses to send requests.
         */
        private const val MAX_ERROR_REQUEST_IN_ROW = 3
        /**
         * Display name used in reply info when the replied-to comment has no user.
         */
        private const val DEFAULT_USER_NAME = "Unknown name"
    }

    // Read by setReadOnly. Its readOnly mode can override the server's read-only flag.
    var conversationOptions: ConversationOptions = ConversationOptions.Builder().build()
    // These three policy flags keep their defaults until setupConfiguration gets a config whose
    // init section is present.
    private var allowGuestsToLikeEnabled = true
    private var ssoEnabled = false
    private var forceRegisterEnabled = false
    // Keyed by label section. It stays null until a config arrives with comment labels enabled, so
    // label lookups return null until then.
    private var commentLabelsConfig: Map<String, CommentLabelsConfig>? = null

    // Within this class it is only ever set to true, on the first successful realtime response.
    internal var isRealtimeWork: Boolean = false

    // Set when this ViewModel starts a login flow and cleared by reloadConversation or a failed
    // login start. It keeps unrelated login emissions from reloading the conversation.
    private var shouldUpdateConversationDataAfterLogin = false
    // Its current value is sent with every realtime request and is copied with features switched
    // off in notifyRealTimeAvailability.
    private val realTimeAvailabilityLiveData: MutableLiveData<RealTimeAvailiability> =
        MutableLiveData()
    // Fed by the repository's realtime info for the current post, added in onPostIdSetup. It is
    // also posted directly on the first successful poll.
    private val realTimeInfoLiveData = MediatorLiveData<RealTimeInfo>()
    // Derived from realtime info through TypingViewStateObserver. Error paths and unavailable
    // features also force it to HIDE.
    private val _typingViewStateLiveData: MediatorLiveData<TypeViewState> = MediatorLiveData<TypeViewState>().apply {
        addSource(realTimeInfoLiveData, TypingViewStateObserver(this))
    }
    private val _conversationErrorLiveData: MutableLiveData<ConversationErrorType> = MutableLiveData()

    protected val conversationLiveData: MutableLiveData<Conversation> = MutableLiveData()
    private val _extractLiveData: MutableLiveData<ExtractData> = MutableLiveData()
    private val _shareLinkLiveData: MutableLiveData<String> = MutableLiveData()
    private val _commentsMenuLiveData: MutableLiveData<Pair<Comment, Boolean>> = MutableLiveData()
    // Mirrors the use case's observable through NotificationCounterObserver for as long as this
    // ViewModel lives.
    private val _notificationCounterLiveData: MediatorLiveData<NotificationCounter> = MediatorLiveData<NotificationCounter>().apply {
        addSource(observeNotificationCounterUseCase.observable, NotificationCounterObserver(this))
    }
    private val _showRejectedPopupLiveData: MutableLiveData<Unit> = MutableLiveData()
    private val _showPendingPopupLiveData: MutableLiveData<Unit> = MutableLiveData()
    private val commentsModerationMenuLiveData: MutableLiveData<Comment> = MutableLiveData()
    private val _communityGuidelinesLiveData: MutableLiveData<String> = MutableLiveData()
    private val _clickOnCommunityGuidelinesUrlEventLiveData: MutableLiveData<LiveEvent<String>> =
        MutableLiveData()
    val communityQuestionLiveData: MutableLiveData<String> = MutableLiveData<String>()
    protected val readOnlyLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // Poll interval in seconds. Each successful response replaces it, and it also becomes the
    // period of any later PeriodicTask created by startListenRealTime.
    private var realtimeDelaySeconds = DEFAULT_REALTIME_DELAY
    // The first poll uses the client's current time in seconds as its timestamp. After that, the
    // server time from each response is used.
    private var realtimeTimestamp: Long = System.currentTimeMillis() / Constants.MILLIS_IN_ONE_SECOND
    // Atomic because it is changed both by the polling callbacks and by the network error
    // listener.
    private val realtimeRequestFailedCount = AtomicInteger(0)
    // One-shot gate: only the first extract data, or a local article without a title, closes it.
    // Later extract data is dropped.
    private var shouldUpdateExtractData = true
    // Non-null only while polling has been started. stopListenRealTime cancels it and sets it back
    // to null.
    private var periodicTask: PeriodicTask<RealtimeData>? = null

    private var _translationTextOverrides: Map<TranslationTextOverrides, String>? = null
    // Open so subclasses can supply overrides from another source. By default it holds the map
    // chosen for the app language in setupTranslationTextOverrides.
    open val translationTextOverrides: Map<TranslationTextOverrides, String>?
        get() = _translationTextOverrides

    val typingViewStateLiveData: LiveData<TypeViewState> = _typingViewStateLiveData
    val conversationLiveDataView: LiveData<Conversation> = conversationLiveData
    val conversationErrorLiveData: LiveData<ConversationErrorType> = _conversationErrorLiveData
    val extractLiveData: LiveData<ExtractData> = _extractLiveData
    val shareLinkLiveData: LiveData<String> = _shareLinkLiveData
    val realTimeCountersLiveData: LiveData<RealTimeInfo> = realTimeInfoLiveData
    val realTimeAvailability: LiveData<RealTimeAvailiability> = realTimeAvailabilityLiveData
    val commentsMenuLiveData: LiveData<Pair<Comment, Boolean>> = _commentsMenuLiveData
    val notificationCounterLiveData: LiveData<NotificationCounter> = _notificationCounterLiveData
    val showRejectedPopupLiveData: LiveData<Unit> = _showRejectedPopupLiveData
    val showPendingPopupLiveData: LiveData<Unit> = _showPendingPopupLiveData
    val commentModerationMenuLiveData: LiveData<Comment> = commentsModerationMenuLiveData
    val communityGuidelinesLiveData: LiveData<String> = _communityGuidelinesLiveData
    val clickOnCommunityGuidelinesUrlEventLiveData: LiveData<LiveEvent<String>> =
        _clickOnCommunityGuidelinesUrlEventLiveData
    val communityQuestionLiveDataView: LiveData<String> = communityQuestionLiveData
    val readOnlyLiveDataView: LiveData<Boolean> = readOnlyLiveData

    // Resets the failure counter when the network error clears, which lets polling send requests
    // again after the three-failure cutoff. Failures themselves are counted in onError, so
    // onErrorOccurs does nothing. The listener is bound to a lifecycle in observeErrorHandling and
    // detached in onCleared.
    private val autoRemoveNetworkErrorListener: AutoRemoveNetworkErrorListener =
        AutoRemoveNetworkErrorListener(
            networkErrorHandler,
            object : NetworkErrorListener {
                override fun onErrorHasGone() {
                    realtimeRequestFailedCount.set(0)
                }

                override fun onErrorOccurs(exception: Exception) {}
            }
        )

    // Internal and mutable so that ad callbacks outside this class can post full-screen web view
    // ad data.
    internal val _showFullWebViewAdsLiveData: MutableLiveData<AdsWebViewData> = MutableLiveData()
    private val _showFullBannerLiveData: MutableLiveData<ShowBannerModel> = MutableLiveData()
    // Internal and mutable for the same reason, for the pre-conversation web view ad.
    internal val showPreWebViewAdsLiveData: MutableLiveData<AdsWebViewData> = MutableLiveData()
    private val _showPreBannerLiveData: MutableLiveData<ShowBannerModel> = MutableLiveData()
    // Wrapped in LiveEvent so each finish request is consumed once. It is posted when SSO login
    // must start from the root activity.
    private val _finishConversationActivityLiveData: MutableLiveData<LiveEvent<Unit>> = MutableLiveData()

    val showPreWebViewAdsLiveDataView: LiveData<AdsWebViewData> = showPreWebViewAdsLiveData
    val showPreBannerLiveData: LiveData<ShowBannerModel> = _showPreBannerLiveData
    val showFullWebViewAdsLiveData: LiveData<AdsWebViewData> = _showFullWebViewAdsLiveData
    val showFullBannerLiveData: LiveData<ShowBannerModel> = _showFullBannerLiveData
    val finishConversationActivityLiveData: LiveData<LiveEvent<Unit>> = _finishConversationActivityLiveData

    // Each config section is applied only when present. A config without init keeps the earlier
    // flags, and a config with labels disabled leaves any label map already stored in place.
    open fun setupConfiguration(config: Config?) {
        config?.init?.let {
            allowGuestsToLikeEnabled = it.policyAllowGuestsToLike
            forceRegisterEnabled = it.policyForceRegister
            ssoEnabled = it.ssoEnabled
        }
        config?.conversationConfig?.let(::setupConversationConfig)
        val sharedConfig = config?.shared
        if (sharedConfig?.commentLabelsEnabled == true) {
            this.commentLabelsConfig = sharedConfig.commentLabelsConfig
        }
    }

    // Only the first label id is looked up. For example, section "s" with ids ["a", "b"] returns
    // the label with id "a" from section "s". It returns null for an empty section or id list, an
    // unknown section or id, or when labels were never configured.
    open fun getCommentLabelConfigForCommentLabels(commentLabels: CommentLabels): CommentLabelConfig? {
        val labelSection = commentLabels.section
        val labelIds = commentLabels.ids

        if (labelSection.isNullOrEmpty() || labelIds.isNullOrEmpty()) {
            return null
        }

        val labelId = labelIds[0]

        return commentLabelsConfig?.get(labelSection)?.labelConfigs?.find { it.id == labelId }
    }

    private fun setupConversationConfig(conversationConfig: ConversationConfig) {
        // Translation overrides are replaced on every conversation config, even when the new map
        // has no entry for the current language.
        setupTranslationTextOverrides(conversationConfig)

        // A null flag counts as disabled. Guidelines are posted only when the flag is true and a
        // title exists.
        val isCommunityGuidelinesEnabled =
            conversationConfig.communityGuidelinesEnabled == true
        conversationConfig.communityGuidelinesTitle?.let {
            if (isCommunityGuidelinesEnabled) {
                _communityGuidelinesLiveData.postValue(getCommunityGuidelinesHtmlString(it))
            }
        }
    }

    private fun setupTranslationTextOverrides(conversationConfig: ConversationConfig) {
        // Any language other than "es" is used as the map key unchanged.
        var language: String? = sharedPreferencesProvider.appLanguage

        // Spanish overrides are keyed by the regional code
        if (language == "es") {
            language = "es-ES"
        }

        _translationTextOverrides = conversationConfig.translationTextOverrides?.get(language)
    }

    // Removes every <p> and </p> tag and keeps the rest of the HTML. For example, "<p>Read
    // <b>rules</b></p>" becomes "Read <b>rules</b>".
    private fun getCommunityGuidelinesHtmlString(communityGuidelinesTitle: CommunityGuidelinesTitle): String {
        val html = communityGuidelinesTitle.html
        return html.replace("<p>", "").replace("</p>", "")
    }

    open fun setupCommunityGuidelinesView(
        isDarkModeEnabled: Boolean,
        communityGuidelinesTextView: TextView,
        htmlString: String
    ) {
        // Steps run in order: render the HTML, recolor its spans to the text color, hook link
        // clicks, then apply the customization use case last so it sees the finished text.
        communityGuidelinesTextView.setHtmlText(htmlString)
        communityGuidelinesTextView.setForegroundColorSpansAccordingToTextColor()
        communityGuidelinesTextView.configureUrlClicks(true) {
            // Adds a theme query parameter to the clicked link, "dark" or "light". The click is
            // tracked, then handed to the view as a one-shot event instead of being opened here.
            val urlWithTheme = Uri.parse(it)
                .buildUpon()
                .appendQueryParameter("theme", if (isDarkModeEnabled) "dark" else "light")
                .build()
                .toString()
            trackCommunityGuidelinesLinkClickedEvent(urlWithTheme)
            _clickOnCommunityGuidelinesUrlEventLiveData.postValue(LiveEvent(urlWithTheme))
        }
        customizeCommunityGuidelinesTextView(communityGuidelinesTextView, isDarkModeEnabled)
    }

    open fun observeLoginLiveData(lifecycleOwner: LifecycleOwner) {
        // Reloads only when the login flow was started by this ViewModel.
        loginLiveData.observe(lifecycleOwner) {
            if (shouldUpdateConversationDataAfterLogin) {
                reloadConversation()
            }
        }
    }

    // Base behaviour only clears the login flag. An override that skips super leaves it set, so
    // every later login emission would reload again.
    open fun reloadConversation() {
        shouldUpdateConversationDataAfterLogin = false
    }

    open fun rankComment(
        context: Context,
        comment: Comment,
        operation: RankOperation,
        themeParams: LandaZoThemeParams
    ) {
        // Only a user known to be unregistered is sent to login. A null user or a registered one
        // goes on to rank.
        if (!allowGuestsToLikeEnabled && userLiveData.value?.registered == false) {
            startLoginFlow(context, themeParams)
        } else {
            // Tracking runs before the rank request, inside the same execute block.
            execute {
                trackRankCommentEvent(operation, comment)
                val params = RankCommentUseCase.InParams(currentPostId, comment, operation)
                rankCommentUseCase.execute(params)
            }
        }
    }

    open fun loginPromptClicked(context: Context, themeParams: LandaZoThemeParams) {
        startLoginFlow(context, themeParams)
    }

    open fun customizeSayControlTextView(
        textView: TextView,
        isDarkModeEnabled: Boolean,
        isPreConversation: Boolean = false
    ) {
        customizeViewUseCase.customizeSayControlTextView(textView, isDarkModeEnabled, isPreConversation)
    }

    open fun customizeCommunityQuestionTextView(textView: TextView, isDarkModeEnabled: Boolean) {
        customizeViewUseCase.customizeCommunityQuestionTextView(textView, isDarkModeEnabled)
    }

    private fun customizeCommunityGuidelinesTextView(
        textView: TextView,
        isDarkModeEnabled: Boolean
    ) {
        customizeViewUseCase.customizeCommunityGuidelinesTextView(textView, isDarkModeEnabled)
    }

    open fun startLoginFlow(activityContext: Context, themeParams: LandaZoThemeParams) {
        // Armed before the flow starts so the login result triggers a reload. It is cleared again
        // below if the flow could not start.
        shouldUpdateConversationDataAfterLogin = true
        // In this mode the conversation activity is asked to finish so login can start from the
        // root activity.
        if (ssoEnabled && startLoginFlowModeUseCase.shouldLoginFlowStartOnRootActivity()) {
            _finishConversationActivityLiveData.postValue(LiveEvent(Unit))
        }
        val response =
            startLoginFlowUseCase.execute(activityContext, currentPostId, themeParams)
        // Only a synchronous Error response is handled here. It disarms the reload and reports a
        // native error event for the current post.
        if (response is LandaZoResponse.Error) {
            execute {
                shouldUpdateConversationDataAfterLogin = false
                val event = errorEventCreator.createNativeError(response.error.toString())
                sendErrorEventUseCase.execute(currentPostId, event)
            }
        }
    }

    // A null article changes nothing. An article with a title builds extract data with both
    // numeric fields set to 0 and empty strings for missing parts. An article without a title
    // closes the gate, so server extract data is ignored afterwards.
    protected fun handleLocalExtractData(article: Article?) {
        article?.let {
            if (it.title != null) {
                val extractData = ExtractData(
                    it.subtitle.orEmpty(),
                    0,
                    it.thumbnailUrl.orEmpty(),
                    it.title.orEmpty(),
                    it.url.orEmpty(),
                    0
                )
                handleExtractData(extractData)
            } else {
                shouldUpdateExtractData = false
            }
        }
    }

    // Null input is ignored and leaves the gate open. Only the first non-null value is posted.
    internal fun handleExtractData(extractData: ExtractData?) {
        extractData ?: return
        if (shouldUpdateExtractData) {
            _extractLiveData.postValue(extractData)
            shouldUpdateExtractData = false
        }
    }

    open fun handleCommentAction(
        context: Context,
        commentsAction: CommentsAction,
        themeParams: LandaZoThemeParams
    ) {
        // Current user's earlier rank on this comment: 1 means liked, -1 means disliked, and null
        // means no rank data.
        val userOldRank: Int? = commentsAction.comment.rank?.rankedByCurrentUser
        // Action types not listed here are ignored.
        when (commentsAction.commentsActionType) {
            CommentsActionType.CALL_MENU -> onCommentMenuAction(commentsAction.comment)
            CommentsActionType.RANK_LIKE -> {
                val operation =
                    getUserRankOperation(userOldRank, CommentsActionType.RANK_LIKE)
                operation?.let { rankComment(context, commentsAction.comment, it, themeParams) }
            }
            CommentsActionType.RANK_DISLIKE -> {
                val operation =
                    getUserRankOperation(userOldRank, CommentsActionType.RANK_DISLIKE)
                operation?.let { rankComment(context, commentsAction.comment, it, themeParams) }
            }
            CommentsActionType.CALL_USER_AVATAR -> {
                onProfileClickedFromComment(context, commentsAction.comment, themeParams, isAvatarClicked = true)
            }
            CommentsActionType.CALL_USER_NAME -> {
                onProfileClickedFromComment(context, commentsAction.comment, themeParams, isAvatarClicked = false)
            }
            CommentsActionType.SHOW_PENDING_INFO -> notifyOwnerAboutPendingReason()
            CommentsActionType.SHOW_REJECTED_INFO -> notifyOwnerAboutRejectedReason()
            CommentsActionType.CALL_MODERATION_MENU -> onModerationMenuCallAction(commentsAction.comment)
            CommentsActionType.READ_MORE -> commentReadMoreChanged(true, commentsAction.comment)
            CommentsActionType.READ_LESS -> commentReadMoreChanged(false, commentsAction.comment)
            else -> Unit
        }
    }

    // True only when SSO is on, the login mode asks for it, and the user is known to be
    // unregistered. A null user gives false.
    open fun shouldStartLoginFlowOnAddingComment(): Boolean {
        return ssoEnabled &&
            startLoginFlowModeUseCase.shouldStartLoginFlowWhenAddingComment() &&
            (userLiveData.value?.registered == false)
    }

    // Same three conditions as for adding a comment, but with the show-more-comments mode check.
    open fun shouldStartLoginFlowOnShowMoreComments(): Boolean {
        return ssoEnabled &&
            startLoginFlowModeUseCase.shouldStartLoginFlowOnShowMoreComments() &&
            (userLiveData.value?.registered == false)
    }

    // Pressing the same button twice undoes the rank. An old rank of 1 with a like gives
    // RANK_LIKE_TOGGLE, while -1 or null with a like gives RANK_LIKE. An old rank of -1 with a
    // dislike gives RANK_DISLIKE_TOGGLE. Any other action type gives null, so no rank is sent.
    private fun getUserRankOperation(
        userOldRank: Int?,
        rank: CommentsActionType
    ): RankOperation? {
        return when (rank) {
            CommentsActionType.RANK_LIKE -> {
                when {
                    userOldRank == null || userOldRank != 1 -> RankOperation.RANK_LIKE
                    else -> RankOperation.RANK_LIKE_TOGGLE
                }
            }
            CommentsActionType.RANK_DISLIKE -> {
                when {
                    userOldRank == null || userOldRank != -1 -> RankOperation.RANK_DISLIKE
                    else -> RankOperation.RANK_DISLIKE_TOGGLE
                }
            }
            else -> {
                null
            }
        }
    }

    override fun onCleared() {
        // Polling is cancelled before the ViewModel goes away, so the PeriodicTask stops calling
        // back into it.
        stopListenRealTime()
        autoRemoveNetworkErrorListener.onDestroyLifecycle()
    }

    // The source is removed using the repository LiveData for the given id, so the removal only
    // matches if the repository returns the same instance for the same id. The observer is then
    // registered against the current post.
    override fun onPostIdSetup(postId: String) {
        super.onPostIdSetup(postId)
        realTimeInfoLiveData.apply {
            removeSource(commentRepository.observeRealTimeInfo(postId))
            addSource(commentRepository.observeRealTimeInfo(currentPostId), RealTimeObserver(this, this@BaseConversationViewModel, postId))
        }
    }

    protected fun getConversationData(params: GetConversationUseCase.InParams) {
        // GetConversationDataAction performs the load. General failures go to
        // onLoadConversationFailed and network failures go to onNetworkError, which subclasses may
        // override.
        execute(
            GetConversationDataAction(this, params),
            {
                onLoadConversationFailed(it)
            },
            {
                onNetworkError(it)
            }
        )
    }

    fun startListenRealTime() {
        // Any running task is cancelled first, so calling this again restarts polling rather than
        // adding a second loop.
        periodicTask?.cancel()
        execute {
            val configResponse = getConfigUseCase.getExistConfig()

            // Without a stored config, nothing is polled and availability is not updated.
            if (configResponse !is LandaZoResponse.Success) {
                return@execute
            }

            val params = GetTypingAvailabilityUseCase.InParams(
                sharedPreferencesProvider.getConversationId(currentPostId)
            )
            val realTimeAvailability = getTypingAvailabilityUseCase.execute(params)
            realTimeAvailabilityLiveData.postValue(realTimeAvailability)

            // Polling starts only if typing or blitz is available. Otherwise the task cancelled
            // above stays stopped.
            if (realTimeAvailability.isTypingAvailiable ||
                realTimeAvailability.isBlitzAvailiable
            ) {
                // Cancelled again in case another task was created while the config and
                // availability requests ran.
                periodicTask?.cancel()
                // A missing start timeout gives 0, so the initial delay falls back to
                // DEFAULT_INITIAL_REALTIME_DELAY, which is 3 seconds.
                val realtimeTimeout = configResponse.data.realtimeConfig?.startTimeoutMilliseconds?.toLong() ?: 0L
                val initialDelaySeconds =
                    maxOf(DEFAULT_INITIAL_REALTIME_DELAY, realtimeTimeout / Constants.MILLIS_IN_ONE_SECOND)
                // The period is the last known interval: 10 seconds before any successful poll, or
                // the server's value after one.
                periodicTask =
                    PeriodicTask(initialDelaySeconds, realtimeDelaySeconds, TimeUnit.SECONDS)
                periodicTask?.start(
                    GetRealtimeDataFunction(this@BaseConversationViewModel),
                    OnRealtimeDataReceivedFunction(this@BaseConversationViewModel),
                    OnErrorFunction(this@BaseConversationViewModel)
                )
            }

            // Hides the indicator only when the type currently shown is the one that became
            // unavailable.
            if (realTimeAvailability.isTypingAvailiable.not() &&
                realTimeInfoLiveData.value?.realTimeType == RealTimeViewType.TYPING
            ) {
                _typingViewStateLiveData.postValue(TypeViewState.HIDE)
            }
            if (realTimeAvailability.isBlitzAvailiable.not() &&
                realTimeInfoLiveData.value?.realTimeType == RealTimeViewType.BLITZ
            ) {
                _typingViewStateLiveData.postValue(TypeViewState.HIDE)
            }
        }
    }

    // A failed poll still schedules the next tick with the last known interval and hides the
    // typing view. Counting toward the three-failures-in-a-row cutoff happens here.
    internal fun onError(exception: Throwable, nextFutureSchedule: (Long) -> Future<*>?) {
        realtimeRequestFailedCount.incrementAndGet()
        nextFutureSchedule(realtimeDelaySeconds)
        _typingViewStateLiveData.postValue(TypeViewState.HIDE)
    }

    internal fun onRealtimeDataReceived(realtimeData: RealtimeData, nextFutureSchedule: (Long) -> Future<*>?) {
        // On the first success the repository's current value is pushed into the realtime info
        // LiveData, so views update without waiting for the repository to emit.
        if (isRealtimeWork.not()) {
            isRealtimeWork = true
            realTimeInfoLiveData.postValue(commentRepository.observeRealTimeInfo(currentPostId).value)
        }
        // The next request asks for changes since this server time.
        realtimeTimestamp = realtimeData.serverTime
        // A successful poll ends a run of failures, so only failures in a row stop polling.
        realtimeRequestFailedCount.set(0)
        // Interval taken from the server. For example, serverTime 1000 and nextFetchTime 1015 give
        // 15 seconds until the next poll.
        realtimeDelaySeconds = realtimeData.nextFetchTime - realtimeData.serverTime
        nextFutureSchedule(realtimeDelaySeconds)
    }

    internal fun getRealtimeData(): RealtimeData {
        // After three failures in a row, every tick throws here before any request is made. The
        // periodic task keeps firing but does no network work. A successful poll and onErrorHasGone
        // on the network listener reset the counter to 0.
        if (realtimeRequestFailedCount.get() >= MAX_ERROR_REQUEST_IN_ROW) {
            throw RuntimeException("After failed 3 attempts we should stop to send requests.")
        }
        // runBlocking holds the task's thread until the request finishes, because the periodic
        // task needs the data as a return value.
        return runBlocking {
            val params = RealtimeUseCase.InParams(
                currentPostId,
                sharedPreferencesProvider.getConversationId(currentPostId),
                realtimeTimestamp,
                realTimeAvailabilityLiveData.value
            )
            realtimeUseCase.execute(params).realtimeData
        }
    }

    fun stopListenRealTime() {
        // Clearing the field lets later code tell that polling is off.
        periodicTask?.cancel()
        periodicTask = null
    }

    // Any non-network load failure shows the generic error and hides the typing indicator.
    protected open fun onLoadConversationFailed(error: Throwable) {
        _conversationErrorLiveData.postValue(ConversationErrorType.ANOTHER_ERROR)
        _typingViewStateLiveData.postValue(TypeViewState.HIDE)
    }

    // Network failures show the network error type and also hide the typing indicator.
    protected open fun onNetworkError(error: Throwable) {
        _conversationErrorLiveData.postValue(ConversationErrorType.NETWORK_ERROR)
        _typingViewStateLiveData.postValue(TypeViewState.HIDE)
    }

    // Reads the last delivered extract data. Title and thumbnail are null if none has been posted
    // yet.
    fun getCreateCommentInfo(): CreateCommentInfo {
        return CreateCommentInfo(extractLiveData.value?.title, extractLiveData.value?.thumbnailUrl)
    }

    // Asynchronous: the result reaches the callback from inside execute, not as a return value.
    private fun isOwnerOfComment(
        postUserId: String?,
        isOwner: (Boolean) -> Unit
    ) {
        execute {
            val isCommentOwner = getUserIdUseCase.execute() == postUserId
            isOwner.invoke(isCommentOwner)
        }
    }

    private fun onProfileClickedFromComment(
        context: Context,
        comment: Comment,
        themeParams: LandaZoThemeParams,
        isAvatarClicked: Boolean
    ) {
        // The profile click is tracked and the page opened only after ownership is known, so the
        // owner's own profile can use a single-use token.
        isOwnerOfComment(comment.userId) { isOwner ->
            trackProfileClickedEvent(comment, isOwner, isAvatarClicked)
            openProfilePage(context, comment.userId, isOwner, themeParams)
        }
    }

    fun onMyProfileClicked(context: Context, themeParams: LandaZoThemeParams) {
        execute {
            // Login is required when the user is not known to be registered and either SSO is off
            // or registration is forced. For example, an unregistered user with SSO on and no
            // forced registration opens their profile directly.
            if (userLiveData.value?.registered != true && (ssoEnabled.not() || forceRegisterEnabled)) {
                startLoginFlow(context, themeParams)
            } else {
                openProfilePage(context, getUserIdUseCase.execute(), true, themeParams)
            }
        }
    }

    private fun openProfilePage(context: Context, userId: String?, isMyProfile: Boolean, themeParams: LandaZoThemeParams) {
        // Does nothing for a null user id or when the profile feature is disabled.
        userId?.let {
            if (profileFeatureAvailabilityUseCase.isProfileEnabled()) {
                openProfileWebModule(context, userId, isMyProfile, themeParams)
            }
        }
    }

    private fun openProfileWebModule(
        context: Context,
        userId: String,
        isMyProfile: Boolean,
        themeParams: LandaZoThemeParams
    ) {
        val params = WebSDKProvider.Params(
            module = WebSDKProvider.WebModule.PROFILE,
            spotId = sharedPreferencesProvider.spotId,
            postId = currentPostId,
            userId = userId,
            theme = themeParams.themeMode
        )
        // Another user's profile opens straight away. For the user's own profile a single-use
        // token is requested first, and if that request fails the page still opens without a
        // token.
        execute(
            doAction = {
                if (isMyProfile.not()) {
                    return@execute webSDKProvider.openWebModule(context, params)
                }

                val singleUseParams = SingleUseTokenUseCase.InParams(
                    spotId = sharedPreferencesProvider.spotId,
                    authToken = sharedPreferencesProvider.authToken,
                    openWebToken = sharedPreferencesProvider.openwebToken
                )
                val response = singleUseTokenUseCase.execute(singleUseParams)
                if (response is LandaZoResponse.Success) {
                    params.userSingleUseToken = response.data
                }

                webSDKProvider.openWebModule(context, params)
            }
        )
    }

    // The only field that differs by click target is the target-type string: "profile-avatar" for
    // the avatar, "profile-user-name" for the name.
    private fun trackProfileClickedEvent(comment: Comment, isMyProfile: Boolean, isAvatarClicked: Boolean) {
        val param = SendEventUseCase.InParam(
            comment.id,
            null,
            comment.parentId,
            null,
            comment.userId,
            if (isAvatarClicked) "profile-avatar" else "profile-user-name",
            null,
            null,
            null,
            null,
            null,
            null
        )
        if (isMyProfile) {
            trackMyProfileClickedEvent(param)
        } else {
            trackUserProfileClickedEvent(param)
        }
    }

    fun getReplyCommentInfo(comment: Comment, isReplyToReply: Boolean): ReplyCommentInfo {
        // The reply is one level deeper than the comment. A comment without a root is itself the
        // root, so replying to a top-level comment with id "c" gives root "c".
        val parentDepth = comment.depth + 1
        val rootCommentId = comment.rootComment ?: comment.id
        // Falls back to an empty id when no conversation has been loaded.
        val conversationId = conversationLiveData.value?.conversationId ?: ""
        return ReplyCommentInfo(
            rootCommentId,
            conversationId,
            comment.commentUser?.displayName ?: DEFAULT_USER_NAME,
            comment.content.firstOrNull()?.text ?: "",
            if (isReplyToReply) comment.id else null,
            parentDepth
        )
    }

    fun reportComment(comment: Comment) {
        execute {
            trackCommentReportClicked(comment)
            // A top-level comment has no parent, so an empty parent id is sent.
            val params = ReportCommentUseCase.InParams(currentPostId, comment.id, comment.parentId ?: "")
            reportCommentUseCase.execute(params)
        }
    }

    fun getShareLink(comment: Comment) {
        execute {
            val params = GetShareLinkUseCase.InParams(currentPostId, comment.id, comment.parentId ?: "")
            // Tracking runs after the URL is fetched, then the URL is posted for the view to
            // share.
            val url = getShareLinkUseCase.execute(params)
            trackCommentShareClicked(comment)
            _shareLinkLiveData.postValue(url)
        }
    }

    fun deleteComment(comment: Comment) {
        execute {
            trackCommentDeleteClicked(comment)
            // Tracked first, then deleted. An empty parent id marks a top-level comment.
            val params = DeleteCommentUseCase.InParams(currentPostId, comment.id, comment.parentId ?: "")
            deleteCommentUseCase.execute(params)
        }
    }

    fun onRemovedTyping(realTimeViewType: RealTimeViewType) {
        // Availability is switched off locally right away. When neither typing nor blitz remains,
        // polling stops. A null availability leaves polling running.
        val realTimeAvailability = notifyRealTimeAvailability(realTimeViewType)
        if (realTimeAvailability != null &&
            !realTimeAvailability.isTypingAvailiable &&
            !realTimeAvailability.isBlitzAvailiable
        ) {
            stopListenRealTime()
        }

        execute {
            // Blitz removal is sent only for the blitz type. Typing removal runs for both types,
            // and then the repository stores the reduced availability.
            if (realTimeViewType == RealTimeViewType.BLITZ) {
                val blitzParams = RemoveBlitzUseCase.InParams(sharedPreferencesProvider.getConversationId(currentPostId))
                removeBlitzUseCase.execute(blitzParams)
            }
            val params = RemoveTypingUseCase.InParams(sharedPreferencesProvider.getConversationId(currentPostId))
            removeTypingUseCase.execute(params)
            commentRepository.updateRealTimeInfoAvailability(currentPostId, realTimeAvailability)
        }
    }

    private fun notifyRealTimeAvailability(realTimeViewType: RealTimeViewType): RealTimeAvailiability? {
        // copy sets constructor properties by position. The TYPING case overrides only the first
        // property, and the other case overrides the first two. The result is null if no
        // availability has been loaded.
        val availability = if (realTimeViewType == RealTimeViewType.TYPING) {
            realTimeAvailabilityLiveData.value?.copy(false)
        } else {
            realTimeAvailabilityLiveData.value?.copy(false, false)
        }
        realTimeAvailabilityLiveData.postValue(availability)
        return availability
    }

    fun observeErrorHandling(lifecycleOwner: LifecycleOwner) {
        // The listener follows this lifecycle, so errors clearing on that screen reset the poll
        // failure counter.
        autoRemoveNetworkErrorListener.setLifecycle(lifecycleOwner.lifecycle)
    }

    private fun onCommentMenuAction(comment: Comment) {
        // Tracked at once. The menu is posted only after the asynchronous ownership check, paired
        // with whether the user owns the comment.
        trackMessageMenuClickedEvent(comment)
        isOwnerOfComment(comment.userId) { isCommentOwner: Boolean ->
            _commentsMenuLiveData.postValue(Pair(comment, isCommentOwner))
        }
    }

    fun onCommentMenuActionClosed(comment: Comment) {
        trackMessageMenuClosedEvent(comment)
    }

    private fun onModerationMenuCallAction(comment: Comment) {
        commentsModerationMenuLiveData.postValue(comment)
    }

    private fun notifyOwnerAboutRejectedReason() {
        _showRejectedPopupLiveData.postValue(Unit)
    }

    private fun notifyOwnerAboutPendingReason() {
        _showPendingPopupLiveData.postValue(Unit)
    }

    private fun commentReadMoreChanged(isCommentFullyPresented: Boolean, comment: Comment) {
        // true means the comment was expanded (read more), false means it was collapsed (read
        // less).
        if (isCommentFullyPresented) trackCommentReadMoreEvent(comment) else trackCommentReadLessEvent(comment)
    }

    // The client option wins over the server. DEFAULT passes the server flag through, ENABLE
    // always posts true, and DISABLE always posts false.
    internal fun setReadOnly(conversationReadOnly: Boolean) {
        when (conversationOptions.readOnly) {
            ReadOnlyMode.DEFAULT -> readOnlyLiveData.postValue(conversationReadOnly)
            ReadOnlyMode.ENABLE -> readOnlyLiveData.postValue(true)
            ReadOnlyMode.DISABLE -> readOnlyLiveData.postValue(false)
        }
    }

    private fun trackMessageMenuClickedEvent(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED, comment)
    }

    private fun trackMessageMenuClosedEvent(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED, comment)
    }

    private fun trackCommentReadMoreEvent(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.COMMENT_READ_MORE_CLICKED, comment)
    }

    private fun trackCommentReadLessEvent(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.COMMENT_READ_LESS_CLICKED, comment)
    }

    private fun trackCommentShareClicked(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.COMMENT_SHARE_CLICKED, comment)
    }

    private fun trackCommentReportClicked(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.COMMENT_REPORT_CLICKED, comment)
    }

    private fun trackCommentDeleteClicked(comment: Comment) {
        trackCommentEvent(AnalyticsEventType.COMMENT_DELETE_CLICKED, comment)
    }

    private fun trackRankCommentEvent(userRankOperation: RankOperation, comment: Comment) {
        // Exhaustive over the four rank operations. The toggle operations are reported as undo
        // events.
        val eventType = when (userRankOperation) {
            RankOperation.RANK_LIKE -> AnalyticsEventType.COMMENT_RANK_UP_CLICKED
            RankOperation.RANK_LIKE_TOGGLE -> AnalyticsEventType.COMMENT_RANK_UP_UNDO
            RankOperation.RANK_DISLIKE -> AnalyticsEventType.COMMENT_RANK_DOWN_CLICKED
            RankOperation.RANK_DISLIKE_TOGGLE -> AnalyticsEventType.COMMENT_RANK_DOWN_UNDO
        }
        trackCommentEvent(eventType, comment)
    }

    // Each event is sent in its own execute block, so a tracking failure does not stop the action
    // that triggered it.
    private fun trackCommentEvent(eventType: AnalyticsEventType, comment: Comment) {
        execute {
            val params = SendEventUseCase.InParam(
                postId = currentPostId,
                messageId = comment.id,
                relatedMessage = comment.parentId
            )
            sendEventUseCase.sendEvent(eventType, params)
        }
    }

    private fun trackCommunityGuidelinesLinkClickedEvent(targetUrl: String) {
        execute {
            val params = SendEventUseCase.InParam(
                postId = currentPostId,
                targetUrl = targetUrl
            )

            sendEventUseCase.sendEvent(AnalyticsEventType.COMMUNITY_GUIDELINES_LINK_CLICKED, params)
        }
    }

    internal fun trackLoadMoreCommentsEvent() {
        execute {
            val params = SendEventUseCase.InParam(postId = currentPostId)
            sendEventUseCase.sendEvent(AnalyticsEventType.LOAD_MORE_COMMENTS_CLICKED, params)
        }
    }

    internal fun trackEngineMonetizationViewEvent(targetType: String) {
        // Reports that a monetization element of the given target type was viewed, as an engine
        // status event.
        execute {
            val params = SendEventUseCase.InParam(
                postId = currentPostId,
                targetType = targetType,
                engineStatus = EngineStatus.MONETIZATION_VIEW
            )
            sendEventUseCase.sendEvent(AnalyticsEventType.ENGINE_STATUS, params)
        }
    }

    private fun trackMyProfileClickedEvent(params: SendEventUseCase.InParam) {
        execute {
            sendEventUseCase.sendEvent(AnalyticsEventType.MY_PROFILE_CLICKED, params)
        }
    }

    private fun trackUserProfileClickedEvent(params: SendEventUseCase.InParam) {
        execute {
            sendEventUseCase.sendEvent(AnalyticsEventType.USER_PROFILE_CLICKED, params)
        }
    }

    fun setupCurrentBannerAds(isConversationVisible: Boolean, isPreConversationAd: Boolean) {
        execute {
            // Google and web view providers both go through the shouldShowBanners check. Pubmatic
            // posts its banner without that check and with EmptyAction callbacks. Any other
            // provider posts nothing.
            val relevantAdsType = getAdProviderTypeUseCase.execute(currentPostId)

            when (relevantAdsType) {
                AdProviderType.GOOGLE_ADS -> {
                    showGoogleAdsIfCan(relevantAdsType, isConversationVisible, isPreConversationAd)
                }
                AdProviderType.WEB_VIEW_ADS -> {
                    showGoogleAdsIfCan(relevantAdsType, isConversationVisible, isPreConversationAd)
                }
                AdProviderType.PUBMATIC_ADS -> {
                    val actions = EmptyAction
                    val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE)
                    val data = ShowBannerModel(relevantAdsType, adSizes, actions)
                    // The same model goes to either the pre-conversation or the full-conversation
                    // slot, depending on where the ad is shown.
                    if (isPreConversationAd) {
                        _showPreBannerLiveData.postValue(data)
                    } else {
                        _showFullBannerLiveData.postValue(data)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun showGoogleAdsIfCan(
        providerType: AdProviderType,
        isConversationVisible: Boolean,
        isPreConversationAd: Boolean
    ) {
        // When banners should not be shown, nothing is posted, for either provider.
        val shouldShowBanners = shouldShowBannersUseCase.execute()
        if (shouldShowBanners) {
            // The load callbacks keep the real provider type and slot, because the posted model
            // below always says GOOGLE_ADS.
            val actions = ShowBannerModelAction(this, providerType, isPreConversationAd)
            // Web view ads are limited to the medium rectangle size, while Google ads accept all
            // three sizes.
            val adSizes = if (providerType == AdProviderType.WEB_VIEW_ADS) {
                arrayOf(AdSize.MEDIUM_RECTANGLE)
            } else {
                arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE)
            }

            val data = ShowBannerModel(
                adProviderType = AdProviderType.GOOGLE_ADS,
                adSizes = adSizes,
                onLoaded = actions
            )

            if (isPreConversationAd) {
                _showPreBannerLiveData.postValue(data)
            } else {
                _showFullBannerLiveData.postValue(data)
            }
        }
    }
}
