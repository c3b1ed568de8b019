package landaZo.core.presentation.flow.conversation

import android.app.Activity
import landaZo.core.presentation.flow.settings.SettingsActivity

/**
 * Opens the screens the conversation screen leads to.
 */
internal class NavigatorManager {

    /**
     * Settings opens on top of the given activity; postId goes into the settings intent.
     */
    fun navigateToSettings(activity: Activity, postId: String) {
        activity.startActivity(SettingsActivity.newInstance(activity, postId))
    }
}
