package landaZo.core

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.UUID
import javax.inject.Inject
import landaZo.common.SpotButtonOnlyMode
import landaZo.common.SpotLayoutListener
import landaZo.common.SpotSSOStartLoginFlowMode
import landaZo.common.analytics.AnalyticsEventDelegate
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.customui.CustomUIDelegate
import landaZo.common.customui.CustomizableViewType
import landaZo.common.exceptions.SPSdkDisabeledException
import landaZo.common.gif.SpotGiphyProvider
import landaZo.common.login.LoginDelegate
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.ConversationCounters
import landaZo.common.model.Event
import landaZo.common.model.StartSSOResponse
import landaZo.common.model.UserStatusResponse
import landaZo.common.options.ConversationOptions
import landaZo.core.android.di.AndroidModule
import landaZo.core.data.api.di.CoreServiceModule
import landaZo.core.data.remote.di.CoreRemoteModule
import landaZo.core.data.remote.di.NetworkModule
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.di.CoreRepositoryModule
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.di.CoreComponent
import landaZo.core.di.DaggerCoreComponent
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.conversation.ConversationActivity
import landaZo.core.presentation.flow.preconversation.PreConversationFragment
import landaZo.core.utils.ReadingEventHelper

/**
 * Observes the process lifecycle to track app open and close; the only instance is the anonymous
 * subclass held by the companion.
 */
abstract class LandaZoSdkManager : LifecycleObserver {

    internal var coreComponent: CoreComponent? = null
    private var analyticsEventDelegate: AnalyticsEventDelegate? = null
    private var customBIData: Map<String, String>? = null
    private var customUIDelegate: CustomUIDelegate? = null
    private var giphyProvider: SpotGiphyProvider? = null
    private var loginDelegate: LoginDelegate? = null
    var enableCreateCommentNewDesign: Boolean = false
    var enableLandscape: Boolean = false
    var buttonOnlyMode: SpotButtonOnlyMode = SpotButtonOnlyMode.DISABLE
    var ssoStartLoginFlowMode: SpotSSOStartLoginFlowMode = SpotSSOStartLoginFlowMode.DEFAULT

    /**
     * These fields are filled by injectLandaZo; reading them before init throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var coroutineScope: LandaZoCoroutineScope

    @Inject
    internal lateinit var sharedPreferencesProvider: SharedPreferencesProvider

    @Inject
    internal lateinit var readingEventHelper: ReadingEventHelper

    /**
     * @param appContext Application Context
     * @param spotId represent your Spot Id.
     * @param reInit Defines if the SDK should be reinitialized.
     * If true, the local session data is reset before the configuration is loaded.
     * @param onInitComplete a callback that receives LandaZoResponse with Config data.
     */
    fun init(
        appContext: Context,
        spotId: String,
        reInit: Boolean, onInitComplete: ((LandaZoResponse<Config>) -> Unit)? = null
    ) {
        // Must run first: every lateinit field used below is only set by injectLandaZo inside
        // initDagger.
        initDagger(appContext)
        updateDeviceId()
        // Adding the same observer again on a later init does not register it twice; the lifecycle
        // registry ignores an observer it already holds.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Runs on every init, so the cached comment, page view id and white navigation setting
        // never carry over to a new session, even when reInit is false.
        clearDataForNewSession()
        // Only reInit also resets the local session data, and it does so before the configuration
        // request is started.
        if (reInit) {
            coroutineScope.resetLocalSessionData()
        }
        getLandaZoConfig(appContext, spotId, onInitComplete)
        loadAdId()
    }

    /**
     * A device id is created once and then kept across launches; it is regenerated only if the
     * stored value is empty.
     */
    private fun updateDeviceId() {
        sharedPreferencesProvider.run {
            if (guid.isNullOrEmpty()) {
                saveGuid(UUID.randomUUID().toString())
            }
        }
    }

