/*
 * Persists session, configuration and analytics values in one private SharedPreferences file,
 * through typed getters, savers and removers keyed by the companion constants. getInstance creates
 * a single process-wide instance lazily and returns the same one afterwards. Getters fall back to
 * defaults such as an empty string, "en", 0, false or null when a key is missing. Most writes use
 * apply, which returns before the disk write finishes, while a few use commit, which writes
 * synchronously. saveUserId links the stored nickname to the stored user id.
 */
package landaZo.core.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import landaZo.core.data.source.preferences.SharedPreferencesProvider

class SharedPreferencesManager private constructor(context: Context) : SharedPreferencesProvider {

    /**
     * MODE_PRIVATE restricts the file to this app.
     */
    private val sp: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * getString is typed nullable, so the elvis keeps this getter's return type non-null.
     */
    override fun getAuthToken(): String = sp.getString(AUTH_TOKEN, "") ?: ""
    override fun saveAuthToken(token: String) = sp.edit().putString(AUTH_TOKEN, token).apply()
    override fun removeAuthToken() = sp.edit().remove(AUTH_TOKEN).apply()

    /**
     * Unlike the auth token, a missing value comes back as null, so callers can tell "never saved"
     * apart.
     */
    override fun getOpenwebToken(): String? = sp.getString(OPENWEB_TOKEN, null)
    override fun saveOpenwebToken(token: String) = sp.edit().putString(OPENWEB_TOKEN, token).apply()

    override fun getSpotId(): String = sp.getString(SPOT_ID, "") ?: ""
    override fun removeSpotId() = sp.edit().remove(SPOT_ID).apply()
    override fun saveSpotId(spotId: String) = sp.edit().putString(SPOT_ID, spotId).apply()

    override fun getAppLanguage() = sp.getString(CONFIG_LANGUAGE, "en") ?: "en"

    override fun getUserId() = sp.getString(USER_ID, "") ?: ""

    /**
     * Clears the stored nickname when the user id differs from the saved one.
     */
    override fun saveUserId(userId: String) {
        // This must run before the put below, because isNewGuestUser reads the previously saved
        // id; reordering would compare the id with itself and never clear the nickname.
        if (isNewGuestUser(userId)) {
            removeNickname()
        }

        sp.edit().putString(USER_ID, userId).apply()
    }

    private fun isNewGuestUser(currentUserId: String) =
        getUserId() != currentUserId

    /**
     * Example: spot id "sp1" and post "42" give "sp1_42". Without a saved spot id the result
     * starts with the underscore.
     */
    override fun getConversationId(postId: String) = "${getSpotId()}_$postId"

    override fun getCashedCommentMessage() = sp.getString(CASHED_COMMENT_MESSAGE, null)

    /**
     * Passing null is treated by SharedPreferences as removing the key.
     */
    override fun cashedCommentMessage(message: String?) =
        sp.edit().putString(CASHED_COMMENT_MESSAGE, message).apply()

    override fun getConversationReadingTime() = sp.getLong(CONVERSATION_READING_TIME, 0)

    override fun getStartReadingTime() = sp.getLong(START_CONVERSATION_READING_TIME, 0L)

    override fun getGuid() = sp.getString(GUID, "") ?: ""

    override fun getUseWhiteNavigationColor() = sp.getBoolean(
        USE_WHITE_NAVIGATION_COLOR,
        false
    )

    override fun saveUseWhiteNavigationColor(useWhiteNavigationColor: Boolean) {
        // commit blocks the calling thread until the write is done, and its boolean result is
        // dropped.
        sp.edit().putBoolean(USE_WHITE_NAVIGATION_COLOR, useWhiteNavigationColor).commit()
    }

    override fun getConfig(): String? = sp.getString(CONFIG, null)
    override fun getAdConfig(): String? = sp.getString(AD_CONFIG, null)
    override fun getAbTestGroups(): String? = sp.getString(AB_TEST_GROUPS, null)
    override fun getAbTestVersions(): String? = sp.getString(AB_TEST_VERSIONS, null)
    override fun getPageViewId(): String = sp.getString(UNIQUE_PAGE_VIEW_ID, "") ?: ""
    override fun getReportedComments(): HashMap<String, Boolean> {
        return try {
            // Gson yields a raw HashMap that is cast unchecked to String keys and Boolean values.
            // Any exception from parsing or from the cast falls back to the empty map below.
            Gson().fromJson<Any>(
                sp.getString(REPORTED_COMMENTS, ""),
                HashMap::class.java
            ) as HashMap<String, Boolean>
        } catch (e: Exception) {
            // A new map is returned, so changes to it are stored only through
            // saveReportedComments.
            hashMapOf()
        }
    }

