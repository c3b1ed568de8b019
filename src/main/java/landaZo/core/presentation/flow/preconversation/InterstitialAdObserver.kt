/*
 * Reacts to each ad provider value by asking the fragment's advertisement manager to load an
 * interstitial ad. When loading finishes, the view model navigates to the full conversation.
 */
package landaZo.core.presentation.flow.preconversation

import androidx.lifecycle.Observer
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.presentation.base.BaseMvvmFragment

internal class InterstitialAdObserver(
    private val fragment: PreConversationFragment
) : Observer<AdProviderType> {
    override fun onChanged(type: AdProviderType) {
        try {
            // Nothing loads when the fragment has no activity. The post ID falls back to "default"
            // when the argument is absent.
            fragment.activity?.let { activity ->
                fragment.advertisementManager.loadInterstitialAdIfNeed(
                    activityContext = activity,
                    postId = fragment.arguments?.getString(BaseMvvmFragment.POST_ID) ?: "default",
                    provider = type
                ) { fragment.viewModel.navigateToFullConversation() }
            }
        } catch (e: NoClassDefFoundError) {
            // Ads library is not on the classpath: open the conversation directly
            fragment.navigateToConversationScreen()
        }
    }
}
