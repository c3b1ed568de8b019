package landaZo.core.presentation.flow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import landaZo.core.LandaZoSdkManager
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.stubs.server.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the screen tests share: a stand-in server per test class (its data file plus spots of
 * their own: "social", signing in by social networks rather than SSO, "no-ads", with banners,
 * interstitials and web ads off, and "group-A", "group-B", "group-C", whose readers are in that
 * group of the ads test, 55, and in group A of the web ads test, 56, each spot a version of its own
 * so that the SDK asks for the groups anew; "group-B" with banners off, so its web ad comes only
 * from the pre-conversation becoming visible; "no-guest-likes", where a guest's like asks to sign in),
 * the SDK initialised against it, waiting on the main looper, and calls to the server as another
 * client.
 */
abstract class StandInScreenTest {

    /**
     * One server per test class, shared by its tests; each test keeps apart by its own post id.
     */
    companion object {
        lateinit var server: StandInServer
        val serverLog = ByteArrayOutputStream()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The path is relative to the directory the tests run in.
            val data = JsonParser.parseString(File("stubs/server/config.json").readText()).asJsonObject
            val spots = data.getAsJsonObject("spots")
            // These spots are added on top of the ones the data file holds.
            spots.add("social", JsonParser.parseString("""{"config": {"init": {"sso_enabled": false}}}"""))
            spots.add("no-ads", JsonParser.parseString(
                """{"config": {"mobile-sdk": {"pre_conversation_banner_enabled": false,
                   "interstitial_enabled": false, "web_ads_enabled": false}}}"""
            ))
            spots.add("no-guest-likes", JsonParser.parseString("""{"config": {"init": {"policy.allow_guests_to_like": false}}}"""))
            for (group in listOf("A", "B", "C")) {
                spots.add("group-$group", JsonParser.parseString(
                    """{"config": {"mobile-sdk": {"pre_conversation_banner_enabled": ${group != "B"}}},
                       "ab_tests": [{"short_name": "55", "version": "$group", "group": "$group"},
                       {"short_name": "56", "version": "$group", "group": "A"}]}"""
                ))
            }
            // Removed when the JVM exits; the server needs it only while it is built.
            val file = File.createTempFile("stand-in-screens", ".json").apply { deleteOnExit() }
            file.writeText(data.toString())
            // Set only around the constructor, where the server reads it, so no later server picks
            // it up.
            System.setProperty("landazo.standin.config", file.path)
            server = StandInServer()
            System.clearProperty("landazo.standin.config")
            // Auto-flushing, so a failure message quoting the log shows everything up to it.
            server.setLog(PrintStream(serverLog, true))
            // Port 0 takes any free port; the SDK learns the real one through the base URL
            // property.
            server.start(0)
            // Set only after start, when the address is known.
            System.setProperty("landazo.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * A new post id per test instance, so each test starts with an empty conversation on the
     * shared server.
     */
    protected val postId = "post-" + UUID.randomUUID().toString().take(8)
    /**
     * A device id apart from this device's, for calls as someone else.
     */
    protected val otherClient = "other-" + UUID.randomUUID().toString().take(8)
    protected val sdk get() = LandaZoSdkManager.getInstance()

    /** The SDK is a process-wide singleton: a graph another test built is dropped first. */
    protected fun initSdk(spot: String) {
        // The host app under test has a version name, as the SDK's request headers carry it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        sdk.coreComponent = null
        var config: LandaZoResponse<*>? = null
        // Init answers asynchronously, so the looper runs until the callback fires.
        sdk.init(RuntimeEnvironment.getApplication(), spot, true) { config = it }
        waitUntil { config != null }
        // The response goes into the message, so a failed init shows why.
        assertTrue("config: $config", config is LandaZoResponse.Success)
    }

    /** The intent [start] starts from a host app's activity, as the SDK's screens are opened. */
    protected fun startedBy(start: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // Null when start opened nothing.
        return shadowOf(host).nextStartedActivity
    }

    protected fun preferences(): SharedPreferencesProvider =
        SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication())!!

    protected fun idle() {
        // Advances the clock by one 16 ms frame and runs only what falls due, so an endless
        // animation cannot keep it busy forever.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
    }

    /**
     * Polls: runs the looper, checks, then sleeps 20 ms so background threads such as network
     * calls move on; with 15 s that is roughly 750 rounds before failing with the server log.
     */
    protected fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMillis}ms; server log:\n$serverLog")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for a second, for what may still come. */
    protected fun settle() {
        val end = System.currentTimeMillis() + 1_000
        // The condition looks only at the clock, so the looper keeps running the whole second.
        waitUntil { System.currentTimeMillis() > end }
    }

    /** This device signs in through the SDK's SSO on [spot], the host's backend vouching for [hostUserId]. */
    protected fun signIn(hostUserId: String, displayName: String, spot: String = "default") {
        // Order matters: code A from the SDK, code B from the host's backend for it, then code B
        // completes the SSO.
        var codeA: String? = null
        sdk.startSSO { codeA = (it as LandaZoResponse.Success).data.codeA }
        waitUntil { codeA != null }
        // Called as another client, as a host backend would call, not as this device.
        val codeB = call("POST", "host/sso/code-b", JsonObject().apply {
            addProperty("code_a", codeA)
            addProperty("user_id", hostUserId)
            addProperty("display_name", displayName)
        }, spot, otherClient).get("code_b").asString
        var done: LandaZoResponse<*>? = null
        sdk.completeSSO(codeB) { done = it }
        waitUntil { done != null }
        assertTrue("sso: $done\n$serverLog", done is LandaZoResponse.Success)
    }

    /** A call to the stand-in as the device [guid], or with this device's token when [token] is given. */
    protected fun call(method: String, path: String, body: JsonObject?, spot: String, guid: String, token: String? = null): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("x-spot-id", spot)
        connection.setRequestProperty("x-post-id", postId)
        connection.setRequestProperty("x-guid", guid)
        token?.let { connection.setRequestProperty("authorization", it) }
        if (body != null) {
            connection.doOutput = true
            // doOutput must be set before the output stream is asked for; a call without body
            // sends none.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val status = connection.responseCode
        // From status 400 on, HttpURLConnection's input stream throws, so the error stream is read
        // to get the body into the message.
        val text = (if (status < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        // Every call must answer 200; the body goes into the failure message.
        assertEquals("$method $path: $text", 200, status)
        return JsonParser.parseString(text).asJsonObject
    }
}
