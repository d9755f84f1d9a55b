package app.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.list.ListItem

/** A row of a ListAdapter: it makes its view binding from the inflated layout and binds it. */
abstract class ItemBase<B : ViewBinding> : ListItem {
    abstract fun createViewHolder(view: View): B

    abstract fun bindViewHolder(holder: B, pos: Int)
}
