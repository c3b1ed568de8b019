/*
 * Each public method pairs one view with its CustomizableViewType and passes it, with the
 * dark-mode flag, to the private customize, which forwards everything to the SDK manager's
 * customizeView. The use case holds no state of its own, and what changes on the view is left to
 * the manager. Every method returns what customize returns, which is Unit.
 */
package landaZo.core.domain.usecase

import android.view.View
import android.widget.Button
import android.widget.TextView
import javax.inject.Inject
import landaZo.common.customui.CustomizableViewType
import landaZo.core.LandaZoSdkManager

/**
 * Hands each customizable view to the host app's CustomUIDelegate through the SDK manager.
 */
class CustomizeViewUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    fun customizeLoginPromptTextView(textView: TextView, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.LOGIN_PROMPT_TEXT_VIEW, textView, isDarkModeEnabled)

    fun customizeCommunityQuestionTextView(textView: TextView, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.COMMUNITY_QUESTION_TEXT_VIEW, textView, isDarkModeEnabled)

    fun customizeCommunityGuidelinesTextView(textView: TextView, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.COMMUNITY_GUIDELINES_TEXT_VIEW, textView, isDarkModeEnabled)

    /**
     * The say control gets one of two view types depending on where it sits. For example,
     * isPreConversation true gives SAY_CONTROL_IN_PRE_CONVERSATION_TEXT_VIEW, and false gives the
     * in-conversation type.
     */
    fun customizeSayControlTextView(textView: TextView, isDarkModeEnabled: Boolean, isPreConversation: Boolean) =
        customize(
            if (isPreConversation) {
                CustomizableViewType.SAY_CONTROL_IN_PRE_CONVERSATION_TEXT_VIEW
            } else {
                CustomizableViewType.SAY_CONTROL_IN_CONVERSATION_TEXT_VIEW
            },
            textView,
            isDarkModeEnabled
        )

    /**
     * Takes a plain View rather than a TextView or a Button.
     */
    fun customizeConversationFooterView(view: View, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.CONVERSATION_FOOTER_VIEW, view, isDarkModeEnabled)

    fun customizeNavigationTitleTextView(textView: TextView, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.NAVIGATION_TITLE_TEXT_VIEW, textView, isDarkModeEnabled)

    fun customizeShowMoreCommentsButton(button: Button, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.SHOW_MORE_COMMENTS_BUTTON, button, isDarkModeEnabled)

    fun customizePreConversationHeaderTextView(textView: TextView, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.PRE_CONVERSATION_HEADER_TEXT_VIEW, textView, isDarkModeEnabled)

    fun customizePreConversationHeaderCounterTextView(textView: TextView, isDarkModeEnabled: Boolean) =
        customize(CustomizableViewType.PRE_CONVERSATION_HEADER_COUNTER_TEXT_VIEW, textView, isDarkModeEnabled)

    /**
     * The only call into the SDK manager; every public method goes through here.
     */
    private fun customize(viewType: CustomizableViewType, view: View, isDarkModeEnabled: Boolean) {
        sdkManager.customizeView(viewType, view, isDarkModeEnabled)
    }
}
