/*
 * Runs ExampleHostActivity under Robolectric against a local StandInServer. main starts the
 * server, points the host at it through system properties, seeds three comments, then runs run()
 * through JUnitCore. run() builds the host and captures its screen. It then clicks the open
 * button, builds the activity that the click asked for from its intent, and captures that screen
 * too. idle() gives the SDK's asynchronous work time to reach the main looper before each capture.
 */
package landaZo.example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import landaZo.stubs.server.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Runs the example host with Robolectric as its Android host, against the comments server's
 * stand-in started here: prints what each screen shows and writes a screenshot of each to
 * `example.out` (default target/example). A run of the program, not a test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleRun {

    @Test
    fun run() {
        // setup() takes the activity through onCreate to onResume, so the SDK's init and its
        // pre-conversation fragment request start here.
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        idle()
        show("host screen (pre-conversation fragment)", host.window.decorView, "1-host.png")

        // Robolectric records startActivity instead of launching anything, so nextStartedActivity
        // reads the click's intent back below. It is null if getConversationIntent gave no Success
        // within the idle window.
        host.findViewById<View>(ExampleHostActivity.OPEN_BUTTON_ID).performClick()
        idle()
        val intent = shadowOf(host).nextStartedActivity ?: error("the button started no screen")
        // The activity is built from the intent's own component and with that same intent, so it
        // receives whatever extras the SDK packed.
        val conversation = Robolectric.buildActivity(Class.forName(intent.component!!.className)
            .asSubclass(android.app.Activity::class.java), intent).setup().get()
        idle()
        show("conversation screen", conversation.window.decorView, "2-conversation.png")
    }

    /**
     * Twenty rounds of 150 ms give about 3 s of wall time. Background threads post their results
     * to the main looper, and each round drains it. Work that takes longer than that is not seen.
     */
    private fun idle() {
        repeat(20) {
            Thread.sleep(150)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun show(title: String, root: View, file: String) {
        println("== $title")
        texts(root).forEach { println("   $it") }
        // Measured and laid out at exactly 1080 by 1920 px, whatever the configured screen is;
        // 360x640 dp at xhdpi would be 720x1280 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        // Real pixels reach the bitmap because the class runs in NATIVE graphics mode.
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("example.out", "target/example")).apply { mkdirs() }
        FileOutputStream(File(out, file)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${File(out, file).path}")
    }

    /**
     * Collects visible text depth first. A GONE or INVISIBLE view hides its whole subtree, Buttons
     * count because they are TextViews, and texts that are blank after trimming are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** Starts the stand-in server, puts a few readers' comments on the example article, runs the host. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer()
            // The port comes from the first argument and is 0 without one; a non-numeric argument
            // throws before anything runs.
            server.start(args.firstOrNull()?.toInt() ?: 0)
            // Set before JUnitCore runs, so that ExampleHostActivity.backendUrl falls back to this
            // URL when landazo.example.backend is unset.
            System.setProperty("landazo.base.url", server.baseUrl())
            System.setProperty("landazo.ping.host", "127.0.0.1")
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // Seeded before the host starts, so both screens have comments to show.
            listOf("Ana" to "Great read, thanks for writing it.", "Ben" to "I disagree with the second point.",
                "Chloe" to "Does anyone have the source for the numbers?").forEach { (name, text) ->
                postAsReader(server.baseUrl(), name, text)
            }
            // Failures are printed and the server is stopped before exiting; the exit code is 0
            // only when the run succeeded.
            val result = JUnitCore.runClasses(ExampleRun::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        private fun postAsReader(baseUrl: String, name: String, text: String) {
            val body = """{"content":[{"type":"text","text":"$text"}],"metadata":{"display_name":"$name"}}"""
            // The spot and post ids are the host's constants, so the comments land on the article
            // the host opens; each reader gets its own x-guid.
            val request = Request.Builder().url(baseUrl + "conversation/comment")
                .header("x-spot-id", ExampleHostActivity.SPOT_ID).header("x-post-id", ExampleHostActivity.POST_ID)
                .header("x-guid", "reader-$name")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            // check throws on a non-2xx answer, which ends main before any screen runs; use closes
            // the response in either case.
            OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "seeding failed: ${it.code}" } }
        }
    }
}
