/*
 * One ad web view entry that Gson reads from the url, html and displayMode keys. Each field stays
 * null when its key is missing.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

data class AdsWebViewData(@SerializedName("url") val url: String? = null,
                          @SerializedName("html") val html: String? = null,
                          @SerializedName("displayMode") val displayMode: String? = null)
