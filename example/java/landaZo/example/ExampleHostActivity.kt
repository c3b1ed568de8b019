package landaZo.example

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import landaZo.common.login.LoginDelegate
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.concurrent.thread

/**
 * The example host app: it does the host's part and no more. It starts the SDK with a spot id, signs
 * users in through SSO when the SDK asks (its own backend, here the stand-in server's
 * `POST /host/sso/code-b`, turns a code_a into a code_b), shows the pre-conversation fragment and
 * opens the conversation screen from a button.
 */
class ExampleHostActivity : AppCompatActivity() {

    private val sdk get() = LandaZoSdkManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate, so that the views the activity and the
        // SDK create take it rather than the manifest theme.
        setTheme(R.style.LandaZo_Theme_Light_Language)
        super.onCreate(savedInstanceState)
        // The fixed ids let ExampleRun find the button, and let the fragment transaction name its
        // container.
        val openButton = Button(this).apply { id = OPEN_BUTTON_ID; text = "Open conversation" }
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(openButton)
            addView(container)
        })
        val options = ConversationOptions.Builder().build()
        // The delegate is set before init, so it is already in place before any SDK screen is
        // requested.
        sdk.setLoginDelegate(object : LoginDelegate {
            override fun startLoginFlow(activityContext: android.content.Context) = signIn()
        })
        // The fragment is requested only after the config loads. On failure the container stays
        // empty.
        sdk.init(applicationContext, SPOT_ID, false) { config ->
            if (config is LandaZoResponse.Success) {
                sdk.getPreConversationFragment(POST_ID, options) { response ->
                    if (response is LandaZoResponse.Success) {
                        supportFragmentManager.beginTransaction().replace(CONTAINER_ID, response.data).commit()
                    }
                }
            }
        }
        openButton.setOnClickListener {
            // A failed response is dropped, so the click then opens nothing.
            sdk.getConversationIntent(this, POST_ID, options) { response ->
                if (response is LandaZoResponse.Success) startActivity(response.data)
            }
        }
    }

    /** SSO: the SDK hands out a code_a, the host's backend answers a code_b, the SDK completes. */
    fun signIn(onDone: (Boolean) -> Unit = {}) {
        // onDone(false) is called when startSSO fails or gives no code_a, and the backend is not
        // asked.
        sdk.startSSO { start ->
            val codeA = (start as? LandaZoResponse.Success)?.data?.codeA ?: return@startSSO onDone(false)
            // execute() blocks and Android forbids network calls on the main thread. The SDK is
            // called back through runOnUiThread.
            thread {
                val codeB = askBackendForCodeB(codeA)
                runOnUiThread {
                    if (codeB == null) onDone(false)
                    else sdk.completeSSO(codeB) { onDone(it is LandaZoResponse.Success) }
                }
            }
        }
    }

    /**
     * Blocks the calling thread. Returns null on any non-2xx answer.
     */
    private fun askBackendForCodeB(codeA: String): String? {
        val body = JSONObject().put("code_a", codeA).put("user_id", HOST_USER_ID)
            .put("display_name", HOST_USER_NAME).toString()
        // The path is appended directly, so backendUrl() must end with "/".
        val request = Request.Builder().url(backendUrl() + "host/sso/code-b")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { response ->
            if (response.isSuccessful) JSONObject(response.body!!.string()).optString("code_b") else null
        }
    }

    companion object {
        const val SPOT_ID = "sp_example"
        const val POST_ID = "welcome-article"
        const val HOST_USER_ID = "host-user-1"
        const val HOST_USER_NAME = "Example Reader"
        const val OPEN_BUTTON_ID = 0x7f0a7001
        const val CONTAINER_ID = 0x7f0a7002

        /** The host's backend; this example's is the stand-in server (setting `landazo.example.backend`). */
        fun backendUrl(): String = System.getProperty("landazo.example.backend")
            ?: System.getProperty("landazo.base.url") ?: "http://127.0.0.1:8080/"
    }
}
