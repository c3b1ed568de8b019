/*
 * Fetches a post's notifications from the remote service and maps them into domain Notification
 * objects, and forwards mark-as-read requests to the same service. Both public calls suspend at
 * await until the service's reply arrives. Neither call wraps its result in LandaZoResponse:
 * callers get the plain value or the exception. A private builder also produces a fixed in-memory
 * list of notifications, independent of the service.
 */
package landaZo.core.data.remote.datasource

import java.util.UUID

import javax.inject.Inject

import landaZo.core.data.api.service.NotificationsService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.MarkAsReadNotoficationRequest
import landaZo.core.data.remote.model.requests.ReadNotificationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.notifications.NotificationsDataSourceContract
import landaZo.core.domain.model.Notification

/**
 * Remote notifications source. Failures are not caught: they reach the caller as exceptions.
 */
internal class NotificationsRemoteDataSourceImpl @Inject constructor(
    private val notificationsService: NotificationsService
) : NotificationsDataSourceContract.Remote {

    /**
     * Gets its result in three steps: it calls getNotifications with postId, suspends at await for
     * the reply, and maps the reply's notifications list element by element. Kotlin's map keeps
     * the server's order, so the first item in the response is the first item in the returned
     * list. For example, a reply with three notifications becomes a list of three Notification
     * objects in that same order. Nothing is cached, so each call makes a fresh request.
     */
    override suspend fun readNotifications(
        postId: String,
        notificationRequest: ReadNotificationRequest
    ): List<Notification> = try {
        // Each raw notification is mapped one to one, so an empty server list yields an empty
        // result.
        notificationsService.getNotifications(postId).await().notifications.map {
            RemoteMapper.NotificationsMapper.toDomain(it)
        }
    } catch (e: Exception) {
        // A failed fetch or mapping is passed on to the caller, as markNotificationAsRead does
        throw e
    }

    /**
     * Any exception from the service or await propagates to the caller.
     */
    override suspend fun markNotificationAsRead(
        postId: String,
        request: MarkAsReadNotoficationRequest
    ) = notificationsService.markNotificationAsRead(postId, request).await()

    /**
     * Builds five fixed notifications, all unread, sharing one conversationId, conversationUrl, type
     * and timestamp.
     * Ids come from UUID.randomUUID, so every call returns different ids and entries never match
     * across calls or against the server.
     */
    private fun getNotificationList(): List<Notification> {
        // Order is fixed; the five come in this exact sequence each time.
        return listOf(
            Notification(
                entityId = UUID.randomUUID().toString(),
                type = "replied-your-message",
                conversationId = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A20c1ffb1-dfb9-5ed3-b60f-d32bc48cd5b",
                conversationUrl = "https://www.foxnews.com/world/thieves-steal-1-1-billion-priceless-jewels-dresden-museum-heist",
                userName = "StreetKing",
                articleTitle = "South Carolina girl, 6, vanishes after getting off school bus",
                commentId = "p/u/tuioe6qzetirue5ij0n",
                userImageLink = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3Ae8013d9b-60d8-5a56-97f3-112f8cd479b7_c_vhdSht_r_fDCCh4",
                timestamp = 1582115866,
                isRead = false
            ),
            Notification(
                entityId = UUID.randomUUID().toString(),
                type = "replied-your-message",
                conversationId = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A20c1ffb1-dfb9-5ed3-b60f-d32bc48cd5b",
                conversationUrl = "https://www.foxnews.com/world/thieves-steal-1-1-billion-priceless-jewels-dresden-museum-heist",
                userName = "RedUmbrella",
                articleTitle = "Lindsey Graham says 'arrogant' Comey did more damage to FBI than J. Edgar Hoover, wants Rosenstein to testify",
                commentId = "#Red-Umbrella",
                userImageLink = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A0aadff19-7be4-5f66-8004-be9ed469d010_c_wPC8wc",
                timestamp = 1582115866,
                isRead = false
            ),
            Notification(
                entityId = UUID.randomUUID().toString(),
                type = "replied-your-message",
                conversationId = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A20c1ffb1-dfb9-5ed3-b60f-d32bc48cd5b",
                conversationUrl = "https://www.foxnews.com/world/thieves-steal-1-1-billion-priceless-jewels-dresden-museum-heist",
                userName = "CyanSeahorse",
                articleTitle = "FISA report drop could scramble Trump impeachment effort",
                commentId = "#Cyan-Seahorse",
                userImageLink = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A027b554c-3bae-5aee-9292-bd862b2af199_c_7swuMk_r_O4jclS",
                timestamp = 1582115866,
                isRead = false
            ),
            Notification(
                entityId = UUID.randomUUID().toString(),
                type = "replied-your-message",
                conversationId = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A20c1ffb1-dfb9-5ed3-b60f-d32bc48cd5b",
                conversationUrl = "https://www.foxnews.com/world/thieves-steal-1-1-billion-priceless-jewels-dresden-museum-heist",
                userName = "PurpleFan",
                articleTitle = "Alito pens fiery dissent after court declines to hear dispute between climate professor, National Review",
                commentId = "#Purple-Fan",
                userImageLink = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3Afdba5db8-618a-5b5f-b60c-0fb656d7c1c5_c_vchLoo_r_waZFSl",
                timestamp = 1582115866,
                isRead = false
            ),
            Notification(
                entityId = UUID.randomUUID().toString(),
                type = "replied-your-message",
                conversationId = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A20c1ffb1-dfb9-5ed3-b60f-d32bc48cd5b",
                conversationUrl = "https://www.foxnews.com/world/thieves-steal-1-1-billion-priceless-jewels-dresden-museum-heist",
                userName = "OlivePizza",
                articleTitle = "Dresden museum heist thieves steal \$1.1 billion in ‘priceless’ jewels",
                commentId = "#Olive-Pizza",
                userImageLink = "sp_ANQXRpqH_urn\$3Auri\$3Abase64\$3A83f77bc2-9a89-5581-b63e-c142fddc5eb0_c_rCBIQl",
                timestamp = 1582115866,
                isRead = false
            )
        )
    }
}
