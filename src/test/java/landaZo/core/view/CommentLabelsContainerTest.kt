/*
 * Checks that CommentLabelsContainer drops an earlier selection when its labels are configured
 * again. Two labels, "a" and "b", are configured twice, with up to two picks or with one.
 * Selection is read both from the container's count and ids and from the label text turning white.
 */
package landaZo.core.view

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import com.nex3z.flowlayout.FlowLayout
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Labels configured anew (as the comment screen does when its config comes again) after the user
 * picked some.
 */
@RunWith(RobolectricTestRunner::class)
class CommentLabelsContainerTest {

    /**
     * A fresh container per test instance, on an activity already set up, so no selection carries
     * over between tests.
     */
    private val container = CommentLabelsContainer(Robolectric.buildActivity(Activity::class.java).setup().get())

    private fun configure(maxSelected: Int) = container.configureLabelViews(
        listOf("a", "b").map { CommentLabelView.Params(it, "Label $it", Color.RED, "") },
        "Pick", 0, maxSelected, LandaZoThemeParams.DEFAULT_THEME_PARAMS
    )

    private fun label(index: Int) =
        container.findViewById<FlowLayout>(R.id.landazo_core_fl_labels_container).getChildAt(index) as CommentLabelView

    /**
     * White text is what this test takes as the selected look.
     */
    private fun shownSelected(index: Int) =
        label(index).findViewById<TextView>(R.id.landazo_core_tv_label).currentTextColor == Color.WHITE

    @Test
    fun theEarlierSelectionIsDroppedAndNewLabelsCanBePicked() {
        configure(2)
        label(0).performClick()
        label(1).performClick()
        // Reconfiguring after both labels were picked must reset the count to 0.
        configure(2)
        assertEquals(0, container.selectedLabelsCount)

        label(0).performClick()
        label(1).performClick()
        // Both labels must be pickable again after the reset, and the ids come back in pick order.
        assertEquals(listOf("a", "b"), container.getSelectedLabelIds())
    }

    @Test
    fun inSingleSelectionPickingAnotherLabelShowsTheFirstUnselected() {
        configure(1)
        // Configured twice so that single selection is checked after a reconfigure.
        configure(1)
        label(0).performClick()
        // With at most one pick, choosing "b" must replace "a" both in the ids and in how "a" is
        // drawn.
        label(1).performClick()

        assertEquals(listOf("b"), container.getSelectedLabelIds())
        assertFalse(shownSelected(0))
        assertTrue(shownSelected(1))
    }
}
