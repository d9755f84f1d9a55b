/*
 * Each item binds its single line of text into the shared text-only layout.
 */
package storedetail

import android.view.View
import app.ui.base.ItemBase
import app.ui.binding.TextOnlyBinding
import app.ui.list.ListItem
import dk.daldevia.normal.R

/** One day of a store's opening hours. */
class OpeningHoursItem(private val text: String) : ItemBase<TextOnlyBinding>() {

    override fun getLayoutRes() = R.layout.view_item_text

    /**
     * Items count as the same when their texts match, so two days with equal text look alike to
     * the list.
     */
    override fun isSameItem(item: ListItem) = item is OpeningHoursItem && item.text == text

    override fun createViewHolder(view: View): TextOnlyBinding = TextOnlyBinding.bind(view)

    override fun bindViewHolder(holder: TextOnlyBinding, pos: Int) {
        holder.text.text = text
    }
}
