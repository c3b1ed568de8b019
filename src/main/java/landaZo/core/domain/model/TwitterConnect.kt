/*
 * Describes the Twitter connect option through its title and icon resources and the type TWITTER.
 */
package landaZo.core.domain.model

import java.util.Locale

import landaZo.core.R

class TwitterConnect : SocialConnect {
    override val titleRes: Int = R.string.landazo_core_twitter
    override val iconRes: Int = R.drawable.landazo_core_ic_twitter
    /**
     * Lowercasing with the English locale gives "twitter", which LandaZoConnectFactory maps back
     * to a new TwitterConnect.
     */
    override val query: String =
        LandaZoConnectType.TWITTER.name.lowercase(Locale.ENGLISH)
    override val type: LandaZoConnectType = LandaZoConnectType.TWITTER
}
