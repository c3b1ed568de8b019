/*
 * Carries the provider, accepted ad sizes and load callback for one banner; equality is
 * hand-written because of the array field.
 */
package landaZo.core.data.ads

import com.google.android.gms.ads.AdSize
import landaZo.core.domain.appenum.AdProviderType

data class ShowBannerModel(
    val adProviderType: AdProviderType,
    val adSizes: Array<AdSize>,
    val onLoaded: () -> Unit
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShowBannerModel

        if (adProviderType != other.adProviderType) return false
        if (!adSizes.contentEquals(other.adSizes)) return false
        // Lambdas are compared with their own equals, so two models built with separate callback
        // instances differ.
        if (onLoaded != other.onLoaded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adProviderType.hashCode()
        // Hashes the same fields equals compares.
        result = 31 * result + adSizes.contentHashCode()
        result = 31 * result + onLoaded.hashCode()
        return result
    }
}
