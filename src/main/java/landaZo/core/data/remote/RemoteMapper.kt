/*
 * Converts the remote layer's network response models into domain models, with one nested mapper
 * object for each kind of model. The mappers call each other for nested parts. ConversationMapper
 * and RealtimeMapper build comments through CommentMapper. CommentMapper uses ContentMapper,
 * RankMapper and CommentLabelsMapper, and calls itself for replies. ConfigMapper passes each
 * config section to its own mapper. Posts, content items and comments whose type cannot be mapped
 * are usually dropped one at a time, so the rest of the response still maps. The mappers keep no
 * state apart from one constant, so they can be called in any order.
 */
package landaZo.core.data.remote

import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.model.AbTestVersionsRemote
import landaZo.core.data.remote.model.CommentLabelConfigRemote
import landaZo.core.data.remote.model.CommentLabelsConfigRemote
import landaZo.core.data.remote.model.CommentLabelsRemote
import landaZo.core.data.remote.model.CommentRemote
import landaZo.core.data.remote.model.CommunityGuidelinesTitleRemote
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.CursorRemote
import landaZo.core.data.remote.model.ExtractDataRemote
import landaZo.core.data.remote.model.NotificationRemote
import landaZo.core.data.remote.model.PostsRemote
import landaZo.core.data.remote.model.ProfileRemote
import landaZo.core.data.remote.model.RankRemote
import landaZo.core.data.remote.model.SSODataRemote
import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.AdsWebViewConfigRemote
import landaZo.core.data.remote.model.config.AdsWebViewDataRemote
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.config.ConversationConfigRemote
import landaZo.core.data.remote.model.config.InitRemote
import landaZo.core.data.remote.model.config.MobileSdkRemote
import landaZo.core.data.remote.model.config.PubmaticConfigRemote
import landaZo.core.data.remote.model.config.RealtimeRemote
import landaZo.core.data.remote.model.config.SharedConfigRemote
import landaZo.core.data.remote.model.realtime.RealtimeTypingUserRemote
import landaZo.core.data.remote.model.realtime.RealtimeUserRemote
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.data.remote.model.responses.RealtimeResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.exceptions.CommentTypeNotSupprotedException
import landaZo.core.domain.exceptions.ContentTypeNotSupportedException
import landaZo.core.domain.model.AbTestVersionData
import landaZo.core.domain.model.AbTestVersions
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.CommunityGuidelinesTitle
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.Notification
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostComment
import landaZo.core.domain.model.PostReply
import landaZo.core.domain.model.PostType
import landaZo.core.domain.model.Profile
import landaZo.core.domain.model.Rank
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.SSOData
import landaZo.core.domain.model.LandaZoConnectFactory
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.ConversationConfig
import landaZo.core.domain.model.config.Init
import landaZo.core.domain.model.config.MobileSdk
import landaZo.core.domain.model.config.PubmaticConfig
import landaZo.core.domain.model.config.RealtimeConfig
import landaZo.core.domain.model.config.SharedConfig

internal object RemoteMapper {

    /**
     * Builds a Profile from the base and summary parts of the remote profile.
     */
    object ProfileMapper {
        fun toDomain(profileRemote: ProfileRemote): Profile {
            val name = profileRemote.base.displayName
            val imageId = profileRemote.base.imageId
            val registered = profileRemote.base.registered
            val reputation = profileRemote.base.score
            val totalComments = profileRemote.summary.totalComments
            val totalLikesReceived = profileRemote.summary.totalLikesReceived
            val isPrivate = profileRemote.base.privateProfile
            val isOnline = profileRemote.base.isOnline
            val followed = profileRemote.base.followed
            // The arguments are positional, so their order must match the Profile constructor, not
            // the order the values were read in. For example, reputation comes after
            // totalLikesReceived, and followed comes before registered.
            return Profile(
                    name,
                    imageId,
                    totalComments,
                    totalLikesReceived,
                    reputation,
                    followed,
                    registered,
                    isPrivate,
                    isOnline
            )
        }
    }

