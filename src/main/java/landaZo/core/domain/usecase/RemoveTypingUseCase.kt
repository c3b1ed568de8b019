/*
 * Removes the typing state for one conversation through the typing repository, and does nothing
 * when the conversation id is missing.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.ConversationTypingRepository

internal class RemoveTypingUseCase @Inject constructor(
    private val repository: ConversationTypingRepository
) : BaseUseCase<RemoveTypingUseCase.InParams, Unit>() {

    override suspend fun execute(params: InParams) {
        // A null, empty or blank id ends the call here without touching the repository, and the
        // check lets the id be passed as non-null.
        if (params.conversationId.isNullOrBlank()) return
        repository.removeTyping(params.conversationId)
    }

    class InParams(
        val conversationId: String?
    )
}