    /**
     * Process-wide start, fired when the first activity of the app becomes visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun trackStartUsingApp() {
        coroutineScope.trackAppOpen()
    }

    /**
     * Reading is stopped before the reading event is sent, so the sent event covers the time up to
     * the app going to background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun trackStopUsingApp() {
        readingEventHelper.stopReading()
        coroutineScope.trackScreenClosed()
        coroutineScope.sendReadingEvent()
    }

    private fun initDagger(context: Context) {
        // Repeated init calls keep the first component and the Context it was built with; later
        // contexts are ignored.
        if (coreComponent == null) {
            coreComponent = DaggerCoreComponent.builder()
                .androidModule(AndroidModule(context))
                .networkModule(NetworkModule())
                .remoteModule(CoreRemoteModule())
                .repositoryModule(CoreRepositoryModule())
                .serviceModule(CoreServiceModule())
                .build()

            coreComponent?.injectLandaZo(this)
        }
    }

    private fun getLandaZoConfig(context: Context, spotId: String, onInitComplete: ((LandaZoResponse<Config>) -> Unit)? = null) {
        // The stored spot id is removed before the new config is requested, so id stripping in the
        // conversation methods sees no stale spot id.
        sharedPreferencesProvider.removeSpotId()
        coroutineScope.initializeConfig(spotId, "default") { response ->
            onInitComplete?.invoke(response)
        }
    }

    private fun loadAdId() {
        coroutineScope.loadAdId()
    }

    private fun clearDataForNewSession() {
        sharedPreferencesProvider.cashedCommentMessage(null)
        sharedPreferencesProvider.removePageViewId()
        // Resets the navigation color to non-white, so a publisher who wants white must call
        // setUseWhiteNavigationColor after init.
        setUseWhiteNavigationColor(false)
    }

    /**
     * @param secret optional
     * @param onCodeAReceived a callback that receives LandaZoResponse with StartSSOResponse data.
     */
    fun startSSO(secret: String? = null, onCodeAReceived: (LandaZoResponse<StartSSOResponse>) -> Unit) {
        coroutineScope.startSSO(secret) { onCodeAReceived(it) }
    }

    /**
     * @param codeB required.
     * @param onSSOCompleted a callback that receives LandaZoResponse with CompleteSSOResponse data.
     */
    fun completeSSO(codeB: String, onSSOCompleted: (LandaZoResponse<CompleteSSOResponse>) -> Unit) {
        coroutineScope.completeSSO(codeB) { onSSOCompleted(it) }
    }

    /**
     * @param conversationId represent conversation id
     * @param conversationOptions represent conversation options
     * @param layoutListener optional, represent a callback that receives SpotLayoutEvent.
     * @param onFragmentReceived a callback that receives LandaZoResponse with Fragment.
     */
    @JvmOverloads
    fun getPreConversationFragment(
        conversationId: String?,
        conversationOptions: ConversationOptions,
        layoutListener: SpotLayoutListener? = null,
        onFragmentReceived: (LandaZoResponse<Fragment>) -> Unit
    ) {
        handleSdkAvailabilityResponse(onFragmentReceived) {
            // The spot id plus an underscore is stripped wherever it appears in the id, so
            // "sp_1_article" with spot id "sp_1" becomes "article"; a null id stays null.
            val updatedConversationId = conversationId?.replace("${sharedPreferencesProvider.spotId}_", "")
            PreConversationFragment.newInstance(
                updatedConversationId,
                conversationOptions
            ).apply { layoutListener?.let { this.registerSpotLayoutListener(it) } }
        }
    }

    /**
     * @param context represent activity context
     * @param conversationId represent conversation id
     * @param conversationOptions represent conversation options
     * @param onIntentReceived a callback that receives LandaZoResponse with Intent.
     */
    fun getConversationIntent(
        context: Context,
        conversationId: String?,
        conversationOptions: ConversationOptions,
        onIntentReceived: (LandaZoResponse<Intent>) -> Unit
    ) {
        // The conversation screen needs an id, so a null one is answered with an error.
        if (conversationId == null) {
            onIntentReceived(LandaZoResponse.Error(IllegalArgumentException("conversationId is null")))
            return
        }
        handleSdkAvailabilityResponse(onIntentReceived) {
            val updatedConversationId = conversationId.replace("${sharedPreferencesProvider.spotId}_", "")

            ConversationActivity.newInstance(
                context = context,
                conversationId = updatedConversationId,
                userActionEventType = UserActionEventType.OPEN_FROM_PUBLISHER_APP,
                themeParams = conversationOptions.theme,
                conversationOptions = conversationOptions,
                fromSdkPublisherApp = true
            )
        }
    }

