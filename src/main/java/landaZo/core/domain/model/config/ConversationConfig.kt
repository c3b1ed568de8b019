package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.CommunityGuidelinesTitle
import landaZo.core.domain.model.TranslationTextOverrides

/**
 * Configuration settings for a conversation component in an application.
 *
 * This data class holds various settings that control how conversations
 * are handled, such as typing notifications, community guidelines, and
 * text overrides for translation purposes.
 *
 * @property notifyTypingIntervalSec Interval in seconds between typing notifications.
 * @property communityGuidelinesEnabled Flag indicating whether the community guidelines feature is enabled.
 * @property communityGuidelinesTitle The title of the community guidelines, if any.
 * @property translationTextOverrides Overrides for translation text, keyed by a string and then by translation key.
 */
data class ConversationConfig(
    @SerializedName("notify_typing_interval_sec") val notifyTypingIntervalSec: Int,
    @SerializedName("communityGuidelinesEnabled") val communityGuidelinesEnabled: Boolean? = false,
    @SerializedName("communityGuidelinesTitle") val communityGuidelinesTitle: CommunityGuidelinesTitle? = null,
    @SerializedName("translation_text_overrides") val translationTextOverrides: Map<String, Map<TranslationTextOverrides, String>>? = null
)
