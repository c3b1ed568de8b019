/*
 * One callback that receives the new selected state as a Boolean.
 */
package landaZo.core.view.rankview

interface OnSelectedListener {
    fun onSelectStateChange(isSelected: Boolean)
}
