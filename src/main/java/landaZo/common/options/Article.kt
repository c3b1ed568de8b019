/*
 * Holds an article's four optional text fields and moves them in and out of an Android Bundle.
 * toBundle stores each field under its own companion key and fromBundle reads the same keys, so a
 * round trip gives an equal Article.
 */
package landaZo.common.options

import android.os.Bundle

data class Article(
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString(BUNDLE_ARTICLE_URL, url)
        putString(BUNDLE_ARTICLE_THUMBNAIL_URL, thumbnailUrl)
        putString(BUNDLE_ARTICLE_TITLE, title)
        putString(BUNDLE_ARTICLE_SUBTITLE, subtitle)
    }

    companion object {
        /**
         * A null bundle gives null; a bundle with a key absent gives null for that field.
         */
        fun fromBundle(bundle: Bundle?): Article? = bundle?.let { bundle ->
            Article(
                bundle.getString(BUNDLE_ARTICLE_URL),
                bundle.getString(BUNDLE_ARTICLE_THUMBNAIL_URL),
                bundle.getString(BUNDLE_ARTICLE_TITLE),
                bundle.getString(BUNDLE_ARTICLE_SUBTITLE),
            )
        }

        /**
         * Both methods must use these same keys for a round trip to work.
         */
        private const val BUNDLE_ARTICLE_URL: String = "landaZo.common.options.Article.BUNDLE_ARTICLE_URL"
        private const val BUNDLE_ARTICLE_THUMBNAIL_URL: String = "landaZo.common.options.Article.BUNDLE_ARTICLE_THUMBNAIL_URL"
        private const val BUNDLE_ARTICLE_TITLE: String = "landaZo.common.options.Article.BUNDLE_ARTICLE_TITLE"
        private const val BUNDLE_ARTICLE_SUBTITLE: String = "landaZo.common.options.Article.BUNDLE_ARTICLE_SUBTITLE"
    }
}
