package landaZo.core.android.ads

/**
 * Where the advertising id of this device comes from; null when it cannot be read.
 */
interface AdProvider {
    suspend fun getAdId(): String?
}
