/*
 * Stand-in for com.github.lisawray.groupie:groupie (not served here): one row of a GroupieAdapter,
 * with its layout, the view holder made from it, and its binding.
 */
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends GroupieViewHolder> {
    public abstract int getLayout();

    public abstract VH createViewHolder(View itemView);

    public abstract void bind(VH viewHolder, int position);
}
