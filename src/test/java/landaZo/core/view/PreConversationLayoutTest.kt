/*
 * Checks that PreConversationLayout stops following scrolls once destroyed. The layout is attached
 * full width and 200 px high, then laid out and destroyed. A scroll change is then sent through
 * its view tree, and the layout must not report the pre-conversation as shown.
 */
package landaZo.core.view

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PreConversationLayoutTest {

    @Test
    fun aDestroyedLayoutNoLongerFollowsScrolls() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = PreConversationLayout(activity)
        activity.setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200))
        // Idling finishes layout before destroying, so the scroll comes after a real layout pass.
        shadowOf(Looper.getMainLooper()).idle()

        layout.onDestroyView()
        // What a scroll of the screen does; the call itself is hidden.
        ReflectionHelpers.callInstanceMethod<Unit>(layout.viewTreeObserver, "dispatchOnScrollChanged")

        assertFalse(layout.isPreConversationShown())
    }
}
