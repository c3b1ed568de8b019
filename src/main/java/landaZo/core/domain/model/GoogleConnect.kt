/*
 * Google option for SocialConnect, supplying icon and title resources, query text and connect
 * type.
 */
package landaZo.core.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.Locale

import landaZo.core.R

class GoogleConnect : SocialConnect {

    @DrawableRes
    override val iconRes: Int = R.drawable.landazo_core_ic_google

    @StringRes
    override val titleRes: Int = R.string.landazo_core_google

    /**
     * Locale.ENGLISH keeps the lowercased enum name, "google", independent of the device locale.
     */
    override val query: String = LandaZoConnectType.GOOGLE.name.lowercase(Locale.ENGLISH)

    override val type: LandaZoConnectType = LandaZoConnectType.GOOGLE
}