    object PostMapper {
        /**
         * Returns null for posts whose first message type is not a known post type, so callers
         * should drop null results. Only the REPLY case uses the users map.
         */
        fun toDomain(post: PostsRemote.Items, users: Map<String, UserRemote>): Post? {
            val postType = getPostType(post)
            return when (postType) {
                PostType.COMMENT -> createPostComment(postType, post)
                PostType.REPLY -> createPostReply(postType, post, users)
                PostType.UNKNOWN -> null
            }
        }

        /**
         * Reading messages[0] is safe here because getPostType already read index 0 to get
         * COMMENT. The comment text is the first content item of type "text", or an empty string
         * if there is none.
         */
        private fun createPostComment(type: PostType, post: PostsRemote.Items) = PostComment(
                type = type,
                time = post.data.messages[0].time,
                comment = post.data.messages[0].content.firstOrNull { it.type == "text" }?.text
                        ?: "",
                articleDescription = post.data.conversation.description,
                articleImageUrl = post.data.conversation.thumbnail_url
        )

        /**
         * Same fields as createPostComment, plus the name of the user being replied to. That user
         * is looked up in users by the first message's reply_to value, and the name is null when
         * the user is not in the map.
         */
        private fun createPostReply(
                type: PostType,
                post: PostsRemote.Items,
                users: Map<String, UserRemote>
        ) = PostReply(
                type = type,
                time = post.data.messages[0].time,
                comment = post.data.messages[0].content.firstOrNull { it.type == "text" }?.text
                        ?: "",
                articleDescription = post.data.conversation.description,
                articleImageUrl = post.data.conversation.thumbnail_url,
                replyToUserName = users[post.data.messages[0].reply_to]?.userName
        )

        /**
         * Uses only the first message's type to classify the post. Every failure falls back to
         * UNKNOWN: an empty message list, a null type (through !!), or a name with no PostType
         * constant.
         */
        private fun getPostType(post: PostsRemote.Items): PostType {
            return try {
                // Uppercasing with Locale.ENGLISH gives the same result whatever the device locale
                // is. For example, "reply" becomes "REPLY" and maps to PostType.REPLY, while
                // "like" throws in valueOf and is caught.
                PostType.valueOf(post.data.messages[0].type!!.uppercase(Locale.ENGLISH))
            } catch (e: Exception) {
                PostType.UNKNOWN
            }
        }
    }

    object CursorMapper {
        fun toDomain(cursor: CursorRemote): Cursor {
            return Cursor(
                    cursor.offset,
                    cursor.count,
                    cursor.hasNext
            )
        }
    }

    object UserMapper {
        /**
         * Maps a full user record, including the optional SSO data, which stays null when the
         * remote user has none.
         */
        fun toDomain(userRemote: UserRemote): User {
            return User(
                    displayName = userRemote.displayName,
                    id = userRemote.id,
                    imageId = userRemote.imageId,
                    isAdmin = userRemote.isAdmin,
                    isJournalist = userRemote.isJournalist,
                    isModerator = userRemote.isModerator,
                    isCommunityModerator = userRemote.isCommunityModerator,
                    isSuperAdmin = userRemote.isSuperAdmin,
                    registered = userRemote.registered,
                    userName = userRemote.userName,
                    online = userRemote.online,
                    tokenExpiration = userRemote.tokenExpiration,
                    ssoData = userRemote.ssoData?.let { SSODataMapper.toDomain(it) }
            )
        }

        /**
         * Realtime user records carry no role flags or token, so every role is set to false and
         * tokenExpiration to null. online is always true. RealtimeMapper uses this overload for
         * the online-users list.
         */
        fun toDomain(realtimeUserRemote: RealtimeUserRemote): User {
            return User(
                    displayName = realtimeUserRemote.displayName,
                    id = realtimeUserRemote.userId,
                    imageId = realtimeUserRemote.imageId,
                    isAdmin = false,
                    isJournalist = false,
                    isModerator = false,
                    isCommunityModerator = false,
                    isSuperAdmin = false,
                    registered = realtimeUserRemote.registered,
                    userName = realtimeUserRemote.userName,
                    online = true,
                    tokenExpiration = null
            )
        }
    }

