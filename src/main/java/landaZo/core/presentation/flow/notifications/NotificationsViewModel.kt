package landaZo.core.presentation.flow.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.Notification
import landaZo.core.domain.model.NotificationCounter
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetNotificationsUseCase
import landaZo.core.domain.usecase.MarkNotificationAsReadUseCase
import landaZo.core.domain.usecase.ObserveNotificationCounterUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

internal class NotificationsViewModel @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase,
    resourceProvider: ResourceProvider,
    private val observeNotificationCounterUseCase: ObserveNotificationCounterUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val markNotificationAsReadUseCase: MarkNotificationAsReadUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
) {

    private val _notificationListLiveData: MutableLiveData<List<Notification>> =
        MutableLiveData<List<Notification>>()

    private val _notificationCounterLiveData = MediatorLiveData<NotificationCounter>().apply {
        addSource(observeNotificationCounterUseCase.observable) { this.postValue(it) }
    }

    val notificationListLiveData: LiveData<List<Notification>>
        get() = _notificationListLiveData

    val notificationCounterLiveData: LiveData<NotificationCounter>
        get() = _notificationCounterLiveData

    fun readNotifications() {
        execute {
            val notifications =
                getNotificationsUseCase.execute(GetNotificationsUseCase.InParams(currentPostId))
            _notificationListLiveData.postValue(notifications)
        }
    }

    fun onNotificationClicked(notification: Notification) {
        markNotificationAsRead(notification)
    }

    private fun markNotificationAsRead(notification: Notification) {
        execute {
            val param = MarkNotificationAsReadUseCase.InParam(
                currentPostId,
                notification.entityId,
                notification.type
            )
            markNotificationAsReadUseCase.execute(param)
        }
    }
}
