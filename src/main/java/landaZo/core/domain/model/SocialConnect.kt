package landaZo.core.domain.model

/**
 * A login network that logs in through a social network page; query is the network's name in
 * that page's URL.
 */
interface SocialConnect : LandaZoConnect {
    /**
     * query must match the network name that the page's URL expects.
     */
    val query: String
}
