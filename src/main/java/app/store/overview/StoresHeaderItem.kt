package app.store.overview

import android.view.View
import app.ui.base.ItemBase
import app.ui.binding.AnimatedStoresHeaderBinding
import app.ui.list.ListItem
import dk.daldevia.normal.R

/** The first row of the favourite stores: the search header, which expands and then opens the store search. */
class StoresHeaderItem(private val viewModel: OverviewViewModel) : ItemBase<AnimatedStoresHeaderBinding>() {

    override fun getLayoutRes() = R.layout.view_animated_stores_header

    override fun isSameItem(item: ListItem) = item === this

    override fun createViewHolder(view: View): AnimatedStoresHeaderBinding {
        val binding = AnimatedStoresHeaderBinding.bind(view)
        binding.header.setSearchClickedListener { binding.header.expandSearch() }
        binding.header.setAnimationCallback { viewModel.openSearch() }
        return binding
    }

    override fun bindViewHolder(holder: AnimatedStoresHeaderBinding, pos: Int) {
    }
}
