/*
 * Fetches web-view ad data for the current post inside the view model's execute block. It posts
 * the data to the pre-conversation LiveData or to the full ads LiveData, chosen by
 * isPreConversationAd. Any other provider type, and null, does nothing.
 */
package landaZo.core.presentation.base

import landaZo.core.domain.appenum.AdProviderType

internal class ShowBannerModelAction(
    private val viewModel: BaseConversationViewModel,
    private val providerType: AdProviderType?,
    private val isPreConversationAd: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.execute {
            when (providerType) {
                AdProviderType.WEB_VIEW_ADS -> {
                    // A null result skips posting, so observers keep their previous value.
                    viewModel.getRelevantAdsWebViewData.execute(viewModel.currentPostId)?.let {
                        if (isPreConversationAd) {
                            viewModel.showPreWebViewAdsLiveData.postValue(it)
                        } else {
                            viewModel._showFullWebViewAdsLiveData.postValue(it)
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
