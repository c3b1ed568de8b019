/*
 * Stand-in for the comments server's data: users and their tokens, SSO, conversations with their
 * messages, ranks, reports, typing and presence, notifications, follows, single-use tokens and the
 * analytics counters, all kept in memory for as long as the stand-in server runs.
 */
package landaZo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Every method is called with the store's monitor held (StandInServer synchronizes on the store),
 * so the maps need no locking of their own. JSON names are the ones the library's models declare
 * with @SerializedName.
 */
final class StandInStore {

    static final String STATUS_APPROVED = "approved";
    static final String STATUS_DELETED = "deleted";
    static final String STATUS_PENDING = "pending";
    static final String STATUS_BLOCKED = "blocked";
    static final String EVENT_REPLY = "replied-your-message";
    static final String EVENT_LIKE = "liked-your-message";

    private static final Set<String> CONTENT_TYPES =
            new HashSet<String>(java.util.Arrays.asList("text", "image", "animation", "link"));

    private final StandInConfig config;
    private final Map<String, User> usersById = new HashMap<String, User>();
    private final Map<String, String> userIdByToken = new HashMap<String, String>();
    private final Map<String, String> guestIdByGuid = new HashMap<String, String>();
    private final Map<String, Conversation> conversations = new HashMap<String, Conversation>();
    private final Map<String, Message> messagesById = new HashMap<String, Message>();
    private final Map<String, SsoStart> ssoByCodeA = new HashMap<String, SsoStart>();
    private final Map<String, SsoStart> ssoByCodeB = new HashMap<String, SsoStart>();
    private final Map<String, String> registeredUserByHostUser = new HashMap<String, String>();
    private final Map<String, String> singleUseTokens = new HashMap<String, String>();
    private final List<Notification> notifications = new ArrayList<Notification>();
    private final Map<String, Integer> analyticsEvents = new TreeMap<String, Integer>();
    private final Map<String, Integer> errorEvents = new TreeMap<String, Integer>();
    private long nextId = 1;

    StandInStore(StandInConfig config) {
        this.config = config;
    }

    StandInConfig config() {
        return config;
    }

    // ---------------------------------------------------------------- users and tokens

    static final class User {
        final String id;
        final String spotId;
        String displayName;
        String userName;
        String imageId;
        boolean registered;
        boolean subscriber;
        String token;
        long tokenExpiration;
        long lastSeenMillis;
        final Set<String> following = new LinkedHashSet<String>();

        User(String id, String spotId) {
            this.id = id;
            this.spotId = spotId;
        }
    }

