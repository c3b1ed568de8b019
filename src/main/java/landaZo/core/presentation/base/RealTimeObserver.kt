/*
 * Relays RealTimeInfo updates into a MediatorLiveData only while the view model's isRealtimeWork
 * flag is true. Updates that arrive while it is false are dropped, not buffered, so the LiveData
 * keeps its last posted value.
 */
package landaZo.core.presentation.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import landaZo.core.domain.model.RealTimeInfo

internal class RealTimeObserver(
    private val data: MediatorLiveData<RealTimeInfo>,
    private val viewModel: BaseConversationViewModel,
    private val postId: String
) : Observer<RealTimeInfo> {
    override fun onChanged(realTimeInfo: RealTimeInfo?) {
        if (viewModel.isRealtimeWork) {
            data.postValue(realTimeInfo)
        }
    }
}
