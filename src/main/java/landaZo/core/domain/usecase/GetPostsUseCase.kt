package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.Post
import landaZo.core.domain.repository.ProfileRepository

/**
 * A user's posts page by page: [getPosts] reads the first page and remembers the user and the
 * cursor the server returned, [loadNext] reads the page after it.
 */
internal class GetPostsUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    /**
     * This paging state is shared by getPosts and loadNext without locking, so a caller must not
     * overlap calls on one instance.
     */
    private var userId: String? = null
    private var nextCursor: Cursor? = null

    suspend fun getPosts(params: InParams): LandaZoResponse<List<Post>> {
        userId = params.userId
        // Cleared before the load, so a failed first page leaves loadNext returning empty rather
        // than carrying on an earlier user's paging.
        nextCursor = null
        // Later pages use whatever cursor the server returned, not this one.
        return load(params.postId, params.userId, Cursor(0, PAGE_SIZE, true))
    }

    suspend fun loadNext(postId: String): LandaZoResponse<List<Post>> {
        val user = userId
        val cursor = nextCursor
        // Nothing more to read: no first page yet, or the server said there is no next page.
        if (user == null || cursor == null || !cursor.hasNext) {
            return LandaZoResponse.Success(emptyList())
        }
        // Uses the postId passed now, not the one given to getPosts.
        return load(postId, user, cursor)
    }

    private suspend fun load(postId: String, userId: String, cursor: Cursor): LandaZoResponse<List<Post>> =
        when (val response = profileRepository.getPosts(postId, userId, cursor)) {
            is LandaZoResponse.Success -> {
                // Only a successful page moves the cursor on, so after an error the next loadNext
                // retries the same cursor.
                nextCursor = response.data.cursor
                LandaZoResponse.Success(response.data.posts)
            }
            is LandaZoResponse.Error -> LandaZoResponse.Error(response.error)
        }

    class InParams(
        val postId: String,
        val userId: String
    )

    companion object {
        /**
         * Sets only the first request; later pages follow the server's cursor.
         */
        private const val PAGE_SIZE = 10
    }
}
