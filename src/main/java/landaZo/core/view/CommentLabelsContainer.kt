/*
 * Shows a guideline text above a flowing set of tappable comment labels and tracks which label ids
 * are selected. configureLabelViews must run first: it rebuilds the label views, resets the
 * selection and stores the limits. Each label's click listener then goes through
 * setSelectedLabelView, which keeps the id set and the view's selected look in step and reports
 * the new count to the listener.
 */
package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.nex3z.flowlayout.FlowLayout
import java.lang.ref.WeakReference
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R

internal class CommentLabelsContainer : FrameLayout {
    /**
     * Holds weak references only, since the FlowLayout holds the views themselves; the list is
     * used to find a view by its label id when the selection is cleared.
     */
    private val labelViews = arrayListOf<WeakReference<CommentLabelView>>()

    private var selectedLabelIds = mutableSetOf<String>()
    val selectedLabelsCount get() = selectedLabelIds.size
    private var selectedLabelsCountChangedListener: ((Int) -> Unit)? = null

    private var maxSelected = 1
    private var minSelected = 0

    /**
     * toList hands out a new list, so callers cannot change the selection through it.
     */
    fun getSelectedLabelIds() = selectedLabelIds.toList()

    fun setSelectedLabelsCountChangedListener(listener: (Int) -> Unit) {
        selectedLabelsCountChangedListener = listener
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.landazo_core_layout_comment_labels_container, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun configureLabelViews(
        commentLabelViewsParams: List<CommentLabelView.Params>,
        guidelinesText: String,
        minSelected: Int?,
        maxSelected: Int,
        themeParams: LandaZoThemeParams
    ) {
        // An empty list returns here, leaving the earlier views, selection and limits as they
        // were.
        if (commentLabelViewsParams.isEmpty()) {
            return
        }

        // A null minSelected keeps the value already stored, which is 0 unless it was set before.
        if (minSelected != null) {
            this.minSelected = minSelected
        }
        this.maxSelected = maxSelected

        val tvGuideline = findViewById<AppCompatTextView>(R.id.landazo_core_tv_guideline_text)
        tvGuideline.text = guidelinesText
        val fLabelsContainer = findViewById<FlowLayout>(R.id.landazo_core_fl_labels_container)
        fLabelsContainer.removeAllViews()
        // The new label views start unselected, so the earlier views and selection are dropped.
        labelViews.clear()
        selectedLabelIds.clear()

        commentLabelViewsParams.forEach { commentLabelViewParam ->
            val label = CommentLabelView(context)
            labelViews.add(WeakReference(label))
            label.configureCommentLabel(commentLabelViewParam, themeParams, CommentLabelView.State.WRITING_IDLE)
            fLabelsContainer.addView(label)
            setLabelViewClickListener(label)
        }
    }

    private fun setLabelViewClickListener(commentLabelView: CommentLabelView) {
        commentLabelView.setOnClickListener { view ->
            val commentLabel = view as CommentLabelView
            val labelId = commentLabel.labelId

            // A tap on a selected label always deselects it. Otherwise, with maxSelected 1 the tap
            // swaps the selection; with a larger limit the label is added only while below the
            // limit, so with maxSelected 3 and three selected a fourth tap does nothing.
            if (selectedLabelIds.contains(labelId)) {
                setSelectedLabelView(commentLabel, false)
            } else if (maxSelected == 1) {
                deselectAllLabels()
                setSelectedLabelView(commentLabel, true)
            } else if (maxSelected != selectedLabelIds.size) {
                setSelectedLabelView(commentLabel, true)
            }
        }
    }

    private fun setSelectedLabelView(labelView: CommentLabelView, isSelected: Boolean) {
        val labelId = labelView.labelId
        labelView.setIsSelected(isSelected)
        if (isSelected) {
            selectedLabelIds.add(labelId)
        } else {
            selectedLabelIds.remove(labelId)
        }
        updateSelectedCountListener()
    }

    /**
     * Resets the views' look and empties the set without notifying the listener; in the
     * single-choice path the next setSelectedLabelView call reports the count once.
     */
    private fun deselectAllLabels() {
        selectedLabelIds.forEach { labelId ->
            labelViews.find { it.get()?.labelId == labelId }?.get()?.setIsSelected(false)
        }
        selectedLabelIds.clear()
    }

    private fun updateSelectedCountListener() {
        selectedLabelsCountChangedListener?.invoke(selectedLabelsCount)
    }
}
