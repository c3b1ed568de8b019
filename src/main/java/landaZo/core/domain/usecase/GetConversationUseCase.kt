/*
 * Loads one page of a post's conversation, patches in a comment the user just posted, and writes
 * the result to the local comment cache. execute settles the sort order first, either from the
 * params or from the stored config. It clears the cache on a first top-level page, then reads the
 * page through the conversation repository. When sorted by newest, it adds the posted comment and
 * its author name to the response, saves the page, and finally clears new-message markers.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.sort.SortType
import landaZo.core.Constants
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.User
import landaZo.core.domain.repository.CommentRepository
import landaZo.core.domain.repository.ConfigRepository
import landaZo.core.domain.repository.ConversationRepository

internal class GetConversationUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository,
    private val commentRepository: CommentRepository,
    private val configRepository: ConfigRepository
) : BaseUseCase<GetConversationUseCase.InParams, GetConversationUseCase.OutParams>() {

    override suspend fun execute(params: InParams): OutParams {
        // With no sort in the params, the stored config decides; an Error config response throws
        // its error here, before any cache is touched.
        val sortBy = params.sortBy ?: getSortTypeFromConfig()
        // Clearing runs before the network read, so if readConversation fails, the first-page
        // cache for this post is already gone.
        clearCachedComments(params)

        val request = ReadConversationRequest(
            offset =params.offset,
            count =params.count,
            sortBy =SortType.getStringBySortOption(sortBy.sortOption),
            parentId =params.parentId,
            extractData =params.extractData,
            depth =params.depth
        )

        val response = conversationRepository.readConversation(params.postId, request)
        // Both helpers change and return the same Conversation object. So response itself carries
        // the added comment and user entry that are returned in OutParams.
        val conversation = getFullConversation(sortBy, response, params.comment)

        saveCommentsLocally(params, sortBy, conversation)
        clearCachedNewMessages(params)

        return OutParams (
            conversation = response,
            user = response.currentUser,
            extractData = response.extractData
        )
    }

    private fun getSortTypeFromConfig(): SortType =
        when (val configResponse = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> SortType.getSortTypeByString(configResponse.data.init?.sortBy)
            is LandaZoResponse.Error -> throw configResponse.error
        }

    private fun clearCachedComments(params: InParams) {
        // Only the first page of top-level comments (offset 0, no parentId) resets the cache.
        // Later pages and reply loads leave it in place.
        if (params.offset == 0 && params.parentId == null) {
            commentRepository.clearCachedComments(params.postId)
        }
    }

    private fun clearCachedNewMessages(params: InParams) {
        if (params.offset == 0 && params.parentId == null) {
            commentRepository.clearNewMessages(params.postId)
        }
    }

    private fun getFullConversation(
        sortBy: SortType,
        conversation: Conversation,
        lastPostedComment: Comment?
    ): Conversation {
        // With no comments and no posted comment, the response is returned untouched.
        if (conversation.comments.isNotEmpty() || lastPostedComment != null) {
            return conversation
                .addLastPostedCommentIfNeed(sortBy, lastPostedComment)
                .updateDisplayNameIfServerHasAnOldOne(sortBy, lastPostedComment)
        }
        return conversation
    }

    private fun Conversation.addLastPostedCommentIfNeed(
        sortBy: SortType,
        lastPostedComment: Comment?
    ): Conversation {
        // When sorted by newest, put the last posted comment on top if the response lacks it
        if (sortBy == SortType.SORT_NEWEST && lastPostedComment != null) {
            // Matching by id keeps a comment the server already sent from appearing twice. For
            // example, 20 returned comments without it become 21, with the posted one at index 0,
            // and messagesCount rises by one.
            val isCommentAlreadyExists = this.comments.any { it.id == lastPostedComment.id }

            if (!isCommentAlreadyExists) {
                this.messagesCount++
                this.comments.add(0, lastPostedComment)
            }
        }
        return this
    }

    private fun Conversation.updateDisplayNameIfServerHasAnOldOne(
        sortBy: SortType,
        lastPostedComment: Comment?
    ): Conversation {
        // Store the current user under the display name taken from the last posted comment
        if (lastPostedComment != null && sortBy == SortType.SORT_NEWEST) {
            val lastCommentName = lastPostedComment.commentUser?.displayName
            if (!lastCommentName.isNullOrEmpty()) {
                // This copies the current user's entry in users with the new display name. If
                // users has no such entry, it falls back to the posted comment's own author object
                // unchanged.
                val currentUser = this.users[this.currentUser?.id]?.copy(
                    displayName = lastCommentName
                ) ?: lastPostedComment.commentUser

                // Nothing is stored when the response has no current user id.
                this.currentUser?.id?.let { currentUserId ->
                    currentUser?.let { users.put(currentUserId, it) }
                }
            }
        }
        return this
    }

    private suspend fun saveCommentsLocally(
        params: InParams,
        sortBy: SortType,
        conversation: Conversation
    ) {
        // Here an empty parentId also counts as top-level, while the two clear helpers test only
        // for null.
        val isTopLevelComment = params.parentId.isNullOrEmpty()
        // Top-level pages go through one of two update paths, depending on whether new messages
        // must be marked. Any page with a parentId is saved as replies.
        when {
            isTopLevelComment && !params.needMarkNewMessages -> {
                commentRepository.updateCommentsData(conversation, sortBy)
            }
            isTopLevelComment && params.needMarkNewMessages -> {
                commentRepository.markCommentsAsNewAndUpdate(conversation, sortBy)
            }
            else -> {
                commentRepository.updateRepliesData(conversation)
            }
        }
    }

    /**
     * Defaults describe a first top-level page with sort taken from config and no posted comment
     * to merge.
     */
    data class InParams(
        val postId: String,
        val offset: Int = 0,
        val extractData: Boolean = false,
        val sortBy: SortType? = null,
        val parentId: String? = null,
        val count: Int = Constants.COUNT_COMMENTS_ON_PAGE,
        val comment: Comment? = null,
        val depth: Int = Constants.COMMENT_DEPTH,
        val needMarkNewMessages: Boolean = false
    )

    class OutParams(
        val conversation: Conversation,
        val user: User?,
        val extractData: ExtractData?
    )
}