    object SSODataMapper {
        fun toDomain(ssoDataRemote: SSODataRemote): SSOData {
            return SSOData(
                    isSubscriber = ssoDataRemote.isSubscriber
            )
        }
    }

    object ContentMapper {
        /**
         * Declared to throw ContentTypeNotSupportedException. CommentMapper catches it per item,
         * so one unsupported content item does not drop the whole comment.
         */
        @Throws(ContentTypeNotSupportedException::class)
        fun toDomain(contentRemote: ContentRemote): Content {

            // The content type is resolved before the Content is built because getHostIfPreview
            // needs it to decide whether to fill in domain.
            val contentType = ContentType.getContentType(contentRemote.type)

            return Content(
                    id = contentRemote.id,
                    text = contentRemote.text,
                    type = contentType,
                    previewUrl = contentRemote.previewUrl,
                    imageId = contentRemote.imageId,
                    originalWidth = contentRemote.originalWidth,
                    originalUrl = contentRemote.originalUrl,
                    title = contentRemote.title,
                    description = contentRemote.description,
                    domain = getHostIfPreview(contentType, contentRemote.previewUrl)
            )
        }

        // A link with no host, or one the URI parser rejects, gives no domain.
        private fun getHostIfPreview(type: ContentType, url: String?) =
                if (type == ContentType.PREVIEW_LINK && url != null) {
                    try {
                        URI(url).host?.replace("www.", "")
                    } catch (e: URISyntaxException) {
                        null
                    }
                } else {
                    null
                }
    }

    object RankMapper {
        fun toDomain(rankRemote: RankRemote): Rank {
            return Rank(
                    rankedByCurrentUser = rankRemote.rankedByCurrentUser,
                    ranksDown = rankRemote.ranksDown,
                    ranksUp = rankRemote.ranksUp
            )
        }
    }

    object CommentMapper {
        /**
         * Declared to throw CommentTypeNotSupprotedException, which escapes to the caller when
         * this comment's own type cannot be resolved. Failures in replies are caught below and
         * only drop that reply.
         */
        @Throws(CommentTypeNotSupprotedException::class)
        fun toDomain(commentRemote: CommentRemote): Comment {
            // The comment type is worked out from the raw content list, before unsupported content
            // items are filtered out.
            val commentType: CommentType = CommentType.from(commentRemote.content)
            return Comment(
                    content = commentRemote.content.mapNotNull {
                        return@mapNotNull try {
                            ContentMapper.toDomain(it)
                        } catch (e: ContentTypeNotSupportedException) {
                            // unsupported content is skipped
                            null
                        }
                    },
                    deleted = commentRemote.deleted,
                    depth = commentRemote.depth,
                    edited = commentRemote.edited,
                    hasNext = commentRemote.hasNext,
                    id = commentRemote.id,
                    offset = commentRemote.offset,
                    parentId = commentRemote.parentId,
                    rank = commentRemote.rank?.let { RankMapper.toDomain(it) },
                    replies = (commentRemote.replies ?: listOf()).mapNotNull {
                        // This recursion follows the reply tree to any depth. When a reply fails
                        // it is dropped together with all of its own replies, and its siblings and
                        // parent are kept. A null replies list becomes an empty mutable list.
                        return@mapNotNull try {
                            toDomain(it)
                        } catch (e: CommentTypeNotSupprotedException) {
                            // if comment type is unknown, just skip it!
                            null
                        }
                    }.toMutableList(),
                    repliesCount = commentRemote.repliesCount,
                    totalRepliesCount = commentRemote.totalRepliesCount,
                    rootComment = commentRemote.rootComment,
                    status = commentRemote.status,
                    time = commentRemote.time,
                    userId = commentRemote.userId,
                    writtenAt = commentRemote.writtenAt,
                    published = commentRemote.published,
                    commentType = commentType,
                    labels = commentRemote.additionalData?.labels?.let { CommentLabelsMapper.toDomain(it) }
            )
        }

