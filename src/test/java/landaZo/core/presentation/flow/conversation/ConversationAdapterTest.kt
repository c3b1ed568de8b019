/*
 * Tests ConversationAdapter on its own under Robolectric, with no activity. Each test builds the
 * adapter with callbacks that do nothing, except the first callback, which tests may use to
 * collect actions. Comments go in through addCommentsForPreConversation or updateCommentsData. A
 * view holder is then created and bound by hand, and the test checks its views, the observer
 * notifications or the actions recorded. Row layouts are inflated against a themed
 * ContextThemeWrapper, which the helper-built tests share through the lazy context.
 */
package landaZo.core.presentation.flow.conversation

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.User
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.RepliesIndentHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConversationAdapterTest {

    @Test
    fun preConversationRowShowsTheCommentTextAndItsAuthor() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LandaZo_Theme_Light_Language)
        // Arguments are positional: the first lambda receives comment actions, the lambdas
        // returning null answer every lookup with nothing, and the error handler drops every
        // error.
        val adapter = ConversationAdapter(
            {}, RepliesIndentHelper(context), LandaZoThemeParams.DEFAULT_THEME_PARAMS, {},
            object : LandaZoErrorHandler {
                override fun handleError(error: Throwable, freeText: String) = Unit
            },
            { null }, { null }, {}
        )
        // The parent for onCreateViewHolder only; no layout pass runs, so rows exist only where
        // the test binds them.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val author = User("Alice", "u1", null, false, false, false, false, false, true, "alice", false, null)
        // The text carries HTML bold tags, and the assertion below expects them gone from the
        // rendered text.
        val text = Content("t1", "Hello <b>world</b>", ContentType.TEXT, null, null, null, null, null, null, null)
        // Starting from EMPTY_COMMENT and copying in only the id, content, author, user id and
        // published flag keeps every other field at its empty default.
        adapter.addCommentsForPreConversation(
            listOf(
                Comment.EMPTY_COMMENT.copy(
                    id = "c1", content = listOf(text), commentUser = author, userId = "u1", published = true
                )
            )
        )

        // The view type for position 0 chooses which layout is inflated; binding position 0 by
        // hand stands in for a layout pass.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        // "Hello <b>world</b>" must come out as "Hello world", so the markup is interpreted rather
        // than shown.
        assertEquals("Hello world", holder.itemView.findViewById<TextView>(R.id.landazo_core_text_content).text.toString())
        assertEquals("Alice", holder.itemView.findViewById<TextView>(R.id.landazo_core_name).text.toString())
    }

    @Test
    fun preConversationListOfAnotherSizeReportsItsInsertsAndRemovals() {
        val adapter = adapter {}
        // A running total of inserted minus removed items; change notifications are not counted,
        // so a full data-set refresh would leave it behind itemCount.
        var count = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
        })
        // Sizes 1, 3, 2 cover growing from empty, growing, and shrinking: after the last call the
        // total must net to 2, however the adapter splits its inserts and removals.
        for (size in listOf(1, 3, 2)) {
            // Ids run c1..cN, so consecutive lists share their leading ids.
            adapter.addCommentsForPreConversation((1..size).map { comment("c$it") })
            assertEquals(adapter.itemCount, count)
        }
    }

    @Test
    fun repliesCountNoLongerRepliesOnceReadOnly() {
        val actions = mutableListOf<CommentsActionType>()
        val adapter = adapter { actions.add(it.commentsActionType) }
        // A nonzero repliesCount is set on the comment whose replies-count view is clicked.
        adapter.updateCommentsData(listOf(comment("c1").copy(repliesCount = 2)))
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<TextView>(R.id.landazo_core_replies_count).performClick()
        assertEquals(listOf(CommentsActionType.REPLY), actions)

        // Binding the same holder again after setupReadOnly(true) means the second click lands on
        // views bound in read-only mode; the action list must stay at one REPLY.
        adapter.setupReadOnly(true)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<TextView>(R.id.landazo_core_replies_count).performClick()
        assertEquals(listOf(CommentsActionType.REPLY), actions)
    }

    /**
     * A lazy property, created on first use by the helper-built tests; the first test builds its
     * own context the same way.
     */
    private val context by lazy { ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LandaZo_Theme_Light_Language) }

    private fun adapter(onAction: (CommentsAction) -> Unit) = ConversationAdapter(
        onAction, RepliesIndentHelper(context), LandaZoThemeParams.DEFAULT_THEME_PARAMS, {},
        object : LandaZoErrorHandler {
            override fun handleError(error: Throwable, freeText: String) = Unit
        },
        { null }, { null }, {}
    )

    /**
     * Every comment has the same author and user id, is published, and holds one text item reading
     * "Text of" followed by its id.
     */
    private fun comment(id: String) = Comment.EMPTY_COMMENT.copy(
        id = id, userId = "u1", published = true,
        commentUser = User("Alice", "u1", null, false, false, false, false, false, true, "alice", false, null),
        content = listOf(Content("t-$id", "Text of $id", ContentType.TEXT, null, null, null, null, null, null, null))
    )
}
