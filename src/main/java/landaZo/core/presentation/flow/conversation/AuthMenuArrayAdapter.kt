package landaZo.core.presentation.flow.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.utils.applyBrighterThemeBackground

/**
 * The entries of the signed-in user's menu (log out), each shown in the given item layout; in dark
 * mode the rows take the theme's brighter background, as the sorting drop-down does.
 */
internal class AuthMenuArrayAdapter(
    context: Context,
    layoutResId: Int,
    items: Array<String>,
    private val themeParams: LandaZoThemeParams
) : ArrayAdapter<String>(context, layoutResId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Set on every call, recycled convertViews included, so each row shown gets the theme
        // background.
        applyBrighterThemeBackground(themeParams, view)
        return view
    }
}
