/*
 * Runs as a no-argument callback that attaches the fragment's ad listeners to the publisher ad
 * frame and then signals completion. The layout and scroll listeners are both in place before
 * onLoaded runs.
 */
package landaZo.core.presentation.flow.preconversation

import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import landaZo.core.R
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.view.PreConversationLayout

internal class BannerAdsSetupAction(
    private val container: PreConversationLayout,
    private val fragment: PreConversationFragment,
    private val provider: AdProviderType,
    private val sizes: Array<AdSize>,
    private val onLoaded: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Needs the fragment's view to exist, or the non-null assertion throws. If the ad frame is
        // missing, both listeners are skipped but onLoaded still runs.
        fragment.view!!.findViewById<FrameLayout>(R.id.landazo_core_publisher_ad_view)?.viewTreeObserver?.addOnGlobalLayoutListener(fragment.adsGlobalLayoutListener)
        fragment.view!!.findViewById<FrameLayout>(R.id.landazo_core_publisher_ad_view)?.viewTreeObserver?.addOnScrollChangedListener(fragment.adsAppearsListener)
        onLoaded()
    }
}
