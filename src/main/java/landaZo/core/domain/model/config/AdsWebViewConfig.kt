/*
 * Holds up to four ad web view entries that Gson maps from the JSON keys "A" to "D". Any entry
 * whose key is missing stays null.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

data class AdsWebViewConfig(@SerializedName("A") val adsWebViewA: AdsWebViewData?,
                            @SerializedName("B") val adsWebViewB: AdsWebViewData?,
                            @SerializedName("C") val adsWebViewC: AdsWebViewData?,
                            @SerializedName("D") val adsWebViewD: AdsWebViewData?)
