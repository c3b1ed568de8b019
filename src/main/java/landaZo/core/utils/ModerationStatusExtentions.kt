/*
 * Shows or hides a moderation banner on a comment row. setupModerationStatusIfNeed chooses a
 * rejected or a pending state for comments the current user owns. For either state it shows the
 * status layout and an overlay over the comment together, then sets the icon, message and click
 * handlers and tints the overlay in dark mode. Any other comment hides both views. Every call sets
 * visibility in each branch, so views shown for an earlier comment are hidden again.
 */
package landaZo.core.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.model.Comment

internal fun setupModerationStatusIfNeed(
    comment: Comment,
    currentUserId: String?,
    statusesLayout: ViewGroup,
    statusIcon: ImageView,
    moderationStatusMessage: AppCompatTextView,
    disableCommentLayout: View,
    themeParams: LandaZoThemeParams,
    onRejectedStatusClicked: () -> Unit,
    onPendingStatusClicked: () -> Unit,
    onItemClicked: () -> Unit
) {
    // Rejected state needs BLOCKED status and ownership by currentUserId, and its message differs
    // for a root comment and a reply.
    if (CommentStatus.BLOCKED.isEquals(comment.status) && comment.isCommentOwner(currentUserId)) {
        triggerModerationStatusesVisibility(
            visibility = View.VISIBLE,
            statusesLayout = statusesLayout,
            disableCommentLayout = disableCommentLayout
        )

        setupModerationUi(
            statusesLayout = statusesLayout,
            statusIconView = statusIcon,
            moderationStatusMessageView = moderationStatusMessage,
            disableCommentLayout = disableCommentLayout,
            themeParams = themeParams,
            backgroundIcon = R.drawable.landazo_core_ic_rejected,
            moderationStatusTextId = if (comment.isRootComment()) R.string.landazo_core_comment_rejected_message
            else R.string.landazo_core_reply_rejected_message,
            onStatusClicked = onRejectedStatusClicked,
            onItemClicked = onItemClicked
        )
    } else if (CommentStatus.PENDING.isEquals(comment.status) && !comment.published && comment.isCommentOwner(
            currentUserId
        )
    ) {
        // The pending state also requires the comment to be unpublished, so an owned PENDING
        // comment that is already published shows no banner.
        triggerModerationStatusesVisibility(
            visibility = View.VISIBLE,
            statusesLayout = statusesLayout,
            disableCommentLayout = disableCommentLayout
        )

        setupModerationUi(
            statusesLayout = statusesLayout,
            statusIconView = statusIcon,
            moderationStatusMessageView = moderationStatusMessage,
            disableCommentLayout = disableCommentLayout,
            themeParams = themeParams,
            backgroundIcon = R.drawable.landazo_core_icon_pending,
            moderationStatusTextId = if (comment.isRootComment()) R.string.landazo_core_comment_pending_approval_message
            else R.string.landazo_core_reply_pending_approval_message,
            onStatusClicked = onPendingStatusClicked,
            onItemClicked = onItemClicked
        )
    } else {
        // Comments of other users, or with other statuses, get both views hidden, while listeners
        // and colours set by an earlier call are not cleared here.
        triggerModerationStatusesVisibility(
            visibility = View.GONE,
            statusesLayout = statusesLayout,
            disableCommentLayout = disableCommentLayout
        )
    }
}

/**
 * Keeps the status layout and the overlay at the same visibility.
 */
private fun triggerModerationStatusesVisibility(
    visibility: Int,
    statusesLayout: ViewGroup,
    disableCommentLayout: View
) {
    statusesLayout.visibility = visibility
    disableCommentLayout.visibility = visibility
}

private fun setupModerationUi(
    statusesLayout: ViewGroup,
    statusIconView: ImageView,
    moderationStatusMessageView: AppCompatTextView,
    disableCommentLayout: View,
    themeParams: LandaZoThemeParams,
    @DrawableRes backgroundIcon: Int,
    @StringRes moderationStatusTextId: Int,
    onStatusClicked: () -> Unit,
    onItemClicked: () -> Unit
) {
    // The overlay colour changes only in dark mode, so in light mode it keeps whatever background
    // it already had.
    setupDisableCommentLayoutViewColor(disableCommentLayout, themeParams)
    statusIconView.background =
        ContextCompat.getDrawable(statusIconView.context, backgroundIcon)
    moderationStatusMessageView.text =
        moderationStatusMessageView.context.getString(moderationStatusTextId)

    // Tapping the banner runs the status-specific callback for rejected or pending, while tapping
    // the overlay runs the generic item callback.
    statusesLayout.setOnClickListener {
        onStatusClicked()
    }

    disableCommentLayout.setOnClickListener {
        onItemClicked()
    }
}

private fun setupDisableCommentLayoutViewColor(
    disableCommentLayout: View,
    themeParams: LandaZoThemeParams
) {
    val context = disableCommentLayout.context
    // The dark colour at alpha 128 out of 255 gives a half-transparent overlay over the comment.
    if (themeParams.isDarkModeEnabled(context)) {
        disableCommentLayout.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                themeParams.darkColor,
                HALF_ALPHA
            )
        )
    }
}

private const val HALF_ALPHA = 128