        fun toDomainWithUser(commentRemote: CommentRemote): Comment {
            // The author is looked up by the comment's userId. When no entry exists, commentUser
            // is null.
            val user = commentRemote.users[commentRemote.userId]
            return Comment(
                    content = commentRemote.content.mapNotNull {
                        return@mapNotNull try {
                            ContentMapper.toDomain(it)
                        } catch (e: ContentTypeNotSupportedException) {
                            // unsupported content is skipped
                            null
                        }
                    },
                    deleted = commentRemote.deleted,
                    depth = commentRemote.depth,
                    edited = commentRemote.edited,
                    hasNext = commentRemote.hasNext,
                    id = commentRemote.id,
                    offset = commentRemote.offset,
                    parentId = commentRemote.parentId,
                    rank = commentRemote.rank?.let { RankMapper.toDomain(it) },
                    replies = commentRemote.replies?.map { toDomain(it) }?.toMutableList(),
                    repliesCount = commentRemote.repliesCount,
                    totalRepliesCount = commentRemote.totalRepliesCount,
                    rootComment = commentRemote.rootComment,
                    status = commentRemote.status,
                    time = commentRemote.time,
                    userId = commentRemote.userId,
                    writtenAt = commentRemote.writtenAt,
                    published = commentRemote.published,
                    commentUser = user?.let { UserMapper.toDomain(it) },
                    labels = commentRemote.additionalData?.labels?.let { CommentLabelsMapper.toDomain(it) }
            )
        }
    }

    object CommentLabelsMapper {
        fun toDomain(commentLabelsRemote: CommentLabelsRemote): CommentLabels {
            return CommentLabels(
                section = commentLabelsRemote.section,
                ids = commentLabelsRemote.ids
            )
        }
    }

    object ExtractDataMapper {

