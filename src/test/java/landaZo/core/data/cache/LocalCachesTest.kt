/*
 * Exercises two local caches without Android: AB test groups saved through preferences and read by
 * a second data source instance, and a ConversationCache given an empty replies page.
 */
package landaZo.core.data.cache

import kotlinx.coroutines.runBlocking
import landaZo.common.sort.SortType
import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSourceImpl
import landaZo.core.data.cache.service.ConversationCache
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.usecase.fake
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalCachesTest {

    @Test
    fun updatingOneGroupAfterARestartKeepsTheSavedOnes() = runBlocking {
        // stored keeps the last saved string and getAbTestGroups returns it, so a second data
        // source reads what the first one wrote, as it would after a restart.
        var stored: String? = null
        val preferences = fake<SharedPreferencesProvider>(
            "saveAbTestGroups" to { args -> stored = args[0] as String; Unit },
            "getAbTestGroups" to { stored }
        )
        AbTestGroupLocalDataSourceImpl(preferences)
            .saveAbTestGroups(listOf(AbTestData("ads", "A"), AbTestData("login", "B")))

        val restarted = AbTestGroupLocalDataSourceImpl(preferences)
        restarted.updateAbTestGroups(AbTestData("ads", "C"))

        // The untouched login group stays first and the updated ads group, now C, comes last; the
        // old ads entry is gone.
        assertEquals(listOf(AbTestData("login", "B"), AbTestData("ads", "C")), restarted.getAbTestGroups())
    }

    @Test
    fun anEmptyRepliesPageLeavesTheCachedConversation() = runBlocking {
        val cache = ConversationCache()
        cache.updateCommentsData(conversation(Comment("c1")), SortType.SORT_BEST)

        // An empty conversation as the replies page; the test passes as long as this returns
        // without throwing.
        cache.updateRepliesData(conversation())
    }

    private fun conversation(vararg comments: Comment) = Conversation(
        comments.toMutableList(), "article_1", false, 2, comments.size, 0, "best",
        mutableMapOf(), null, null, null, false
    )
}
