/*
 * Carries one loaded conversation: comments, users keyed by string, paging and read-only flags.
 */
package landaZo.core.domain.model

data class Conversation(
    val comments: MutableList<Comment>,
    val conversationId: String,
    val hasNext: Boolean,
    val maxDepth: Int,
    var messagesCount: Int,
    val offset: Int,
    val sortBy: String,
    val users: MutableMap<String, User>,
    val currentUser: User?,
    val extractData: ExtractData?,
    val communityQuestion: String?,
    val readOnly: Boolean
) {

    /**
     * Only comments are deep-copied; the users map and other references stay shared.
     */
    fun deepCopy(): Conversation = copy(comments = comments.map { it.deepCopy() }.toMutableList())
}
