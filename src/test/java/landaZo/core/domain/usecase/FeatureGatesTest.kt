/*
 * Drives the feature-gate use cases from configs made by LoadedConfig, whose JSON has only a
 * mobile-sdk object holding the flags under test. A gate answers true only when its flag is true
 * in a loaded config. A flag that is absent, or no config at all, reads as false. Typing and blitz
 * availability also need realtime_enabled, and a real ConversationTypingRepositoryImpl can turn
 * them off for one conversation.
 */
package landaZo.core.domain.usecase

import kotlinx.coroutines.runBlocking
import landaZo.core.data.cache.datasource.ConversationTypingLocalDataSourceImpl
import landaZo.core.data.repository.ConversationTypingRepositoryImpl
import landaZo.core.domain.model.RealTimeAvailiability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureGatesTest {

    /**
     * Builds config JSON whose mobile-sdk object holds exactly the given fields. For example,
     * "enabled": true gives {"mobile-sdk": {"enabled": true}, ...}.
     */
    private fun config(mobileSdk: String) = LoadedConfig("""{"mobile-sdk": {$mobileSdk}, "previous_fetch_time": 0}""")

    @Test
    fun sdkIsAvailableOnlyWhileTheLoadedConfigEnablesIt() {
        assertTrue(SdkAvailabilityUseCase(config(""""enabled": true""")).isSdkAvailable())
        assertFalse(SdkAvailabilityUseCase(config(""""enabled": false""")).isSdkAvailable())
        assertFalse(SdkAvailabilityUseCase(LoadedConfig(null)).isSdkAvailable())
    }

    @Test
    fun notificationsAndBannersFollowTheirMobileSdkFlags() {
        val on = getConfigUseCase(config(""""notifications_enabled": true, "pre_conversation_banner_enabled": true"""))
        // Holds none of the notification or banner flags, so both gates read it as off.
        val off = getConfigUseCase(config(""""enabled": true"""))
        assertTrue(NotificationFeatureAvailabilityUseCase(on).isNotificationFeatureEnabled())
        assertTrue(ShouldShowBannersUseCase(on).execute())
        assertFalse(NotificationFeatureAvailabilityUseCase(off).isNotificationFeatureEnabled())
        assertFalse(ShouldShowBannersUseCase(off).execute())
        // With no config loaded, the banner gate answers false instead of failing.
        assertFalse(ShouldShowBannersUseCase(getConfigUseCase(LoadedConfig(null))).execute())
    }

    @Test
    fun typingAndBlitzNeedRealtimeTheirFlagAndNoDismissalInThatConversation() = runBlocking {
        val typingRepository = ConversationTypingRepositoryImpl(ConversationTypingLocalDataSourceImpl())
        val all = GetTypingAvailabilityUseCase(
            typingRepository,
            getConfigUseCase(config(""""realtime_enabled": true, "typing_enabled": true, "blitz_enabled": true"""))
        )
        val noRealtime = GetTypingAvailabilityUseCase(
            typingRepository,
            getConfigUseCase(config(""""realtime_enabled": false, "typing_enabled": true, "blitz_enabled": true"""))
        )
        // RealTimeAvailiability compares by value: its first part follows typing and its second
        // blitz. For a conversation with no removals, both are true when realtime and both flags
        // are on.
        assertEquals(RealTimeAvailiability(true, true), all.execute(GetTypingAvailabilityUseCase.InParams("c1")))
        // realtime_enabled false turns both parts off, whatever the typing and blitz flags say.
        assertEquals(RealTimeAvailiability(false, false), noRealtime.execute(GetTypingAvailabilityUseCase.InParams("c1")))

        // Removals apply to one conversation only. Removing typing for c1 clears only the first
        // part, removing blitz then clears the second, and c2 keeps both.
        typingRepository.removeTyping("c1")
        assertEquals(RealTimeAvailiability(false, true), all.execute(GetTypingAvailabilityUseCase.InParams("c1")))
        typingRepository.removeBlitz("c1")
        assertEquals(RealTimeAvailiability(false, false), all.execute(GetTypingAvailabilityUseCase.InParams("c1")))
        assertEquals(RealTimeAvailiability(true, true), all.execute(GetTypingAvailabilityUseCase.InParams("c2")))
    }
}
