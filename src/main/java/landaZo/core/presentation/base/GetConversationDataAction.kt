/*
 * Loads a conversation through the view model's use case and passes its extracted data back to the
 * view model. Only for a top-level load (no parent id) does it then report a LOADED analytics
 * event with the current post id and the message count. The class is itself a suspend function, so
 * callers invoke it like a lambda.
 */
package landaZo.core.presentation.base

import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.domain.usecase.GetConversationUseCase
import landaZo.core.domain.usecase.SendEventUseCase

internal class GetConversationDataAction(
    private val viewModel: BaseConversationViewModel,
    private val params: GetConversationUseCase.InParams
) : suspend () -> Unit {

    override suspend fun invoke() {
        val response = viewModel.getConversationUseCase.execute(params)
        // Extract data is handled before the parent check, so replies get it too.
        viewModel.handleExtractData(response.extractData)
        // The "loaded" event is only reported for the top-level conversation, not for replies
        if (params.parentId == null) {
            viewModel.execute {
                viewModel.sendEventUseCase.sendEvent(
                    AnalyticsEventType.LOADED,
                    SendEventUseCase.InParam(
                        postId = viewModel.currentPostId,
                        totalComments = response.conversation.messagesCount
                    )
                )
            }
        }
    }
}
