package landaZo.core.domain.usecase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import landaZo.core.domain.model.NotificationCounter
import landaZo.core.domain.repository.NotificationsRepository

/**
 * The user's notification counter as the notifications repository holds it.
 */
internal class ObserveNotificationCounterUseCase @Inject constructor(
    notificationsRepository: NotificationsRepository
) {
    /**
     * Fetched once at construction; every read of observable returns that same LiveData for this
     * instance.
     */
    val observable: LiveData<NotificationCounter> = notificationsRepository.observeNotificationCounter()
}
