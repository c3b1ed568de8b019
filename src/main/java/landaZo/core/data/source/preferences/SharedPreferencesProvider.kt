package landaZo.core.data.source.preferences

import java.util.HashMap

/**
 * Key-value storage for session, config and reading-time state. Each save has a matching property,
 * and some also have a remove.
 */
internal interface SharedPreferencesProvider {

    /**
     * Affects every stored value, not only those that have a remove method.
     */
    fun clear()
    fun saveAuthToken(token: String)
    fun saveNickname(nickname: String?)
    fun savePageViewId(pageViewId: String)
    fun saveSpotId(spotId: String)
    fun saveStartReadingTime(startTime: Long)
    /**
     * Stored in seconds, while saveStartReadingTime takes a Long with no unit given.
     */
    fun saveConversationReadingTime(timeInSec: Long)
    fun saveConfig(config: String)
    fun saveAdConfig(adConfig: String)
    fun saveAppLanguage(lang: String)
    fun saveUseWhiteNavigationColor(useWhiteNavigationColor: Boolean)
    fun saveAbTestGroups(abTestGroups: String?)
    /**
     * Looks a conversation id up by postId. A null result means none is known.
     */
    fun getConversationId(postId: String): String?
    fun saveReportedComments(reportedComments: HashMap<String, Boolean>)
    fun cashedCommentMessage(message: String?)
    fun saveUserId(userId: String?)
    fun saveGuid(guid: String?)
    fun saveAbTestVersions(abTestVersions: String?)
    fun saveOpenwebToken(token: String?)

    /**
     * Non-null, unlike most properties, so an implementation must supply a value even before
     * saveSpotId is called.
     */
    val spotId: String
    val authToken: String?
    val pageViewId: String
    val startReadingTime: Long
    val nickname: String?
    val reportedComments: HashMap<String, Boolean>?
    val userId: String?
    val guid: String?
    val conversationReadingTime: Long
    val config: String?
    val adConfig: String?
    val appLanguage: String?
    val abTestGroups: String?
    val abTestVersions: String?
    val cashedCommentMessage: String?
    val openwebToken: String?

    fun getUseWhiteNavigationColor(): Boolean
    fun removeConversationReadingTime()
    fun removeAuthToken()
    fun removeNickname()
    fun removePageViewId()
    fun removeSpotId()
    fun removeConfig()
    fun removeAdConfig()
    fun removeAbTestGroups()
    fun removeReportedComments()
}
