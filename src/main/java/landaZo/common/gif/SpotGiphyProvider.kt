package landaZo.common.gif

import android.app.Activity

/**
 * Set by the host app to let users post GIFs.
 */
interface SpotGiphyProvider {
    /**
     * Opens the host's GIF picker over [activity], limited to [setting]; the chosen GIF is handed
     * to [onGifSelected].
     */
    fun show(activity: Activity, setting: GiphySetting, onGifSelected: (GiphyMedia) -> Unit)
}
