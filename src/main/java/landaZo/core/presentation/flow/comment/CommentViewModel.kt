/*
 * Backs the screen for writing a new comment or a reply. It turns configuration, user data and
 * conversation options into LiveData that drive the header, hint, description, label section, GIF
 * button and post button, and it sends the comment through the create-or-reply use case. Callers
 * are expected to run loadInitialState and setupConfiguration first, because the action, reply
 * info and registration flags they store are read later by the init-block mediators, the post
 * button rules and postMessage. The init block builds a chain: conversation options choose a label
 * section, the section plus config choose a label set, and the label set plus screen size decide
 * whether article and reply data are hidden. While the user types, a PeriodicTask keeps sending
 * typing notifications until stopTypingComment cancels it, which postMessage also does before
 * posting.
 */
package landaZo.core.presentation.flow.comment

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.runBlocking
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.gif.GiphyMedia
import landaZo.common.gif.GiphyRating
import landaZo.common.gif.SpotGiphyProvider
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.PeriodicTask
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.usecase.CreateOrReplyCommentUseCase
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.EnableCreateCommentNewDesignUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConnectNetworksUseCase
import landaZo.core.domain.usecase.GetGiphyProviderUseCase
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.StartLoginFlowUseCase
import landaZo.core.domain.usecase.TypingCommentUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.CombinedLiveData
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

