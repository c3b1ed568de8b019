/*
 * Maps each RealTimeInfo update to SHOW or HIDE for the typing view and posts that state to a
 * MediatorLiveData.
 */
package landaZo.core.presentation.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import landaZo.core.domain.model.RealTimeInfo
import landaZo.core.view.typingview.RealTimeViewType
import landaZo.core.view.typingview.TypeViewState

internal class TypingViewStateObserver(
    private val data: MediatorLiveData<TypeViewState>
) : Observer<RealTimeInfo> {

    override fun onChanged(realTimeInfo: RealTimeInfo?) {
        // SHOW needs a counter above zero that matches the info's type. For example, BLITZ with
        // blitzCounter 2 shows, TYPING with typingCounter 0 hides, and a null info hides.
        if ((realTimeInfo?.realTimeType == RealTimeViewType.BLITZ && realTimeInfo.blitzCounter > 0) ||
            (realTimeInfo?.realTimeType == RealTimeViewType.TYPING && realTimeInfo.typingCounter > 0)) {
            data.postValue(TypeViewState.SHOW)
        } else {
            data.postValue(TypeViewState.HIDE)
        }
    }
}
