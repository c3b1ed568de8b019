/*
 * Drives a login screen. On start it posts the app icon, a title and the available connect
 * networks, and it records analytics events when the screen is viewed, clicked, succeeds, fails or
 * closes. A click on a social network fetches that network's login URL and posts it for
 * navigation. The result comes back as a deeplink, whose last path segment selects either a token
 * refresh or the error path. The selected network and the terms and privacy URLs are the state
 * shared between calls; both URLs stay null until setupTermsAndConditions gets a config with
 * mobileSdk set.
 */
package landaZo.core.presentation.flow.login

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import javax.inject.Inject
import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.SocialConnect
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConnectNetworksUseCase
import landaZo.core.domain.usecase.GetSocialNetworkUrlUseCase
import landaZo.core.domain.usecase.RefreshUserTokenUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

/**
 * The first five parameters are only forwarded to BaseViewModel; execute, currentPostId and
 * sharedPreferencesProvider, used below, are not declared in this class.
 */
internal class LoginViewModel @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider,
    getConfigUseCase: GetConfigUseCase,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    private val getSocialNetworkUrlUseCase: GetSocialNetworkUrlUseCase,
    private val eventUseCase: SendEventUseCase,
    private val getConnectNetworksUseCase: GetConnectNetworksUseCase,
    private val resourceProvider: ResourceProvider,
    private val refreshUserTokenUseCase: RefreshUserTokenUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
) {

    /**
     * While null, onTermsClicked posts nothing.
     */
    private var termsUrl: String? = null

    /**
     * While null, onPrivacyPolicyClicked posts nothing.
     */
    private var privacyUrl: String? = null

    /**
     * Set by onLoginClicked and never cleared; it supplies targetType for the click, success and
     * failure events, which is null if a deeplink arrives before any click.
     */
    private var selectedNetwork: LandaZoConnect? = null

    /**
     * Each holder is exposed read-only below and written with postValue, so writes may come from
     * coroutines; values posted twice before the main thread runs are coalesced to the last one.
     */
    private val mutableAppIconLiveData = MutableLiveData<Drawable>()
    private val mutableTitleLiveData = MutableLiveData<String>()
    private val mutableNavigateToTermsLiveData = MutableLiveData<String>()
    private val mutableNavigateToPrivacyPolicyLiveData = MutableLiveData<String>()
    private val mutableNavigateToLoginLiveData = MutableLiveData<String>()
    private val mutableConnectNetworksLiveData = MutableLiveData<List<LandaZoConnect>>()
    private val mutableShowLoadingLiveData = MutableLiveData<Unit>()
    private val mutableHideLoadingLiveData = MutableLiveData<Unit>()
    private val mutableShowErrorLiveData = MutableLiveData<String>()
    private val mutableCloseScreenLiveData = MutableLiveData<Unit>()
    private val mutablePostMessageLiveData = MutableLiveData<Unit>()

    val appIconLiveData: LiveData<Drawable> get() = mutableAppIconLiveData
    val titleLiveData: LiveData<String> get() = mutableTitleLiveData
    val navigateToTermsLiveData: LiveData<String> get() = mutableNavigateToTermsLiveData
    val navigateToPrivacyPolicyLiveData: LiveData<String> get() = mutableNavigateToPrivacyPolicyLiveData
    val navigateToLoginLiveData: LiveData<String> get() = mutableNavigateToLoginLiveData
    val connectNetworksLiveData: LiveData<List<LandaZoConnect>> get() = mutableConnectNetworksLiveData
    val showLoadingLiveData: LiveData<Unit> get() = mutableShowLoadingLiveData
    val hideLoadingLiveData: LiveData<Unit> get() = mutableHideLoadingLiveData
    val showErrorLiveData: LiveData<String> get() = mutableShowErrorLiveData
    val closeScreenLiveData: LiveData<Unit> get() = mutableCloseScreenLiveData
    val postMessageLiveData: LiveData<Unit> get() = mutablePostMessageLiveData

    /**
     * The viewed event is launched asynchronously first; the icon is posted only when non-null,
     * and the networks only on a Success response.
     */
    fun loadInitialState() {
        trackLoginScreenViewedEvent()
        resourceProvider.getAppIcon()?.let { mutableAppIconLiveData.postValue(it) }
        mutableTitleLiveData.postValue(getLoginActivityTitle())
        getConnectNetworks()
    }

    /**
     * A null config or a null mobileSdk leaves any URLs set earlier unchanged.
     */
    fun setupTermsAndConditions(config: Config?) {
        if (config?.mobileSdk != null) {
            termsUrl = config.mobileSdk!!.openWebTermsUrl
            privacyUrl = config.mobileSdk!!.openWebPrivacyUrl
        }
    }

    /**
     * Runs synchronously on the caller's thread; any non-Success response is dropped without an
     * error, so the network list is never emitted.
     */
    private fun getConnectNetworks() {
        (getConnectNetworksUseCase.execute() as? LandaZoResponse.Success)?.let {
            mutableConnectNetworksLiveData.postValue(it.data)
        }
    }

    /**
     * Fills the connect_to format string with the app name as its argument.
     */
    private fun getLoginActivityTitle(): String {
        return resourceProvider.getString(
            R.string.landazo_core_connect_to,
            resourceProvider.getAppName()
        )
    }

    /**
     * A URI without a last segment does nothing, not even the loader. Otherwise the loader shows
     * first; e.g. ".../success" leads to refreshToken and ".../cancelled" falls back to UNKNOWN
     * and the failure path.
     */
    fun onDeeplinkResponse(uri: Uri) {
        uri.lastPathSegment?.let {
            mutableShowLoadingLiveData.postValue(Unit)
            when (getDeeplinkStatus(it)) {
                DeeplinkStatus.SUCCESS -> {
                    refreshToken()
                }
                DeeplinkStatus.FAILURE -> {
                    handleDeeplinkFailure()
                }
                DeeplinkStatus.UNKNOWN -> {
                    handleDeeplinkFailure()
                }
            }
        }
    }

    /**
     * Matches the Error branch of refreshToken: failure event, hide loader, generic error message.
     */
    private fun handleDeeplinkFailure() {
        trackLoginScreenFailureEvent()
        mutableHideLoadingLiveData.postValue(Unit)
        mutableShowErrorLiveData.postValue(resourceProvider.getString(R.string.landazo_core_general_error))
    }

    private fun refreshToken() {
        execute {
            // The token refresh is tied to the post the screen was opened for.
            val response = refreshUserTokenUseCase.execute(currentPostId)
            when (response) {
                is LandaZoResponse.Success -> {
                    // Called directly as a suspend function, so the success event finishes sending
                    // before the close or post-message signal is posted.
                    trackLoginScreenSuccessEvent()
                    // On success the loader is never hidden explicitly; closing the screen ends it
                    // instead. A pending comment means the login started from posting it.
                    if (sharedPreferencesProvider.cashedCommentMessage.isNullOrBlank()) mutableCloseScreenLiveData.postValue(Unit)
                    else mutablePostMessageLiveData.postValue(Unit)
                }
                is LandaZoResponse.Error -> {
                    trackLoginScreenFailureEvent()
                    mutableHideLoadingLiveData.postValue(Unit)
                    mutableShowErrorLiveData.postValue(resourceProvider.getString(R.string.landazo_core_general_error))
                }
            }
        }
    }

    /**
     * Locale.ENGLISH keeps the case mapping independent of the device locale; under a Turkish
     * locale "failure" would become "FAİLURE" and miss the enum. Any exception, including one for
     * an unmatched name, yields UNKNOWN.
     */
    private fun getDeeplinkStatus(deeplinkLastPath: String): DeeplinkStatus {
        return try {
            DeeplinkStatus.valueOf(deeplinkLastPath.uppercase(Locale.ENGLISH))
        } catch (e: Exception) {
            DeeplinkStatus.UNKNOWN
        }
    }

    fun onTermsClicked() {
        termsUrl?.let {
            mutableNavigateToTermsLiveData.postValue(it)
        }
    }

    fun onPrivacyPolicyClicked() {
        privacyUrl?.let {
            mutableNavigateToPrivacyPolicyLiveData.postValue(it)
        }
    }

    fun onLoginClicked(network: LandaZoConnect) {
        // Stored before the click event is launched so that event can carry the network type.
        selectedNetwork = network
        trackLoginScreenClickedEvent()
        // Only SocialConnect networks lead to navigation; any other LandaZoConnect type is recorded
        // and tracked but produces no login URL.
        when (network) {
            is SocialConnect -> {
                // If the URL use case returns Error, nothing is navigated and no error is shown.
                getConnectNetworkUrl(network)?.let {
                    mutableNavigateToLoginLiveData.postValue(
                        it
                    )
                }
            }
        }
    }

    /**
     * Only records the closed event; no other state is reset.
     */
    fun onScreenDestroyed() {
        trackLoginScreenClosedEvent()
    }

    /**
     * Flattens the response to the URL string or null.
     */
    private fun getConnectNetworkUrl(network: SocialConnect): String? {
        return when (val response = getSocialNetworkUrlUseCase.getUrl(network)) {
            is LandaZoResponse.Success -> response.data
            is LandaZoResponse.Error -> null
        }
    }

    /**
     * Like the other track methods except the success one, it is wrapped in execute so the caller
     * does not wait for the event.
     */
    private fun trackLoginScreenViewedEvent() {
        execute {
            eventUseCase.sendEvent(
                AnalyticsEventType.REGISTRATION_SCREEN_VIEWED,
                params = SendEventUseCase.InParam(postId = currentPostId)
            )
        }
    }

    private fun trackLoginScreenClosedEvent() {
        execute {
            eventUseCase.sendEvent(
                AnalyticsEventType.REGISTRATION_SCREEN_CLOSED,
                params = SendEventUseCase.InParam(postId = currentPostId)
            )
        }
    }

    /**
     * targetType is the network type's enum name lower-cased with Locale.ENGLISH, or null if
     * nothing has been selected.
     */
    private fun trackLoginScreenClickedEvent() {
        execute {
            eventUseCase.sendEvent(
                AnalyticsEventType.REGISTRATION_SCREEN_CLICKED,
                params = SendEventUseCase.InParam(
                    postId = currentPostId,
                    targetType = selectedNetwork?.type?.name?.lowercase(Locale.ENGLISH)
                )
            )
        }
    }

    @VisibleForTesting
    suspend fun trackLoginScreenSuccessEvent() {
        eventUseCase.sendEvent(
            AnalyticsEventType.REGISTRATION_SCREEN_SUCCESS,
            params = SendEventUseCase.InParam(
                postId = currentPostId,
                targetType = selectedNetwork?.type?.name?.lowercase(Locale.ENGLISH)
            )
        )
    }

    /**
     * Launched from both the deeplink failure path and the refresh Error branch.
     */
    private fun trackLoginScreenFailureEvent() {
        execute {
            eventUseCase.sendEvent(
                AnalyticsEventType.REGISTRATION_SCREEN_FAILURE,
                params = SendEventUseCase.InParam(
                    postId = currentPostId,
                    targetType = selectedNetwork?.type?.name?.lowercase(Locale.ENGLISH)
                )
            )
        }
    }

    @VisibleForTesting
    enum class DeeplinkStatus {
        SUCCESS, FAILURE, UNKNOWN
    }
}
