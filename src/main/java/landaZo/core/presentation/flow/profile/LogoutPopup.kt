/*
 * Shows a modal drop-down with one entry, the logout label, anchored to the given view. Choosing
 * that entry runs the callback set through onClickListener and then closes the popup.
 */
package landaZo.core.presentation.flow.profile

import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.presentation.flow.conversation.AuthMenuArrayAdapter

internal class LogoutPopup(
    context: Context,
    underView: View,
    themeParams: LandaZoThemeParams
) : ListPopupWindow(context) {

    private var clickListener: (() -> Unit)? = null

    init {

        anchorView = underView

        width = context.resources.getDimensionPixelOffset(R.dimen.landazo_core_auth_menu_width)
        height = ListPopupWindow.WRAP_CONTENT

        // Moves the popup left by its width minus the profile anchor size, so its right edge lines
        // up with an anchor of that size; for example, a 200px width and a 48px anchor give an
        // offset of -152.
        horizontalOffset = -(width - context
            .resources
            .getDimensionPixelOffset(R.dimen.landazo_core_profile_anchor_size))

        setAdapter(AuthMenuArrayAdapter(context, R.layout.landazo_core_item_drop_down,
            arrayOf(context.getString(R.string.landazo_core_logout)), themeParams))

        isModal = true

        // If no listener was registered, a click only dismisses the popup.
        setOnItemClickListener(AdapterView.OnItemClickListener { _, _, _, _ ->
            clickListener?.invoke()
            dismiss()
        })
    }

    fun onClickListener(listener: () -> Unit) {
        clickListener = listener
    }
}
