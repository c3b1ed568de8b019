/*
 * Forwards a profile click to the view model with the anchor view's context, not the clicked
 * view's, plus the activity's themeParams.
 */
package landaZo.core.presentation.flow.conversation

import android.view.View

internal class MyProfileClickListener(
    private val anchor: View,
    private val activity: ConversationActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.onMyProfileClicked(anchor.context, activity.themeParams)
    }
}
