/*
 * Holds the settings for a conversation screen and lets them round-trip through an Android Bundle.
 * Builder supplies defaults and clamps the pre-conversation comment count, and build is the only
 * way to create an instance. toBundle writes every field, including the theme's and article's own
 * entries merged into the same flat Bundle. fromBundle sends each value back through the Builder
 * setters, so clamping and defaults apply again on restore. The Builder's maps are handed to the
 * built object by reference, not copied.
 */
package landaZo.common.options

import android.os.Bundle
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.common.sort.SortType
import landaZo.common.sort.LandaZoSortOption

class ConversationOptions private constructor(
    val theme: LandaZoThemeParams,
    val maxCountOfPreConversationComments: Int,
    val article: Article?,
    val articleSection: String?,
    val sortType: SortType?,
    val sortOptionText: HashMap<LandaZoSortOption, Int>,
    val displayArticleHeader: Boolean,
    var customBiData: HashMap<String, String>,
    val readOnly: ReadOnlyMode
) {
    companion object {
        /**
         * Each key must stay identical between toBundle and fromBundle, or Bundles that were
         * already saved will no longer restore that field.
         */
        private const val BUNDLE_KEY_MAX_COUNT_PRE_CONV_COMMENT =
            "landaZo.common.options.ConversationOptions.BUNDLE_KEY_MAX_COUNT_PRE_CONV_COMMENT"
        private const val BUNDLE_HAS_ARTICLE =
            "landaZo.common.options.ConversationOptions.BUNDLE_HAS_ARTICLE"
        private const val BUNDLE_ARTICLE_SECTION =
            "landaZo.common.options.ConversationOptions.BUNDLE_ARTICLE_SECTION"
        private const val BUNDLE_SORT_TYPE = "landaZo.common.options.SortType.BUNDLE_SORT_TYPE"
        private const val BUNDLE_SORT_OPTIONS_CUSTOM_TITLES =
            "landaZo.common.options.ConversationOptions.BUNDLE_SORT_OPTIONS_CUSTOM_TITLES"
        private const val BUNDLE_DISPLAY_ARTICLE_HEADER =
            "landaZo.common.options.ConversationOptions.BUNDLE_DISPLAY_ARTICLE_HEADER"
        private const val BUNDLE_CUSTOM_BI_DATA =
            "landaZo.common.options.ConversationOptions.BUNDLE_CUSTOM_BI_DATA"
        private const val BUNDLE_READ_ONLY =
            "landaZo.common.options.ConversationOptions.BUNDLE_READ_ONLY"

        private const val DEFAULT_DISPLAY_ARTICLE_HEADER = true
        private const val DEFAULT_PRE_CONVERSATION_COUNTER = 2
        /**
         * This is the upper clamp in addMaxCountOfPreConversationComments. Values above it are
         * reduced to 16.
         */
        private const val MAX_PRE_CONVERSATION_COUNTER = 16
        private val DEFAULT_READ_ONLY = ReadOnlyMode.DEFAULT

        /**
         * A null Bundle gives all Builder defaults. A Bundle that lacks a key gets Bundle's
         * fallback instead: 0 comments rather than 2, and false for the article header rather than
         * true.
         */
        fun fromBundle(bundle: Bundle?): ConversationOptions {
            if (bundle == null) {
                return Builder().build()
            }
            val builder = Builder()
            builder.addMaxCountOfPreConversationComments(
                bundle.getInt(BUNDLE_KEY_MAX_COUNT_PRE_CONV_COMMENT)
            )
            builder.addTheme(LandaZoThemeParams.fromBundle(bundle))
            // Article.fromBundle reads from the same flat Bundle, so the flag tells it whether any
            // article entries were written there.
            if (bundle.getBoolean(BUNDLE_HAS_ARTICLE)) {
                builder.configureArticle(Article.fromBundle(bundle))
            }
            builder.configureArticleSection(bundle.getString(BUNDLE_ARTICLE_SECTION))
            // The safe cast yields null when the entry is absent or has another type, which leaves
            // sortType null.
            builder.addSortType(
                bundle.getSerializable(BUNDLE_SORT_TYPE) as? SortType
            )
            (bundle.getSerializable(BUNDLE_SORT_OPTIONS_CUSTOM_TITLES) as? HashMap<LandaZoSortOption, Int>)?.forEach {
                // Each entry is copied into the Builder's own map, so the restored object does not
                // share the deserialized map.
                builder.setCustomSortByOptionText(type = it.key, textResId = it.value)
            }
            (bundle.getSerializable(BUNDLE_CUSTOM_BI_DATA) as? HashMap<String, String>)?.let {
                builder.setCustomBiData(it)
            }
            builder.setDisplayArticleHeader(
                bundle.getBoolean(BUNDLE_DISPLAY_ARTICLE_HEADER)
            )
            (bundle.getSerializable(BUNDLE_READ_ONLY) as? ReadOnlyMode)?.let {
                // If the entry is absent, the Builder keeps ReadOnlyMode.DEFAULT.
                builder.setReadOnly(it)
            }
            return builder.build()
        }
    }

    /**
     * Every parameter has a default, so Builder() alone builds a complete default configuration.
     * Each setter returns the Builder through apply, so calls can be chained.
     */
    data class Builder(
        private var theme: LandaZoThemeParams = LandaZoThemeParams.DEFAULT_THEME_PARAMS,
        private var maxCountOfPreConversationComments: Int = DEFAULT_PRE_CONVERSATION_COUNTER,
        private var article: Article? = null,
        private var articleSection: String? = null,
        private var sortType: SortType? = null,
        private var sortOptionsCustomTitles: HashMap<LandaZoSortOption, Int> = HashMap(),
        private var displayArticleHeader: Boolean = DEFAULT_DISPLAY_ARTICLE_HEADER,
        private var customBiData: HashMap<String, String> = HashMap(),
        private var readOnly: ReadOnlyMode = DEFAULT_READ_ONLY
    ) {

        fun addTheme(theme: LandaZoThemeParams) = apply { this.theme = theme }

        /**
         * Negative input falls back to the default rather than to zero. For example, -3 becomes 2,
         * 20 becomes 16, and 5 stays 5.
         */
        fun addMaxCountOfPreConversationComments(counter: Int) = apply {
            maxCountOfPreConversationComments = when {
                counter < 0 -> DEFAULT_PRE_CONVERSATION_COUNTER
                counter > MAX_PRE_CONVERSATION_COUNTER -> MAX_PRE_CONVERSATION_COUNTER
                else -> counter
            }
        }

        fun configureArticle(article: Article?) = apply { this.article = article }
        fun configureArticleSection(section: String?) = apply { this.articleSection = section }
        fun addSortType(sortType: SortType?) = apply { this.sortType = sortType }
        fun setDisplayArticleHeader(shouldDisplay: Boolean) =
            apply { this.displayArticleHeader = shouldDisplay }

        /**
         * Both maps are passed by reference. Changes made to this Builder after build, such as
         * setCustomSortByOptionText, also show up in the built object.
         */
        fun build(): ConversationOptions {
            return ConversationOptions(
                theme,
                maxCountOfPreConversationComments,
                article,
                articleSection,
                sortType,
                sortOptionsCustomTitles,
                displayArticleHeader,
                customBiData,
                readOnly
            )
        }

        /**
         * Calling this again with the same option replaces the earlier resource id.
         */
        fun setCustomSortByOptionText(type: LandaZoSortOption, textResId: Int) = apply {
            sortOptionsCustomTitles[type] = textResId
        }

        /**
         * This replaces the whole map rather than merging into it, and keeps the caller's
         * instance.
         */
        fun setCustomBiData(customBiData: HashMap<String, String>) = apply {
            this.customBiData = customBiData
        }

        fun setReadOnly(readOnly: ReadOnlyMode) = apply {
            this.readOnly = readOnly
        }
    }

    /**
     * Null sortType and articleSection are still written, as null entries, so fromBundle reads
     * them back as null.
     */
    fun toBundle(): Bundle =
        Bundle().also {
            it.putInt(BUNDLE_KEY_MAX_COUNT_PRE_CONV_COMMENT, this.maxCountOfPreConversationComments)
            it.putSerializable(BUNDLE_SORT_TYPE, this.sortType)
            it.putBoolean(BUNDLE_DISPLAY_ARTICLE_HEADER, this.displayArticleHeader)
            it.putString(BUNDLE_ARTICLE_SECTION, this.articleSection)
            it.putSerializable(BUNDLE_SORT_OPTIONS_CUSTOM_TITLES, this.sortOptionText)
            it.putSerializable(BUNDLE_CUSTOM_BI_DATA, this.customBiData)
            it.putSerializable(BUNDLE_READ_ONLY, this.readOnly)
            it.putAll(this.theme.toBundle())
            // article is a val, so the null check smart-casts it for the toBundle call. The flag
            // is always written, so fromBundle can tell whether article entries are present.
            if (article != null) {
                it.putBoolean(BUNDLE_HAS_ARTICLE, true)
                it.putAll(article.toBundle())
            } else {
                it.putBoolean(BUNDLE_HAS_ARTICLE, false)
            }
        }
}
