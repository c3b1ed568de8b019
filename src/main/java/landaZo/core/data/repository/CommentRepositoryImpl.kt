/*
 * Routes comment operations for a post between a remote data source, a local data source that
 * holds conversation state and exposes it as LiveData, and a preferences provider. Most methods
 * take a postId and turn it into a conversation id with
 * sharedPreferencesProvider.getConversationId before calling the local source, so local state is
 * keyed by conversation rather than by post. Writes that reach both sources run in a fixed order:
 * ranking and reporting change local state before the remote call, while deletion calls the remote
 * source first. Realtime updates pass through four local steps that end with a change
 * notification.
 */
package landaZo.core.data.repository

import androidx.lifecycle.LiveData
import javax.inject.Inject
import landaZo.common.sort.SortType
import landaZo.core.data.dataenum.Operations
import landaZo.core.data.remote.model.RankInfo
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.source.comment.CommentLocalDataSource
import landaZo.core.data.source.comment.CommentRemoteDataSource
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealTimeAvailiability
import landaZo.core.domain.model.RealTimeInfo
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.repository.CommentRepository

internal class CommentRepositoryImpl @Inject constructor(
    private val commentRemoteDataSource: CommentRemoteDataSource,
    private val commentLocalDataSource: CommentLocalDataSource,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : CommentRepository {

    override fun observeLocalConversation(postId: String): LiveData<Conversation> {
        // The conversation id is resolved once, when this method is called. If the post's mapping
        // changes later, the returned LiveData keeps following the old conversation.
        return commentLocalDataSource.observeConversation(sharedPreferencesProvider.getConversationId(postId))
    }

    override fun observeRealTimeInfo(postId: String): LiveData<RealTimeInfo> {
        return commentLocalDataSource.observeRealTimeInfo(sharedPreferencesProvider.getConversationId(postId))
    }

    override suspend fun updateCommentsData(conversation: Conversation, sortType: SortType) {
        // Reported-comment flags are read again from preferences on every update. They are pushed
        // into the local source before updateCommentsData runs, so the local source already holds
        // the current set when it processes the incoming conversation.
        commentLocalDataSource.setReportedComments(sharedPreferencesProvider.reportedComments)
        commentLocalDataSource.updateCommentsData(conversation, sortType)
    }


    /**
     * Hands the data straight to the local source. Unlike updateCommentsData, this path does not
     * refresh the reported-comment flags first.
     */
    override suspend fun markCommentsAsNewAndUpdate(conversation: Conversation, sortType: SortType) {
        commentLocalDataSource.markCommentsAsNewAndUpdate(conversation, sortType)
    }

    override suspend fun addNewCommentsLocally(postId: String) {
        commentLocalDataSource.addNewRealtimeCommentsLocally(sharedPreferencesProvider.getConversationId(postId))
    }

    override suspend fun markCommentsAsViewed(postId: String, commentId: String) {
        commentLocalDataSource.markCommentsAsViewed(sharedPreferencesProvider.getConversationId(postId), commentId)
    }

    override suspend fun updateRepliesData(conversation: Conversation) {
        commentLocalDataSource.updateRepliesData(conversation)
    }

    override suspend fun createComment(postId: String, createCommentRequest: CreateCommentRequest): Comment {
        return commentRemoteDataSource.createComment(postId, createCommentRequest)
    }

    override suspend fun getShareLink(
        postId: String,
        commentActionRequest: ActionCommentRequest
    ): String {
        // Only the reference field of the remote response reaches the caller.
        return commentRemoteDataSource.getShareLink(postId, commentActionRequest).reference
    }

    override suspend fun rankComment(
        postId: String,
        rankCommentRequest: RankCommentRequest
    ): RankInfo {
        // The local rank changes before the remote request is sent. If rankComment throws, nothing
        // here reverts the local change, and the caller receives the exception and no RankInfo.
        commentLocalDataSource.updateRank(sharedPreferencesProvider.getConversationId(postId), rankCommentRequest)
        return commentRemoteDataSource.rankComment(postId, rankCommentRequest).rankInfo
    }

    override suspend fun reportComment(postId: String, commentActionRequest: ActionCommentRequest) {
        // The local source receives the provider itself along with the conversation id and the
        // message id taken from the request.
        commentLocalDataSource.reportComment(
            sharedPreferencesProvider.getConversationId(postId),
            commentActionRequest.messageId,
            sharedPreferencesProvider
        )
        // The remote report runs only after the local call returns without throwing.
        commentRemoteDataSource.reportComment(postId, commentActionRequest)
    }

    override suspend fun setReportedComments(reportedComments: HashMap<String, Boolean>) {
        commentLocalDataSource.setReportedComments(reportedComments)
    }

    override suspend fun deleteComment(postId: String, commentActionRequest: ActionCommentRequest) {
        // The remote delete runs first. If it throws, the local delete is never reached and the
        // cached comment stays in place.
        commentRemoteDataSource.deleteComment(
            postId,
            commentActionRequest
        )
        commentLocalDataSource.deleteComment(
            sharedPreferencesProvider.getConversationId(postId),
            commentActionRequest.messageId
        )
    }

    override suspend fun hideCommentAndReplies(postId: String, comment: Comment) {
        commentLocalDataSource.hideCommentAndReplies(sharedPreferencesProvider.getConversationId(postId), comment)
    }

    override suspend fun showHiddenReplies(postId: String, comment: Comment) {
        commentLocalDataSource.showHiddenReplies(sharedPreferencesProvider.getConversationId(postId), comment)
    }

    override suspend fun addNewReplyLocally(postId: String, replyComment: Comment) {
        // A new reply is applied locally in three steps: the reply author's user data is stored,
        // the conversation's message count is changed with Operations.PLUS, and then the reply is
        // added. Each step looks up the conversation id again on its own.
        commentLocalDataSource.updateCommentsUserData(
            sharedPreferencesProvider.getConversationId(postId),
            replyComment.commentUser
        )
        commentLocalDataSource.changeMessageCount(sharedPreferencesProvider.getConversationId(postId), Operations.PLUS)
        commentLocalDataSource.addNewReply(
            sharedPreferencesProvider.getConversationId(postId),
            replyComment
        )
    }

    override suspend fun addNewCommentLocally(postId: String, comment: Comment) {
        commentLocalDataSource.addNewCommentLocally(sharedPreferencesProvider.getConversationId(postId), comment)
    }

    override suspend fun updateConversationInRealtime(
        postId: String,
        realtimeData: RealtimeData,
        availability: RealTimeAvailiability?
    ) {
        // The id is resolved once and shared by all four steps. The change notification comes
        // last, so anything it triggers runs only after the counter, the realtime info and the
        // cached comments have all been updated.
        val conversationId = sharedPreferencesProvider.getConversationId(postId)
        commentLocalDataSource.updateConversationMessageCounter(conversationId, realtimeData)
        commentLocalDataSource.updateRealTimeInfoData(conversationId, realtimeData, availability)
        commentLocalDataSource.updateCachedComments(conversationId, realtimeData)
        commentLocalDataSource.notifyConversationAboutChanges(conversationId)
    }

    override suspend fun getNewMessagesCounter(postId: String): Int {
        return commentLocalDataSource.getNewMessagesCounter(sharedPreferencesProvider.getConversationId(postId))
    }

    override suspend fun updateRealTimeInfoAvailability(postId: String, availability: RealTimeAvailiability?) {
        commentLocalDataSource.updateRealTimeInfoAvailability(
            sharedPreferencesProvider.getConversationId(postId),
            availability
        )
    }

    /**
     * Goes only to the remote source; no local state changes.
     */
    override suspend fun typingComment(postId: String, typingCommentRequest: TypingCommentRequest) {
        commentRemoteDataSource.typingComment(postId, typingCommentRequest)
    }

    /**
     * This method and the two after it are not suspend functions, so they call the local source
     * directly on the caller's thread.
     */
    override fun clearCachedComments(postId: String) {
        commentLocalDataSource.clearConversationDataAndNotify(sharedPreferencesProvider.getConversationId(postId))
    }

    /**
     * Receives a conversation id directly, so no postId lookup happens here, unlike most other
     * methods.
     */
    override fun observerWasRemoved(conversationId: String) {
        commentLocalDataSource.observerWasRemoved(conversationId)
    }

    override fun clearNewMessages(postId: String) {
        commentLocalDataSource.clearNewMessages(sharedPreferencesProvider.getConversationId(postId))
    }

}
