/*
 * Lists items like LinearLayoutManager but reports vertical scrolling as impossible, so the
 * RecyclerView does not scroll vertically.
 */
package landaZo.core.presentation.flow.preconversation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NonScrollingLinearLayoutManager(
    private val recyclerView: RecyclerView,
    context: Context
) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
