package landaZo.common.customui

import android.view.View

/**
 * The view passed in is already created, so changes apply on top of it.
 */
interface CustomUIDelegate {
    /**
     * Called whenever specific views are created to inject customizations
     */
    fun customizeView(viewType: CustomizableViewType, view: View, isDarkModeEnabled: Boolean)
}
