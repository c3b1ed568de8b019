/*
 * Fetches realtime data for a conversation and feeds it into the comment repository. Execute first
 * resolves the user id, reads the data from the conversation repository, then pushes it with the
 * availability into the comment repository before returning it wrapped in OutParams.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.RealTimeAvailiability
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.repository.CommentRepository
import landaZo.core.domain.repository.ConversationRepository

/**
 * UseCase to get realtime data
 *
 */
internal class RealtimeUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository,
    private val commentRepository: CommentRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) : BaseUseCase<RealtimeUseCase.InParams, RealtimeUseCase.OutParams>() {

    override suspend fun execute(params: InParams): OutParams {
        val userId = getUserIdUseCase.execute()
        // The conversation id is passed on as it is; the timestamp bounds which
        // realtime data is read.
        val realtimeData: RealtimeData =
            conversationRepository.readRealtimeData(
                postId = params.postId,
                conversationId = params.conversationId,
                timestamp = params.timeStamp,
                userId = userId
            )
        // This update finishes before the return, so callers get the data only after the comment
        // repository has it. The availability may be null.
        commentRepository.updateConversationInRealtime(
            params.postId,
            realtimeData,
            params.availiability
        )
        return OutParams(realtimeData)
    }

    class OutParams(val realtimeData: RealtimeData)
    data class InParams(
        val postId: String,
        val conversationId: String,
        val timeStamp: Long,
        val availiability: RealTimeAvailiability?
    )
}
