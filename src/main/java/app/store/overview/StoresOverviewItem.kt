/*
 * Binds one store's name, first opening-hours entry and favorite heart into a list row, and
 * forwards row and heart taps to the view model. Equality and same-item checks compare only the
 * store id. A heart tap flips the flag on the shared StoreState, redraws the icon, then tells the
 * view model which store index changed.
 */
package app.store.overview

import android.view.View
import app.store.StoreState
import app.ui.base.ItemBase
import app.ui.binding.OverviewStoreItemBinding
import app.ui.list.ListItem
import dk.daldevia.normal.R

class StoresOverviewItem(private val viewModel: OverviewViewModel, private val storeState: StoreState) : ItemBase<OverviewStoreItemBinding>() {

    override fun equals(other: Any?): Boolean {
        return storeState.id == (other as StoresOverviewItem).storeState.id
    }

    override fun getLayoutRes() = R.layout.view_item_overview_store

    override fun isSameItem(item: ListItem): Boolean {
        return storeState.id == (item as StoresOverviewItem).storeState.id
    }

    override fun createViewHolder(view: View): OverviewStoreItemBinding {
        return OverviewStoreItemBinding.bind(view)
    }

    private fun updateFavoriteIcon(holder: OverviewStoreItemBinding) {
        if (storeState.isFavorite) {
            holder.overviewStoreFavorite.setImageResource(R.drawable.ic_heart_filled)
        } else {
            holder.overviewStoreFavorite.setImageResource(R.drawable.ic_heart)
        }
    }

    override fun bindViewHolder(holder: OverviewStoreItemBinding, pos: Int) {
        holder.overviewStoreName.setText(storeState.name)
        // Only the first opening-hours entry is shown, so the list must hold at least one.
        holder.overviewStoreOpeningHours.setText(storeState.openingHours[0].text)

        updateFavoriteIcon(holder)

        // the store index is the adapter position minus one
        val storeIndex = pos - 1
        holder.container.setOnClickListener { viewModel.openStore(storeIndex) }
        holder.overviewStoreFavorite.setOnClickListener {
            // The flag is flipped before the icon is redrawn so the icon matches the new value
            // when the view model is notified.
            storeState.isFavorite = !storeState.isFavorite
            updateFavoriteIcon(holder)
            viewModel.onFavoriteToggled(storeIndex)
        }
    }

}
