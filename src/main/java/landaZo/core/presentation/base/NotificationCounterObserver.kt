/*
 * Forwards each observed NotificationCounter into a MediatorLiveData via postValue, which may be
 * called from any thread; posts made before delivery collapse to the latest.
 */
package landaZo.core.presentation.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import landaZo.core.domain.model.NotificationCounter

internal class NotificationCounterObserver(
    private val data: MediatorLiveData<NotificationCounter>
) : Observer<NotificationCounter> {
    override fun onChanged(notificationCounter: NotificationCounter) {
        data.postValue(notificationCounter)
    }
}
