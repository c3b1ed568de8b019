package landaZo.core.data.cache.datasource

import landaZo.core.data.source.notifications.NotificationsDataSourceContract

/**
 * Notifications keep no local state: every read goes to the server.
 */
internal class NotificationsLocalDataSourceImpl : NotificationsDataSourceContract.Local
