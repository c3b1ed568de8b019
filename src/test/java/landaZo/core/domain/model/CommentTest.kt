/*
 * Checks that equalsContent compares content in both directions: a comment without content and one
 * with a text item differ in either order, while a copy matches its source.
 */
package landaZo.core.domain.model

import landaZo.core.domain.appenum.ContentType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CommentTest {

    @Test
    fun aCommentWithoutContentDiffersFromOneWithText() {
        val empty = Comment("c1")
        val text = Content(null, "Hello", ContentType.TEXT, null, null, null, null, null, null, null)
        val withText = empty.copy(content = listOf(text))

        assertFalse(empty.equalsContent(withText))
        assertFalse(withText.equalsContent(empty))
        assertTrue(withText.equalsContent(withText.copy()))
    }
}
