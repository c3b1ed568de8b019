/*
 * Declares the comment operations the domain layer calls. They cover refreshing a Conversation's
 * comments and replies, applying realtime data, and exposing per-post LiveData streams. They also
 * cover local edits to new, hidden and viewed comments, and suspending actions that return
 * RankInfo, a created Comment or a share-link String. Almost every method is keyed by postId.
 * observerWasRemoved is the exception and takes a conversation id, which callers such as
 * ConversationObserverWasRemovedUseCase first look up from the postId.
 */
package landaZo.core.domain.repository

import androidx.lifecycle.LiveData
import java.util.HashMap
import landaZo.common.sort.SortType
import landaZo.core.data.remote.model.RankInfo
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealTimeAvailiability
import landaZo.core.domain.model.RealTimeInfo
import landaZo.core.domain.model.RealtimeData

internal interface CommentRepository {

    /**
     * The sortType decides which ordering the refreshed comment list for this conversation is
     * updated under.
     */
    suspend fun updateCommentsData(conversation: Conversation, sortType: SortType)

    suspend fun updateRepliesData(conversation: Conversation)

    fun clearCachedComments(postId: String)

    /**
     * A null availability is accepted, so callers can push realtime data without an availability
     * value.
     */
    suspend fun updateConversationInRealtime(
        postId: String,
        realtimeData: RealtimeData,
        availability: RealTimeAvailiability?
    )

    /**
     * Returns a LiveData stream, so callers observe realtime info for the post rather than
     * receiving it once.
     */
    fun observeRealTimeInfo(postId: String): LiveData<RealTimeInfo>

    fun observeLocalConversation(postId: String): LiveData<Conversation>

    /**
     * Keyed by conversation id, not post id, unlike the neighbouring methods.
     */
    fun observerWasRemoved(conversationId: String)

    suspend fun updateRealTimeInfoAvailability(postId: String, availability: RealTimeAvailiability?)

    suspend fun showHiddenReplies(postId: String, comment: Comment)

    suspend fun hideCommentAndReplies(postId: String, comment: Comment)

    suspend fun markCommentsAsViewed(postId: String, commentId: String)

    /**
     * Takes a SortType like updateCommentsData, so marking comments new is paired with a sorted
     * refresh.
     */
    suspend fun markCommentsAsNewAndUpdate(conversation: Conversation, sortType: SortType)

    suspend fun addNewCommentsLocally(postId: String)

    suspend fun addNewCommentLocally(postId: String, comment: Comment)

    suspend fun addNewReplyLocally(postId: String, replyComment: Comment)

    fun clearNewMessages(postId: String)

    /**
     * A suspending call that returns the current counter as an Int, in contrast to
     * clearNewMessages, which is not suspending.
     */
    suspend fun getNewMessagesCounter(postId: String): Int

    /**
     * Reported state is passed as a map from String keys to Boolean flags.
     */
    suspend fun setReportedComments(reportedComments: HashMap<String, Boolean>)

    suspend fun rankComment(postId: String, rankCommentRequest: RankCommentRequest): RankInfo

    suspend fun typingComment(postId: String, typingCommentRequest: TypingCommentRequest)

    suspend fun createComment(postId: String, createCommentRequest: CreateCommentRequest): Comment

    suspend fun getShareLink(postId: String, commentActionRequest: ActionCommentRequest): String

    suspend fun reportComment(postId: String, commentActionRequest: ActionCommentRequest)

    suspend fun deleteComment(postId: String, commentActionRequest: ActionCommentRequest)
}
