package landaZo.core.presentation.flow.settings

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import landaZo.core.R
import landaZo.core.presentation.flow.StandInScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings screen: the A/B/C ad provider choice is kept, so the provider the SDK picks next
 * follows it, and the warnings show when the config turns ads off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsActivityTest : StandInScreenTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val groups = listOf(R.id.groupA, R.id.groupB, R.id.groupC)

    @Test
    fun theChosenGroupIsTheProviderInUse() {
        initSdk("default")
        val first = open()
        // The group the server put this user in (D, no ads, checks none)
        settle()
        val assigned = groups.indexOfFirst { first.findViewById<RadioButton>(it).isChecked }
        // chosen always differs from the assigned group: C (2) gives A (0), and anything else,
        // including no checked button (-1), gives C (2).
        val chosen = if (assigned == 2) 0 else 2

        first.findViewById<RadioButton>(groups[chosen]).isChecked = true
        first.onBackPressed()
        waitUntil { first.isFinishing }
        // The choice has to outlast this screen, because the next screen reads it back.
        settle()

        val second = open()
        // The second screen must show the chosen group, not the assigned one.
        waitUntil { second.findViewById<RadioButton>(groups[chosen]).isChecked }
    }

    @Test
    fun warnsWhenTheConfigTurnsAdsOff() {
        // This spot's config turns the ads off, so both warnings should show.
        initSdk("no-ads")
        val activity = open()

        val google = activity.findViewById<TextView>(R.id.landazo_core_google_ads_warning)
        val web = activity.findViewById<TextView>(R.id.landazo_core_webview_ads_warning)
        waitUntil { google.visibility == View.VISIBLE && web.visibility == View.VISIBLE }
        // Only the banner and interstitial warning's text is checked; the web ad warning is
        // checked only for being visible.
        assertEquals("Google banner and interstitial ads are turned off in the configuration.", google.text.toString())
    }

    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newInstance(app, postId)).setup().get()
}