internal class CommentViewModel @Inject constructor(
    private val createOrReplyCommentUseCase: CreateOrReplyCommentUseCase,
    private val resourceProvider: ResourceProvider,
    authorizationRepository: AuthorizationRepository,
    private val startLoginFlowUseCase: StartLoginFlowUseCase,
    private val typingCommentUseCase: TypingCommentUseCase,
    private val errorEventUseCase: SendErrorEventUseCase,
    private val customizeViewUseCase: CustomizeViewUseCase,
    private val getConnectedNetworksUseCase: GetConnectNetworksUseCase,
    enableCreateCommentNewDesignUseCase: EnableCreateCommentNewDesignUseCase,
    sharedPreferencesProvider: SharedPreferencesProvider,
    dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase,
    getGiphyProviderUseCase: GetGiphyProviderUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
) {

    /**
     * Guards startUserTyping so repeated calls start only one typing task; stopTypingComment
     * resets it to false.
     */
    private var isUserTyping: Boolean = false
    /**
     * Copied from the config's policyForceRegister in setupConfiguration; it stays false until
     * that runs with a non-null init.
     */
    private var forceRegisterEnabled: Boolean = false
    /**
     * Delay in seconds between typing notifications; startTypingComment keeps it at or above
     * DEFAULT_NOTIFY_TYPING_INTERVAL, and both PeriodicTask callbacks reuse it to schedule the
     * next run.
     */
    private var typingDelaySeconds: Long = DEFAULT_NOTIFY_TYPING_INTERVAL

    /**
     * Holds only the most recent typing task, or null once typing is stopped.
     */
    private var periodicTask: PeriodicTask<Unit>? = null

    private var ssoEnabled: Boolean = false
    /**
     * Read at use time by postMessage, the typing notifications, the reply message mediator and
     * getDescriptionText, so a change after loadInitialState affects later emissions.
     */
    internal var replyCommentInfo: ReplyCommentInfo? = null
    private var action: UserActionEventType? = null

    val nickname: String
        get() {
            // A missing stored nickname counts as empty, which getRegistrationState uses to tell
            // GUEST_CAN_POST from GUEST_CAN_POST_WITH_NICKNAME.
            return sharedPreferencesProvider.nickname ?: ""
        }
    /**
     * Stays unset until setIsLargeScreen is called; hideArticleDataForLabelsLiveData treats an
     * unset value as not small.
     */
    private val isLargeScreenLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the article data only when both title and image URL are present, otherwise null.
     */
    private val extractDataLiveData = MutableLiveData<CreateCommentInfo>()
    /**
     * Starts with default options so the label section mediator has a value before
     * loadInitialState posts the real ones.
     */
    private val conversationOptionsLiveData = MutableLiveData(
        ConversationOptions.Builder().build()
    )
    /**
     * Carries the section key used to look up the label config and sent with the chosen label ids.
     */
    private var commentLabelsSectionLiveData: MediatorLiveData<String>
    private val _commentLabelsConfigLiveData:
        CombinedLiveData<String?, Config?, CommentLabelsConfig?>

    val userPostLiveData: LiveData<Pair<User?, UserRegistrationState>>
        get() = _userPostLiveData

    val commentCreatedOrReplyLiveData: LiveData<Comment>
        get() = _commentCreatedOrReplyLiveData

    val errorRequestFailedLiveData: LiveData<Int>
        get() = _errorRequestFailedLiveData

    val autoRejectedCommentLiveData: LiveData<Comment>
        get() = _autoRejectedCommentLiveData

    val progressLiveData: LiveData<Boolean>
        get() = _progressLiveData

    val cachedCommentTextLiveData: LiveData<String?>
        get() = _cachedCommentTextLiveData

    val postButtonStateEnabledLiveData: LiveData<Boolean>
        get() = _postButtonStateEnabledLiveData

    val descriptionLiveData: LiveData<String?>
        get() = _descriptionLiveData

    val commentHintLiveData: LiveData<String>
        get() = _commentHintLiveData

    val updatePostButtonTextLiveData: LiveData<String>
        get() = _updatePostButtonTextLiveData

    val articleHeaderData: LiveData<CreateCommentInfo?> get() = articleHeaderLiveData
    val commentLabelsConfigLiveData: LiveData<CommentLabelsConfig>
        get() = showCommentLabelsConfig
    val articleReplyMessageLiveData: LiveData<String?>
        get() = _articleReplyMessageLiveData
    /**
     * Public and mutable; besides the GIF callbacks, its value counts as content in hasAnyContent
     * and is sent as mediaData by postMessage.
     */
    val mediaLiveData = MutableLiveData<GiphyMedia?>()
    val gifButtonVisibility: LiveData<Boolean>
        get() = _gifButtonVisibility
    val showGiphyFragmentLiveData: LiveData<GiphyRating>
        get() = _showGiphyFragmentLiveData
    val showNicknameLiveData: LiveData<Boolean>
        get() = _showNicknameLiveData
    val showLoginButtonLiveData: LiveData<Boolean>
        get() = _showLoginButtonLiveData
    val giphyProviderLiveData: LiveData<SpotGiphyProvider>
        get() = _giphyProviderLiveData

    /**
     * Read once at construction.
     */
    val enableCreateCommentNewDesign: Boolean =
        enableCreateCommentNewDesignUseCase.isEnabled()

    // region: output live data

    private val _cachedCommentTextLiveData: MutableLiveData<String?> = MutableLiveData()

    private val _postButtonStateEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val _commentHintLiveData: MutableLiveData<String> = MutableLiveData()

    private val _commentCreatedOrReplyLiveData: MutableLiveData<Comment> = MutableLiveData()

    private val _errorRequestFailedLiveData: MutableLiveData<Int> = MutableLiveData()

    private val _autoRejectedCommentLiveData: MutableLiveData<Comment> = MutableLiveData()

    private val _updatePostButtonTextLiveData: MutableLiveData<String> = MutableLiveData()

    private val hideGuestUiLiveData: MutableLiveData<Unit> = MutableLiveData()

    private val showGuestUiLiveData: MutableLiveData<Unit> = MutableLiveData()

    private val _progressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val _giphyProviderLiveData: MediatorLiveData<SpotGiphyProvider>
    private val _gifButtonVisibility: MediatorLiveData<Boolean>
    private val _showGiphyFragmentLiveData: MutableLiveData<GiphyRating> = MutableLiveData()
    /**
     * isUserRegistered and postMessage read its current value, so both depend on it having been
     * computed by an active observer.
     */
    private val _userPostLiveData: CombinedLiveData<User?, Boolean?, Pair<User?, UserRegistrationState>>
    private val hideArticleDataForLabelsLiveData:
        CombinedLiveData<CommentLabelsConfig?, Boolean, Boolean>
    private val showArticleHeaderLiveData: MediatorLiveData<Boolean>
    private val articleHeaderLiveData: MediatorLiveData<CreateCommentInfo?>
    private val _articleReplyMessageLiveData: MediatorLiveData<String?>
    private val _descriptionLiveData: MediatorLiveData<String?>
    private val _showNicknameLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val _showLoginButtonLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val showCommentLabelsConfig: MediatorLiveData<CommentLabelsConfig>

    // endregion

    fun loadInitialState(
        extractData: CreateCommentInfo?,
        action: UserActionEventType,
        replyCommentInfo: ReplyCommentInfo?,
        conversationOptions: ConversationOptions
    ) {
        // These must be set before the posted values reach observers, because the mediators fed by
        // them read replyCommentInfo and action when they run.
        this.replyCommentInfo = replyCommentInfo
        this.action = action
        // Article data without a title or without an image URL is replaced by null, so no article
        // header is shown for it.
        if (extractData != null && extractData.articleTitle != null && extractData.articleImageUrl != null) {
            extractDataLiveData.postValue(extractData)
        } else {
            extractDataLiveData.postValue(null)
        }
        conversationOptionsLiveData.postValue(conversationOptions)
        // Only replies get a hint here; for other actions no hint is posted.
        setupCommentHint(action)

        checkShouldShowLoginButton()
    }

    /**
     * A null config, or one without init, leaves both flags at their previous values.
     */
    fun setupConfiguration(config: Config?) {
        config?.init?.let { initResponse ->
            ssoEnabled = initResponse.ssoEnabled
            forceRegisterEnabled = initResponse.policyForceRegister
        }
    }

    fun setIsLargeScreen(isLarge: Boolean) {
        isLargeScreenLiveData.postValue(isLarge)
    }

    /**
     * Shows the login button only when the connected networks list is non-empty; on error the
     * button LiveData is left untouched and a native error event is sent for the current post.
     */
    private fun checkShouldShowLoginButton() {
        execute(
            call = {
                when (val response = getConnectedNetworksUseCase.execute()) {
                    is LandaZoResponse.Success -> {
                        _showLoginButtonLiveData.postValue(response.data.isNotEmpty())
                    }
                    is LandaZoResponse.Error -> {
                        errorEventCreator
                            .createNativeError(response.error.toString())
                            .also {
                                sendErrorEventUseCase.execute(currentPostId, it)
                            }
                    }
                }
            }
        )
    }

    /**
     * Runs inside the _userPostLiveData combiner on every recompute, so these outputs follow user
     * and policy changes. Example: GUEST_CAN_POST_WITH_NICKNAME with ssoEnabled true shows the
     * guest UI and the nickname field and keeps the plain post text.
     */
    private fun setupViewRegardingRegistrationState(
        registrationState: UserRegistrationState
    ) {
        when (registrationState) {
            UserRegistrationState.REGISTERED -> {
                hideGuestUiLiveData.postValue(Unit)
                _updatePostButtonTextLiveData.postValue(
                    resourceProvider.getString(
                        R.string.landazo_core_post
                    )
                )
                _showNicknameLiveData.postValue(false)
            }
            UserRegistrationState.GUEST_CAN_POST ->
                with(registrationState) {
                    hideGuestUiLiveData.postValue(Unit)
                    _showNicknameLiveData.postValue(true)
                    _updatePostButtonTextLiveData.postValue(
                        resourceProvider.getString(
                            R.string.landazo_core_post
                        )
                    )
                }
            UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME -> {
                if (this.ssoEnabled) {
                    showGuestUiLiveData.postValue(Unit)
                } else {
                    hideGuestUiLiveData.postValue(Unit)
                }

                _showNicknameLiveData.postValue(true)
                _updatePostButtonTextLiveData.postValue(
                    resourceProvider.getString(R.string.landazo_core_post)
                )
            }
            // Of the four states, only this one sets the log-in wording on the button.
            UserRegistrationState.GUEST_NOT_ALLOW_POST -> {
                hideGuestUiLiveData.postValue(Unit)
                _updatePostButtonTextLiveData.postValue(
                    resourceProvider.getString(R.string.landazo_core_log_in_to_post)
                )
                _showNicknameLiveData.postValue(false)
            }
        }
    }

    private fun getPostButtonText(ssoEnabled: Boolean) =
        if (ssoEnabled) {
            resourceProvider.getString(R.string.landazo_core_post)
        } else {
            resourceProvider.getString(R.string.landazo_core_log_in_to_post)
        }

    /**
     * Checks run in order, so a registered user wins over any policy. Example: user null,
     * forceRegister false and an empty stored nickname give GUEST_CAN_POST_WITH_NICKNAME; a null
     * forceRegister falls through to GUEST_NOT_ALLOW_POST.
     */
    private fun getRegistrationState(
        user: User?,
        forceRegister: Boolean?
    ): UserRegistrationState =
        when {
            (user?.registered == true) -> UserRegistrationState.REGISTERED
            (forceRegister == false && nickname.isEmpty()) -> UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME
            (forceRegister == false && nickname.isNotEmpty()) -> UserRegistrationState.GUEST_CAN_POST
            else -> UserRegistrationState.GUEST_NOT_ALLOW_POST
        }

    private fun setupCommentHint(userAction: UserActionEventType) {
        if (userAction == UserActionEventType.REPLY_COMMENT) {
            _commentHintLiveData.postValue(
                resourceProvider.getString(R.string.landazo_core_type_your_reply)
            )
        }
    }

    /**
     * All mediators below are created here so they exist before any caller observes the public
     * getters; as with any MediatorLiveData, their sources are followed only while the mediator
     * itself has an active observer.
     */
    init {
        typingDelaySeconds = DEFAULT_NOTIFY_TYPING_INTERVAL
        // COMMENT LABELS OBSERVERS
        commentLabelsSectionLiveData = MediatorLiveData<String>().apply {
            // Options without an article section map to DEFAULT_SECTION.
            addSource(conversationOptionsLiveData) {
                val articleSection = it?.articleSection
                if (articleSection != null) {
                    postValue(articleSection)
                } else {
                    postValue(DEFAULT_SECTION)
                }
            }
        }

        // Yields the label config for the current section only when labels are enabled in the
        // shared config; otherwise null.
        _commentLabelsConfigLiveData = CombinedLiveData(
            commentLabelsSectionLiveData,
            configLiveData
        ) { section, config ->
            // if there is conversations commentLabels enabled
            if (section != null && config?.shared != null) {
                if (config.shared?.commentLabelsEnabled == true) {
                    // if there is no label for the section codes then go to the default section
                    if (config.shared?.commentLabelsConfig?.containsKey(section) != true &&
                        section != DEFAULT_SECTION
                    ) {
                        // The section LiveData is switched to the default key, but this pass still
                        // looks up the missing section and returns null. Example: section "sports"
                        // absent from the map posts "default", and get("sports") yields null for
                        // now.
                        commentLabelsSectionLiveData.postValue(DEFAULT_SECTION)
                    }

                    // For DEFAULT_SECTION with no entry this is null too, and no further switch is
                    // posted, which ends the fallback.
                    return@CombinedLiveData config.shared?.commentLabelsConfig?.get(section)
                }
            }
            return@CombinedLiveData null
        }
        // Null results are skipped, so a shown label config stays until a newer non-null one
        // arrives.
        showCommentLabelsConfig = MediatorLiveData<CommentLabelsConfig>().apply {
            addSource(_commentLabelsConfigLiveData) { commentLabels ->
                if (commentLabels != null) {
                    value = commentLabels
                }
            }
        }
        // END OF COMMENT LABELS OBSERVERS

        this._giphyProviderLiveData = MediatorLiveData<SpotGiphyProvider>().apply {
            // The provider is fetched again on every config emission; the use case takes no
            // arguments, so config only acts as the trigger.
            addSource(configLiveData) {
                value = getGiphyProviderUseCase.execute()
            }
        }

        this._gifButtonVisibility = MediatorLiveData<Boolean>().apply {
            addSource(_giphyProviderLiveData) {
                // The GIF button is visible exactly when a provider exists.
                value = it != null
            }
        }

        // Recomputing has side effects: each new user or policy value also updates the guest UI,
        // the button text and the nickname visibility through setupViewRegardingRegistrationState.
        this._userPostLiveData = CombinedLiveData(
            userLiveData,
            policyForceRegisterLiveData
        ) { user, forceRegister ->
            getRegistrationState(user, forceRegister).also {
                setupViewRegardingRegistrationState(it)
            }.let {
                Pair(user, it)
            }
        }

        // True only when labels exist and the screen is known to be small. Example: labels present
        // and isLarge unset give false, so article data stays visible.
        this.hideArticleDataForLabelsLiveData =
            CombinedLiveData(
                _commentLabelsConfigLiveData,
                isLargeScreenLiveData
            ) { commentLabels: CommentLabelsConfig?, isLarge: Boolean? ->
                return@CombinedLiveData (commentLabels != null && isLarge == false)
            }

        // Starts true, and either source can only switch it to false; no branch sets it back to
        // true, so once hidden the header stays hidden.
        this.showArticleHeaderLiveData = MediatorLiveData<Boolean>().apply {
            value = true
            addSource(conversationOptionsLiveData) {
                if (it.displayArticleHeader == false) {
                    value = false
                }
            }
            addSource(hideArticleDataForLabelsLiveData) {
                if (it == true) {
                    value = false
                }
            }
        }

        // Passes the article info through only while the header should be shown, otherwise emits
        // null.
        this.articleHeaderLiveData = MediatorLiveData<CreateCommentInfo?>().apply {
            value = null
            addSource(
                CombinedLiveData(
                    extractDataLiveData,
                    showArticleHeaderLiveData
                ) { info: CreateCommentInfo?, display: Boolean? ->
                    if (display == true) {
                        info
                    } else {
                        null
                    }
                }
            ) {
                postValue(it)
            }
        }

        this._articleReplyMessageLiveData = MediatorLiveData<String?>().apply {
            addSource(hideArticleDataForLabelsLiveData) {
                // When article data is not hidden, the reply text is posted only if reply info
                // with a message exists; otherwise the previous value remains.
                if (it == false) {
                    replyCommentInfo?.apply {
                        replyMessage?.let {
                            postValue(it)
                        }
                    }
                } else {
                    // Article data hidden for a small screen with labels clears the reply message.
                    postValue(null)
                }
            }
        }
        // Null descriptions are not posted, so the last description stays; the header's presence
        // only decides which wording getDescriptionText picks.
        this._descriptionLiveData = MediatorLiveData<String?>().apply {
            addSource(articleHeaderLiveData) {
                getDescriptionText(it != null).let {
                    if (it !== null) {
                        postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Restores text saved by cacheCommentMessage, for example the text postError cached after a
     * failed post.
     */
    fun uploadCachedMessageData() {
        _cachedCommentTextLiveData.postValue(
            sharedPreferencesProvider.cashedCommentMessage
        )
    }

    /**
     * Stops typing notifications, shows progress, then posts with the user and registration
     * currently held in userPostLiveData and the selected media. An auto-rejected comment ends the
     * progress and leaves the cache as it is; an accepted one clears the cached text.
     */
    fun postMessage(message: String, labelIds: List<String>?) {
        execute(
            {
                // The parent id is null for a new comment and set for a reply.
                trackPostCommentEvent(replyCommentInfo?.parentId)
                stopTypingComment()
                _progressLiveData.postValue(true)
                val comment = createOrReplyCommentUseCase.execute(
                    CreateOrReplyCommentUseCase.InParams(
                        postId = currentPostId,
                        text = message,
                        user = userPostLiveData.value?.first,
                        nickName = sharedPreferencesProvider.nickname,
                        mediaData = mediaLiveData.value,
                        registration = userPostLiveData.value?.second,
                        replyCommentInfo = replyCommentInfo,
                        commentLabels = getLabelsFromIds(labelIds)
                    )
                )
                if (comment.isAutoRejected()) {
                    _progressLiveData.postValue(false)
                    _autoRejectedCommentLiveData.postValue(comment)
                } else {
                    cacheCommentMessage(null)
                    _commentCreatedOrReplyLiveData.postValue(comment)
                }
            },
            { throwable: Throwable ->
                postError(throwable, message)
            },
            { throwable: Throwable ->
                postError(throwable, message)
            }
        )
    }

    /**
     * Only the first call after a stop starts a task; later calls are ignored until
     * stopTypingComment clears isUserTyping.
     */
    fun startUserTyping() {
        if (!isUserTyping) {
            isUserTyping = true
            startTypingComment()
        }
    }

    fun cacheCommentMessage(message: String?) = sharedPreferencesProvider.cashedCommentMessage(message)

    /**
     * Labels are valid when no minimum is known or at least that many are selected, and content
     * means non-blank text or a chosen GIF. An unregistered user under forced registration always
     * gets an enabled button, because onSignUpOrPostClicked then opens login. Example: registered
     * with message "  " and no media gives false; a guest without forced registration, text "hi"
     * and nickname "" also gives false.
     */
    fun updatePostButtonStateIfNeeded(
        message: String?,
        nickname: String?,
        selectedLabelsCount: Int
    ) {
        // A null value here, as when labels are off, means no minimum applies.
        val commentLabelsMinSelected = _commentLabelsConfigLiveData.value?.minSelected
        val labelsValid = commentLabelsMinSelected?.let { selectedLabelsCount >= it } ?: true
        val hasContent = hasAnyContent(message) && labelsValid
        val shouldBeEnabled =
            (!isUserRegistered() && forceRegisterEnabled) ||
                (isUserRegistered() && hasContent) ||
                (!isUserRegistered() && !forceRegisterEnabled && hasContent && !nickname.isNullOrEmpty())

        _postButtonStateEnabledLiveData.postValue(shouldBeEnabled)
    }

    private fun hasAnyContent(message: String?): Boolean {
        // Whitespace-only text counts as empty, but a selected GIF alone counts as content.
        return message?.trim()?.isNotEmpty() == true || mediaLiveData.value != null
    }

    /**
     * The interval comes from notifyTypingIntervalSecLiveData but never goes below the default.
     * Example: 1 gives max(3, 1) = 3 seconds, while 10 gives 10.
     */
    private fun startTypingComment() {
        val delaySeconds =
            notifyTypingIntervalSecLiveData.value ?: DEFAULT_NOTIFY_TYPING_INTERVAL
        typingDelaySeconds = max(DEFAULT_NOTIFY_TYPING_INTERVAL, delaySeconds)

        // Cancelled both here and inside execute, so periodicTask ends up holding just the new
        // task.
        periodicTask?.cancel()
        execute {
            periodicTask?.cancel()
            // INIT_DELAY becomes the initial delay and the computed interval the repeat delay,
            // both in seconds.
            periodicTask = PeriodicTask<Unit>(
                initialDelay = INIT_DELAY,
                defaultDelay = typingDelaySeconds,
                unit = TimeUnit.SECONDS
            ).apply {
                start(
                    getResult = ::sendTypingComment,
                    onResult = ::onTypingCommentReceived,
                    onError = ::typingError
                )
            }
        }
    }

    /**
     * postMessage calls this too, so posting ends typing notifications and a later startUserTyping
     * can start them again.
     */
    fun stopTypingComment() {
        isUserTyping = false
        periodicTask?.cancel()
        periodicTask = null
    }

    /**
     * Caches the failed text so uploadCachedMessageData can restore it, and reports a generic
     * failure string id.
     */
    private fun postError(throwable: Throwable, message: String) {
        _progressLiveData.postValue(false)
        throwable.printStackTrace()
        cacheCommentMessage(message)
        _errorRequestFailedLiveData.postValue(R.string.landazo_core_unable_post_comment)
    }

    /**
     * Returns false until userPostLiveData has a computed value.
     */
    private fun isUserRegistered(): Boolean {
        return userPostLiveData.value?.second == UserRegistrationState.REGISTERED
    }

    /**
     * runBlocking lets this plain function, used as the task's getResult, wait on the calling
     * thread until the use case returns.
     */
    internal fun sendTypingComment() {
        runBlocking {
            typingCommentUseCase.execute(
                currentPostId,
                replyCommentInfo?.parentId ?: ""
            )
        }
    }

    internal fun onTypingCommentReceived(
        @Suppress("UNUSED_PARAMETER") typingData: Unit?,
        nextFutureSchedule: (delay: Long) -> Future<*>?
    ) {
        // Success and error both reschedule with the same delay, so a failed notification is
        // followed by the next one just like a successful one.
        nextFutureSchedule(typingDelaySeconds)
    }

    internal fun typingError(
        @Suppress("UNUSED_PARAMETER") exception: Throwable,
        nextFutureSchedule: (delay: Long) -> Future<*>?
    ) {
        nextFutureSchedule(typingDelaySeconds)
    }

    fun openGifClicked() {
        // The rating is read from the config on each click.
        _showGiphyFragmentLiveData.value = getGiphyRatingType()
    }

    fun onGifSelected(media: GiphyMedia) {
        mediaLiveData.value = media
    }

    fun onGifRemoved() {
        mediaLiveData.value = null
    }

    /**
     * Posts when the user is registered, or has a nickname while registration is not forced,
     * saving the nickname first; otherwise opens the login flow. Example: a guest with nickname ""
     * and no forced registration goes to login.
     */
    fun onSignUpOrPostClicked(
        messageData: String,
        nickname: String?,
        labelIds: List<String>?,
        activityContext: Context,
        themeParams: LandaZoThemeParams
    ) {
        if (isUserRegistered() || (!nickname.isNullOrEmpty() && !forceRegisterEnabled)) {
            nickname?.let {
                sharedPreferencesProvider.saveNickname(nickname)
            }
            postMessage(messageData, labelIds)
        } else {
            startLoginFlow(activityContext, themeParams)
            trackLoginFromCreatePostClickedEvent()
        }
    }

    /**
     * Returns null for a null or empty id list or when no section is known, so no labels are sent.
     */
    private fun getLabelsFromIds(labelIds: List<String>?): CommentLabels? {
        return if (commentLabelsSectionLiveData.value != null && labelIds != null && labelIds.isNotEmpty()) {
            CommentLabels(commentLabelsSectionLiveData.value, labelIds)
        } else null
    }

    /**
     * Only errors are handled: the guest posting restriction gets its own message, every other
     * error gets the generic one, and a native error event is sent for the current post.
     */
    fun startLoginFlow(activityContext: Context, themeParams: LandaZoThemeParams) {
        when (
            val response =
                startLoginFlowUseCase.execute(
                    activityContext,
                    currentPostId,
                    themeParams
                )
        ) {
            is LandaZoResponse.Error -> {
                val errorMessage =
                    if (response.error is GuestUserCannotPostCommentException) {
                        R.string.landazo_core_guest_unable_post_comment
                    } else {
                        R.string.landazo_core_unable_post_comment
                    }
                _errorRequestFailedLiveData.postValue(errorMessage)

                execute {
                    errorEventCreator
                        .createNativeError(response.error.toString())
                        .also {
                            errorEventUseCase.execute(currentPostId, it)
                        }
                }
            }
            else -> Unit
        }
    }

    /**
     * Config values "G", "PG", "R" and "Y" map to the ratings of the same name; anything else,
     * including a missing config, gives PG13.
     */
    private fun getGiphyRatingType(): GiphyRating {
        return when (configLiveData.value?.init?.giphyLevel) {
            "G" -> GiphyRating.G
            "PG" -> GiphyRating.PG
            "R" -> GiphyRating.R
            "Y" -> GiphyRating.Y
            else -> GiphyRating.PG13
        }
    }

    fun customizeNavigationTitleTextView(textView: TextView, isDarkModeEnabled: Boolean) {
        customizeViewUseCase.customizeNavigationTitleTextView(textView, isDarkModeEnabled)
    }

    /**
     * Returns null when no action is set. For ADD_COMMENT, the header decides between the
     * commenting-on and add-a-comment strings; any other action uses the reply author's name, or
     * null if there is none. Example: replying to a named author gives the replying-to string
     * formatted with that name.
     */
    internal fun getDescriptionText(hasHeader: Boolean): String? =
        action?.let { nonNullAction ->
            if (nonNullAction == UserActionEventType.ADD_COMMENT) {
                return@let if (hasHeader) {
                    resourceProvider.getString(R.string.landazo_core_commenting_on)
                } else {
                    resourceProvider.getString(
                        R.string.landazo_core_add_a_comment
                    )
                }
            }

            return@let replyCommentInfo?.commentCreatorName?.let {
                resourceProvider.getString(R.string.landazo_core_replying_to_bold, it)
            }
        }

    /**
     * relatedMessage carries the parent id, so a reply's event is linked to the comment it
     * answers.
     */
    private fun trackPostCommentEvent(parentId: String?) = execute {
        sendEventUseCase.sendEvent(
            AnalyticsEventType.COMMENT_POST_CLICKED,
            params = SendEventUseCase.InParam(postId = currentPostId, relatedMessage = parentId)
        )
    }

    /**
     * Called only from the login branch of onSignUpOrPostClicked, tagged with the comment sign-up
     * target type.
     */
    private fun trackLoginFromCreatePostClickedEvent() {
        execute {
            sendEventUseCase.sendEvent(
                type = AnalyticsEventType.LOGIN_CLICKED,
                params = SendEventUseCase.InParam(currentPostId, targetType = "comment-sign-up")
            )
        }
    }

    companion object {
        /**
         * Floor for the typing interval in seconds, and the starting value of typingDelaySeconds.
         */
        private const val DEFAULT_NOTIFY_TYPING_INTERVAL = 3L

        /**
         * Initial delay for the typing task, so the first notification is not held back.
         */
        private const val INIT_DELAY: Long = 0

        /**
         * Label section key used when the options give no section or the section has no label
         * config.
         */
        private const val DEFAULT_SECTION = "default"
    }
}
