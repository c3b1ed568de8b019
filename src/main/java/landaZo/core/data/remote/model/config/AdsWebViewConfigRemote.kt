/*
 * Gson fills four optional ad web view entries from the JSON keys "A" to "D", and any key left out
 * leaves its entry null.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

internal data class AdsWebViewConfigRemote(
    @SerializedName("A")
    val adsWebViewA: AdsWebViewDataRemote?,
    @SerializedName("B")
    val adsWebViewB: AdsWebViewDataRemote?,
    @SerializedName("C")
    val adsWebViewC: AdsWebViewDataRemote?,
    @SerializedName("D")
    val adsWebViewD: AdsWebViewDataRemote?,
)
