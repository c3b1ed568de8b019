/*
 * Serves as the root of the remote config JSON, with one nullable section per top-level key, so a
 * response that omits any section still parses.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.AbTestVersionsRemote

/**
 * Two property names differ from their JSON keys: "mobile-sdk" fills mobileSdk, and
 * "ab_test_config" fills abTestVersions.
 */
internal data class ConfigRemote(
    @SerializedName("init")
    val init: InitRemote? = null,
    @SerializedName("conversation")
    val conversation: ConversationConfigRemote? = null,
    @SerializedName("realtime")
    val realtime: RealtimeRemote? = null,
    @SerializedName("mobile-sdk")
    val mobileSdk: MobileSdkRemote? = null,
    @SerializedName("ab_test_config")
    val abTestVersions: AbTestVersionsRemote? = null,
    @SerializedName("shared")
    val shared: SharedConfigRemote? = null,
)
