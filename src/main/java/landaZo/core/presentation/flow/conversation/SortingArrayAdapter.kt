/*
 * Builds a drop-down list of sort labels once, at construction, from the given sort types. For
 * each type, a text resource set for its sort option in the conversation options is used,
 * otherwise the type's own resource. Rows keep the order of sortTypes, so getSortTypeByPosition
 * maps a selected row back to its SortType.
 */
package landaZo.core.presentation.flow.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import landaZo.common.options.ConversationOptions
import landaZo.common.sort.SortType
import landaZo.core.utils.applyBrighterThemeBackground

class SortingArrayAdapter(
    context: Context,
    private val sortTypes: Array<SortType>,
    layoutResId: Int,
    textViewResourceId: Int,
    private val conversationOptions: ConversationOptions
) : ArrayAdapter<String>(
    context, layoutResId, textViewResourceId,
    sortTypes.map { sortType ->
        val sortResId = conversationOptions.sortOptionText[sortType.sortOption] ?: sortType.sortResId
        context.getString(sortResId)
    }
) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val dropDownView = super.getDropDownView(position, convertView, parent)
        // The themed background is applied on every call, so recycled convertViews are themed
        // again too.
        applyBrighterThemeBackground(conversationOptions.theme, dropDownView)
        return dropDownView
    }

    fun getSortTypeByPosition(position: Int) = sortTypes[position]
}
