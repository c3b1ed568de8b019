/*
 * Turns a connect name into a network object by matching it case-insensitively to
 * LandaZoConnectType; only Twitter, Google and Facebook yield an instance, and every other type
 * gives null.
 */
package landaZo.core.domain.model

import java.util.Locale

object LandaZoConnectFactory {
    fun getConnectNetwork(connect: String): LandaZoConnect? {
        return when (getConnectType(connect)) {
            LandaZoConnectType.TWITTER -> TwitterConnect()
            LandaZoConnectType.GOOGLE -> GoogleConnect()
            LandaZoConnectType.FACEBOOK -> FacebookConnect()
            LandaZoConnectType.EMAIL, LandaZoConnectType.GUEST, LandaZoConnectType.UNKNOWN -> null
        }
    }

    /**
     * Uppercasing with the English locale maps "google" to GOOGLE on any device locale; a name
     * with no matching constant makes valueOf throw, which falls back to UNKNOWN.
     */
    private fun getConnectType(connect: String): LandaZoConnectType = try {
        LandaZoConnectType.valueOf(connect.uppercase(Locale.ENGLISH))
    } catch (e: Exception) {
        LandaZoConnectType.UNKNOWN
    }
}
