/*
 * Checks that readNotifications passes a failure of the service call up to its caller.
 */
package landaZo.core.data.remote.datasource

import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import landaZo.core.data.api.service.NotificationsService
import landaZo.core.data.remote.model.NotificationsRemote
import landaZo.core.data.remote.model.requests.ReadNotificationRequest
import landaZo.core.domain.usecase.fake
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationsRemoteDataSourceImplTest {

    @Test
    fun aFailedReadReachesTheCaller() {
        // A deferred already completed with an IOException, so awaiting it throws that exception
        // at once.
        val offline = CompletableDeferred<NotificationsRemote>().apply { completeExceptionally(IOException("offline")) }
        val source = NotificationsRemoteDataSourceImpl(fake<NotificationsService>("getNotifications" to { offline }))

        // runCatching turns the thrown exception into the error value; null here would mean the
        // call succeeded.
        val error = runCatching {
            runBlocking { source.readNotifications("default", ReadNotificationRequest(0, 16)) }
        }.exceptionOrNull()

        assertTrue(error is IOException)
    }
}
