/*
 * Builds an analytics Event for a given event type and sends it to a BI repository and a tracking
 * delegate. sendEvent calls getAnalyticsEvent, which first fills the fields shared by every event
 * through getEventWithCommonParams and then copies the type-specific fields out of InParam. A null
 * result, which only READING with zero reading time produces, stops both sends.
 * shouldSendEventToBI decides which types reach analyticsRepository, while every event that is
 * built goes to the delegate. Publisher custom data is kept in the companion object, so a value
 * set through setCustomBiData on any instance shows up in events built by every instance
 * afterwards.
 */
package landaZo.core.domain.usecase

import java.util.Locale
import javax.inject.Inject
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.Event
import landaZo.core.Constants
import landaZo.core.android.ads.AdProvider
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.analytics.EngineStatus
import landaZo.core.domain.appenum.analytics.ItemType
import landaZo.core.domain.appenum.analytics.SourceType
import landaZo.core.domain.repository.AnalyticsRepository
import landaZo.core.domain.repository.UserRepository
import landaZo.core.utils.ReadingEventHelper

/**
 * Every event build reads from several of these injected dependencies: user id and registration
 * state, the ad id, AB test groups for the post, and the cached config for the domain.
 */
internal class SendEventUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val userRepository: UserRepository,
    private val readingEventHelper: ReadingEventHelper,
    private val getAbTestGroupUseCase: GetAbTestGroupUseCase,
    private val adProvider: AdProvider,
    private val getConfigUseCase: GetConfigUseCase,
    private val trackEventDelegateUseCase: TrackEventDelegateUseCase
) {

    companion object {
        /**
         * Held in the companion, so it is shared by all instances rather than owned by one. It
         * starts as an empty map. setCustomBiData stores the caller's map by reference, so later
         * changes the caller makes to that map appear in events built afterwards.
         */
        private var customBiData: HashMap<String, String> = hashMapOf()
    }

    /**
     * Only postId is required. It is used both as the repository key and as the AB test lookup
     * key. The other fields are copied only for the event types that read them. For example,
     * totalComments is ignored unless the type is LOADED, VIEWED or MAIN_VIEWED.
     */
    class InParam(
        val postId: String,
        val messageId: String? = null,
        val relatedMessage: String? = null,
        val totalComments: Int? = null,
        val ownerMessageId: String? = null,
        val targetType: String? = null,
        val targetId: String? = null,
        val targetUrl: String? = null,
        val inView: String? = null,
        val engineVendorName: String? = null,
        val engineStatus: EngineStatus? = null,
        val itemType: String? = null
    )

    /**
     * Replaces the whole shared map instead of merging into it, so keys from an earlier call are
     * lost.
     */
    fun setCustomBiData(customBiData: HashMap<String, String>) {
        Companion.customBiData = customBiData
    }

    /**
     * The BI send and the delegate call run one after the other in that order. If
     * analyticsRepository.sendEvent throws, the exception propagates and the delegate is not
     * called for that event.
     */
    suspend fun sendEvent(type: AnalyticsEventType, params: InParam) {
        getAnalyticsEvent(type, params)?.let {
            // Types filtered out here are still built and handed to the delegate below.
            if (shouldSendEventToBI(type)) {
                analyticsRepository.sendEvent(params.postId, it, type)
            }
            trackEventDelegateUseCase.trackEvent(type, it)
        }
    }

    /**
     * An exhaustive when with no else branch, so adding a constant to AnalyticsEventType will not
     * compile until it is placed here. Exactly twelve types return false: the comment
     * interactions, the context-menu close and the guidelines link.
     */
    private fun shouldSendEventToBI(type: AnalyticsEventType): Boolean {
        return when (type) {
            AnalyticsEventType.LOADED -> true
            AnalyticsEventType.VIEWED -> true
            AnalyticsEventType.MAIN_VIEWED -> true
            AnalyticsEventType.APP_CLOSED -> true
            AnalyticsEventType.APP_OPENED -> true
            AnalyticsEventType.APP_INITIALIZED -> true
            AnalyticsEventType.LOGIN_CLICKED -> true
            AnalyticsEventType.BACK_CLICKED -> true
            AnalyticsEventType.CREATE_MESSAGE_CLICKED -> true
            AnalyticsEventType.LOAD_MORE_COMMENTS_CLICKED -> true
            AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED -> true
            AnalyticsEventType.HIDE_MORE_REPLIES_CLICKED -> true
            AnalyticsEventType.READING -> true
            AnalyticsEventType.USER_PROFILE_CLICKED -> true
            AnalyticsEventType.MY_PROFILE_CLICKED -> true
            AnalyticsEventType.SORT_BY_OPENED -> true
            AnalyticsEventType.SORT_BY_CLICKED -> true
            AnalyticsEventType.ENGINE_STATUS -> true
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED -> true
            AnalyticsEventType.USER_PROFILE_VIEWED -> true
            AnalyticsEventType.REGISTRATION_SCREEN_VIEWED -> true
            AnalyticsEventType.REGISTRATION_SCREEN_CLOSED -> true
            AnalyticsEventType.REGISTRATION_SCREEN_CLICKED -> true
            AnalyticsEventType.REGISTRATION_SCREEN_SUCCESS -> true
            AnalyticsEventType.REGISTRATION_SCREEN_FAILURE -> true
            AnalyticsEventType.USER_PROFILE_FOLLOW_CLICKED -> true
            AnalyticsEventType.USER_PROFILE_UNFOLLOW_CLICKED -> true
            AnalyticsEventType.FULL_CONVERSATION_AD_CLOSE_CLICKED -> true
            // These types are tracked only through the delegate and never reach
            // analyticsRepository.
            AnalyticsEventType.COMMENT_SHARE_CLICKED,
            AnalyticsEventType.COMMENT_DELETE_CLICKED,
            AnalyticsEventType.COMMENT_REPORT_CLICKED,
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED,
            AnalyticsEventType.COMMUNITY_GUIDELINES_LINK_CLICKED,
            AnalyticsEventType.COMMENT_READ_MORE_CLICKED,
            AnalyticsEventType.COMMENT_READ_LESS_CLICKED,
            AnalyticsEventType.COMMENT_POST_CLICKED,
            AnalyticsEventType.COMMENT_RANK_UP_CLICKED,
            AnalyticsEventType.COMMENT_RANK_UP_UNDO,
            AnalyticsEventType.COMMENT_RANK_DOWN_CLICKED,
            AnalyticsEventType.COMMENT_RANK_DOWN_UNDO -> false
        }
    }

    /**
     * The common fields are computed before the branch. As a result, even a READING event that
     * ends up null still performs every suspend lookup in getEventWithCommonParams. Each branch
     * either returns the event as built, mutates it with apply, or returns null.
     */
    private suspend fun getAnalyticsEvent(
        type: AnalyticsEventType,
        params: InParam
    ): Event? {
        val event = getEventWithCommonParams(type, params)
        return when (type) {
            // totalComments stays null when the caller does not supply it.
            AnalyticsEventType.LOADED,
            AnalyticsEventType.VIEWED,
            AnalyticsEventType.MAIN_VIEWED -> event.apply {
                totalComments = params.totalComments
            }
            // These types carry only the common fields, and every InParam field except postId is
            // ignored.
            AnalyticsEventType.APP_INITIALIZED,
            AnalyticsEventType.APP_OPENED,
            AnalyticsEventType.APP_CLOSED,
            AnalyticsEventType.SORT_BY_OPENED,
            AnalyticsEventType.LOAD_MORE_COMMENTS_CLICKED,
            AnalyticsEventType.REGISTRATION_SCREEN_VIEWED,
            AnalyticsEventType.REGISTRATION_SCREEN_CLOSED,
            AnalyticsEventType.USER_PROFILE_FOLLOW_CLICKED,
            AnalyticsEventType.USER_PROFILE_UNFOLLOW_CLICKED,
            AnalyticsEventType.FULL_CONVERSATION_AD_CLOSE_CLICKED -> event
            // Reply expand and collapse events identify the message and the message it relates to.
            AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED,
            AnalyticsEventType.HIDE_MORE_REPLIES_CLICKED -> event.apply {
                messageId = params.messageId
                relatedMessageId = params.relatedMessage
            }
            // Only the target type is added for a login click.
            AnalyticsEventType.LOGIN_CLICKED -> event.apply {
                targetType = params.targetType
            }
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED,
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED -> event.apply {
                messageId = params.messageId
                relatedMessageId = params.relatedMessage
            }
            // The owner message id is reported under itemId, not under a field of the same name.
            AnalyticsEventType.USER_PROFILE_CLICKED,
            AnalyticsEventType.MY_PROFILE_CLICKED -> event.apply {
                messageId = params.messageId
                relatedMessageId = params.relatedMessage
                itemId = params.ownerMessageId
                targetType = params.targetType
            }
            // getItemTypeForEventType returns null for this type, so itemType here comes only from
            // params.itemType.
            AnalyticsEventType.CREATE_MESSAGE_CLICKED -> event.apply {
                targetType = params.targetType
                messageId = params.messageId
                relatedMessageId = params.relatedMessage
                itemType = params.itemType
            }
            // A fixed segment value is set, and nothing from InParam is read.
            AnalyticsEventType.BACK_CLICKED -> event.apply {
                segment = "clicked"
            }
            AnalyticsEventType.REGISTRATION_SCREEN_CLICKED,
            AnalyticsEventType.REGISTRATION_SCREEN_SUCCESS,
            AnalyticsEventType.REGISTRATION_SCREEN_FAILURE,
            AnalyticsEventType.SORT_BY_CLICKED -> event.apply {
                targetType = params.targetType
            }
            // Routed through getTargetId so that the current user's own id is replaced before it
            // is reported.
            AnalyticsEventType.USER_PROFILE_VIEWED -> event.apply {
                targetId = getTargetId(params.targetId)
            }
            // Reading time comes from ReadingEventHelper, not from InParam.
            AnalyticsEventType.READING -> {
                val time = readingEventHelper.getConversationReadingTime()
                // A zero time yields null, and then sendEvent sends nothing at all. For example,
                // 0L is dropped, while 4200L produces an event with count = 4200.
                if (time == 0L) null else event.apply { count = time }
            }
            // engineStatus is reported by its value string, and it stays null when the caller
            // passes no status.
            AnalyticsEventType.ENGINE_STATUS -> event.apply {
                engineStatus = params.engineStatus?.value
                targetType = params.targetType
                inView = params.inView
                engineVendorName = params.engineVendorName
            }
            // Only the link target is added for the guidelines click.
            AnalyticsEventType.COMMUNITY_GUIDELINES_LINK_CLICKED -> event.apply {
                targetUrl = params.targetUrl
            }
            // All comment-level interactions report the same pair of message ids.
            AnalyticsEventType.COMMENT_READ_MORE_CLICKED,
            AnalyticsEventType.COMMENT_READ_LESS_CLICKED,
            AnalyticsEventType.COMMENT_SHARE_CLICKED,
            AnalyticsEventType.COMMENT_REPORT_CLICKED,
            AnalyticsEventType.COMMENT_DELETE_CLICKED,
            AnalyticsEventType.COMMENT_RANK_UP_CLICKED,
            AnalyticsEventType.COMMENT_RANK_UP_UNDO,
            AnalyticsEventType.COMMENT_RANK_DOWN_CLICKED,
            AnalyticsEventType.COMMENT_RANK_DOWN_UNDO -> event.apply {
                messageId = params.messageId
                relatedMessageId = params.relatedMessage
            }
            // Only the related message id is set here, and messageId is not assigned in this
            // branch.
            AnalyticsEventType.COMMENT_POST_CLICKED -> event.apply {
                relatedMessageId = params.relatedMessage
            }
        }
    }

    // The current user's own profile is reported under a fixed id
    private suspend fun getTargetId(targetId: String?): String? {
        // If targetId is null, it is replaced only when getUserId also returns null, because ==
        // compares null safely.
        val userId = userRepository.getUserId()
        // For example, with userId "u1", a targetId of "u1" becomes "my-profile", while "u2" is
        // returned unchanged.
        return if (targetId == userId) "my-profile" else targetId
    }

    /**
     * Kotlin evaluates the named arguments in the order written, so the suspend lookups for
     * domain, user id, registration, ad id and split name run one after another. Nothing is cached
     * here, so they run again for every event.
     */
    private suspend fun getEventWithCommonParams(
        type: AnalyticsEventType,
        params: InParam
    ): Event = Event(
        type = type.value,
        source = getSourceForEventType(type).source,
        itemType = getItemTypeForEventType(type)?.itemType,
        lang = Locale.getDefault().toString(),
        domain = getDomain(),
        userId = getUserId(),
        isRegistered = userRepository.isUserRegistered(),
        adsId = adProvider.getAdId(),
        splitName = getSplitName(params.postId),
        publisherCustomData = getPublisherCustomData()
    )

    /**
     * Every type maps to a source. LOADED alone maps to LAUNCHER, the APP_* types map to
     * MAIN_PAGE, the REGISTRATION_SCREEN_* types map to LOGIN_PAGE, and all the rest map to
     * CONVERSATION.
     */
    private fun getSourceForEventType(eventType: AnalyticsEventType) =
        when (eventType) {
            AnalyticsEventType.LOADED -> SourceType.LAUNCHER
            AnalyticsEventType.VIEWED -> SourceType.CONVERSATION
            AnalyticsEventType.MAIN_VIEWED -> SourceType.CONVERSATION
            AnalyticsEventType.APP_INITIALIZED -> SourceType.MAIN_PAGE
            AnalyticsEventType.APP_OPENED -> SourceType.MAIN_PAGE
            AnalyticsEventType.APP_CLOSED -> SourceType.MAIN_PAGE
            AnalyticsEventType.REGISTRATION_SCREEN_VIEWED -> SourceType.LOGIN_PAGE
            AnalyticsEventType.REGISTRATION_SCREEN_CLOSED -> SourceType.LOGIN_PAGE
            AnalyticsEventType.REGISTRATION_SCREEN_CLICKED -> SourceType.LOGIN_PAGE
            AnalyticsEventType.REGISTRATION_SCREEN_SUCCESS -> SourceType.LOGIN_PAGE
            AnalyticsEventType.REGISTRATION_SCREEN_FAILURE -> SourceType.LOGIN_PAGE
            AnalyticsEventType.LOAD_MORE_COMMENTS_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMUNITY_GUIDELINES_LINK_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.HIDE_MORE_REPLIES_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.LOGIN_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.BACK_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.CREATE_MESSAGE_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.USER_PROFILE_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED -> SourceType.CONVERSATION
            AnalyticsEventType.MY_PROFILE_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.SORT_BY_OPENED -> SourceType.CONVERSATION
            AnalyticsEventType.SORT_BY_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.READING -> SourceType.CONVERSATION
            AnalyticsEventType.ENGINE_STATUS -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_READ_MORE_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_READ_LESS_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_SHARE_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_REPORT_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_DELETE_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.USER_PROFILE_VIEWED -> SourceType.CONVERSATION
            AnalyticsEventType.USER_PROFILE_FOLLOW_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_POST_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_RANK_UP_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_RANK_UP_UNDO -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_RANK_DOWN_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.COMMENT_RANK_DOWN_UNDO -> SourceType.CONVERSATION
            AnalyticsEventType.FULL_CONVERSATION_AD_CLOSE_CLICKED -> SourceType.CONVERSATION
            AnalyticsEventType.USER_PROFILE_UNFOLLOW_CLICKED -> SourceType.CONVERSATION
        }

    /**
     * A null result leaves the common itemType empty. Of these types, only CREATE_MESSAGE_CLICKED
     * later fills itemType from InParam.
     */
    private fun getItemTypeForEventType(eventType: AnalyticsEventType) =
        when (eventType) {
            // The login click and the registration screen events are tagged with the LOGIN item
            // type.
            AnalyticsEventType.LOGIN_CLICKED,
            AnalyticsEventType.REGISTRATION_SCREEN_VIEWED,
            AnalyticsEventType.REGISTRATION_SCREEN_CLOSED,
            AnalyticsEventType.REGISTRATION_SCREEN_CLICKED,
            AnalyticsEventType.REGISTRATION_SCREEN_SUCCESS,
            AnalyticsEventType.REGISTRATION_SCREEN_FAILURE -> ItemType.LOGIN
            // Reply expand and collapse, READING and ENGINE_STATUS are tagged with the MAIN item
            // type.
            AnalyticsEventType.LOAD_MORE_REPLIES_CLICKED,
            AnalyticsEventType.HIDE_MORE_REPLIES_CLICKED,
            AnalyticsEventType.READING,
            AnalyticsEventType.ENGINE_STATUS -> ItemType.MAIN

            AnalyticsEventType.LOADED,
            AnalyticsEventType.APP_INITIALIZED,
            AnalyticsEventType.APP_OPENED,
            AnalyticsEventType.APP_CLOSED,
            AnalyticsEventType.CREATE_MESSAGE_CLICKED,
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED,
            AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED,
            AnalyticsEventType.VIEWED,
            AnalyticsEventType.MAIN_VIEWED,
            AnalyticsEventType.LOAD_MORE_COMMENTS_CLICKED,
            AnalyticsEventType.USER_PROFILE_CLICKED,
            AnalyticsEventType.USER_PROFILE_VIEWED,
            AnalyticsEventType.MY_PROFILE_CLICKED,
            AnalyticsEventType.SORT_BY_OPENED,
            AnalyticsEventType.SORT_BY_CLICKED,
            AnalyticsEventType.COMMUNITY_GUIDELINES_LINK_CLICKED,
            AnalyticsEventType.COMMENT_READ_MORE_CLICKED,
            AnalyticsEventType.COMMENT_READ_LESS_CLICKED,
            AnalyticsEventType.COMMENT_POST_CLICKED,
            AnalyticsEventType.COMMENT_RANK_UP_CLICKED,
            AnalyticsEventType.COMMENT_RANK_UP_UNDO,
            AnalyticsEventType.COMMENT_RANK_DOWN_CLICKED,
            AnalyticsEventType.COMMENT_RANK_DOWN_UNDO,
            AnalyticsEventType.FULL_CONVERSATION_AD_CLOSE_CLICKED -> null
            // These types yield null as well, the same result as the grouped branch above.
            AnalyticsEventType.BACK_CLICKED -> null
            AnalyticsEventType.COMMENT_SHARE_CLICKED -> null
            AnalyticsEventType.COMMENT_DELETE_CLICKED -> null
            AnalyticsEventType.USER_PROFILE_FOLLOW_CLICKED -> null
            AnalyticsEventType.USER_PROFILE_UNFOLLOW_CLICKED -> null
            AnalyticsEventType.COMMENT_REPORT_CLICKED -> null
        }

    /**
     * Thin wrapper over the repository, used for the userId field of each event.
     */
    private suspend fun getUserId() = userRepository.getUserId()

    // Only the AB test named "56" contributes to the split name
    private suspend fun getSplitName(postId: String): String {
        // AB test relations are fetched for the post on every event build.
        val abTestRelations = getAbTestGroupUseCase.execute(postId)
        var splitName = ""
        // find returns the first relation whose testName equals the constant, or null if none
        // matches.
        val relation = abTestRelations.find { it.testName == Constants.WEB_VIEW_ADS_AB_TEST_NAME }
        // With no matching relation the result is an empty string, not null.
        relation?.let {
            val value =
                if (splitName.isNotEmpty()) "|" else ""
            // splitName is still empty at this point, so no separator is added. A match with group
            // "B" therefore yields "<testName>:B".
            splitName = "$splitName$value${it.testName}:${it.group}"
        }
        return splitName
    }

    /**
     * Reads the config that is already loaded instead of fetching it. The domain is null on Error,
     * and also on Success when init or its websiteUrl is null.
     */
    private fun getDomain(): String? =
        when (val config =
            getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> config.data.init?.websiteUrl
            is LandaZoResponse.Error -> null
        }

    /**
     * Returns the shared companion map itself, so every event receives whatever setCustomBiData
     * last stored.
     */
    private fun getPublisherCustomData(): HashMap<String, String> = customBiData
}
