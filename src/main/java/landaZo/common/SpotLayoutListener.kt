package landaZo.common

/**
 * Told the height of the pre-conversation layout after each layout pass.
 */
interface SpotLayoutListener {
    /**
     * Called after every layout pass; the height may be unchanged.
     */
    fun heightDidChange(height: Int)
}
