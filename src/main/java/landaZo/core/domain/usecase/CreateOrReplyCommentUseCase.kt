/*
 * execute checks the registration state and builds one CreateCommentRequest from the text, an
 * optional GIF and optional labels. It sends the request through CommentRepository and files the
 * returned comment locally as a reply or as a top-level comment. The conversation id comes from
 * the reply info when there is one, and otherwise from shared preferences for the post.
 * buildContent and displayName shape the request body.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.gif.GiphyMedia
import landaZo.core.data.remote.model.AnimationContentType
import landaZo.core.data.remote.model.MetaData
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.TextContentType
import landaZo.core.data.remote.model.requests.ContentType
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.model.AdditionalCommentData
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.User
import landaZo.core.domain.repository.CommentRepository

/**
 * Posts a new comment, or a reply when [InParams.replyCommentInfo] is set, and adds the accepted
 * result to the local conversation.
 */
internal class CreateOrReplyCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    suspend fun execute(params: InParams): Comment {
        // A guest may post only where the spot lets guests post; a registered user always may.
        if (params.registration == UserRegistrationState.GUEST_NOT_ALLOW_POST) {
            throw GuestUserCannotPostCommentException()
        }
        val reply = params.replyCommentInfo
        // parentId stays null for a top-level comment, and additionalData is null when no labels
        // were given.
        val request = CreateCommentRequest(
            parentId = reply?.parentId,
            conversationId = reply?.conversationId
                ?: sharedPreferencesProvider.getConversationId(params.postId),
            content = buildContent(params.text, params.mediaData),
            metadata = MetaData(displayName(params)),
            additionalData = params.commentLabels?.let { AdditionalCommentData(it) }
        )
        // The comment the server returns, not the request, is what gets stored locally and handed
        // back.
        val comment = commentRepository.createComment(params.postId, request)
        // An auto-rejected comment is shown to its writer only, so it does not join the list.
        if (!comment.isAutoRejected()) {
            if (reply != null) {
                commentRepository.addNewReplyLocally(params.postId, comment)
            } else {
                commentRepository.addNewCommentLocally(params.postId, comment)
            }
        }
        return comment
    }

    private fun buildContent(text: String, media: GiphyMedia?): List<ContentType> {
        val content = mutableListOf<ContentType>()
        // Blank text adds no text part, so a GIF-only comment sends just the animation. Text that
        // is kept is trimmed. Blank text with no media gives an empty list.
        if (text.isNotBlank()) {
            content.add(TextContentType(text = text.trim()))
        }
        // A GIF counts only when it has an original rendition. A missing URL becomes an empty
        // string, and a missing preview leaves previewUrl null.
        media?.original?.let { original ->
            content.add(
                AnimationContentType(
                    originalUrl = original.url.orEmpty(),
                    previewUrl = media.preview?.url,
                    originalWidth = original.width,
                    originalHeight = original.height
                )
            )
        }
        return content
    }

    // A registered user posts under the account name; a guest under the nickname it chose.
    private fun displayName(params: InParams): String? =
        if (params.registration == UserRegistrationState.REGISTERED) {
            params.user?.displayName
        } else {
            // A null registration state also lands here and uses the nickname.
            params.nickName
        }

    /**
     * registration may be null. A null value passes the guest check in execute and picks the
     * nickname in displayName.
     */
    class InParams(
        val postId: String,
        val text: String,
        val user: User?,
        val nickName: String?,
        val mediaData: GiphyMedia?,
        val registration: UserRegistrationState?,
        val replyCommentInfo: ReplyCommentInfo?,
        val commentLabels: CommentLabels?
    )
}
