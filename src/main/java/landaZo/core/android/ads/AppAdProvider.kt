/*
 * Resolves the device advertising id through Google Play services once and serves it to suspend
 * callers of getAdId. It yields null when services are missing or need repair, or when the lookup
 * hits an I/O error.
 */
package landaZo.core.android.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

/**
 * An [AdProvider] backed by the Google Play services advertising id.
 * Returns a zeroed UUID when ad tracking is limited.
 */
class AppAdProvider @Inject constructor(private val context: Context) : AdProvider {

    /**
     * The lazy delegate caches the first outcome, including null, so a failed lookup is not
     * retried for this instance.
     */
    private val aaid: String? by lazy {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)

            when {
                adInfo.isLimitAdTrackingEnabled -> UUID(0, 0).toString()

                else -> adInfo.id
            }
        } catch (e: GooglePlayServicesNotAvailableException) {
            null
        } catch (e: GooglePlayServicesRepairableException) {
            null
        } catch (e: IOException) {
            null
        }
    }

    override suspend fun getAdId() = aaid
}
