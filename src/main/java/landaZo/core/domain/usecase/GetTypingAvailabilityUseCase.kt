package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.RealTimeAvailiability
import landaZo.core.domain.repository.ConversationTypingRepository

/**
 * Whether the typing indicator and the blitz (new comments) bar may run for a conversation: the
 * config must enable realtime and the feature itself, and the user must not have dismissed that
 * feature in this conversation.
 */
internal class GetTypingAvailabilityUseCase @Inject constructor(
    private val conversationTypingRepository: ConversationTypingRepository,
    private val getConfigUseCase: GetConfigUseCase
) : BaseUseCase<GetTypingAvailabilityUseCase.InParams, RealTimeAvailiability>() {

    override suspend fun execute(params: InParams): RealTimeAvailiability {
        // A missing or failed config leaves mobileSdk null, which turns both features off.
        val mobileSdk = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data?.mobileSdk
        val realtimeEnabled = mobileSdk?.isRealTimeEnabled == true
        // && short-circuits, so the removed lists are read only when realtime and the feature are
        // on. A null conversationId stays enabled unless a list holds null.
        val typingEnabled = realtimeEnabled && mobileSdk?.isTypingEnabled == true &&
            params.conversationId !in conversationTypingRepository.getRemovedTypingConversations()
        val blitzEnabled = realtimeEnabled && mobileSdk?.isBlitzEnabled == true &&
            params.conversationId !in conversationTypingRepository.getRemovedBlitzConversations()
        // The order is typing first, then blitz.
        return RealTimeAvailiability(typingEnabled, blitzEnabled)
    }

    class InParams(
        val conversationId: String?
    )
}
