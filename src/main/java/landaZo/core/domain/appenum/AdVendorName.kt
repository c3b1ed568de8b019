package landaZo.core.domain.appenum

/**
 * Ad vendors; value is the name reported in engine status events.
 */
enum class AdVendorName(val value: String) {
    /**
     * The values are the lower-case names as sent, written apart from the constant names.
     */
    DFP("dfp"),
    ANIVIEW("aniview")
}
