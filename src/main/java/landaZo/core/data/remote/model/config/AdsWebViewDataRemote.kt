/*
 * Holds one ad web view entry: a url, an html body and a display mode, each a raw string that
 * defaults to null.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

internal data class AdsWebViewDataRemote(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("html")
    val html: String? = null,
    @SerializedName("displayMode")
    val displayMode: String? = null,
)
