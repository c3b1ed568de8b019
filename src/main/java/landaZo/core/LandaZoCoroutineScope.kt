/*
 * Runs the SDK's public operations as coroutines in one scope: SSO start and completion, config
 * loading, user status, conversation counters, logout, session reset, ad id loading and analytics
 * events. Most operations go through execute, which moves the work to the IO dispatcher, catches
 * any throwable, reports HTTP failures as error events and passes failures to an optional handler.
 * initializeConfig has to run before the SSO calls do anything, because they await the Deferred it
 * stores in sdkEnable. The same config load sets wasAppInitializeEventSend, which trackAppOpen
 * checks. Some callbacks are switched to the main dispatcher; others run on the IO dispatcher.
 */
package landaZo.core

import android.util.Log
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import landaZo.common.UserStatus
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.ConversationCounters
import landaZo.common.model.StartSSOResponse
import landaZo.common.model.UserStatusResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.data.utils.ErrorEventCreator
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.usecase.CompleteSSOUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConversationCountersUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.LoadAdIdUseCase
import landaZo.core.domain.usecase.LogoutUseCase
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.StartSSOUseCase
import landaZo.core.utils.coroutine.DispatchersProvider

internal class LandaZoCoroutineScope @Inject constructor(
  internal val startSSOUseCase: StartSSOUseCase,
  internal val completeSSOUseCase: CompleteSSOUseCase,
  internal val getConfigUseCase: GetConfigUseCase,
  private val getConversationCountersUseCase: GetConversationCountersUseCase,
  internal val sendEventUseCase: SendEventUseCase,
  internal val sendErrorEventUseCase: SendErrorEventUseCase,
  internal val errorEventCreator: ErrorEventCreator,
  private val logoutUseCase: LogoutUseCase,
  internal val userUseCase: GetUserUseCase,
  internal val sharedPreferencesProvider: SharedPreferencesProvider,
  internal val loadAdIdUseCase: LoadAdIdUseCase,
  internal val dispatchersProvider: DispatchersProvider,
  private val resetLocalSessionDataUseCase: ResetLocalSessionDataUseCase
) : CoroutineScope {

  // Resolves to whether the remote config has the mobile SDK enabled
  @Volatile
  internal var sdkEnable: Deferred<Boolean>? = null
  /**
   * Set to true only inside initializeConfig, after the APP_INITIALIZED event is sent and before
   * the config callback runs. Until then, trackAppOpen sends nothing.
   */
  internal var wasAppInitializeEventSend = false

  private val baseJob: CompletableJob = SupervisorJob()

  /**
   * Launches default to the main dispatcher, and every coroutine is a child of baseJob, so
   * cancelling baseJob stops all work started here. As a supervisor, baseJob outlives a failed
   * child.
   */
  override val coroutineContext: CoroutineContext = dispatchersProvider.main + baseJob

  // Runs the call on the IO dispatcher; HTTP failures are also reported as error events
  private fun execute(
    call: suspend () -> Unit,
    onError: ((Throwable) -> Unit)? = null
  ): Job {
    return launch {
      try {
        withContext(dispatchersProvider.io) {
          call()
        }
      } catch (throwable: Throwable) {
        // Every failure is printed. Only an HttpException also becomes a network error event,
        // which is sent with "default" as the first argument.
        throwable.printStackTrace()
        if (throwable is HttpException) {
          val event = errorEventCreator.createNetworkError(throwable)
          sendErrorEventUseCase.execute("default", event)
        }
        // The catch sits outside withContext, so onError runs on the scope's main dispatcher.
        onError?.invoke(throwable)
      }
    }
  }

  fun startSSO(
    secret: String? = null,
    onCodeAReceived: (response: LandaZoResponse<StartSSOResponse>) -> Unit
  ) {
    execute({
      // This gives null when initializeConfig was never called. It gives false when the config
      // failed or had no enabled mobileSdk. If the config coroutine threw, await rethrows that
      // exception into execute's catch. Only a true value goes on to the network call.
      val isEnable = sdkEnable?.await()
      if (isEnable == true) {
        val response = startSSOUseCase.execute(StartSSOUseCase.InParams("default", secret))
        // The result is handed to the caller on the main dispatcher, even though the request ran
        // on IO.
        withContext(dispatchersProvider.main) {
          onCodeAReceived(response)
        }
      } else {
        // For a disabled or missing config, the only output is this log line, and onCodeAReceived
        // is never called.
        Log.e(
          javaClass.name,
          "The LandaZo SDK was disabled. Please, please contact LANDAZO team via support@vendor.example"
        )
      }
    })
  }

  fun completeSSO(
    codeB: String,
    onSSOCompleted: (response: LandaZoResponse<CompleteSSOResponse>) -> Unit
  ) {
    execute({
      // This uses the same gate as startSSO. A null or false value logs the message below and
      // skips onSSOCompleted.
      val isEnable = sdkEnable?.await()
      if (isEnable == true) {
        val result = completeSSOUseCase.execute(codeB)
        withContext(dispatchersProvider.main) {
          onSSOCompleted(result)
        }
      } else {
        Log.e(
          javaClass.name,
          "The LandaZo SDK was disabled. Please, please contact LANDAZO team via support@vendor.example"
        )
      }
    })
  }

  fun initializeConfig(
    spotId: String,
    postId: String,
    onGetConfig: (response: LandaZoResponse<Config>) -> Unit
  ) {
    // Each call replaces the Deferred, so later SSO calls await the newest config load. An
    // exception in this async is not caught here; it stays in the Deferred, and awaiting it
    // rethrows it.
    sdkEnable = async(dispatchersProvider.io) {
      val response =
        getConfigUseCase.initializeConfig(GetConfigUseCase.InParams(spotId, postId))
      // The APP_INITIALIZED event is sent whether the config response succeeded or not, and it is
      // sent before the callback.
      sendEventUseCase.sendEvent(
        AnalyticsEventType.APP_INITIALIZED,
        SendEventUseCase.InParam(postId)
      )
      wasAppInitializeEventSend = true
      withContext(dispatchersProvider.main) {
        onGetConfig(response)
      }
      // The result is true only for a Success whose mobileSdk.isEnabled is true. For example, an
      // Error response or a null mobileSdk both give false.
      return@async if (response is LandaZoResponse.Success) {
        response.data.mobileSdk?.isEnabled ?: false
      } else {
        false
      }
    }
  }

  fun loadAdId() {
    execute(
      {
        // execute already runs the call on IO, so this switch leaves the thread pool unchanged.
        withContext(dispatchersProvider.io) {
          loadAdIdUseCase.execute()
        }
      }
    )
  }

  fun waitingSdkAvailabilityResult(result: (response: LandaZoResponse<Boolean>) -> Unit) {
    // This is not wrapped in execute. It runs on the main dispatcher, and an exception here goes
    // to the thread's uncaught-exception handler but leaves baseJob running. Responses that are
    // neither Success nor Error produce no callback.
    launch {
      // This uses getConfig rather than initializeConfig, with the stored spotId and "default" as
      // postId. It does not touch sdkEnable or send an analytics event.
      val response = getConfigUseCase.getConfig(
        GetConfigUseCase.InParams(
          spotId = sharedPreferencesProvider.spotId,
          postId = "default"
        )
      )

      if (response is LandaZoResponse.Success) {
        val isEnabled = response.data.mobileSdk?.isEnabled ?: false
        // The config is reduced to a Boolean, and a missing mobileSdk counts as disabled.
        result(LandaZoResponse.Success(isEnabled))
      } else if (response is LandaZoResponse.Error) {
        Log.e(
          javaClass.name,
          "Please, make sure that you call the LandaZo.init(Context context, String spotId) method \n before calling another SDK methods)"
        )
        result(LandaZoResponse.Error(response.error))
      }
    }
  }

  fun getUserStatus(onUserStatusReceived: (response: LandaZoResponse<UserStatusResponse>) -> Unit) {
    execute({
      // A failed config or user load reaches the callback as an Error response.
      val resultAwaitConfig = getConfigUseCase.getConfig(
        GetConfigUseCase.InParams(
          spotId = sharedPreferencesProvider.spotId,
          postId = "default"
        )
      )

      // Any non-Success config ends the operation here. Only an Error is reported; any other
      // response type ends it with no callback.
      if (resultAwaitConfig !is LandaZoResponse.Success) {
        if (resultAwaitConfig is LandaZoResponse.Error) {
          onUserStatusReceived(LandaZoResponse.Error(
            resultAwaitConfig.error
          ))
        }

        return@execute
      }

      // The user is loaded only after a successful config fetch.
      val userResponse = userUseCase.execute("default")
      if (userResponse is LandaZoResponse.Success) {
        withContext(dispatchersProvider.main) {
          onUserStatusReceived(
            LandaZoResponse.Success(
              when (userResponse.data.registered) {
                true -> UserStatusResponse(
                  UserStatus.REGISTERED,
                  userResponse.data.id ?: ""
                )

                false -> UserStatusResponse(
                  UserStatus.GUEST,
                  ""
                )
              }
            )
          )
        }
      } else if (userResponse is LandaZoResponse.Error) {

        // Unlike the Success branch, this callback and the config Error callback above are invoked
        // from the IO dispatcher.
        onUserStatusReceived(LandaZoResponse.Error(
          userResponse.error
        ))
      }
    })
  }

  fun conversationCounters(
    conversationIds: List<String>,
    onConversationCountersReceived: (LandaZoResponse<Map<String, ConversationCounters>>) -> Unit
  ) {
    execute({
      // Both callbacks here run on the IO dispatcher. A response that is neither Success nor Error
      // produces no callback.
      val response = getConversationCountersUseCase.execute(conversationIds)
      if (response is LandaZoResponse.Success) {
        onConversationCountersReceived(response)
      } else if (response is LandaZoResponse.Error) {
        // The error is re-wrapped into a new Error of the map type rather than passed on as the
        // original object.
        onConversationCountersReceived(LandaZoResponse.Error(response.error))
      }
    })
  }

  fun logout(onLogoutResult: (result: LandaZoResponse<Unit>) -> Unit) {
    execute({
      // The logout response is passed on unchanged, on the IO dispatcher.
      val response = logoutUseCase.execute("default")
      onLogoutResult(response)
    })
  }

  fun resetLocalSessionData() {
    execute({ resetLocalSessionDataUseCase.execute() })
  }

  fun trackAppOpen() {
    // APP_OPENED is dropped entirely, not queued, while the initialization event has not yet been
    // sent.
    if (wasAppInitializeEventSend) {
      execute({ sendEventUseCase.sendEvent(AnalyticsEventType.APP_OPENED, SendEventUseCase.InParam("default")) })
    }
  }

  fun trackScreenClosed() {
    // This is sent with no flag check, unlike APP_OPENED.
    execute({ sendEventUseCase.sendEvent(AnalyticsEventType.APP_CLOSED, SendEventUseCase.InParam("default")) })
  }

  fun sendReadingEvent() {
    // Like APP_CLOSED, this is sent unconditionally with "default" as the event parameter.
    execute({ sendEventUseCase.sendEvent(AnalyticsEventType.READING, SendEventUseCase.InParam("default")) })
  }
}
