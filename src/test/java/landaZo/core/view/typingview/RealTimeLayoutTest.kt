/*
 * Runs RealTimeLayout and RealTimeAnimationController in a resumed FragmentActivity, and advances
 * frames only through idle(). Each test gets a card from card(): the real background drawable and
 * a row holding the typing view, count and blitz text, using the ids the controller is given.
 * drag() sends synthetic MotionEvents straight to onTouchEvent, and the shared clock time moves
 * 100 ms per step. removed collects what the controller's first callback reports. The tests cover
 * swiping off and tapping, the card leading the finger, reattaching mid-spring, a pause during a
 * show, switching back from blitz, and whether a card's colour change reaches new cards.
 */
package landaZo.core.view.typingview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import landaZo.core.R
import landaZo.core.domain.model.RealTimeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The typing / new-comments card on a resumed screen: its drags, and the animations its controller
 * runs on it. Frames are paused, as the typing dots animate for ever; time is advanced by hand.
 */
@RunWith(RobolectricTestRunner::class)
class RealTimeLayoutTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private lateinit var card: RealTimeLayout
    private val removed = mutableListOf<RealTimeViewType>()
    /**
     * Only drag() moves this clock; every event's time is taken from it.
     */
    private var time = SystemClock.uptimeMillis()

    @Before
    fun init() {
        // Paused before the card is attached, so no frame runs unless idle() steps the looper.
        ShadowChoreographer.setPaused(true)
        card = card()
        // Full width and 40 px high, so a drag has room to move across.
        activity.setContentView(FrameLayout(activity).apply { addView(card, ViewGroup.LayoutParams.MATCH_PARENT, 40) })
        // One 16 ms frame, enough for the first layout.
        idle(16)
    }

    private fun card() = RealTimeLayout(activity).apply {
        background = ContextCompat.getDrawable(activity, R.drawable.landazo_core_bg_real_time)
        addView(LinearLayout(activity).apply {
            id = R.id.landazo_core_layout_typing
            addView(TypingView(activity).apply { id = R.id.landazo_core_text_typing_view })
            addView(TextView(activity).apply { id = R.id.landazo_core_text_typing_count })
            addView(TextView(activity).apply { id = R.id.landazo_core_text_blitz })
        })
    }

    /**
     * The ids must match those set in card(); the first lambda records each removed view type, and
     * the second is left empty.
     */
    private fun controller() = RealTimeAnimationController(
        activity.lifecycle, card, R.id.landazo_core_layout_typing, R.id.landazo_core_text_typing_view,
        R.id.landazo_core_text_typing_count, R.id.landazo_core_text_blitz, { removed.add(it) }, {}
    )

    /** Frame by frame: one long idle would not move the animations. */
    private fun idle(millis: Long) = repeat((millis / 16).toInt()) {
        // Each step is one 16 ms frame, and integer division drops the remainder: idle(100) runs 6
        // frames (96 ms), and idle(1_000) runs 62.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
    }

    /** A finger down at the first x, moved through the others 100 ms apart, and lifted. */
    private fun drag(vararg xs: Float, lift: Boolean = true) {
        val down = time
        // Every event carries the drag's start as its down time, at a fixed y of 10.
        fun send(action: Int, x: Float) = card.onTouchEvent(MotionEvent.obtain(down, time, action, x, 10f, 0))
        send(MotionEvent.ACTION_DOWN, xs[0])
        xs.drop(1).forEach { time += 100; send(MotionEvent.ACTION_MOVE, it) }
        if (lift) send(MotionEvent.ACTION_UP, xs.last())
        // Advances past the lift so the next drag starts later.
        time += 100
    }

    @Test
    fun onAResumedScreenTheCardSwipedOffAndTappedOnItsWayIsReportedOnceAndComesBack() {
        // Built only so it works with the card; the test never calls it.
        controller()
        // A 120 px swipe to the left over 200 ms.
        drag(160f, 100f, 40f)
        // A tap at x 40 while the card is still leaving; it must not add a second removal.
        drag(40f)
        idle(1_000)

        assertEquals(listOf(RealTimeViewType.TYPING), removed)
        // After 62 frames the card is back at x 0, with TYPING reported only once.
        assertEquals(0f, card.x)
    }

    @Test
    fun theCardLeadsTheFingerByItsSpeed() {
        // No lift, so the card's x is read while the finger is still down.
        drag(100f, 110f, 120f, lift = false)

        // 10 px, then 20 px from the touch point plus the speed, past 40 px/s and held at 40.
        assertEquals(70f, card.x)
    }

    @Test
    fun aCardDetachedWhileSpringingBackCanBeDraggedAgain() {
        val starts = mutableListOf<Unit>()
        card.addSwipeListener(object : TypingLayoutSwipeListener {
            override fun onViewStartDrag() { starts.add(Unit) }
            override fun onViewResetPosition() {}
            override fun onViewOffScreen() {}
            override fun onViewClicked() {}
        })
        // A 5 px move starts a drag, and lifting it starts the spring back.
        drag(160f, 165f)
        val parent = card.parent as ViewGroup
        // Detached and re-added in the middle of the spring back.
        parent.removeView(card)
        parent.addView(card)
        idle(500)

        drag(160f, 165f)
        // Both drags must report a start, so the reattached card accepts touches again.
        assertEquals(2, starts.size)
    }

    @Test
    fun aShowCutShortByAPauseIsShownAgainAfterTheResume() {
        val controller = controller()
        // Alpha starts at 0, so a completed show can be told apart by reaching 1.
        card.alpha = 0f
        controller.showLayoutInPreConversation()
        idle(100)
        // The pause comes 6 frames into the show, before it finishes.
        controller.pause()
        controller.resume()
        controller.showLayoutInPreConversation()
        // 31 frames after the second show, the card must be fully opaque.
        idle(500)

        assertEquals(1f, card.alpha, 0.001f)
    }

    @Test
    fun typingBackWithinTheSwitchToBlitzLeavesTheTypingViewsShown() {
        val controller = controller()
        controller.setViewState(RealTimeInfo(RealTimeViewType.BLITZ, 1, 1))
        idle(100)
        // Back to TYPING after 6 frames, while the switch to blitz is still animating.
        controller.setViewState(RealTimeInfo(RealTimeViewType.TYPING, 0, 1))
        idle(500)

        assertEquals(1f, card.findViewById<TypingView>(R.id.landazo_core_text_typing_view).alpha, 0.001f)
        assertEquals(1f, card.findViewById<TextView>(R.id.landazo_core_text_typing_count).alpha, 0.001f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCardsColourStaysItsOwn() {
        // A freshly made card's drawable gives the reference centre pixel.
        val plain = centrePixel(card().background)
        card.setBackgroundColor(0xFFFF0000.toInt())

        assertNotEquals(plain, centrePixel(card.background))
        // A new card must still draw the original colour, so the first card's change did not reach
        // the drawable that other cards load.
        assertEquals(plain, centrePixel(card().background))
    }

    private fun centrePixel(drawable: Drawable): Int {
        // Draws into a 40 x 40 bitmap and reads the pixel at (20, 20), the centre.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, 40, 40)
        drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(20, 20)
    }
}
