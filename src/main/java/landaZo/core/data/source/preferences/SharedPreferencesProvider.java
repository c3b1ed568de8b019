package landaZo.core.data.source.preferences;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Key-value storage for session, config and reading-time state. Each save has a matching getter,
 * and some also have a remove. Kotlin callers may read each getter as a property.
 */
public interface SharedPreferencesProvider {

    /**
     * Affects every stored value, not only those that have a remove method.
     */
    void clear();

    String getAuthToken();

    void saveAuthToken(String token);

    void removeAuthToken();

    @Nullable
    String getOpenwebToken();

    /**
     * This token has no remove, so only clear drops it.
     */
    void saveOpenwebToken(String token);

    String getSpotId();

    void saveSpotId(String spotId);

    void removeSpotId();

    String getAppLanguage();

    void saveAppLanguage(String lang);

    String getUserId();

    void saveUserId(String userId);

    /**
     * Looks a conversation id up by postId.
     */
    String getConversationId(String postId);

    @Nullable
    String getCashedCommentMessage();

    /**
     * Accepts null, matching the nullable getCashedCommentMessage.
     */
    void cashedCommentMessage(@Nullable String message);

    /**
     * Stored in seconds, while saveStartReadingTime takes a long with no unit given.
     */
    long getConversationReadingTime();

    /**
     * Takes seconds, the unit getConversationReadingTime is documented to return.
     */
    void saveConversationReadingTime(long timeInSec);

    void removeConversationReadingTime();

    long getStartReadingTime();

    void saveStartReadingTime(long startTime);

    String getGuid();

    void saveGuid(String guid);

    boolean getUseWhiteNavigationColor();

    void saveUseWhiteNavigationColor(boolean useWhiteNavigationColor);

    @Nullable
    String getConfig();

    void saveConfig(String config);

    void removeConfig();

    @Nullable
    String getAdConfig();

    void saveAdConfig(String adConfig);

    void removeAdConfig();

    @Nullable
    String getAbTestGroups();

    void saveAbTestGroups(String abTestGroups);

    void removeAbTestGroups();

    @Nullable
    String getAbTestVersions();

    /**
     * Unlike the AB test groups, the versions have no remove, so only clear drops them.
     */
    void saveAbTestVersions(String abTestVersions);

    String getPageViewId();

    void savePageViewId(String pageViewId);

    void removePageViewId();

    HashMap<String, Boolean> getReportedComments();

    /**
     * There is no per-entry save, so one entry is added by reading the map, changing it and saving
     * it back.
     */
    void saveReportedComments(HashMap<String, Boolean> reportedComments);

    void removeReportedComments();

    String getNickname();

    void saveNickname(String nickname);

    void removeNickname();
}
