package landaZo.core.domain.appenum

/**
 * Which ad provider serves the ads of a conversation; NO_ADS when none does.
 */
enum class AdProviderType {
    /**
     * Returned by AbTestGroupsRepository.getRelevantAbTestData, chosen from a post's AB test
     * groups.
     */
    GOOGLE_ADS,
    PUBMATIC_ADS,
    WEB_VIEW_ADS,
    NO_ADS
}