    /** The user the token belongs to, or null for a missing, unknown or dropped token. */
    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = userIdByToken.get(token);
        return id == null ? null : usersById.get(id);
    }

    /**
     * The guest a device (its x-guid) was given and still holds a token for, else a new one: calls
     * the library sends together before it has stored a token end up as one guest.
     */
    User guestFor(String spotId, String guid) {
        if (guid != null && !guid.isEmpty()) {
            User known = usersById.get(guestIdByGuid.get(guid));
            if (known != null && known.token != null && !known.registered && known.spotId.equals(spotId)) {
                return known;
            }
        }
        User guest = newGuest(spotId);
        if (guid != null && !guid.isEmpty()) {
            guestIdByGuid.put(guid, guest.id);
        }
        return guest;
    }

    User newGuest(String spotId) {
        long number = nextId++;
        User user = new User("u_" + number + "_" + shortRandom(), spotId);
        user.displayName = "Guest " + number;
        user.userName = "guest" + number;
        usersById.put(user.id, user);
        issueToken(user);
        return user;
    }

    /** Gives the user a new token and drops the old one. */
    String issueToken(User user) {
        if (user.token != null) {
            userIdByToken.remove(user.token);
        }
        user.token = "tk_" + UUID.randomUUID().toString().replace("-", "");
        user.tokenExpiration = System.currentTimeMillis() / 1000 + config.setting("token_lifetime_seconds", 86400);
        userIdByToken.put(user.token, user.id);
        return user.token;
    }

    void logout(User user) {
        if (user.token != null) {
            userIdByToken.remove(user.token);
            user.token = null;
        }
    }

    void seen(User user) {
        user.lastSeenMillis = System.currentTimeMillis();
    }

    boolean isOnline(User user) {
        return System.currentTimeMillis() - user.lastSeenMillis <= config.setting("online_window_seconds", 60) * 1000;
    }

    /** UserRemote. */
    JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("display_name", user.displayName);
        o.addProperty("user_id", user.id);
        o.addProperty("image_id", user.imageId);
        o.addProperty("is_admin", false);
        o.addProperty("is_journalist", false);
        o.addProperty("is_moderator", false);
        o.addProperty("is_community_moderator", false);
        o.addProperty("is_super_admin", false);
        o.addProperty("registered", user.registered);
        o.addProperty("user_name", user.userName);
        o.addProperty("online", isOnline(user));
        o.addProperty("token_expiration", user.tokenExpiration);
        if (user.registered) {
            JsonObject ssoData = new JsonObject();
            ssoData.addProperty("is_subscriber", user.subscriber);
            o.add("sso_data", ssoData);
        }
        return o;
    }

    /** RealtimeUserRemote. */
    JsonObject realtimeUserJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id);
        o.addProperty("display_name", user.displayName);
        o.addProperty("user_name", user.userName);
        o.addProperty("registered", user.registered);
        o.addProperty("image_id", user.imageId);
        return o;
    }

    // ---------------------------------------------------------------- SSO

    static final class SsoStart {
        final String codeA;
        final String userId;
        final String spotId;
        String codeB;
        String hostUserId;
        String hostDisplayName;

        SsoStart(String codeA, String userId, String spotId) {
            this.codeA = codeA;
            this.userId = userId;
            this.spotId = spotId;
        }
    }

    /** StartSSORemote: a code_a the host's backend turns into a code_b. */
    JsonObject startSso(User caller, JsonObject request) {
        String spotId = StandInConfig.string(request, "spot_id", caller.spotId);
        SsoStart start = new SsoStart("ca_" + UUID.randomUUID().toString().replace("-", ""), caller.id, spotId);
        ssoByCodeA.put(start.codeA, start);
        JsonObject o = new JsonObject();
        o.addProperty("auto_complete", false);
        o.addProperty("code_a", start.codeA);
        o.addProperty("success", true);
        // A user comes back only with a secret: without one the SDK keeps the login pending
        // until complete, and refuses complete once a user has been handed to it.
        if (!StandInConfig.string(request, "secret", "").isEmpty()) {
            o.add("user", userJson(caller));
        }
        return o;
    }

    /**
     * The host's backend: it signs its own user in and vouches for them by turning the code_a into
     * a code_b. Its user id names the registered account (the same id signs into the same account).
     */
    JsonObject hostCodeB(JsonObject request) {
        String codeA = StandInConfig.string(request, "code_a", "");
        SsoStart start = ssoByCodeA.get(codeA);
        if (start == null || start.codeB != null) {
            throw new HttpError(400, "unknown or used code_a");
        }
        start.hostUserId = StandInConfig.string(request, "user_id", "host_user_" + (nextId++));
        start.hostDisplayName = StandInConfig.string(request, "display_name", start.hostUserId);
        start.codeB = "cb_" + UUID.randomUUID().toString().replace("-", "");
        ssoByCodeB.put(start.codeB, start);
        JsonObject o = new JsonObject();
        o.addProperty("code_b", start.codeB);
        return o;
    }

    /**
     * Completes an SSO the caller started: the caller becomes (or signs into) the registered user
     * the host vouched for, under a new token. Returns the user whose token the reply must carry.
     */
    User completeSso(User caller, JsonObject request) {
        String codeB = StandInConfig.string(request, "code_b", "");
        SsoStart start = codeB.isEmpty() ? null : ssoByCodeB.get(codeB);
        if (start == null) {
            throw new HttpError(400, "unknown code_b");
        }
        if (!start.userId.equals(caller.id)) {
            throw new HttpError(403, "code_b belongs to another session");
        }
        ssoByCodeB.remove(codeB);
        ssoByCodeA.remove(start.codeA);
        String accountKey = start.spotId + "/" + start.hostUserId;
        String existingId = registeredUserByHostUser.get(accountKey);
        User user;
        if (existingId != null && !existingId.equals(caller.id)) {
            // Signing into an account made before: the guest session ends.
            user = usersById.get(existingId);
            logout(caller);
        } else {
            user = caller;
            user.registered = true;
            user.displayName = start.hostDisplayName;
            user.userName = start.hostUserId;
            registeredUserByHostUser.put(accountKey, user.id);
        }
        issueToken(user);
        seen(user);
        return user;
    }

    JsonObject completeSsoJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("auto_complete", false);
        o.addProperty("network_id", user.spotId);
        o.addProperty("success", true);
        o.addProperty("token", user.token);
        o.add("user", userJson(user));
        return o;
    }

    /** SingleUseTokenRemote. */
    JsonObject singleUseToken(User caller, JsonObject request) {
        String accessToken = StandInConfig.string(request, "access_token", "");
        if (accessToken.isEmpty()) {
            throw new HttpError(400, "access_token missing");
        }
        String token = "sut_" + UUID.randomUUID().toString().replace("-", "");
        singleUseTokens.put(token, caller.id);
        JsonObject o = new JsonObject();
        o.addProperty("single_use_token", token);
        return o;
    }

    // ---------------------------------------------------------------- conversations

    static final class Message {
        final String id;
        final Conversation conversation;
        final Message parent;
        final int depth;
        final String userId;
        final JsonArray content;
        final JsonElement additionalData;
        final double time;
        double updatedAt;
        boolean deleted;
        double deletedAt;
        /** approved, or as the spot's moderation left it: pending (pre-moderated) or blocked. */
        String status = STATUS_APPROVED;
        final Map<String, Integer> ranks = new HashMap<String, Integer>();
        final Set<String> reportedBy = new HashSet<String>();
        final List<Message> children = new ArrayList<Message>();

        Message(String id, Conversation conversation, Message parent, String userId, JsonArray content,
                JsonElement additionalData, double time) {
            this.id = id;
            this.conversation = conversation;
            this.parent = parent;
            this.depth = parent == null ? 0 : parent.depth + 1;
            this.userId = userId;
            this.content = content;
            this.additionalData = additionalData;
            this.time = time;
            this.updatedAt = time;
        }

        Message root() {
            Message m = this;
            while (m.parent != null) {
                m = m.parent;
            }
            return m;
        }

        int ranksUp() {
            return count(1);
        }

        int ranksDown() {
            return count(-1);
        }

        private int count(int value) {
            int n = 0;
            for (Integer v : ranks.values()) {
                if (v == value) {
                    n++;
                }
            }
            return n;
        }
    }

    static final class Conversation {
        final String spotId;
        final String id;
        String hostUrl;
        int etag;
        final List<Message> messages = new ArrayList<Message>();
        final Map<String, Message> byId = new HashMap<String, Message>();
        final Map<String, Long> typing = new HashMap<String, Long>();
        final Map<String, Long> present = new HashMap<String, Long>();

        Conversation(String spotId, String id) {
            this.spotId = spotId;
            this.id = id;
        }
    }

    /** The conversation id without the "<spot id>_" prefix the library may put in front of it. */
    static String conversationId(String spotId, String id) {
        if (id == null || id.isEmpty()) {
            return "default";
        }
        String prefix = spotId + "_";
        return id.startsWith(prefix) ? id.substring(prefix.length()) : id;
    }

    Conversation conversation(String spotId, String id) {
        String conversationId = conversationId(spotId, id);
        String key = spotId + "/" + conversationId;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(spotId, conversationId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    void present(Conversation conversation, User user) {
        conversation.present.put(user.id, System.currentTimeMillis());
    }

    int commentsCount(Conversation conversation) {
        int n = 0;
        for (Message m : conversation.messages) {
            if (published(m) && m.parent == null) {
                n++;
            }
        }
        return n;
    }

    int repliesCount(Conversation conversation) {
        int n = 0;
        for (Message m : conversation.messages) {
            if (published(m) && m.parent != null) {
                n++;
            }
        }
        return n;
    }

    private static boolean published(Message m) {
        return !m.deleted && STATUS_APPROVED.equals(m.status);
    }

    /** Published, or not deleted and the viewer's own: what the viewer sees of the message's content. */
    private static boolean readable(Message m, User viewer) {
        return published(m) || !m.deleted && m.userId.equals(viewer.id);
    }

    /**
     * Shown to the viewer: not reported by them, and readable to them unless replies below it are
     * shown.
     */
    private boolean shown(Message m, User viewer) {
        if (m.reportedBy.contains(viewer.id)) {
            return false;
        }
        if (readable(m, viewer)) {
            return true;
        }
        for (Message child : m.children) {
            if (shown(child, viewer)) {
                return true;
            }
        }
        return false;
    }

    private List<Message> shownChildren(Message m, User viewer) {
        List<Message> result = new ArrayList<Message>();
        for (Message child : m.children) {
            if (shown(child, viewer)) {
                result.add(child);
            }
        }
        return result;
    }

    private int shownDescendants(Message m, User viewer) {
        int n = 0;
        for (Message child : shownChildren(m, viewer)) {
            n += 1 + shownDescendants(child, viewer);
        }
        return n;
    }

    private static final Comparator<Message> OLDEST = new Comparator<Message>() {
        @Override
        public int compare(Message a, Message b) {
            return Double.compare(a.time, b.time);
        }
    };

    private static final Comparator<Message> NEWEST = Collections.reverseOrder(OLDEST);

    private static final Comparator<Message> BEST = new Comparator<Message>() {
        @Override
        public int compare(Message a, Message b) {
            int byScore = Integer.compare(b.ranksUp() - b.ranksDown(), a.ranksUp() - a.ranksDown());
            return byScore != 0 ? byScore : Double.compare(b.time, a.time);
        }
    };

    private static Comparator<Message> sort(String sortBy) {
        if ("newest".equals(sortBy)) {
            return NEWEST;
        }
        if ("oldest".equals(sortBy)) {
            return OLDEST;
        }
        return BEST;
    }

    /**
     * CommentRemote. levels counts this message's level: 1 gives no nested replies, 2 gives its
     * first replies (oldest first, up to the configured number), and so on. The author goes into
     * "users" and into the users collected for the page.
     */
    JsonObject commentJson(Message m, User viewer, int levels, Map<String, User> users) {
        JsonObject o = new JsonObject();
        if (!readable(m, viewer)) {
            // A deleted or unpublished message keeps its place for the replies below it, without
            // its content.
            JsonArray empty = new JsonArray();
            JsonObject text = new JsonObject();
            text.addProperty("id", m.id + "_c0");
            text.addProperty("type", "text");
            text.addProperty("text", "");
            empty.add(text);
            o.add("content", empty);
        } else {
            o.add("content", m.content.deepCopy());
        }
        // A blocked message is rejected: deleted and unpublished, as the library reads it.
        o.addProperty("deleted", m.deleted || STATUS_BLOCKED.equals(m.status));
        o.addProperty("depth", m.depth);
        o.addProperty("edited", false);
        o.addProperty("id", m.id);
        o.addProperty("parent_id", m.parent == null ? null : m.parent.id);
        JsonObject rank = new JsonObject();
        Integer mine = m.ranks.get(viewer.id);
        rank.addProperty("ranked_by_current_user", mine == null ? 0 : mine);
        rank.addProperty("ranks_down", m.ranksDown());
        rank.addProperty("ranks_up", m.ranksUp());
        o.add("rank", rank);

        List<Message> children = shownChildren(m, viewer);
        Collections.sort(children, OLDEST);
        JsonArray replies = new JsonArray();
        int included = 0;
        if (levels > 1) {
            int limit = (int) config.setting("replies_per_comment", 2);
            for (Message child : children) {
                if (included == limit) {
                    break;
                }
                replies.add(commentJson(child, viewer, levels - 1, users));
                included++;
            }
        }
        o.add("replies", replies);
        o.addProperty("has_next", children.size() > included);
        o.addProperty("offset", included);
        o.addProperty("replies_count", children.size());
        o.addProperty("total_replies_count", shownDescendants(m, viewer));
        o.addProperty("root_comment", m.parent == null ? null : m.root().id);
        o.addProperty("status", m.deleted ? STATUS_DELETED : m.status);
        o.addProperty("time", m.time);
        o.addProperty("user_id", m.userId);
        User author = usersById.get(m.userId);
        JsonObject authors = new JsonObject();
        if (author != null) {
            authors.add(author.id, userJson(author));
            users.put(author.id, author);
        }
        o.add("users", authors);
        o.addProperty("written_at", m.time);
        o.addProperty("published", published(m));
        if (m.additionalData != null && !m.additionalData.isJsonNull()) {
            o.add("additional_data", m.additionalData.deepCopy());
        }
        return o;
    }

    /** ReadConversationResponse for a ReadConversationRequest. */
    JsonObject readConversation(User viewer, Conversation conversation, JsonObject request) {
        present(conversation, viewer);
        int offset = Math.max(0, intOf(request, "offset", 0));
        int count = Math.max(0, intOf(request, "count", 16));
        JsonElement spotSort = config.init(conversation.spotId, "sort_by");
        String defaultSort = spotSort == null || spotSort.isJsonNull() ? "best" : spotSort.getAsString();
        String sortBy = StandInConfig.string(request, "sort_by", defaultSort);
        String parentId = StandInConfig.string(request, "parent_id", null);
        int depth = Math.max(1, intOf(request, "depth", 2));

        List<Message> list = new ArrayList<Message>();
        if (parentId == null) {
            for (Message m : conversation.messages) {
                if (m.parent == null && shown(m, viewer)) {
                    list.add(m);
                }
            }
            Collections.sort(list, sort(sortBy));
        } else {
            Message parent = conversation.byId.get(parentId);
            if (parent == null) {
                throw new HttpError(404, "unknown parent_id");
            }
            list.addAll(shownChildren(parent, viewer));
            Collections.sort(list, OLDEST);
        }
        int end = Math.min(list.size(), offset + count);
        Map<String, User> users = new LinkedHashMap<String, User>();
        JsonArray comments = new JsonArray();
        for (int i = offset; i < end; i++) {
            comments.add(commentJson(list.get(i), viewer, depth, users));
        }
        JsonObject usersJson = new JsonObject();
        for (User user : users.values()) {
            usersJson.add(user.id, userJson(user));
        }

        JsonObject c = new JsonObject();
        c.add("comments", comments);
        c.addProperty("conversation_id", conversation.spotId + "_" + conversation.id);
        c.addProperty("has_next", end < list.size());
        c.addProperty("max_depth", config.setting("max_depth", 2));
        c.addProperty("messages_count", commentsCount(conversation) + repliesCount(conversation));
        c.addProperty("offset", Math.max(offset, end));
        c.addProperty("sort_by", sortBy);
        c.add("users", usersJson);
        c.addProperty("community_question", "");
        c.addProperty("read_only", false);

        JsonObject o = new JsonObject();
        o.add("conversation", c);
        o.add("user", userJson(viewer));
        if (request.has("extract_data") && request.get("extract_data").getAsBoolean() && conversation.hostUrl != null) {
            o.add("extract_data", extractData(conversation));
        }
        return o;
    }

    /** ExtractDataRemote, from the article URL the library reported. */
    JsonObject extractData(Conversation conversation) {
        JsonObject o = new JsonObject();
        o.addProperty("url", conversation.hostUrl);
        o.addProperty("title", title(conversation));
        o.addProperty("description", "");
        o.addProperty("thumbnail_url", "");
        o.addProperty("width", 0);
        o.addProperty("height", 0);
        return o;
    }

    /** The article title: the last segment of its URL path in words, else the conversation id. */
    static String title(Conversation conversation) {
        if (conversation.hostUrl == null) {
            return conversation.id;
        }
        try {
            URI uri = new URI(conversation.hostUrl);
            String path = uri.getPath() == null ? "" : uri.getPath();
            String[] segments = path.split("/");
            for (int i = segments.length - 1; i >= 0; i--) {
                String segment = segments[i].replaceAll("\\.[A-Za-z0-9]+$", "").replaceAll("[-_+]+", " ").trim();
                if (!segment.isEmpty()) {
                    return Character.toUpperCase(segment.charAt(0)) + segment.substring(1);
                }
            }
            return uri.getHost() == null ? conversation.id : uri.getHost();
        } catch (Exception e) {
            return conversation.id;
        }
    }

    void recordHostUrl(Conversation conversation, JsonObject request) {
        String hostUrl = StandInConfig.string(request, "host_url", "");
        if (hostUrl.isEmpty()) {
            throw new HttpError(400, "host_url missing");
        }
        conversation.hostUrl = hostUrl;
    }

    /** ConversationCountersResponse, keyed by the ids as asked. */
    JsonObject counters(String spotId, JsonObject request) {
        JsonObject counts = new JsonObject();
        JsonArray ids = request.has("conversation_ids") ? request.getAsJsonArray("conversation_ids") : new JsonArray();
        for (JsonElement id : ids) {
            Conversation conversation = conversation(spotId, id.getAsString());
            JsonObject counters = new JsonObject();
            counters.addProperty("comments", commentsCount(conversation));
            counters.addProperty("replies", repliesCount(conversation));
            counts.add(id.getAsString(), counters);
        }
        JsonObject o = new JsonObject();
        o.add("counts", counts);
        return o;
    }

    /** Creates a comment, or a reply when parent_id is set; returns its CommentRemote. */
    JsonObject createComment(User caller, Conversation conversation, JsonObject request) {
        if (!caller.registered && config.initFlag(conversation.spotId, "policy.force_register", false)) {
            throw new HttpError(403, "the spot lets only registered users post");
        }
        JsonArray content = request.has("content") && request.get("content").isJsonArray()
                ? request.getAsJsonArray("content").deepCopy() : new JsonArray();
        if (content.size() == 0) {
            throw new HttpError(400, "content missing");
        }
        boolean hasSomething = false;
        int index = 0;
        String id = "m_" + (nextId++) + "_" + shortRandom();
        for (JsonElement element : content) {
            if (!element.isJsonObject()) {
                throw new HttpError(400, "content item is not an object");
            }
            JsonObject item = element.getAsJsonObject();
            String type = StandInConfig.string(item, "type", "");
            if (!CONTENT_TYPES.contains(type)) {
                throw new HttpError(400, "unsupported content type " + type);
            }
            if (!"text".equals(type) || !StandInConfig.string(item, "text", "").trim().isEmpty()) {
                hasSomething = true;
            }
            if (!item.has("id")) {
                item.addProperty("id", id + "_c" + index);
            }
            index++;
        }
        if (!hasSomething) {
            throw new HttpError(400, "empty comment");
        }
        Message parent = null;
        String parentId = StandInConfig.string(request, "parent_id", null);
        if (parentId != null && !parentId.isEmpty()) {
            parent = conversation.byId.get(parentId);
            if (parent == null || parent.deleted) {
                throw new HttpError(404, "unknown parent_id");
            }
        }
        if (!caller.registered) {
            String nickname = nickname(request);
            if (nickname != null) {
                caller.displayName = nickname;
            }
        }
        Message m = new Message(id, conversation, parent, caller.id, content, request.get("additional_data"), nowSeconds());
        m.status = moderationStatus(conversation.spotId, content);
        conversation.messages.add(m);
        conversation.byId.put(m.id, m);
        messagesById.put(m.id, m);
        conversation.etag++;
        if (parent != null) {
            parent.children.add(m);
            if (published(m)) {
                notify(parent.userId, caller, EVENT_REPLY, parent);
            }
        }
        conversation.typing.remove(caller.id);
        present(conversation, caller);
        return commentJson(m, caller, 1, new HashMap<String, User>());
    }

    /**
     * The spot's "moderation" setting: a text holding a word of its "blocked_words" is blocked;
     * otherwise, with "pre_moderate", the message waits as pending.
     */
    private String moderationStatus(String spotId, JsonArray content) {
        JsonObject moderation = config.moderation(spotId);
        if (moderation.has("blocked_words")) {
            for (JsonElement item : content) {
                String[] words = StandInConfig.string(item.getAsJsonObject(), "text", "").toLowerCase(Locale.ROOT).split("\\W+");
                for (JsonElement blocked : moderation.getAsJsonArray("blocked_words")) {
                    if (java.util.Arrays.asList(words).contains(blocked.getAsString().toLowerCase(Locale.ROOT))) {
                        return STATUS_BLOCKED;
                    }
                }
            }
        }
        return moderation.has("pre_moderate") && moderation.get("pre_moderate").getAsBoolean() ? STATUS_PENDING : STATUS_APPROVED;
    }

    /** A guest's nickname from the request metadata. */
    private static String nickname(JsonObject request) {
        JsonObject metadata = request.has("metadata") && request.get("metadata").isJsonObject()
                ? request.getAsJsonObject("metadata") : null;
        for (String key : new String[]{"display_name", "nickname", "nick_name", "user_name"}) {
            String value = StandInConfig.string(metadata, key, null);
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    private Message message(JsonObject request) {
        String messageId = StandInConfig.string(request, "message_id", "");
        Message m = messagesById.get(messageId);
        if (m == null) {
            throw new HttpError(404, "unknown message_id");
        }
        return m;
    }

    /** RankCommentResponse; like/dislike set the caller's rank, the toggles take it back. */
    JsonObject rank(User caller, JsonObject request) {
        Message m = message(request);
        Conversation conversation = m.conversation;
        if (m.deleted) {
            throw new HttpError(404, "message deleted");
        }
        if (!caller.registered && !config.initFlag(conversation.spotId, "policy.allow_guests_to_like", true)) {
            throw new HttpError(403, "the spot lets only registered users rank");
        }
        String operation = StandInConfig.string(request, "operation", "");
        Integer before = m.ranks.get(caller.id);
        if ("like".equals(operation)) {
            m.ranks.put(caller.id, 1);
        } else if ("dislike".equals(operation)) {
            m.ranks.put(caller.id, -1);
        } else if ("toggle-like".equals(operation)) {
            if (before != null && before == 1) {
                m.ranks.remove(caller.id);
            }
        } else if ("toggle-dislike".equals(operation)) {
            if (before != null && before == -1) {
                m.ranks.remove(caller.id);
            }
        } else {
            throw new HttpError(400, "unknown operation " + operation);
        }
        Integer after = m.ranks.get(caller.id);
        if (after == null ? before != null : !after.equals(before)) {
            m.updatedAt = nowSeconds();
            conversation.etag++;
            if (after != null && after == 1) {
                notify(m.userId, caller, EVENT_LIKE, m);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("+", m.ranksUp());
        info.addProperty("-", m.ranksDown());
        info.addProperty("id", m.id);
        JsonObject o = new JsonObject();
        o.add(m.parent == null ? "comment" : "reply", info);
        o.addProperty("conversation_id", conversation.spotId + "_" + conversation.id);
        o.addProperty("operation", operation);
        return o;
    }

    /** DeleteCommentResponse; the message is kept, marked deleted. Only its author may delete it. */
    JsonObject delete(User caller, JsonObject request) {
        Message m = message(request);
        Conversation conversation = m.conversation;
        if (!m.userId.equals(caller.id)) {
            throw new HttpError(403, "only the author can delete a message");
        }
        if (!m.deleted) {
            m.deleted = true;
            m.deletedAt = nowSeconds();
            m.updatedAt = m.deletedAt;
            conversation.etag++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("comments_count", commentsCount(conversation));
        o.addProperty("conversation_id", conversation.spotId + "_" + conversation.id);
        o.addProperty("etag", conversation.etag);
        o.addProperty("id", m.id);
        o.addProperty("messages_count", commentsCount(conversation) + repliesCount(conversation));
        o.addProperty("soft_deleted", true);
        return o;
    }

    /** Hides the message (and the replies below it) from the reporter. */
    void report(User caller, JsonObject request) {
        Message m = message(request);
        m.reportedBy.add(caller.id);
    }

    /** ShareLinkResponse: the article URL pointing at the comment, or the stand-in's own share page. */
    JsonObject share(JsonObject request, String serverBase) {
        Message m = message(request);
        Conversation conversation = m.conversation;
        String reference;
        if (conversation.hostUrl != null) {
            String url = conversation.hostUrl;
            int hash = url.indexOf('#');
            if (hash >= 0) {
                url = url.substring(0, hash);
            }
            reference = url + (url.contains("?") ? "&" : "?") + "comment_id=" + m.id;
        } else {
            reference = serverBase + "/share/" + conversation.spotId + "/" + conversation.id + "/" + m.id;
        }
        JsonObject o = new JsonObject();
        o.addProperty("reference", reference);
        return o;
    }

    /** The text of a shared comment, for the stand-in's share page. */
    String sharedText(String spotId, String conversationId, String messageId) {
        Conversation conversation = conversations.get(spotId + "/" + conversationId);
        Message m = conversation == null ? null : conversation.byId.get(messageId);
        if (m == null || m.deleted) {
            throw new HttpError(404, "unknown comment");
        }
        User author = usersById.get(m.userId);
        StringBuilder text = new StringBuilder();
        text.append(author == null ? "?" : author.displayName).append(": ");
        for (JsonElement item : m.content) {
            String t = StandInConfig.string(item.getAsJsonObject(), "text", null);
            if (t != null) {
                text.append(t).append(' ');
            }
        }
        return text.toString().trim() + "\n";
    }

    void typing(User caller, Conversation conversation) {
        conversation.typing.put(caller.id, System.currentTimeMillis());
        present(conversation, caller);
    }

    /**
     * RealtimeResponse for a RealtimeRequest. New, updated and deleted messages are those whose
     * time falls in [the request's timestamp, the reply's timestamp), so consecutive polls that pass
     * back the reply's timestamp see each change once. Timestamps are in seconds.
     */
    JsonObject realtime(User viewer, String spotId, JsonObject request) {
        long nowMillis = System.currentTimeMillis();
        long serverTime = nowMillis / 1000;
        long from = request.has("timestamp") ? request.get("timestamp").getAsLong() : serverTime;
        if (from <= 0) {
            from = serverTime;
        }
        JsonObject data = request.has("data") && request.get("data").isJsonObject()
                ? request.getAsJsonObject("data") : new JsonObject();
        long typingWindow = config.setting("typing_window_seconds", 10) * 1000;
        long onlineWindow = config.setting("online_window_seconds", 60) * 1000;

        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> channel : data.entrySet()) {
            if (!channel.getValue().isJsonArray()) {
                continue;
            }
            JsonObject byConversation = new JsonObject();
            for (JsonElement entry : channel.getValue().getAsJsonArray()) {
                String asked = StandInConfig.string(entry.getAsJsonObject(), "conversation_id", "");
                Conversation conversation = conversation(spotId, asked);
                present(conversation, viewer);
                JsonArray values = new JsonArray();
                String key = channel.getKey();
                if ("conversation/count-messages".equals(key)) {
                    JsonObject counts = new JsonObject();
                    counts.addProperty("Comments", commentsCount(conversation));
                    counts.addProperty("Replies", repliesCount(conversation));
                    values.add(counts);
                } else if ("conversation/typing-v2-count".equals(key) || "conversation/typing-v2-users".equals(key)) {
                    List<User> typers = new ArrayList<User>();
                    for (Iterator<Map.Entry<String, Long>> it = conversation.typing.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, Long> typing = it.next();
                        if (nowMillis - typing.getValue() > typingWindow) {
                            it.remove();
                        } else if (usersById.containsKey(typing.getKey())) {
                            typers.add(usersById.get(typing.getKey()));
                        }
                    }
                    if ("conversation/typing-v2-count".equals(key)) {
                        // Others typing: the caller is not counted.
                        int others = 0;
                        for (User typer : typers) {
                            if (!typer.id.equals(viewer.id)) {
                                others++;
                            }
                        }
                        JsonObject count = new JsonObject();
                        count.addProperty("Overall", others);
                        values.add(count);
                    } else {
                        // Everyone typing; the library takes the caller out of "Overall" itself.
                        JsonArray users = new JsonArray();
                        for (User typer : typers) {
                            users.add(realtimeUserJson(typer));
                        }
                        JsonObject overall = new JsonObject();
                        overall.addProperty("key", "Overall");
                        overall.addProperty("count", typers.size());
                        overall.add("users", users);
                        values.add(overall);
                    }
                } else if ("online/users".equals(key)) {
                    for (Iterator<Map.Entry<String, Long>> it = conversation.present.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, Long> present = it.next();
                        if (nowMillis - present.getValue() > onlineWindow) {
                            it.remove();
                        } else if (usersById.containsKey(present.getKey())) {
                            values.add(realtimeUserJson(usersById.get(present.getKey())));
                        }
                    }
                } else if ("conversation/new-messages".equals(key)) {
                    for (Message m : conversation.messages) {
                        if (inWindow(m.time, from, serverTime) && !m.userId.equals(viewer.id)
                                && !m.deleted && shown(m, viewer)) {
                            values.add(commentJson(m, viewer, 1, new HashMap<String, User>()));
                        }
                    }
                } else if ("conversation/updated-messages".equals(key)) {
                    for (Message m : conversation.messages) {
                        if (m.time < from && !m.deleted && inWindow(m.updatedAt, from, serverTime) && shown(m, viewer)) {
                            values.add(commentJson(m, viewer, 1, new HashMap<String, User>()));
                        }
                    }
                } else if ("conversation/deleted-messages".equals(key)) {
                    for (Message m : conversation.messages) {
                        if (m.deleted && inWindow(m.deletedAt, from, serverTime)) {
                            values.add(commentJson(m, viewer, 1, new HashMap<String, User>()));
                        }
                    }
                } else {
                    continue;
                }
                byConversation.add(asked, values);
            }
            out.add(channel.getKey(), byConversation);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        o.addProperty("next_fetch", serverTime + config.setting("realtime_interval_seconds", 5));
        o.addProperty("timestamp", serverTime);
        return o;
    }

    private static boolean inWindow(double time, long from, long to) {
        return time >= from && time < to;
    }

    // ---------------------------------------------------------------- notifications

    static final class Notification {
        final String recipientId;
        final String eventName;
        final Message message;
        final Map<String, Long> actors = new LinkedHashMap<String, Long>();
        long updatedAt;
        boolean read;

        Notification(String recipientId, String eventName, Message message) {
            this.recipientId = recipientId;
            this.eventName = eventName;
            this.message = message;
        }
    }

    /** Tells the author of a message that someone replied to or liked it; one unread entry per event and message. */
    private void notify(String recipientId, User actor, String eventName, Message message) {
        if (recipientId.equals(actor.id)) {
            return;
        }
        Notification notification = null;
        for (Notification n : notifications) {
            if (!n.read && n.recipientId.equals(recipientId) && n.eventName.equals(eventName) && n.message == message) {
                notification = n;
            }
        }
        if (notification == null) {
            notification = new Notification(recipientId, eventName, message);
            notifications.add(notification);
        }
        long now = System.currentTimeMillis() / 1000;
        notification.actors.remove(actor.id);
        notification.actors.put(actor.id, now);
        notification.updatedAt = now;
    }

    /** NotificationsRemote: the caller's unread notifications on messages still there, newest first. */
    JsonObject notifications(User caller) {
        List<Notification> mine = new ArrayList<Notification>();
        for (Notification n : notifications) {
            if (!n.read && n.recipientId.equals(caller.id) && !n.message.deleted) {
                mine.add(n);
            }
        }
        Collections.sort(mine, new Comparator<Notification>() {
            @Override
            public int compare(Notification a, Notification b) {
                return Long.compare(b.updatedAt, a.updatedAt);
            }
        });
        JsonArray list = new JsonArray();
        for (Notification n : mine) {
            Conversation conversation = n.message.conversation;
            JsonObject o = new JsonObject();
            o.addProperty("event_name", n.eventName);
            o.addProperty("entity_id", conversation.id);
            o.addProperty("post_title", title(conversation));
            o.addProperty("origin_url", conversation.hostUrl == null ? "" : conversation.hostUrl);
            JsonElement spotName = config.init(conversation.spotId, "name");
            o.addProperty("spot_name", spotName == null || spotName.isJsonNull() ? conversation.spotId : spotName.getAsString());
            JsonObject message = new JsonObject();
            message.addProperty("id", n.message.id);
            message.addProperty("conversation_id", conversation.id);
            message.addProperty("parent_id", n.message.parent == null ? null : n.message.parent.id);
            message.add("content", n.message.content.deepCopy());
            o.add("message", message);
            JsonArray users = new JsonArray();
            for (Map.Entry<String, Long> actor : n.actors.entrySet()) {
                User user = usersById.get(actor.getKey());
                JsonObject u = new JsonObject();
                u.addProperty("created_at", actor.getValue());
                u.addProperty("display_name", user == null ? "" : user.displayName);
                u.addProperty("avatar", user == null || user.imageId == null ? "" : user.imageId);
                users.add(u);
            }
            o.add("users", users);
            o.addProperty("updated_at", n.updatedAt);
            list.add(o);
        }
        JsonObject cursor = new JsonObject();
        cursor.addProperty("offset", list.size());
        cursor.addProperty("count", list.size());
        cursor.addProperty("has_next", false);
        JsonObject o = new JsonObject();
        o.add("notifications", list);
        o.add("cursor", cursor);
        return o;
    }

    /** Marks the caller's notifications of that event on that conversation read (any event when none is named). */
    void markRead(User caller, JsonObject request) {
        String eventType = StandInConfig.string(request, "event_type", "");
        String entityId = StandInConfig.string(request, "entity_id", "");
        for (Notification n : notifications) {
            if (n.recipientId.equals(caller.id)
                    && (eventType.isEmpty() || n.eventName.equals(eventType))
                    && (entityId.isEmpty() || n.message.conversation.id.equals(conversationId(n.message.conversation.spotId, entityId)))) {
                n.read = true;
            }
        }
    }

    // ---------------------------------------------------------------- profiles

    private User knownUser(String userId) {
        User user = usersById.get(userId);
        if (user == null) {
            throw new HttpError(404, "unknown user");
        }
        return user;
    }

    /** ProfileRemote, worked out from the user's messages and follows. */
    JsonObject profile(User caller, String userId) {
        User user = knownUser(userId);
        int likesReceived = 0;
        int dislikesReceived = 0;
        int likesGiven = 0;
        int comments = 0;
        for (Conversation conversation : conversations.values()) {
            for (Message m : conversation.messages) {
                if (m.userId.equals(user.id) && !m.deleted) {
                    comments++;
                    likesReceived += m.ranksUp();
                    dislikesReceived += m.ranksDown();
                }
                Integer given = m.ranks.get(user.id);
                if (given != null && given == 1) {
                    likesGiven++;
                }
            }
        }
        int mutual = 0;
        for (String followed : user.following) {
            if (caller.following.contains(followed)) {
                mutual++;
            }
        }
        JsonObject base = new JsonObject();
        base.addProperty("id", user.id);
        base.addProperty("image_id", user.imageId == null ? "" : user.imageId);
        base.addProperty("display_name", user.displayName);
        base.addProperty("following", user.following.contains(caller.id));
        base.addProperty("followed", caller.following.contains(user.id));
        base.addProperty("number_of_likes_received", likesReceived);
        base.addProperty("user_name", user.userName);
        base.addProperty("score", likesReceived - dislikesReceived);
        base.addProperty("is_online", isOnline(user));
        base.addProperty("private_profile", false);
        base.addProperty("registered", user.registered);
        base.addProperty("location", "");
        base.addProperty("is_admin", false);
        base.addProperty("is_super_admin", false);
        base.addProperty("is_moderator", false);
        base.addProperty("is_journalist", false);
        JsonObject summary = new JsonObject();
        summary.addProperty("total_likes", likesGiven);
        summary.addProperty("total_likes_received", likesReceived);
        summary.addProperty("total_comments", comments);
        JsonObject o = new JsonObject();
        o.add("base", base);
        o.add("summary", summary);
        o.addProperty("mutual", mutual);
        return o;
    }

    /** PostsRemote: the user's comments and replies, newest first, one page. */
    JsonObject posts(String userId, int offset, int count) {
        User user = knownUser(userId);
        List<Message> mine = new ArrayList<Message>();
        for (Conversation conversation : conversations.values()) {
            for (Message m : conversation.messages) {
                if (m.userId.equals(user.id) && !m.deleted) {
                    mine.add(m);
                }
            }
        }
        Collections.sort(mine, NEWEST);
        offset = Math.max(0, offset);
        int end = Math.min(mine.size(), offset + Math.max(0, count));
        JsonArray items = new JsonArray();
        JsonObject users = new JsonObject();
        users.add(user.id, userJson(user));
        for (int i = offset; i < end; i++) {
            Message m = mine.get(i);
            JsonObject message = new JsonObject();
            message.addProperty("id", m.id);
            message.addProperty("type", m.parent == null ? "comment" : "reply");
            message.addProperty("time", m.time);
            message.add("content", m.content.deepCopy());
            message.addProperty("conversation_id", m.conversation.id);
            if (m.parent != null) {
                message.addProperty("reply_to", m.parent.userId);
                User repliedTo = usersById.get(m.parent.userId);
                if (repliedTo != null) {
                    users.add(repliedTo.id, userJson(repliedTo));
                }
            }
            JsonArray messages = new JsonArray();
            messages.add(message);
            JsonObject conversation = new JsonObject();
            conversation.addProperty("conversation_id", m.conversation.id);
            conversation.addProperty("description", title(m.conversation));
            conversation.add("thumbnail_url", JsonNull.INSTANCE);
            JsonObject data = new JsonObject();
            data.add("messages", messages);
            data.add("conversation", conversation);
            JsonObject item = new JsonObject();
            item.add("data", data);
            items.add(item);
        }
        JsonObject cursor = new JsonObject();
        cursor.addProperty("offset", end);
        cursor.addProperty("count", end - Math.min(offset, end));
        cursor.addProperty("has_next", end < mine.size());
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("users", users);
        o.add("cursor", cursor);
        return o;
    }

    void follow(User caller, JsonObject request) {
        User followee = knownUser(StandInConfig.string(request, "followee_user_id", ""));
        if (followee.id.equals(caller.id)) {
            throw new HttpError(400, "a user cannot follow themselves");
        }
        caller.following.add(followee.id);
    }

    void unfollow(User caller, String userId) {
        knownUser(userId);
        caller.following.remove(userId);
    }

    // ---------------------------------------------------------------- ads

    /** AdConfigRemote: the spot's ads from the data file, the tags limited to the asked day and hour where a tag names them. */
    JsonObject adsConfig(String spotId, JsonObject request) {
        JsonObject ads = config.ads(spotId);
        String day = firstString(request, "day", "current_day", "week_day");
        Integer hour = null;
        for (String key : new String[]{"hour", "current_hour"}) {
            if (request.has(key)) {
                hour = request.get(key).getAsInt();
            }
        }
        JsonArray tags = new JsonArray();
        if (ads.has("tags")) {
            for (JsonElement element : ads.getAsJsonArray("tags")) {
                JsonObject tag = element.getAsJsonObject().deepCopy();
                if (servesSlot(tag, day, hour)) {
                    tag.remove("days");
                    tag.remove("hours");
                    tags.add(tag);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("geo", StandInConfig.string(ads, "geo", null));
        o.addProperty("monetization_id", StandInConfig.string(ads, "monetization_id", null));
        o.addProperty("success", true);
        o.add("tags", tags);
        return o;
    }

    private static boolean servesSlot(JsonObject tag, String day, Integer hour) {
        if (day != null && tag.has("days")) {
            boolean found = false;
            for (JsonElement d : tag.getAsJsonArray("days")) {
                found |= d.getAsString().equalsIgnoreCase(day);
            }
            if (!found) {
                return false;
            }
        }
        if (hour != null && tag.has("hours")) {
            JsonArray range = tag.getAsJsonArray("hours");
            return hour >= range.get(0).getAsInt() && hour <= range.get(1).getAsInt();
        }
        return true;
    }

    private static String firstString(JsonObject request, String... keys) {
        for (String key : keys) {
            String value = StandInConfig.string(request, key, null);
            if (value != null) {
                return value.toLowerCase(Locale.ROOT);
            }
        }
        return null;
    }

    /** AbTestGroupsRemote: for every test the spot runs, the group the user falls in (stable per user). */
    JsonObject abTestGroups(User caller, String spotId) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : config.abTests(spotId)) {
            JsonObject test = element.getAsJsonObject();
            String name = test.get("short_name").getAsString();
            String group;
            if (test.has("group")) {
                group = test.get("group").getAsString();
            } else {
                JsonArray choices = test.getAsJsonArray("groups");
                int index = ((caller.id + "/" + name).hashCode() & 0x7fffffff) % choices.size();
                group = choices.get(index).getAsString();
            }
            JsonObject o = new JsonObject();
            o.addProperty("short_name", name);
            o.addProperty("group", group);
            groups.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("groups", groups);
        return o;
    }

    // ---------------------------------------------------------------- analytics

    void analyticsEvent(JsonObject event) {
        increment(analyticsEvents, StandInConfig.string(event, "type", "unknown"));
    }

    void errorEvent(JsonObject event) {
        JsonElement source = event.get("source");
        increment(errorEvents, source == null || source.isJsonNull() ? "unknown"
                : source.isJsonPrimitive() ? source.getAsString() : source.toString());
    }

    private static void increment(Map<String, Integer> counts, String key) {
        Integer n = counts.get(key);
        counts.put(key, n == null ? 1 : n + 1);
    }

    /** What the stand-in holds, for a person looking at it. */
    JsonObject stats() {
        JsonObject o = new JsonObject();
        o.addProperty("users", usersById.size());
        o.addProperty("conversations", conversations.size());
        int messages = 0;
        for (Conversation conversation : conversations.values()) {
            messages += conversation.messages.size();
        }
        o.addProperty("messages", messages);
        o.addProperty("notifications", notifications.size());
        o.addProperty("single_use_tokens", singleUseTokens.size());
        JsonObject events = new JsonObject();
        for (Map.Entry<String, Integer> e : analyticsEvents.entrySet()) {
            events.addProperty(e.getKey(), e.getValue());
        }
        o.add("analytics_events", events);
        JsonObject errors = new JsonObject();
        for (Map.Entry<String, Integer> e : errorEvents.entrySet()) {
            errors.addProperty(e.getKey(), e.getValue());
        }
        o.add("error_events", errors);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    static double nowSeconds() {
        return System.currentTimeMillis() / 1000.0;
    }

    static int intOf(JsonObject object, String key, int fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    private static String shortRandom() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** An answer with an error status. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