    override fun saveStartReadingTime(startTime: Long) {
        sp.edit().putLong(START_CONVERSATION_READING_TIME, startTime).commit()
    }

    override fun saveConversationReadingTime(timeInSec: Long) {
        sp.edit().putLong(CONVERSATION_READING_TIME, timeInSec).commit()
    }

    override fun saveGuid(guid: String) {
        sp.edit().putString(GUID, guid).apply()
    }

    override fun savePageViewId(pageViewId: String) {
        sp.edit().putString(UNIQUE_PAGE_VIEW_ID, pageViewId).commit()
    }

    override fun saveReportedComments(reportedComments: HashMap<String, Boolean>) {
        try {
            // The map is written as a JSON string, the form getReportedComments parses back. A
            // failure is printed and nothing is stored.
            sp.edit()
                .putString(REPORTED_COMMENTS, Gson().toJson(reportedComments))
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getNickname(): String {
        return sp.getString(NICKNAME, "") ?: ""
    }

    override fun saveNickname(nickname: String) {
        sp.edit().putString(NICKNAME, nickname).commit()
    }

    override fun saveConfig(config: String) {
        sp.edit().putString(CONFIG, config).apply()
    }

    override fun saveAdConfig(adConfig: String) {
        sp.edit().putString(AD_CONFIG, adConfig).apply()
    }

    override fun saveAbTestGroups(abTestGroups: String) {
        sp.edit().putString(AB_TEST_GROUPS, abTestGroups).apply()
    }

    override fun saveAbTestVersions(abTestVersions: String) {
        sp.edit().putString(AB_TEST_VERSIONS, abTestVersions).apply()
    }

    override fun saveAppLanguage(lang: String) {
        sp.edit().putString(CONFIG_LANGUAGE, lang).apply()
    }

    /**
     * saveUserId calls this when the incoming user id differs from the saved one.
     */
    override fun removeNickname() = sp.edit().remove(NICKNAME).apply()
    override fun removePageViewId() = sp.edit().remove(UNIQUE_PAGE_VIEW_ID).apply()
    override fun removeConversationReadingTime() = sp.edit().remove(CONVERSATION_READING_TIME).apply()
    override fun removeConfig() = sp.edit().remove(CONFIG).apply()
    override fun removeAdConfig() = sp.edit().remove(AD_CONFIG).apply()
    override fun removeAbTestGroups() = sp.edit().remove(AB_TEST_GROUPS).apply()
    override fun removeReportedComments() = sp.edit().remove(REPORTED_COMMENTS).apply()
    /**
     * This wipes every key in the file, including the auth token, spot id and configs.
     */
    override fun clear() = sp.edit().clear().apply()

    companion object {
        private const val NAME = "LandaZoSharedPrefs"
        private const val CONFIG_LANGUAGE = "config_language"
        private const val SPOT_ID = "spot_id"
        private const val USER_ID = "user_id"
        private const val OPENWEB_TOKEN = "openweb_token"
        private const val AUTH_TOKEN = "auth_token"
        private const val AB_TEST_GROUPS = "ab_test_groups"
        private const val AB_TEST_VERSIONS = "ab_test_versions"
        private const val NICKNAME = "nickname"
        private const val CONFIG = "config"
        private const val AD_CONFIG = "ad_config"
        private const val REPORTED_COMMENTS = "reportedComments"
        private const val GUID = "guid"
        private const val UNIQUE_PAGE_VIEW_ID = "unique_page_view_id"
        private const val CASHED_COMMENT_MESSAGE = "cashed_message"
        private const val CONVERSATION_READING_TIME = "conversation_reading_time"
        private const val START_CONVERSATION_READING_TIME = "start_conversation_reading_time"
        private const val USE_WHITE_NAVIGATION_COLOR = "use_white_navigation_color"

        // @Volatile makes a published instance visible across threads, while @Synchronized on
        // getInstance serializes creation.
        @Volatile
        private var sInstance: SharedPreferencesManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SharedPreferencesManager? {
            // The cached instance is reused when present. Otherwise one is built from this context
            // and cached, so the context passed on later calls is unused. Despite the nullable
            // return type, a value is always returned.
            return sInstance ?: SharedPreferencesManager(context).apply {
                sInstance = this
            }
        }
    }
}
