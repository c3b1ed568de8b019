/*
 * Checks GetPostsUseCase paging against a ProfileRepository that records each cursor it is given
 * and always returns one post. The fake's next cursor moves the offset on by pageSize and flags a
 * further page only when the request was at offset 0. So the first page allows one more page and
 * the second allows none.
 */
package landaZo.core.domain.usecase

import kotlinx.coroutines.runBlocking
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.PostLoader
import landaZo.core.domain.model.PostsResponse
import landaZo.core.domain.model.Profile
import landaZo.core.domain.repository.ProfileRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class GetPostsUseCaseTest {

    @Test
    fun nextPageUsesTheReturnedCursorAndStopsWhenTheServerHasNoMore() = runBlocking {
        val asked = mutableListOf<Cursor>()
        val repository = object : ProfileRepository {
            override suspend fun getPosts(postId: String, userId: String, cursor: Cursor): LandaZoResponse<PostsResponse> {
                asked.add(cursor)
                // The third argument is true only for the first page. With pageSize 10, offset 0
                // gives Cursor(10, 10, true) and offset 10 gives Cursor(20, 10, false).
                val next = Cursor(cursor.offset + cursor.pageSize, cursor.pageSize, cursor.offset == 0)
                return LandaZoResponse.Success(PostsResponse(listOf(PostLoader.newInstance()), next))
            }
            // The use case may touch only getPosts: any other call fails the test.
            override suspend fun getProfile(postId: String, userId: String): LandaZoResponse<Profile> = throw AssertionError()
            override suspend fun follow(postId: String, userId: String): LandaZoResponse<Unit> = throw AssertionError()
            override suspend fun unFollow(postId: String, userId: String): LandaZoResponse<Unit> = throw AssertionError()
            override suspend fun getSingleUseToken(postId: String, accessToken: String, owToken: String): LandaZoResponse<String> =
                throw AssertionError()
        }
        val useCase = GetPostsUseCase(repository)

        assertEquals(1, (useCase.getPosts(GetPostsUseCase.InParams("p", "u")) as LandaZoResponse.Success).data.size)
        assertEquals(1, (useCase.loadNext("p") as LandaZoResponse.Success).data.size)
        // The second page said there is no next one: nothing more is asked for.
        assertEquals(0, (useCase.loadNext("p") as LandaZoResponse.Success).data.size)
        // The offsets 0 and then 10 show two things. The first cursor has pageSize 10, and
        // loadNext reuses the cursor the previous response returned.
        assertEquals(listOf(0, 10), asked.map { it.offset })
    }
}
