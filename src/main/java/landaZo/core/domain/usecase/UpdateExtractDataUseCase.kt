package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.AsyncRequest
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.ConversationRepository

/**
 * Tells the server the page the conversation sits on, so it can refresh the article data it
 * extracts from there.
 */
internal class UpdateExtractDataUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository
) : BaseUseCase<UpdateExtractDataUseCase.InParams, Unit>() {

    /**
     * Whatever the repository call returns is not passed on, so callers get Unit.
     */
    override suspend fun execute(params: InParams) {
        conversationRepository.async(params.postId, AsyncRequest(params.hostUrl))
    }

    /**
     * hostUrl goes into the AsyncRequest as it is.
     */
    class InParams(
        val postId: String,
        val hostUrl: String
    )
}
