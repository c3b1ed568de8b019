package landaZo.core.domain.appenum

/**
 * How a screen's toolbar is coloured: the default look, the publisher's brand colour, or no
 * toolbar.
 */
enum class ToolbarType {
    DEFAULT,
    DEPEND_ON_BRAND_COLOUR,
    /**
     * NONE means no toolbar is shown, rather than a colour choice.
     */
    NONE
}
