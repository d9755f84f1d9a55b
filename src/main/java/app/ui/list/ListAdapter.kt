package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.ItemBase

/**
 * A RecyclerView adapter over ItemBase rows; the view type is the row's layout. An update rebinds
 * only the rows that are not the same item (isSameItem) with equal content (equals).
 */
class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {
    private var items: List<ItemBase<*>> = emptyList()

    fun update(newItems: List<ItemBase<*>>) {
        val old = items
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size

            override fun getNewListSize() = newItems.size

            // isSameItem casts to its own type, so only rows of one class are compared.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                old[oldPosition].javaClass == newItems[newPosition].javaClass && old[oldPosition].isSameItem(newItems[newPosition])

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == newItems[newPosition]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int) = items[position].getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return Holder(items.first { it.getLayoutRes() == viewType }.createViewHolder(view))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (items[position] as ItemBase<ViewBinding>).bindViewHolder(holder.binding, position)
    }

    override fun getItemCount() = items.size

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
