/*
 * A row for one StoreState: the name, a heart that is filled when the store is a favourite, and a
 * tap that asks the view model to flip it.
 */
package placesearch

import android.view.View
import app.store.StoreState
import app.ui.base.ItemBase
import app.ui.binding.SearchStoreItemBinding
import app.ui.list.ListItem
import dk.daldevia.normal.R

/** A store found by the search; a tap adds it to the favourites or removes it. */
class SearchStoreItem(private val viewModel: PlaceSearchViewModel, private val storeState: StoreState) : ItemBase<SearchStoreItemBinding>() {

    /**
     * Equality covers the whole state, so a flipped favourite makes the row differ and be bound
     * again; isSameItem below matches by id only, so it stays the same row.
     */
    override fun equals(other: Any?) = other is SearchStoreItem && storeState == other.storeState

    override fun hashCode() = storeState.hashCode()

    override fun getLayoutRes() = R.layout.view_item_search_store

    override fun isSameItem(item: ListItem) = storeState.id == (item as SearchStoreItem).storeState.id

    override fun createViewHolder(view: View) = SearchStoreItemBinding.bind(view)

    override fun bindViewHolder(holder: SearchStoreItemBinding, pos: Int) {
        holder.label.text = storeState.name
        holder.icon.setImageResource(if (storeState.isFavorite) R.drawable.ic_heart_filled else R.drawable.ic_heart)
        holder.container.setOnClickListener { viewModel.onFavoriteToggled(storeState) }
    }
}
