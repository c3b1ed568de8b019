/*
 * Models one realtime payload as parsed by Gson, with one nullable section for each JSON key, so a
 * section missing from the payload stays null. Each section maps a string key to a list of
 * entries. One payload can therefore carry message counts, typing counts and users, online users
 * and new, updated or deleted comments for several keys at once.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.CommentRemote

internal data class RealtimeDataRemote(
    @SerializedName(DATA_KEY_CONVERSATION_MESSAGES_COUNT)
    val messagesCount: Map<String, List<RealtimeMessagesCount>>?,
    @SerializedName(DATA_KEY_CONVERSATION_TYPING_COUNT)
    val typingCount: Map<String, List<RealtimeTypingCount>>?,
    @SerializedName(DATA_KEY_ONLINE_USERS)
    val onlineUsers: Map<String, List<RealtimeUserRemote>>?,
    @SerializedName(DATA_KEY_CONVERSATION_TYPING_USERS)
    val typingUsers: Map<String, List<RealtimeTypingUserRemote>>?,
    @SerializedName(DATA_KEY_NEW_MESSAGES)
    val newMessages: Map<String, List<CommentRemote>>?,
    @SerializedName(DATA_KEY_UPDATED_MESSAGES)
    val updatedMessages: Map<String, List<CommentRemote>>?,
    @SerializedName(DATA_KEY_DELETED_MESSAGES)
    val deletedMessages: Map<String, List<CommentRemote>>?
) {
    /**
     * The JSON keys, which contain slashes; as compile-time constants they can be used by the
     * SerializedName annotations on the constructor.
     */
    companion object {
        private const val DATA_KEY_CONVERSATION_MESSAGES_COUNT = "conversation/count-messages"
        private const val DATA_KEY_CONVERSATION_TYPING_COUNT = "conversation/typing-v2-count"
        private const val DATA_KEY_CONVERSATION_TYPING_USERS = "conversation/typing-v2-users"
        private const val DATA_KEY_ONLINE_USERS = "online/users"
        private const val DATA_KEY_NEW_MESSAGES = "conversation/new-messages"
        private const val DATA_KEY_UPDATED_MESSAGES = "conversation/updated-messages"
        private const val DATA_KEY_DELETED_MESSAGES = "conversation/deleted-messages"
    }
}
