package landaZo.core.domain.appenum.analytics

/**
 * Item an analytics event is about; itemType is the reported name.
 */
enum class ItemType(val itemType: String) {
    /**
     * Changing an itemType string changes the name analytics receives.
     */
    LOGIN("login"),
    MAIN("main")
}
