/*
 * Maps the conversation section of the config: a typing notification interval in seconds, a
 * community guidelines switch and title, and nested text override maps.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.CommunityGuidelinesTitleRemote

/**
 * Only notifyTypingIntervalSec is non-null, though Gson does not enforce Kotlin nullability. The
 * overrides map each outer key to its own string-to-string map.
 */
internal data class ConversationConfigRemote(
    @SerializedName("notify_typing_interval_sec")
    val notifyTypingIntervalSec: Int,
    @SerializedName("communityGuidelinesEnabled")
    val communityGuidelinesEnabled: Boolean?,
    @SerializedName("communityGuidelinesTitle")
    val communityGuidelinesTitle: CommunityGuidelinesTitleRemote?,
    @SerializedName("translation_text_overrides")
    val translationTextOverrides: Map<String, Map<String, String>>?,
)
