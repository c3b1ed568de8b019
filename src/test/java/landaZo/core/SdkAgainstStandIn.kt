package landaZo.core

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import landaZo.core.data.remote.di.NetworkModule
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.stubs.server.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The SDK singleton pointed at a stand-in server of its own: each test gets a fresh graph (built
 * with the test's application) and a fresh server on a free port.
 */
internal class SdkAgainstStandIn {

    val server = StandInServer()
    val sdk: LandaZoSdkManager = LandaZoSdkManager.getInstance()
    private val http = OkHttpClient()

    fun start(): SdkAgainstStandIn {
        // The host app under test has a version name, as the SDK's request headers carry it.
        val app = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        server.start(0)
        // The property must be set before init builds the graph, which reads the base url from it.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        // The SDK is a process-wide singleton; clearing the graph makes the next init build a new
        // one against this server.
        sdk.coreComponent = null
        return this
    }

    fun stop() {
        server.stop()
        // Cleared again so a later test cannot reuse a graph still pointed at this stopped server.
        sdk.coreComponent = null
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    fun init(spotId: String = SPOT_ID): LandaZoResponse<Config> =
        await { done -> sdk.init(RuntimeEnvironment.getApplication(), spotId, false, done) }

    /** Runs [call] and waits for the callback it is given, idling the main looper meanwhile. */
    fun <T> await(call: ((T) -> Unit) -> Unit): T {
        val result = AtomicReference<T>()
        val latch = CountDownLatch(1)
        // The callback may run on any thread. The atomic reference and the latch carry its value
        // back safely.
        call { result.set(it); latch.countDown() }
        val deadline = System.currentTimeMillis() + TIMEOUT_MS
        // Callbacks posted to the main looper run only when it is idled, so the wait checks every
        // 10 ms and idles in between.
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            // Gives up after 20,000 ms instead of hanging the test run.
            check(System.currentTimeMillis() < deadline) { "no callback within $TIMEOUT_MS ms" }
            ShadowLooper.idleMainLooper()
        }
        return result.get()
    }

    /** What the host app's backend does in SSO: vouches for its user by turning code_a into code_b. */
    fun hostCodeB(codeA: String, hostUserId: String): String =
        post("host/sso/code-b", JsonObject().apply {
            addProperty("code_a", codeA)
            addProperty("user_id", hostUserId)
        }).get("code_b").asString

    /** Another reader (a guest on another device) comments on [conversationId]. */
    fun commentAsAnotherGuest(conversationId: String, text: String) {
        post("conversation/comment", JsonObject().apply {
            addProperty("conversation_id", conversationId)
            // Content is a list of parts. Here it holds one text part with the given text.
            add("content", JsonParser.parseString("""[{"type":"text","text":"$text"}]"""))
        }, "x-spot-id" to SPOT_ID, "x-guid" to UUID.randomUUID().toString())
    }

    private fun post(path: String, body: JsonObject, vararg headers: Pair<String, String>): JsonObject {
        val request = Request.Builder()
            .url("http://127.0.0.1:${server.port()}/$path")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        http.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "$path: ${response.code}" }
            return JsonParser.parseString(response.body!!.string()).asJsonObject
        }
    }

    companion object {
        const val SPOT_ID = "sp_test"
        private const val TIMEOUT_MS = 20_000L
    }
}
