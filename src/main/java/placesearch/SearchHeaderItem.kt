package placesearch

import android.view.View
import app.ui.base.ItemBase
import app.ui.binding.AnimatedHeaderBinding
import app.ui.list.ListItem
import app.util.ViewUtils
import dk.daldevia.normal.R
import extensions.TextWatcherKt

/** The first row of the store search: the search input, which searches as the user types. */
class SearchHeaderItem(private val viewModel: PlaceSearchViewModel) : ItemBase<AnimatedHeaderBinding>() {

    override fun getLayoutRes() = R.layout.view_animated_header

    override fun isSameItem(item: ListItem) = item === this

    override fun createViewHolder(view: View): AnimatedHeaderBinding {
        val binding = AnimatedHeaderBinding.bind(view)
        val input = binding.header.storeSearchInput
        // Here the header is the expanded one: the input takes text at once.
        binding.header.searchHeaderContainer.visibility = View.INVISIBLE
        binding.header.searchHeaderContainerBig.visibility = View.VISIBLE
        input.isCursorVisible = true
        input.isFocusable = true
        input.isFocusableInTouchMode = true
        input.isClickable = true
        ViewUtils.doOnLayout(input) { ViewUtils.showKeyboard(it) }
        TextWatcherKt.addTextChangedListener(input) { viewModel.search(it) }
        binding.header.clearIcon.setOnClickListener { input.setText("") }
        return binding
    }

    override fun bindViewHolder(holder: AnimatedHeaderBinding, pos: Int) {
    }
}
