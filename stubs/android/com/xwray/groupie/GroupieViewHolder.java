/*
 * Stand-in for com.github.lisawray.groupie:groupie (not served here): the RecyclerView view holder
 * of a GroupieAdapter row.
 */
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View rootView) {
        super(rootView);
    }
}
