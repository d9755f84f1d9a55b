/*
 * Stand-in for com.github.lisawray.groupie:groupie's GroupieAdapter (not served here): only the
 * members the app calls. A RecyclerView adapter whose view type is each item's layout; the item
 * makes the view holder from the inflated layout and binds it.
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {
    private final List<Item> items = new ArrayList<>();

    /** Replaces the rows with the given items. */
    public void update(Collection<? extends Item> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        for (Item item : items) {
            if (item.getLayout() == layout) {
                return item.createViewHolder(view);
            }
        }
        throw new IllegalStateException("No item has layout " + layout);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        items.get(position).bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
