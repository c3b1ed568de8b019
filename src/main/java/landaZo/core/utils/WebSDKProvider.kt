/*
 * Builds a query-string URL for a web module on a fixed SDK host and passes it to
 * openChromeCustomTab. Callers fill in a Params object, and openWebModule turns it into a URL
 * through getUrl in one pass, keeping no state between calls. module_name, spot_id and post_id are
 * always appended, while user, token and theme are added only when set.
 */
package landaZo.core.utils

import android.content.Context
import android.net.Uri

import javax.inject.Inject

import landaZo.common.options.theme.LandaZoThemeMode

class WebSDKProvider @Inject constructor() {

    private val baseUrl: Uri = Uri.parse("https://sdk.openweb.com/index.html")

    enum class WebModule(val moduleName: String) {
        PROFILE("user-profile")
    }

    class Params(
            var module: WebModule,
            var spotId: String,
            var postId: String? = "default",
            var userId: String? = null,
            var userSingleUseToken: String? = null,
            var theme: LandaZoThemeMode? = null
    )

    fun openWebModule(context: Context, params: Params) {
        openChromeCustomTab(context, getUrl(params))
    }

    // helper methods - private

    private fun getUrl(params: Params) = baseUrl.buildUpon().apply {
        appendQueryParameter("module_name", params.module.moduleName)
        appendQueryParameter("spot_id", params.spotId)
        appendQueryParameter("post_id", params.postId)

        params.userId?.let { appendQueryParameter("user_id", it) }
        // The token goes out under the key single_use_ticket.
        params.userSingleUseToken?.let { appendQueryParameter("single_use_ticket", it) }

        params.theme?.let {
            // Only DARK and LIGHT produce a theme parameter; any other mode adds nothing.
            when (it) {
                LandaZoThemeMode.DARK -> appendQueryParameter("theme", "dark")
                LandaZoThemeMode.LIGHT -> appendQueryParameter("theme", "light")
                else -> Unit
            }
        }
    }.build().toString()
}
