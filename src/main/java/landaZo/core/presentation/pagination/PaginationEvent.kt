package landaZo.core.presentation.pagination

import landaZo.core.domain.appenum.ConversationErrorType

/**
 * What a conversation screen shows while pages load: the next-page loader, the refresh
 * indicator, the empty view or the error view.
 */
sealed class PaginationEvent {
    data class NextPageLoaderVisibility(val isVisible: Boolean) : PaginationEvent()

    data class RefreshVisibility(val isVisible: Boolean) : PaginationEvent()

    /**
     * This is a plain class, not a data class, so no two instances are equal. Equality checks
     * never drop a repeated empty-view event.
     */
    class EmptyViewVisibility : PaginationEvent()

    data class ErrorViewVisibility(val conversationErrorType: ConversationErrorType) : PaginationEvent()
}
