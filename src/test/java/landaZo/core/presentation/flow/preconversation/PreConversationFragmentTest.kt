package landaZo.core.presentation.flow.preconversation

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.UUID
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.stubs.server.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** The fragment a host app gets from getPreConversationFragment, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreConversationFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.LandaZo_Theme_Light_Language)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private val post = "article-" + UUID.randomUUID().toString().take(8)

    @Test
    fun showsCountHeaderAndFirstComments() {
        comment("Ana", "Great read, thanks.")
        comment("Ben", "I disagree with the second point.")
        val host = open()
        waitFor { texts(host).containsAll(listOf("Ana", "Great read, thanks.", "Ben", "I disagree with the second point.")) }
        assertEquals("(2)", host.findViewById<TextView>(R.id.landazo_core_text_comments_count).text.toString())
        assertEquals("Conversation", host.findViewById<TextView>(R.id.landazo_core_text_view).text.toString())
    }

    @Test
    fun likeAndDislikeChangeTheRankOnTheServer() {
        val id = comment("Ana", "Rank me.")
        val host = open()
        waitFor { "Rank me." in texts(host) }
        row(host, "Rank me.").findViewById<View>(R.id.landazo_core_cb_like).performClick()
        waitFor { rank(id) == 1 to 0 }
        row(host, "Rank me.").findViewById<View>(R.id.landazo_core_cb_dislike).performClick()
        waitFor { rank(id) == 0 to 1 }
    }

    @Test
    fun menuShareReportAndDeleteReachTheServer() {
        comment("Ana", "Not mine.")
        val host = open()
        waitFor { "Not mine." in texts(host) }
        menu(host, "Not mine.", 0)
        waitFor { "POST /conversation/message/share 200" in log.toString() }
        menu(host, "Not mine.", 1)
        confirm()
        waitFor { "POST /conversation/report/message 200" in log.toString() }

        val mine = comment("Me", "Mine.", token = SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication())!!.getAuthToken())
        val second = open()
        waitFor { "Mine." in texts(second) }
        menu(second, "Mine.", 1)
        confirm()
        waitFor { Regex("\"deleted\":(\\w+)[^{}]*\"id\":\"$mine\"").find(read().toString())?.groupValues?.get(1) != "false" }
    }

    @Test
    fun serverErrorShowsErrorViewAndRetryReloads() {
        comment("Ana", "Back again.")
        val port = server.port()
        val host = try {
            open { server.stop() }.also { host -> waitFor { host.findViewById<View>(R.id.landazo_core_layout_error).isShown } }
        } finally {
            server.start(port)
        }
        val error = host.findViewById<View>(R.id.landazo_core_layout_error)
        host.findViewById<View>(R.id.btnPreConvRetry).performClick()
        waitFor { "Back again." in texts(host) && error.visibility == View.GONE }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshot() {
        comment("Ana", "Great read, thanks for writing it.")
        comment("Ben", "Does anyone have the source for the numbers?")
        val host = open()
        waitFor { "Ben" in texts(host) }
        val root = host.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/pre-conversation.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // Helpers: the SDK inited against the stand-in, the fragment in a host, and the server's side.

    private fun open(beforeAdd: () -> Unit = {}): Host {
        val sdk = LandaZoSdkManager.getInstance()
        sdk.coreComponent = null
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        var added = false
        sdk.init(app, SPOT, false) {
            sdk.getPreConversationFragment(post, ConversationOptions.Builder().build()) { response ->
                val fragment = (response as LandaZoResponse.Success).data
                beforeAdd()
                host.supportFragmentManager.beginTransaction().replace(CONTAINER, fragment).commit()
                added = true
            }
        }
        waitFor { added }
        return host
    }

    private fun row(host: Host, text: String): View =
        host.findViewById<RecyclerView>(R.id.landazo_core_recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        }

    private fun menu(host: Host, text: String, item: Int) {
        row(host, text).findViewById<View>(R.id.landazo_core_more_comments).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        idle()
    }

    private fun confirm() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(host: Host) = texts(host.findViewById<View>(CONTAINER))

    private fun idle() {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; server log:\n$log" }
            idle()
        }
    }

    private fun rank(id: String): Pair<Int, Int> =
        Regex("\"id\":\"$id\".*?\"ranks_down\":(\\d+),\"ranks_up\":(\\d+)").find(read().toString())!!.destructured
            .let { (down, up) -> up.toInt() to down.toInt() }

    private fun read(): JsonObject = call("conversation/read", """{"sort_by":"oldest","count":50,"depth":2}""")

    private fun comment(name: String, text: String, token: String? = null): String =
        call("conversation/comment", """{"content":[{"type":"text","text":"$text"}],"metadata":{"display_name":"$name"}}""",
            token, name).get("id").asString

    private fun call(path: String, body: String, token: String? = null, name: String = ""): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path).header("x-spot-id", SPOT).header("x-post-id", post)
            .header("x-guid", "reader-$name-$post").apply { token?.let { header("authorization", it) } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            assertTrue("$path: ${it.code}", it.isSuccessful)
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    companion object {
        private const val SPOT = "sp_test"
        private val CONTAINER = View.generateViewId()
        private val server = StandInServer()
        private val log = ByteArrayOutputStream()

        @BeforeClass @JvmStatic
        fun start() {
            server.setLog(PrintStream(log, true))
            server.start(0)
            System.setProperty("landazo.base.url", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
