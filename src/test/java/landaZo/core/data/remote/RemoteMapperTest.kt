/*
 * Checks ContentMapper on content blocks: a width read from JSON by Gson, and the domain taken
 * from a link's url.
 */
package landaZo.core.data.remote

import com.google.gson.Gson
import landaZo.core.data.remote.model.ContentRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RemoteMapperTest {

    @Test
    fun readsAContentBlocksWidthApartFromItsPreview() {
        val content = Gson().fromJson(
            """{"type":"image","imageId":"img_1","previewUrl":"https://cdn.example.com/p.jpg","originalWidth":640}""",
            ContentRemote::class.java
        )

        // The JSON number 640 comes out as the string "640".
        assertEquals("640", RemoteMapper.ContentMapper.toDomain(content).originalWidth)
    }

    @Test
    fun aLinkWithoutAReadableHostHasNoDomain() {
        fun domain(url: String) = RemoteMapper.ContentMapper.toDomain(
            ContentRemote(null, null, "link", url, null, null, null, "Title", null)
        ).domain

        assertEquals("example.com", domain("https://www.example.com/story"))
        assertNull(domain("example.com/story"))
        assertNull(domain("https://example.com/a story"))
    }
}
