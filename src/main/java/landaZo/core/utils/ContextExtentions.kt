/*
 * Helpers that show list and confirmation dialogs, share text through the system chooser, copy
 * text to the clipboard with a vibration and a toast, and resolve a themed text color. Every
 * dialog helper gets its builder from getAlertDialogBuilder, so a nonzero themeId styles all
 * dialogs the same way. User choices are passed back through the given lambdas.
 */
package landaZo.core.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import landaZo.core.R

internal fun Context.showCommentAction(
    isCommentOwner: Boolean,
    onShareClick: () -> Unit,
    onReportClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCancel: () -> Unit,
    themeId: Int = 0
) {
    // The delete or report entry is appended after the array's items. Index 1 below maps to it
    // only when the array holds exactly one item, the share entry at index 0.
    val items = resources.getStringArray(R.array.landazo_core_comment_actions)
        .plus(
            if (isCommentOwner) resources.getString(R.string.landazo_core_delete)
            else resources.getString(R.string.landazo_core_report)
        )

    val alertDialogBuilder = getAlertDialogBuilder(this, themeId)

    alertDialogBuilder.setItems(items) { _, which ->
        when (which) {
            0 -> onShareClick()
            1 -> if (isCommentOwner) onDeleteClick() else onReportClick()
            else -> {
                // there should be no other actions
            }
        }
    }

    // This runs on back press or outside touch; picking an item dismisses the dialog rather than
    // cancelling it, so onCancel is not called then.
    alertDialogBuilder.setOnCancelListener {
        onCancel()
    }

    alertDialogBuilder.show()
}

internal fun Context.showModerationCommentAction(
    onDeleteClick: () -> Unit,
    themeId: Int = 0
) {
    val items = resources.getStringArray(R.array.landazo_core_moderation_comment_actions)

    val alertDialogBuilder = getAlertDialogBuilder(this, themeId)

    // Only index 0 triggers deletion; any other entry in the moderation array does nothing.
    alertDialogBuilder.setItems(items) { _, which ->
        when (which) {
            0 -> onDeleteClick()
            else -> {
                // there should be no other actions
            }
        }
    }

    alertDialogBuilder.show()
}

internal fun Context.showAlertDialog(
    @StringRes message: Int,
    @StringRes positiveButtonText: Int,
    onPositiveButtonClick: () -> Unit,
    @StringRes negativeButtonText: Int = R.string.landazo_core_cancel,
    onNegativeButtonClick: () -> Unit = {},
    @StringRes title: Int = -1,
    themeId: Int = 0
) {
    val alertDialogBuilder = getAlertDialogBuilder(this, themeId)

    // -1 means no title; any other value is used as a string resource id.
    if (title != -1) alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setMessage(message)
    alertDialogBuilder.setPositiveButton(
        positiveButtonText
    ) { _, _ -> onPositiveButtonClick() }
    // The defaults give a cancel label and a no-op, so callers can pass only the message and the
    // positive action.
    alertDialogBuilder.setNegativeButton(
        negativeButtonText
    ) { _, _ ->
        onNegativeButtonClick()
    }
    alertDialogBuilder.show()
}

internal fun Context.showAlertDialogWithOkButton(
    @StringRes message: Int,
    @StringRes positiveButtonText: Int,
    onPositiveButtonClick: () -> Unit = {},
    @StringRes title: Int = -1,
    themeId: Int = 0
) {
    val alertDialogBuilder = getAlertDialogBuilder(this, themeId)

    if (title != -1) alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setMessage(message)
    // This is the only button; with the default callback, tapping it just dismisses the dialog.
    alertDialogBuilder.setPositiveButton(
        positiveButtonText
    ) { _, _ -> onPositiveButtonClick() }
    alertDialogBuilder.show()
}

/**
 * themeId 0 keeps the context's own theme; any other value wraps the context so the dialog
 * inflates with that style.
 */
private fun getAlertDialogBuilder(context: Context, themeId: Int) =
    if (themeId == 0) AlertDialog.Builder(context)
    else AlertDialog.Builder(ContextThemeWrapper(context, themeId))

internal fun Activity.showSharedMenu(text: String) {
    ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setChooserTitle("Share URL")
        .setText(text)
        .startChooser()
}

internal fun Context.copyToClipboard(text: String) {
    // Gives a 200 ms pulse, then stores the text as a plain clip with an empty label and confirms
    // with a long toast.
    vibrate()
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, R.string.landazo_core_copy_message, Toast.LENGTH_LONG).show()
}

@Suppress("DEPRECATION")
internal fun Context.vibrate() {
    val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // API 26 and above use VibrationEffect at default amplitude; older versions use the duration
    // overload, hence the deprecation suppression.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        v.vibrate(200)
    }
}

@ColorInt
internal fun Context.getColorFromCustomAttr(): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(R.attr.landazo_core_info_text_color, typedValue, true)
    val color = typedValue.data
    // A data value of 0, from an unresolved attribute or a fully transparent color, falls back to
    // the library's grey.
    return if (color == 0) ContextCompat.getColor(this, R.color.landazo_core_cool_grey) else color
}
