/*
 * Checks that a LandaZoAdsScope goes on handling calls after one of them fails. The repository's
 * saveConversationForShownInterstitial handler records each conversation id it gets and throws on
 * the first one only. The scope is built around that repository through
 * MarkAsShownInterstitialForConversation. The main looper is idled after each call, so queued work
 * runs before the next call and before the check.
 */
package landaZo.core

import android.os.Looper
import landaZo.core.data.utils.ErrorEventCreator
import landaZo.core.domain.repository.AdsRepository
import landaZo.core.domain.usecase.GetAbTestGroupUseCase
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.LoadedConfig
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.TrackEventDelegateUseCase
import landaZo.core.domain.usecase.fake
import landaZo.core.domain.usecase.getConfigUseCase
import landaZo.core.domain.usecase.unused
import landaZo.core.utils.ReadingEventHelper
import landaZo.core.utils.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandaZoAdsScopeTest {

    @Test
    fun aFailedCallLeavesLaterCallsRunning() {
        val marked = mutableListOf<String>()
        val adsRepository = fake<AdsRepository>("saveConversationForShownInterstitial" to { args ->
            marked.add(args[0] as String)
            // marked.size is 1 only during the first call, so article_1 is recorded and then
            // throws; article_2 makes the size 2 and returns Unit.
            if (marked.size == 1) throw IllegalStateException("offline")
            Unit
        })
        val config = getConfigUseCase(LoadedConfig(null))
        val scope = LandaZoAdsScope(
            adsRepository,
            SendEventUseCase(
                unused(), unused(), ReadingEventHelper(unused()), GetAbTestGroupUseCase(unused(), config),
                unused(), config, TrackEventDelegateUseCase(LandaZoSdkManager.getInstance())
            ),
            config,
            SendErrorEventUseCase(unused()),
            MarkAsShownInterstitialForConversation(adsRepository),
            ErrorEventCreator(unused(), unused(), GetUserIdUseCase(unused())),
            unused(),
            ResourceProvider(RuntimeEnvironment.getApplication()),
            GetUserUseCase(unused())
        )

        scope.markAsShownInterstitialForConversation("article_1")
        // Runs whatever is queued on the main looper, so the first call is fully handled before
        // the second starts.
        shadowOf(Looper.getMainLooper()).idle()
        scope.markAsShownInterstitialForConversation("article_2")
        shadowOf(Looper.getMainLooper()).idle()

        // Both ids, in call order: the exception for article_1 did not keep article_2 from
        // reaching the repository.
        assertEquals(listOf("article_1", "article_2"), marked)
    }
}
