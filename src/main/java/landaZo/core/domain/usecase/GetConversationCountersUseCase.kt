package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.model.ConversationCounters
import landaZo.core.Constants
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.repository.ConversationRepository

/**
 * Comment and reply counts for several conversations at once, keyed by conversation id.
 */
internal class GetConversationCountersUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository
) {
    /**
     * The first argument is always Constants.DEFAULT_CONVERSATION_ID, whatever ids are asked for.
     * The ids are forwarded unchanged, empty or not.
     */
    suspend fun execute(conversationIds: List<String>): LandaZoResponse<Map<String, ConversationCounters>> =
        conversationRepository.conversationCounters(Constants.DEFAULT_CONVERSATION_ID, conversationIds)
}
