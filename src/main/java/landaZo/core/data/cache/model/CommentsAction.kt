/*
 * Pairs a comment with the action type applied to it and an optional untyped payload.
 */
package landaZo.core.data.cache.model

import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.Comment

internal data class CommentsAction(
    val commentsActionType: CommentsActionType,
    val comment: Comment,
    val payload: Any? = null
)
