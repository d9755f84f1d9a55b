package app.ui.list

/** A row of a list: its layout, and whether it stands for the same thing as another row. */
interface ListItem {
    fun getLayoutRes(): Int

    fun isSameItem(item: ListItem): Boolean
}
