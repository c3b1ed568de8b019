package landaZo.core.domain.model

import com.google.gson.Gson

/**
 * Gson bypasses Kotlin defaults and null checks, so a parsed success can still be null, and a
 * missing lastRefreshedTime becomes zero.
 */
data class AdConfig(
    val geo: String?,
    val monetizationId: String?,
    val success: Boolean? = false,
    val tags: List<AdTag>?,
    val lastRefreshedTime: Long
) {
    /**
     * Round-trips with fromJson, since both use Gson's default field naming.
     */
    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun fromJson(jsonConfig: String?): AdConfig? {
            // A null input yields null, but a malformed string makes Gson throw rather than return
            // null.
            return jsonConfig?.let { Gson().fromJson(jsonConfig, AdConfig::class.java) }
        }
    }

    // Code of the first tag matching the component, or an empty string when there is none.
    fun getBannerTag(componentTag: AdTagComponent = AdTagComponent.PRE_CONV_BANNER): String {
        // Only the first tag whose component matches is checked; if its code is null the result is
        // empty, even when a later tag matches.
        return tags?.find { it.component == componentTag.component }?.let { tag ->
            tag.code?.let { return it }
        }
            ?: ""
    }
}
