/*
 * Shared values for the core module: HTTP header names, base URLs, rank actions, sort keys,
 * pagination sizes, retry and refresh settings, and keys for extras passing data between screens.
 * @JvmField exposes each as a plain static field to Java callers, with no getter.
 */
package landaZo.core

object Constants {
    @JvmField val OPENWEB_TOKEN_HEADER = "x-openweb-token"
    @JvmField val SPOT_HEADER = "x-spot-id"
    @JvmField val POST_HEADER = "x-post-id"
    @JvmField val SDK_VERSION_HEADER = "x-sdk-version"
    @JvmField val MOBILE_GW_VERSION_HEADER = "x-moblie-gw-version"
    @JvmField val PLATFORM_VERSION_HEADER = "x-platform-version"
    @JvmField val GUID_HEADER = "x-guid"
    @JvmField val USER_AGENT_HEADER = "User-Agent"
    @JvmField val PLATFORM_HEADER = "x-platform"
    @JvmField val PUBLISHER_APP_SCHEME_HEADER = "x-app-scheme"
    @JvmField val PUBLISHER_APP_VERSION_HEADER = "x-app-version"
    @JvmField val AUTHORIZATION_HEADER = "authorization"
    @JvmField val PAGE_VIEW_ID_HEADER = "x-landazo-page-view-id"
    @JvmField val TIMEOUT = 30L
    /**
     * Factor for converting second-based values to milliseconds.
     */
    @JvmField val MILLIS_IN_ONE_SECOND = 1000L
    @JvmField val BASE_URL = "https://mobile-gw.example/"
    @JvmField val AVATAR_URL = "avatars/"
    @JvmField val GW_VERSION = "v1.0.0"
    @JvmField val BASE_CLOUDINARY_URL = "https://images.example/image/upload/f_png/"
    @JvmField val RANK_DISLIKE = "dislike"
    @JvmField val RANK_DISLIKE_TOGGLE = "toggle-dislike"
    @JvmField val RANK_LIKE = "like"
    @JvmField val RANK_LIKE_TOGGLE = "toggle-like"
    /**
     * These strings match the private ones in SortType; changing one set without the other breaks
     * round-tripping between the two.
     */
    @JvmField val SORT_BY_BEST = "best"
    @JvmField val SORT_BY_OLDEST = "oldest"
    @JvmField val SORT_BY_NEWEST = "newest"
    @JvmField val COMMENT_DEPTH = 2
    @JvmField val REPLY_DEPTH = 1

    // Constants for comments/replies pagination.
    @JvmField val COUNT_COMMENTS_ON_PAGE = 16
    @JvmField val COUNT_REPLIES_ON_PAGE = 15

    @JvmField val DEFAULT_CONVERSATION_ID = "default"
    /**
     * A negative value that cannot be a valid resource ID, so a dialog can tell "no title" apart
     * from a real title.
     */
    @JvmField val NO_ALERT_DIALOG_TITLE = -1
    @JvmField val RETRY_TIMES = 3

    /**
     * 21600 is 6 × 3600, which is six hours if read as seconds.
     */
    @JvmField val DEFAULT_CONFIG_REFRESH_TIME = 21600L
    @JvmField val WEB_VIEW_ADS_AB_TEST_NAME = "56"

    @JvmField val EXTRA_COMMENT = "comment"
    @JvmField val EXTRA_REPLY_COMMENT_INFO = "reply comment info"
    @JvmField val EXTRA_CREATE_COMMENT_INFO = "create comment info"
    @JvmField val EXTRA_USER_ACTION = "userActionType"
    @JvmField val EXTRA_CONVERSATION_OPTIONS = "conversation_options"
    @JvmField val EXTRA_USER_ID = "extra_user_id"
    @JvmField val EXTRA_IS_REDIRECTED_FROM_PRE_CONVERSATION = "extra_is_redirected_from_pre_conversation"
}
