/*
 * Runs ad work for a post on its own coroutine scope. It reads the stored SDK config and checks
 * whether ads may be shown for the post's user. It then loads the post's ad config, fills the web
 * view ad HTML placeholders, and passes all of it to a callback. It also sends engine-status
 * analytics and error events. Each public method launches a coroutine and returns at once, so
 * results arrive only through the callback or as sent events.
 */
package landaZo.core

import com.google.android.gms.ads.AdSize

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.android.ads.AdProvider
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.utils.ErrorEventCreator
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.AdVendorName
import landaZo.core.domain.appenum.analytics.EngineStatus
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.PubmaticConfig
import landaZo.core.domain.repository.AdsRepository
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.utils.ResourceProvider

@SuppressWarnings("TooGenericExceptionCaught")
internal class LandaZoAdsScope
@Inject constructor(
    private val adsRepository: AdsRepository,
    private val sendEventUseCase: SendEventUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val sendErrorEventUseCase: SendErrorEventUseCase,
    private val markAsShownInterstitialForConversation: MarkAsShownInterstitialForConversation,
    private val errorEventCreator: ErrorEventCreator,
    private val adProvider: AdProvider,
    private val resourceProvider: ResourceProvider,
    private val userUseCase: GetUserUseCase,
) : CoroutineScope {

    // A supervisor job lets sibling coroutines fail on their own, so an exception in one tracking
    // launch does not cancel getAdsConfig or later launches.
    private val baseJob = SupervisorJob()

    // Exceptions that escape coroutines launched here are routed to logError rather than the
    // thread's default uncaught-exception handler.
    private val errorHandler =
        CoroutineExceptionHandler { _, error ->
            logError(error)
        }

    // Because of the Main dispatcher, onConfigReceived and the other launched blocks start on the
    // main thread.
    override val coroutineContext = Dispatchers.Main + baseJob + errorHandler

    // Calls onConfigReceived only when the cached config succeeded, has mobileSdk, has a monetized
    // init, and the user is not a subscriber blocked by disableAdsForSubscribers. In every other
    // case it returns without calling back.
    fun getAdsConfig(
        postId: String,
        pageUrl: String,
        onConfigReceived: (
            LandaZoResponse<AdConfig>,
            Boolean,
            AdsWebViewConfig?,
            PubmaticConfig
        ) -> Unit,
    ) {
        launch {
            when (val config = getConfigUseCase.getExistConfig()) {
                is LandaZoResponse.Success -> {
                    // Without mobileSdk there is no web view or Pubmatic config to pass on, so the
                    // request stops here.
                    if (config.data.mobileSdk == null) {
                        logError(Throwable("Corrupt config data"))
                        return@launch
                    }
                    val initConfig = config.data.init
                    // Short-circuit order means the user lookup in shouldDisableAdsForCurrentUser
                    // runs only when init exists and is monetized.
                    if (initConfig == null || !initConfig.monetized ||
                        shouldDisableAdsForCurrentUser(config.data, postId)
                    ) {
                        logError(
                            Throwable(
                                "Ads are disabled: " +
                                    "monetized=${initConfig?.monetized}, " +
                                    "disableAdsForSubscribers=${config.data.mobileSdk.disableAdsForSubscribers}",
                            )
                        )
                        return@launch
                    }
                    // A failed ad config is not treated as fatal. The Error response is passed to
                    // the callback as is, and only the banner placeholder is skipped.
                    val adsConfigData = adsRepository.getAdConfigData(postId)
                    // initConfig.monetized is always true at this point, since false returned
                    // above.
                    onConfigReceived(
                        adsConfigData,
                        initConfig.monetized,
                        updateAdsWebViewConfig(
                            config.data.mobileSdk.adsWebViewConfig,
                            pageUrl,
                            adsConfigData
                        ),
                        config.data.mobileSdk.pubmaticConfig
                    )
                }
                is LandaZoResponse.Error -> logError(config.error)
            }
        }
    }

    // Returns null when there is no web view config. Otherwise it returns a copy with each of
    // slots A to D rewritten, and a missing slot stays null.
    @Suppress("BlankLine")
    private suspend fun updateAdsWebViewConfig(
        config: AdsWebViewConfig?,
        pageUrl: String,
        adConfig: LandaZoResponse<AdConfig>,
    ): AdsWebViewConfig? =
        config?.let {
            config.copy(
                adsWebViewA = setupAdsWebViewParameters(
                    it.adsWebViewA,
                    pageUrl,
                    adConfig
                ),
                adsWebViewB = setupAdsWebViewParameters(
                    it.adsWebViewB,
                    pageUrl,
                    adConfig
                ),
                adsWebViewC = setupAdsWebViewParameters(
                    it.adsWebViewC,
                    pageUrl,
                    adConfig
                ),
                adsWebViewD = setupAdsWebViewParameters(
                    it.adsWebViewD,
                    pageUrl,
                    adConfig
                ),
            )
        }

    @Suppress("BlankLine")
    private suspend fun setupAdsWebViewParameters(
        adsWebViewData: AdsWebViewData?,
        pageUrl: String,
        adConfig: LandaZoResponse<AdConfig>,
    ): AdsWebViewData? =
        adsWebViewData?.let {
            // The escaped \$ makes these literal ${...} tokens rather than Kotlin templates. For
            // example, html "u=${PAGE_URL}" with pageUrl "p/1" becomes "u=p/1". A null ad id is
            // substituted as an empty string, and a null html stays null through the whole chain.
            val html = it.html?.replace("\${PAGE_URL}", pageUrl)
                ?.replace("\${AID_IDFA}", adProvider.getAdId().orEmpty())
                ?.replace("\${APP_VERSION}", resourceProvider.getPublisherVersion())
            // The banner ad unit is only filled in when the ad config was loaded
            val updatedHtml = when (adConfig) {
                is LandaZoResponse.Success ->
                    html?.replace("\${DFP_BANNER_AD_UNIT}", adConfig.data.getBannerTag())
                else -> html
            }
            // Only html changes; the other fields of the slot are kept by copy.
            it.copy(html = updatedHtml)
        }

    // If the user lookup fails, the user counts as a non-subscriber, so ads stay on. Ads are
    // disabled only when both flags are true: a subscriber with the flag false gives false.
    private suspend fun shouldDisableAdsForCurrentUser(
        config: Config,
        postId: String,
    ): Boolean =
        when (val userResponse = userUseCase.execute(postId)) {
            is LandaZoResponse.Success -> {
                // A missing ssoData is treated as not subscribed.
                val isSubscriber = userResponse.data.ssoData?.isSubscriber ?: false
                val disableAdsForSubscribers =
                    config.mobileSdk?.disableAdsForSubscribers ?: false
                isSubscriber && disableAdsForSubscribers
            }
            is LandaZoResponse.Error -> false
        }

    // Fire-and-forget: the caller does not wait for the mark to be stored.
    fun markAsShownInterstitialForConversation(postId: String) {
        launch {
            markAsShownInterstitialForConversation.execute(postId)
        }
    }

    fun trackEngineMonetizationLoaded(postId: String) {
        launch {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.ENGINE_STATUS,
                SendEventUseCase.InParam(
                    postId = postId,
                    engineStatus = EngineStatus.MONETIZATION_LOAD
                )
            )
        }
    }

    // Sends the WILL_INITIALIZE status. Pair it with trackEngineInitialized or one of the error
    // overloads once setup finishes.
    fun trackEngineWillInitialize(postId: String) {
        launch {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.ENGINE_STATUS,
                SendEventUseCase.InParam(
                    postId = postId,
                    engineStatus = EngineStatus.WILL_INITIALIZE
                )
            )
        }
    }

    fun trackEngineInitialized(
        postId: String,
        size: AdSize?,
        adType: AdType,
        adVendorName: AdVendorName,
    ) {
        // inView is built only for banners. For example, a 320x50 size gives "320x50 " followed by
        // the banner type value. Other ad types send null and ignore size.
        launch {
            sendEventUseCase.sendEvent(
                AnalyticsEventType.ENGINE_STATUS,
                SendEventUseCase.InParam(
                    postId = postId,
                    targetType = adType.value,
                    inView = if (adType == AdType.BANNER) {
                        "${size?.width}x${size?.height} ${adType.value}"
                    } else {
                        null
                    },
                    engineVendorName = adVendorName.value,
                    engineStatus = EngineStatus.INITIALIZE
                )
            )
        }
    }

    // Each failure sends two events in order: first the INITIALIZE_ERROR engine status, then a
    // native error built from the parsed Google Ads error code.
    fun trackEngineInitializeError(postId: String, adsErrorCode: Int) {
        launch {
            sendEngineInitializeErrorEvent(postId)
            val errorEvent = errorEventCreator.createNativeError(
                error = errorEventCreator.parseGoogleAdsError(adsErrorCode)
            )
            sendErrorEventUseCase.execute(postId, errorEvent)
        }
    }

    // Same two-event sequence as the code-based overload, built from a message instead. A null
    // message is replaced by a generic text.
    fun trackEngineInitializeError(postId: String, adsErrorMessage: String?) {
        launch {
            sendEngineInitializeErrorEvent(postId)
            val errorEvent = errorEventCreator.createNativeError(
                adsErrorMessage ?: "Something went wrong"
            )
            sendErrorEventUseCase.execute(postId, errorEvent)
        }
    }

    // Shared by both trackEngineInitializeError overloads, so the status event has the same shape
    // whatever the error source.
    private suspend fun sendEngineInitializeErrorEvent(postId: String) {
        sendEventUseCase.sendEvent(
            AnalyticsEventType.ENGINE_STATUS,
            SendEventUseCase.InParam(
                postId = postId,
                engineStatus = EngineStatus.INITIALIZE_ERROR
            )
        )
    }

    @Suppress("EmptyFunctionBlock")
    private fun logError(error: Throwable) {
    }
}
