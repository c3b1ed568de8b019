package landaZo.core.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A login network shown as a button on the login screen.
 */
interface LandaZoConnect {
    @get:DrawableRes
    val iconRes: Int

    @get:StringRes
    val titleRes: Int

    val type: LandaZoConnectType
}