    /**
     * Builds the result only when availability reports success with true; a false value yields
     * SPSdkDisabeledException and an availability error is passed through unchanged, with
     * getResult never called.
     */
    private fun <T> handleSdkAvailabilityResponse(
        onReceived: (LandaZoResponse<T>) -> Unit,
        getResult: () -> T
    ) {
        coroutineScope.waitingSdkAvailabilityResult { availabilityResponse ->
            when (availabilityResponse) {
                is LandaZoResponse.Success -> {
                    if (availabilityResponse.data) {
                        onReceived(LandaZoResponse.Success(getResult.invoke()))
                    } else {
                        onReceived(LandaZoResponse.Error(SPSdkDisabeledException()))
                    }
                }
                is LandaZoResponse.Error -> {
                    onReceived(LandaZoResponse.Error(availabilityResponse.error))
                }
            }
        }
    }

    fun setLoginDelegate(loginDelegate: LoginDelegate) {
        this.loginDelegate = loginDelegate
    }

    fun setCustomUIDelegate(customUIDelegate: CustomUIDelegate) {
        this.customUIDelegate = customUIDelegate
    }

    fun setAnalyticsEventDelegate(delegate: AnalyticsEventDelegate) {
        analyticsEventDelegate = delegate
    }

    fun setGiphyProvider(giphyProvider: SpotGiphyProvider) {
        this.giphyProvider = giphyProvider
    }

    fun setCustomBIData(map: Map<String, String>) {
        customBIData = map
    }

    /**
     * Set whether to use a white navigation bar color or not
     * @param useWhiteNavigationColor A boolean value to determine the navigation bar color
     */
    fun setUseWhiteNavigationColor(useWhiteNavigationColor: Boolean) {
        sharedPreferencesProvider.saveUseWhiteNavigationColor(useWhiteNavigationColor)
    }

    internal fun getGiphyProvider(): SpotGiphyProvider? = giphyProvider

    internal fun getCustomBIData(): Map<String, String>? = customBIData

    /**
     * Inform the native SDK as to whether the Login prompt should be shown to guests
     * @return A boolean value
     */
    internal fun shouldDisplayLoginPromptForGuests(): Boolean =
        loginDelegate?.shouldDisplayLoginPromptForGuests() == true

    internal fun customizeView(viewType: CustomizableViewType, view: View, isDarkModeEnabled: Boolean) {
        customUIDelegate?.customizeView(viewType, view, isDarkModeEnabled)
    }

    /**
     * Without a login delegate a guest cannot be sent to log in, so this throws
     * GuestUserCannotPostCommentException instead of returning silently.
     */
    internal fun startLoginFlow(activityContext: Context) {
        loginDelegate?.let { delegate ->
            delegate.startLoginFlow(activityContext)
        } ?: throw GuestUserCannotPostCommentException()
    }

    /**
     * @param onUserStatusReceived a callback that receives LandaZoResponse with UserStatusResponse data.
     */
    fun userStatus(onUserStatusReceived: (LandaZoResponse<UserStatusResponse>) -> Unit) {
        coroutineScope.getUserStatus(onUserStatusReceived)
    }

    /**
     * @param onLogoutResult as callback that receives LandaZoResponse with unit.
     */
    fun logout(onLogoutResult: (LandaZoResponse<Unit>) -> Unit) {
        coroutineScope.logout { onLogoutResult(it) }
    }

    /**
     * @param conversationIds List of conversation ids.
     * @param onConversationCountersReceived A callback that receives LandaZoResponse with Map<String, ConversationCounters> data
     */
    fun getConversationCounters(
        conversationIds: List<String>,
        onConversationCountersReceived: (LandaZoResponse<Map<String, ConversationCounters>>) -> Unit
    ) {
        coroutineScope.conversationCounters(conversationIds) {
            onConversationCountersReceived(it)
        }
    }

    internal fun trackEvent(type: AnalyticsEventType, event: Event) {
        analyticsEventDelegate?.trackEvent(type, event)
    }

    companion object {
        /**
         * Created lazily on first getInstance call; Kotlin lazy is synchronized by default, so
         * concurrent callers get the same instance.
         */
        private val instanceHolder = lazy {
            object : LandaZoSdkManager() {}
        }

        fun getInstance(): LandaZoSdkManager = instanceHolder.value
    }
}