        /**
         * Returns null when building ExtractData throws any exception, so the conversation still
         * maps without extract data.
         */
        fun toDomain(extractDataRemote: ExtractDataRemote): ExtractData? {
            return try {
                ExtractData(
                        description = extractDataRemote.description,
                        height = extractDataRemote.height,
                        thumbnailUrl = extractDataRemote.thumbnailUrl,
                        title = extractDataRemote.title,
                        url = extractDataRemote.url,
                        width = extractDataRemote.width
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    object ConversationMapper {
        /**
         * Declared to throw, but comment failures are caught per comment. The users map keeps its
         * keys and only converts the values. currentUser is null when the response has no user.
         */
        @Throws(CommentTypeNotSupprotedException::class)
        fun toDomain(response: ReadConversationResponse): Conversation {
            return Conversation(
                    comments = response.conversation.comments.mapNotNull {
                        return@mapNotNull try {
                            CommentMapper.toDomain(it)
                        } catch (e: CommentTypeNotSupprotedException) {
                            // if comment type is unknown, just skip it!
                            null
                        }
                    }.toMutableList(),
                    conversationId = response.conversation.conversationId,
                    hasNext = response.conversation.hasNext,
                    maxDepth = response.conversation.maxDepth,
                    messagesCount = response.conversation.messagesCount,
                    offset = response.conversation.offset,
                    sortBy = response.conversation.sortBy,
                    users = response.conversation.users.mapValues { UserMapper.toDomain(it.value) }
                            .toMutableMap(),
                    currentUser = response.user?.let { UserMapper.toDomain(it) },
                    extractData = response.extractData?.let { ExtractDataMapper.toDomain(it) },
                    communityQuestion = response.conversation.communityQuestion,
                    readOnly = response.conversation.readOnly
            )
        }
    }

    object RealtimeMapper {

        /**
         * Compared against the lowercased key, so a key of "Overall" or "OVERALL" matches as well.
         */
        private const val TYPING_COUNT_KEY = "overall"

        /**
         * Reads only the entries stored under conversationId in each realtime map and ignores the
         * data for other conversations. A missing value at any level gives 0 for counts and an
         * empty list for lists. The server's next fetch time and server time are passed through
         * unchanged.
         */
        fun toDomain(
                response: RealtimeResponse,
                conversationId: String,
                myUserId: String
        ): RealtimeData {
            // Both counts come from the first entry of the conversation's message-count list. For
            // example, a first entry with commentsCount 12 and repliesCount 4 gives 12 and 4, and
            // no entry gives 0 for both.
            val totalCommentsCount =
                    response.data?.messagesCount?.get(conversationId)?.firstOrNull()?.commentsCount
                            ?: 0
            val totalRepliesCount =
                    response.data?.messagesCount?.get(conversationId)?.firstOrNull()?.repliesCount
                            ?: 0
            val sourceTyping = response.data?.typingUsers?.get(conversationId)
            // Flattens the user lists of all typing entries for the conversation. Entries with a
            // null user list add nothing.
            val typingUsers = sourceTyping?.flatMap { it.users ?: listOf() }
            // The total comes from the "overall" entry, not from the size of typingUsers. With no
            // typing data for the conversation the total is 0.
            var typingCount =
                    if (sourceTyping?.isNotEmpty() == true) sourceTyping.extractTypingCount() else 0
            try {
                // first throws NoSuchElementException when no typing user has myUserId, and the
                // catch below handles that. When typingUsers is null, the safe call gives null
                // without throwing. For example, an overall count of 3 with the current user
                // typing gives 2. A count of 0 is never lowered below 0.
                val myUser = typingUsers?.first { it?.userId == myUserId }
                //the current user is not counted among the typing users
                if (myUser != null && typingCount > 0) {
                    typingCount--
                }
            } catch (e: NoSuchElementException) {
                //the current user is not typing, do nothing
            }
            val updatedMessages =
                    response.data?.updatedMessages?.get(conversationId)?.mapNotNull {
                        return@mapNotNull try {
                            CommentMapper.toDomain(it)
                        } catch (e: CommentTypeNotSupprotedException) {
                            // if comment type is unknown, just skip it!
                            null
                        }
                    }
                            ?: listOf()
            // Uses the realtime overload, so every online user is marked online and has no roles.
            val onlineUsers =
                    response.data?.onlineUsers?.get(conversationId)?.map { UserMapper.toDomain(it) }
                            ?: listOf()
            val newComments =
                    response.data?.newMessages?.get(conversationId)?.map { CommentMapper.toDomainWithUser(it) }
                            ?: listOf()
            return RealtimeData(
                    totalCommentsCount,
                    totalRepliesCount,
                    typingCount,
                    response.nextFetchTime,
                    response.serverTime,
                    updatedMessages,
                    onlineUsers,
                    newComments
            )
        }

        /**
         * Returns the count of the first entry whose key matches TYPING_COUNT_KEY, or 0 when no
         * entry matches or its count is null.
         */
        private fun List<RealtimeTypingUserRemote>.extractTypingCount(): Int {
            return firstOrNull {
                it.key?.lowercase(Locale.ROOT) == TYPING_COUNT_KEY
            }?.count ?: 0
        }

    }

    object AuthMapper {

        /**
         * Copies the start-SSO fields positionally, so their order must match the StartSSOResponse
         * constructor.
         */
        fun codeAToDomain(startSSORemote: StartSSORemote): StartSSOResponse {
            return StartSSOResponse(
                    startSSORemote.autoComplete,
                    startSSORemote.codeA,
                    startSSORemote.success
            )
        }

        /**
         * Copies the complete-SSO fields, including the token, positionally in the order the
         * CompleteSSOResponse constructor expects.
         */
        fun codeBToDomain(completeSSORemote: CompleteSSORemote): CompleteSSOResponse {
            return CompleteSSOResponse(
                    completeSSORemote.autoComplete,
                    completeSSORemote.networkId,
                    completeSSORemote.success,
                    completeSSORemote.token
            )
        }
    }

    object NotificationsMapper {

        /**
         * Every notification is created unread. The name and avatar come from the user with the
         * greatest createdAt. maxByOrNull gives null only for an empty users list, and first()
         * then throws NoSuchElementException, so the list must not be empty. When the latest
         * user's name or avatar is null, the first user's value is used instead.
         */
        fun toDomain(notificationRemote: NotificationRemote): Notification {
            // conversationId and entityId both take notificationRemote.entityId.
            return Notification(
                    conversationId = notificationRemote.entityId,
                    type = notificationRemote.eventName,
                    entityId = notificationRemote.entityId,
                    conversationUrl = notificationRemote.originUrl,
                    userName = notificationRemote.users.maxByOrNull { it.createdAt }?.displayName
                            ?: notificationRemote.users.first().displayName,
                    articleTitle = notificationRemote.postTitle,
                    userImageLink = notificationRemote.users.maxByOrNull { it.createdAt }?.avatar
                            ?: notificationRemote.users.first().avatar,
                    commentId = notificationRemote.message.id,
                    timestamp = notificationRemote.updatedAt,
                    isRead = false
            )
        }
    }

    object ConfigMapper {
        fun toDomain(configRemote: ConfigRemote): Config {
            // Each section is optional and stays null when the remote config lacks it.
            // lastRefreshedTime records the device clock at mapping time, not a time sent by the
            // server.
            return Config(
                init = configRemote.init?.let { InitMapper.toDomain(it) },
                conversationConfig = configRemote.conversation?.let { ConversationConfigMapper.toDomain(it) },
                realtimeConfig = configRemote.realtime?.let { RealtimeConfigMapper.toDomain(it) },
                mobileSdk = configRemote.mobileSdk?.let { MobileSdkConfigMapper.toDomain(it) },
                shared = configRemote.shared?.let { SharedConfigMapper.toDomain(it) },
                abTestVersions = configRemote.abTestVersions?.let { AbTestConfigMapper.toDomain(it) },
                lastRefreshedTime = System.currentTimeMillis(),
            )
        }
    }

    object SharedConfigMapper {
        fun toDomain(sharedRemote: SharedConfigRemote): SharedConfig {
            // The label config map keeps its keys, and only each value is converted.
            return SharedConfig(
                commentLabelsEnabled = sharedRemote.commentLabelsEnabled,
                commentLabelsConfig = sharedRemote.commentLabelsConfig.mapValues { CommentLabelsConfigMapper.toDomain(it.value) }
            )
        }
    }

    object CommentLabelsConfigMapper {
        fun toDomain(commentLabelsConfigRemote: CommentLabelsConfigRemote): CommentLabelsConfig {
            // Label configs keep their remote order. The selection limits are copied as given,
            // without checks.
            return CommentLabelsConfig(
                labelConfigs = commentLabelsConfigRemote.labelConfigs.map { CommentLabelConfigMapper.toDomain(it) },
                guidelineText = commentLabelsConfigRemote.guidelineText,
                maxSelected = commentLabelsConfigRemote.maxSelected,
                minSelected = commentLabelsConfigRemote.minSelected
            )
        }
    }

    object CommentLabelConfigMapper {
        fun toDomain(labelConfigRemote: CommentLabelConfigRemote): CommentLabelConfig {
            return CommentLabelConfig(
                id = labelConfigRemote.id,
                text = labelConfigRemote.text,
                color = labelConfigRemote.color,
                iconName = labelConfigRemote.iconName,
                iconType = labelConfigRemote.iconType
            )
        }
    }

    object InitMapper {
        fun toDomain(initRemote: InitRemote): Init {
            // When connectNetworks is absent it becomes an empty list. Entries for which
            // LandaZoConnectFactory returns null are dropped.
            return Init(
                brandColor = initRemote.brandColor,
                id = initRemote.id,
                mainLanguage = initRemote.mainLanguage,
                monetized = initRemote.monetized,
                name = initRemote.name,
                policyForceRegister = initRemote.policyForceRegister,
                sortBy = initRemote.sortBy,
                websiteUrl = initRemote.websiteUrl,
                connectNetworks = initRemote.connectNetworks?.mapNotNull { LandaZoConnectFactory.getConnectNetwork(it) }
                        ?: listOf(),
                ssoEnabled = initRemote.ssoEnabled,
                giphyLevel = initRemote.giphyLevel,
                policyAllowGuestsToLike = initRemote.policyAllowGuestsToLike,
            )
        }
    }

    object ConversationConfigMapper {
        fun toDomain(conversationConfigRemote: ConversationConfigRemote): ConversationConfig {
            // The community guidelines title and the translation overrides are each optional and
            // stay null when absent.
            return ConversationConfig(
                notifyTypingIntervalSec = conversationConfigRemote.notifyTypingIntervalSec,
                communityGuidelinesEnabled = conversationConfigRemote.communityGuidelinesEnabled,
                communityGuidelinesTitle = conversationConfigRemote.communityGuidelinesTitle?.let { CommunityGuidelinesTitleMapper.toDomain(it) },
                        translationTextOverrides = conversationConfigRemote.translationTextOverrides?.let {
                            TranslationTextOverridesMapper.toDomain(it)
                        }
            )
        }
    }

    object TranslationTextOverridesMapper {
        /**
         * Converts string-keyed badge text overrides into enum-keyed maps and keeps each outer key
         * as it is. For example, {"k": {"user.badges.admin": "Boss", "other": "x"}} gives {"k":
         * {USER_BADGES_ADMIN: "Boss"}}.
         */
        fun toDomain(translationTextOverrides: Map<String, Map<String, String>>): Map<String, Map<TranslationTextOverrides, String>> {
            val resultMap = mutableMapOf<String, Map<TranslationTextOverrides, String>>()

            translationTextOverrides.entries.forEach { outerEntry ->
                val innerMap = mutableMapOf<TranslationTextOverrides, String>()

                // Only the four badge keys are recognised, and any other inner key is ignored. An
                // outer key with no recognised inner keys still appears, mapped to an empty map.
                outerEntry.value.entries.forEach { innerEntry ->
                    when (innerEntry.key) {
                        "user.badges.journalist" -> innerMap[TranslationTextOverrides.USER_BADGES_JOURNALIST] =
                            innerEntry.value

                        "user.badges.moderator" -> innerMap[TranslationTextOverrides.USER_BADGES_MODERATOR] =
                            innerEntry.value

                        "user.badges.admin" -> innerMap[TranslationTextOverrides.USER_BADGES_ADMIN] =
                            innerEntry.value

                        "user.badges.community-moderator" -> innerMap[TranslationTextOverrides.USER_BADGES_COMMUNITY_MODERATOR] =
                            innerEntry.value
                    }
                }
                // toMap copies the inner map into a read-only map before it is stored. A fresh
                // innerMap is created for each outer entry, so entries do not share state.
                resultMap[outerEntry.key] = innerMap.toMap()
            }
            return resultMap
        }
    }

    object CommunityGuidelinesTitleMapper {
        fun toDomain(communityGuidelinesTitleRemote: CommunityGuidelinesTitleRemote): CommunityGuidelinesTitle {
            return CommunityGuidelinesTitle(
                html = communityGuidelinesTitleRemote.html
            )
        }
    }

    object RealtimeConfigMapper {
        fun toDomain(realtimeRemote: RealtimeRemote): RealtimeConfig {
            return RealtimeConfig(
                startTimeoutMilliseconds = realtimeRemote.startTimeoutMilliseconds
            )
        }
    }

    object MobileSdkConfigMapper {
        fun toDomain(mobileSdkRemote: MobileSdkRemote): MobileSdk {
            // adsWebViewConfig is optional. pubmaticConfig is always mapped, so the remote value
            // must be present.
            return MobileSdk(
                isEnabled = mobileSdkRemote.isEnabled,
                locale = mobileSdkRemote.locale,
                isRealTimeEnabled = mobileSdkRemote.isRealTimeEnabled,
                isBlitzEnabled = mobileSdkRemote.isBlitzEnabled,
                isTypingEnabled = mobileSdkRemote.isTypingEnabled,
                isProfileEnabled = mobileSdkRemote.isProfileEnabled,
                disableInterstitialOnLogin = mobileSdkRemote.disableInterstitialOnLogin,
                isNotificationEnabled = mobileSdkRemote.isNotificationEnabled,
                configValidationTimeSeconds = mobileSdkRemote.configValidationTimeSeconds,
                openWebWebsiteUrl = mobileSdkRemote.openWebWebsiteUrl,
                openWebPrivacyUrl = mobileSdkRemote.openWebPrivacyUrl,
                openWebTermsUrl = mobileSdkRemote.openWebTermsUrl,
                adsWebViewConfig = mobileSdkRemote.adsWebViewConfig?.let { AdsWebViewConfigMapper.toDomain(it) },

                isSocialLoginEnabled = mobileSdkRemote.isSocialLoginEnabled,
                isWebAdsEnabled = mobileSdkRemote.isWebAdsEnabled,
                isInterstitialEnabled = mobileSdkRemote.isInterstitialEnabled,

                isPreConversationBannerEnabled = mobileSdkRemote.isPreConversationBannerEnabled,
                appPlayStoreUrl = mobileSdkRemote.appPlayStoreUrl,

                pubmaticConfig = PubmaticConfigMapper.toDomain(mobileSdkRemote.pubmaticConfig),

                disableAdsForSubscribers = mobileSdkRemote.disableAdsForSubscribers
            )
        }
    }

    object AbTestConfigMapper {
        fun toDomain(abTestVersionsRemote: AbTestVersionsRemote): AbTestVersions {
            // Collecting into a set removes duplicate entries. A null list gives an empty set.
            return AbTestVersions(
                abTestVersionsData = abTestVersionsRemote.abTestVersionsData?.mapTo(mutableSetOf()) {
                    AbTestVersionData(
                        testName = it.testName, version = it.version
                    )
                } ?: emptySet()
            )
        }
    }

    object AdsWebViewConfigMapper {
        fun toDomain(adsWebViewConfigRemote: AdsWebViewConfigRemote): AdsWebViewConfig {
            // Each of the four slots is mapped on its own. A slot missing from the remote config
            // stays null while the others are still filled in.
            return AdsWebViewConfig(
                adsWebViewA = AdsWebViewDataMapper.toDomain(adsWebViewConfigRemote.adsWebViewA),
                adsWebViewB = AdsWebViewDataMapper.toDomain(adsWebViewConfigRemote.adsWebViewB),
                adsWebViewC = AdsWebViewDataMapper.toDomain(adsWebViewConfigRemote.adsWebViewC),
                adsWebViewD = AdsWebViewDataMapper.toDomain(adsWebViewConfigRemote.adsWebViewD),
            )
        }
    }

    object AdsWebViewDataMapper {
        /**
         * Accepts null so that AdsWebViewConfigMapper can pass optional slots straight through. A
         * null input returns null.
         */
        fun toDomain(adsWebViewDataRemote: AdsWebViewDataRemote?): AdsWebViewData? {
            if (adsWebViewDataRemote == null) {
                return null
            }
            return AdsWebViewData(
                url = adsWebViewDataRemote.url,
                html = adsWebViewDataRemote.html,
                displayMode = adsWebViewDataRemote.displayMode
            )
        }
    }

    object PubmaticConfigMapper {
        fun toDomain(pubmaticConfigRemote: PubmaticConfigRemote): PubmaticConfig {
            return PubmaticConfig(
                pubId = pubmaticConfigRemote.pubId,
                profileId = pubmaticConfigRemote.profileId,
                adUnitId = pubmaticConfigRemote.adUnitId
            )
        }
    }
}
