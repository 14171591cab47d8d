/*
 * A list row that names its RecyclerView view type and binds its holder.
 */
package com.briribex.urdu.english.item;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItem {
    public abstract int getItemViewType();

    public abstract void bindHolder(RecyclerView.ViewHolder holder, int position);
}
