/*
 * Asks the typing repository to remove the blitz for one conversation, and quietly ignores
 * requests that carry no usable conversation id.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.ConversationTypingRepository

internal class RemoveBlitzUseCase @Inject constructor(
    private val repository: ConversationTypingRepository
) : BaseUseCase<RemoveBlitzUseCase.InParams, Unit>() {

    override suspend fun execute(params: InParams) {
        // Null, empty or whitespace-only ids return early; the check also smart-casts the id to
        // non-null for the call below.
        if (params.conversationId.isNullOrBlank()) return
        repository.removeBlitz(params.conversationId)
    }

    class InParams(
        val conversationId: String?
    )
}
