/*
 * Contract for comment and conversation state kept on the device. It covers deleting, reporting,
 * hiding and replying to comments, merging realtime data into cached comments, and message
 * counters. Consumers can observe a conversation and its realtime info through LiveData.
 */
package landaZo.core.data.source.comment

import androidx.lifecycle.LiveData
import landaZo.common.sort.SortType
import landaZo.core.data.dataenum.Operations
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealTimeAvailiability
import landaZo.core.domain.model.RealTimeInfo
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.User

internal interface CommentLocalDataSource {

    fun deleteComment(conversationId: String, commentId: String)

    /**
     * The preferences provider is passed on each call instead of being held by the implementation,
     * so callers choose which preferences store records the report.
     */
    fun reportComment(
        conversationId: String,
        commentId: String,
        sharedPreferencesProvider: SharedPreferencesProvider
    )

    /**
     * Availability is nullable here and in updateRealTimeInfoAvailability, so callers may update
     * without supplying an availability value.
     */
    suspend fun updateRealTimeInfoData(
        conversationId: String,
        realtimeData: RealtimeData,
        availability: RealTimeAvailiability?
    )

    suspend fun updateRealTimeInfoAvailability(
        conversationId: String,
        availability: RealTimeAvailiability?
    )

    suspend fun updateCachedComments(
        conversationId: String,
        realtimeData: RealtimeData
    )

    suspend fun addNewRealtimeCommentsLocally(conversationId: String)

    /**
     * Takes the whole Conversation and a SortType, so the result depends on the sort order the
     * caller passes.
     */
    suspend fun markCommentsAsNewAndUpdate(
        conversation: Conversation,
        sortType: SortType
    )

    suspend fun updateCommentsData(
        conversation: Conversation,
        sortType: SortType
    )

    /**
     * Returns LiveData, so observers are lifecycle-aware and receive later updates for this
     * conversation id.
     */
    fun observeRealTimeInfo(conversationId: String): LiveData<RealTimeInfo>

    suspend fun updateConversationMessageCounter(
        conversationId: String,
        realtimeData: RealtimeData
    )

    /**
     * Keyed by String with a Boolean flag per entry; the whole map is handed over in one suspend
     * call.
     */
    suspend fun setReportedComments(reportedComments: HashMap<String, Boolean>)

    suspend fun markCommentsAsViewed(conversationId: String, commentId: String)

    fun hideCommentAndReplies(conversationId: String, comment: Comment)

    fun showHiddenReplies(conversationId: String, comment: Comment)

    fun addNewReply(conversationId: String, replyComment: Comment)

    fun updateRepliesData(conversation: Conversation)

    /**
     * The only query returning a plain value; it suspends, unlike changeMessageCount, which alters
     * the counter synchronously.
     */
    suspend fun getNewMessagesCounter(conversationId: String): Int

    /**
     * The Operations value selects which change is applied to the conversation's message count.
     */
    fun changeMessageCount(conversationId: String, operations: Operations)

    fun observerWasRemoved(conversationId: String)

    fun clearNewMessages(conversationId: String)

    fun updateCommentsUserData(conversationId: String, updatedUser: User?)

    fun clearConversationDataAndNotify(conversationId: String)

    suspend fun notifyConversationAboutChanges(conversationId: String)

    /**
     * Paired with notifyConversationAboutChanges and clearConversationDataAndNotify, which are the
     * calls named for pushing changes to these observers.
     */
    fun observeConversation(conversationId: String): LiveData<Conversation>

    suspend fun updateRank(conversationId: String, rankCommentRequest: RankCommentRequest)

    fun addNewCommentLocally(conversationId: String, comment: Comment)
}
