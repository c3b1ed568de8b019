/*
 * Checks how TypingViewStateObserver maps a RealTimeInfo to SHOW or HIDE. For TYPING the third
 * value decides and for BLITZ the second, and a value above zero shows. A null info hides.
 */
package landaZo.core.presentation.base

import androidx.lifecycle.MediatorLiveData
import landaZo.core.domain.model.RealTimeInfo
import landaZo.core.view.typingview.RealTimeViewType
import landaZo.core.view.typingview.TypeViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TypingViewStateObserverTest {

    private fun stateFor(info: RealTimeInfo?): TypeViewState? {
        val data = MediatorLiveData<TypeViewState>()
        TypingViewStateObserver(data).onChanged(info)
        // Runs the main looper, so a value set through it has arrived before data.value is read.
        ShadowLooper.idleMainLooper()
        return data.value
    }

    @Test
    fun realtimeLayoutShowsOnlyWhenTheCounterOfItsTypeIsAboveZero() {
        assertEquals(TypeViewState.SHOW, stateFor(RealTimeInfo(RealTimeViewType.TYPING, 0, 2)))
        assertEquals(TypeViewState.SHOW, stateFor(RealTimeInfo(RealTimeViewType.BLITZ, 3, 0)))
        assertEquals(TypeViewState.HIDE, stateFor(RealTimeInfo(RealTimeViewType.TYPING, 5, 0)))
        assertEquals(TypeViewState.HIDE, stateFor(RealTimeInfo(RealTimeViewType.BLITZ, 0, 4)))
        assertEquals(TypeViewState.HIDE, stateFor(null))
    }
}
