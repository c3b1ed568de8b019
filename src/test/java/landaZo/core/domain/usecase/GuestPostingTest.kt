/*
 * Runs CreateOrReplyCommentUseCase against proxy fakes that record each CreateCommentRequest and
 * which local list, comment or reply, was updated. A guest on a spot that forbids guest posting
 * gets GuestUserCannotPostCommentException. A guest who may post sends its nickname as metadata. A
 * new comment goes to the stored conversation id, and a reply goes to its reply info's own. A
 * created comment whose status is "block" is sent but not added locally.
 */
package landaZo.core.domain.usecase

import kotlinx.coroutines.runBlocking
import landaZo.core.data.remote.model.MetaData
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.model.Comment
import landaZo.core.domain.repository.CommentRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class GuestPostingTest {

    /**
     * Shared by every use case one test builds, so requests from several execute calls collect in
     * call order.
     */
    private val sent = mutableListOf<CreateCommentRequest>()
    private val addedLocally = mutableListOf<String>()

    /**
     * A null status makes the created comment one the use case adds to its local list. "block"
     * makes it one that is left out.
     */
    private fun comment(status: String?) = Comment(
        content = emptyList(), deleted = false, depth = 0, edited = false, hasNext = false, id = "m1",
        offset = 0, parentId = null, replies = null, rootComment = null, status = status, time = 0.0,
        userId = "u1", writtenAt = 0.0, published = true
    )

    private fun useCase(status: String? = null) = CreateOrReplyCommentUseCase(
        fake<CommentRepository>(
            "createComment" to { args -> sent.add(args[1] as CreateCommentRequest); comment(status) },
            "addNewCommentLocally" to { addedLocally.add("comment") },
            "addNewReplyLocally" to { addedLocally.add("reply") }
        ),
        fake<SharedPreferencesProvider>("getConversationId" to { "conv-1" })
    )

    private fun params(registration: UserRegistrationState, reply: ReplyCommentInfo? = null) =
        CreateOrReplyCommentUseCase.InParams(
            postId = "p1", text = " hello ", user = null, nickName = "guesty", mediaData = null,
            registration = registration, replyCommentInfo = reply, commentLabels = null
        )

    @Test(expected = GuestUserCannotPostCommentException::class)
    fun aGuestCannotPostWhereTheSpotForbidsGuests() = runBlocking<Unit> {
        useCase().execute(params(UserRegistrationState.GUEST_NOT_ALLOW_POST))
    }

    @Test
    fun aGuestPostsUnderItsNicknameAndAcceptedPostsJoinTheListButAutoRejectedOnesDoNot() = runBlocking {
        useCase().execute(params(UserRegistrationState.GUEST_CAN_POST))
        // The reply info's conversation, conv-9, is used instead of the stored conv-1, and its
        // first field, m0, becomes the parent id.
        useCase().execute(params(UserRegistrationState.GUEST_CAN_POST, ReplyCommentInfo("m0", "conv-9", "a", "b", null, 1)))
        useCase(status = "block").execute(params(UserRegistrationState.GUEST_CAN_POST))

        assertEquals(MetaData("guesty"), sent[0].metadata)
        assertEquals("conv-1", sent[0].conversationId)
        assertEquals("conv-9", sent[1].conversationId)
        assertEquals("m0", sent[1].parentId)
        // Three requests went out but only two local adds: the blocked comment was sent yet not
        // listed.
        assertEquals(listOf("comment", "reply"), addedLocally)
    }
}
