/*
 * Tells the comment repository a conversation observer is gone, after turning the postId into the
 * conversation id stored in shared preferences.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.repository.CommentRepository

internal class ConversationObserverWasRemovedUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    fun execute(postId: String) {
        commentRepository.observerWasRemoved(sharedPreferencesProvider.getConversationId(postId))
    }
}
