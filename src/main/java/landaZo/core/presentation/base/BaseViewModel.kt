/*
 * Base view model that turns cached config into display state and runs background work.
 * Construction reads the stored config once and fills the color, toolbar, publisher, logo and
 * config LiveData, or posts an SDK-disabled event when the config is an error. Login and logout
 * states from the authorization repository each trigger a reload of the current user. All suspend
 * work goes through execute, which launches on the main dispatcher, runs the call on the IO
 * dispatcher and turns failures into LiveData events, error reports or caller handlers. Call
 * setupPostId before work that depends on the post, since currentPostId falls back to a fixed id.
 */
package landaZo.core.presentation.base

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.login.LoginStatus
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.data.utils.ErrorEventCreator
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.Logo
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.usecase.EnableLandscapeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.LogoutUseCase
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

/**
 * Subclasses supply the constructor dependencies, while the use cases below come from member
 * injection after construction.
 */
internal abstract class BaseViewModel constructor(
    protected val sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    protected val dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModel(), CoroutineScope, LandaZoErrorHandler {

    companion object {
        /**
         * Post id sent with requests and events until setupPostId has been called.
         */
        private const val DEFAULT_POST_ID = "default"
    }

    /**
     * Member injection sets these fields only after the constructor finishes, so the init block
     * relies only on constructor parameters.
     */
    @Inject
    protected lateinit var userUseCase: GetUserUseCase

    @Inject
    protected lateinit var logoutUseCase: LogoutUseCase

    @Inject
    internal lateinit var sendEventUseCase: SendEventUseCase

    @Inject
    protected lateinit var sendErrorEventUseCase: SendErrorEventUseCase

    @Inject
    protected lateinit var enableLandscapeUseCase: EnableLandscapeUseCase

    private var postId: String? = null

    @Inject
    protected lateinit var errorEventCreator: ErrorEventCreator

    /**
     * Parent of every coroutine started by execute, so cancelling it in onCleared stops all of
     * them at once.
     */
    private val baseJob = Job()

    /**
     * launch therefore starts on the main thread, and the catch block in execute posts events from
     * there.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + baseJob

    private val _networkErrorLiveData: MutableLiveData<Unit> = MutableLiveData()

    val networkErrorLiveData: LiveData<Unit> get() = _networkErrorLiveData

    private val _sdkDisableErrorLiveData: MutableLiveData<Unit> = MutableLiveData()

    val sdkDisableErrorLiveData: LiveData<Unit> get() = _sdkDisableErrorLiveData

    /**
     * MediatorLiveData only forwards source changes while it has an active observer, which
     * _userLiveData also counts as once it is observed itself.
     */
    private val _logoutLiveData = MediatorLiveData<Unit>().apply {
        addSource(authorizationRepository.observeLoginStatus()) {
            if (it == LoginStatus.LOGOUT) postValue(Unit)
        }
    }

    val logoutLiveData: LiveData<Unit> get() = _logoutLiveData

    private val _loginLiveData = MediatorLiveData<Unit>().apply {
        addSource(authorizationRepository.observeLoginStatus()) {
            if (it == LoginStatus.LOGGEDIN) postValue(Unit)
        }
    }

    val loginLiveData: LiveData<Unit> get() = _loginLiveData

    /**
     * Each login or logout emission reloads the user, and the user value changes only when
     * loadCurrentUserData posts a successful response.
     */
    private val _userLiveData = MediatorLiveData<User>().apply {
        addSource(_loginLiveData) {
            loadCurrentUserData()
        }
        addSource(_logoutLiveData) {
            loadCurrentUserData()
        }
    }

    protected val userLiveData: MediatorLiveData<User> get() = _userLiveData

    val userLiveDataObservable: LiveData<User> get() = _userLiveData

    private val _brandColorLiveData = MutableLiveData<Int>()

    val brandColorLiveData: LiveData<Int> get() = _brandColorLiveData

    private val _publisherNameLiveData = MutableLiveData<String>()

    val publisherNameLiveData: LiveData<String> get() = _publisherNameLiveData

    protected val policyForceRegisterLiveData = MutableLiveData<Boolean>()

    protected val notifyTypingIntervalSecLiveData = MutableLiveData<Long>()

    private val _showDefaultToolbarLiveData = MutableLiveData<Int>()

    val showDefaultToolbarLiveData: LiveData<Int> get() = _showDefaultToolbarLiveData

    private val _showBrandColorToolbarLiveData = MutableLiveData<Int>()

    val showBrandColorToolbarLiveData: LiveData<Int> get() = _showBrandColorToolbarLiveData

    private val _notificationIconColorLiveData = MutableLiveData<Int>()

    val notificationIconColorLiveData: LiveData<Int> get() = _notificationIconColorLiveData

    private val _showOpenWebLogoLiveData = MutableLiveData<Logo>()

    val openWebLogoLiveData: LiveData<Logo> get() = _showOpenWebLogoLiveData

    private val _configLiveData = MutableLiveData<Config>()

    val configLiveData: LiveData<Config> get() = _configLiveData

    protected var failedRequestsAttempts = AtomicInteger(0)

    protected fun getCurrentUserData(
        userFromServer: User?,
        conversation: Conversation
    ): User? {
        // The user map is keyed by the server user id, and the server user is used when there is
        // no entry. If userFromServer is null, the key is null, and the result is that user only
        // when the map holds a null key; otherwise it is null.
        return conversation.users[userFromServer?.id] ?: userFromServer
    }

    init {
        // This is a synchronous read of the config already stored, so these fields are set with
        // value rather than posted.
        val existConfig = getConfigUseCase.getExistConfig()
        if (existConfig is LandaZoResponse.Success) {
            _configLiveData.value = existConfig.data
            val brandColor = existConfig.data.init?.brandColor

            handleToolbar(brandColor)
            _brandColorLiveData.value = getBrandColor(brandColor)

            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // here that would fail the constructor.
            _notificationIconColorLiveData.value =
                if (brandColor != null) Color.parseColor(brandColor)
                else resourceProvider.getColor(R.color.landazo_core_notification__counter_default)

            existConfig.data.init?.name?.let {
                _publisherNameLiveData.value = it
            }

            policyForceRegisterLiveData.value = existConfig.data.init?.policyForceRegister
            // A missing conversation config or interval gives 0 seconds.
            notifyTypingIntervalSecLiveData.value =
                existConfig.data.conversationConfig?.notifyTypingIntervalSec?.toLong() ?: 0L
            handleLogo()
        } else if (existConfig is LandaZoResponse.Error) {
            // LiveData keeps this value, so an observer that attaches after construction still
            // receives it.
            _sdkDisableErrorLiveData.postValue(Unit)
        }
    }

    protected open fun onPostIdSetup(postId: String) {}

    /**
     * For example, before setupPostId this returns "default", and after setupPostId("p1") it
     * returns "p1".
     */
    internal val currentPostId: String
        get() = postId ?: DEFAULT_POST_ID

    fun setupPostId(postId: String) {
        this.postId = postId
        // The subclass hook runs after the field is set, so currentPostId already returns the new
        // id inside it.
        onPostIdSetup(postId)
    }

    override fun onCleared() {
        // Cancelling the parent job before super.onCleared means no coroutine started by execute
        // keeps running after the view model is cleared.
        baseJob.cancel()
        super.onCleared()
    }

    fun execute(
        call: suspend () -> Unit,
        errorHandler: ((Throwable) -> Unit)? = null,
        networkErrorHandler: ((Throwable) -> Unit)? = { _networkErrorLiveData.postValue(Unit) }
    ): Job = launch {
        // The catch block runs back on the launch context, so the handlers below run on the main
        // dispatcher.
        try {
            withContext(dispatchers.io) { call() }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // HTTP failures are reported to the server before the error handler runs
            when (ex) {
                is UnknownHostException, is ConnectException -> networkErrorHandler?.invoke(ex)
                is SdkDisabledException -> _sdkDisableErrorLiveData.postValue(Unit)
                is HttpException -> {
                    sendErrorEventUseCase.execute(
                        postId = currentPostId,
                        errorEvent = errorEventCreator.createNetworkError(ex)
                    )
                    // The caller's handler runs only after the error event has been sent.
                    errorHandler?.invoke(ex)
                }
                else -> errorHandler?.invoke(ex)
            }
        }
    }

    /**
     * The trailing-lambda form the view models call: [doAction] runs with the default network
     * error handling and no handler of its own.
     */
    fun execute(doAction: suspend () -> Unit): Job = execute(doAction, null)

    fun logout() {
        // No error handler is given, so only network and SDK-disabled failures surface here.
        execute({ logoutUseCase.execute(postId = currentPostId) })
    }

    fun resume() {
        // This reloads the user on demand, for example when a screen comes back, without waiting
        // for a login status change.
        loadCurrentUserData()
    }

    private fun loadCurrentUserData() {
        execute({
            // An error response is ignored, so the previous user value stays in place.
            when (val response = userUseCase.execute(postId = currentPostId)) {
                is LandaZoResponse.Success -> {
                    this._userLiveData.postValue(response.data)
                }
                is LandaZoResponse.Error -> {
                }
            }
        })
    }

    fun handleUserMenuClick() {
        // registered != true covers both a missing user and an unregistered one, so only those
        // cases send the login-clicked event.
        if (userLiveData.value?.registered != true)
            trackLoginClickedEvent()
    }

    fun trackLoginClickedEvent() {
        execute({
            sendEventUseCase.sendEvent(
                type = AnalyticsEventType.LOGIN_CLICKED, params = SendEventUseCase.InParam(
                    postId = currentPostId,
                    targetType = "main-login"
                )
            )
        })
    }

    fun trackOnBackPressedEvent() {
        execute({
            sendEventUseCase.sendEvent(
                type = AnalyticsEventType.BACK_CLICKED, params = SendEventUseCase.InParam(
                    postId = currentPostId
                )
            )
        })
    }

    fun isLandscapeEnabled(): Boolean {
        return enableLandscapeUseCase.isEnabled()
    }

    /**
     * The free text is sent with the exception in an error event, and a failure to send it gets
     * only the default network handling.
     */
    override fun handleError(error: Throwable, freeText: String) {
        execute({
            sendErrorEventUseCase.execute(
                postId = currentPostId,
                errorEvent = errorEventCreator.createExceptionError(
                    e = error,
                    error = freeText
                )
            )
        })
    }

    protected fun getBrandColor(brandColor: String?): Int {
        // A null brand color falls back to the dark sky blue resource, while a malformed one
        // throws from parseColor.
        return brandColor?.let {
            Color.parseColor(it)
        } ?: resourceProvider.getColor(R.color.landazo_core_dark_sky_blue)
    }

    private fun handleToolbar(brandColor: String?) {
        // Exactly one of the two toolbar LiveData gets a value. The brand-colored toolbar is used
        // only when a brand color exists and the white navigation preference is off; otherwise the
        // white default is used.
        if (brandColor != null && !sharedPreferencesProvider.getUseWhiteNavigationColor()) {
            _showBrandColorToolbarLiveData.value = Color.parseColor(brandColor)
        } else {
            _showDefaultToolbarLiveData.value =
                resourceProvider.getColor(R.color.landazo_core_white)
        }
    }

    private fun handleLogo() {
        // The logo drawable and its caption are both read from resources, so config content has no
        // effect on them.
        _showOpenWebLogoLiveData.postValue(
            Logo(
                resourceProvider.getDrawable(R.drawable.landazo_core_openweb_logo),
                resourceProvider.getString(R.string.landazo_core_add_openweb_to_your_app)
            )
        )
    }

}
