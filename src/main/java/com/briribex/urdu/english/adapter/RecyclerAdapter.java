/*
 * Abstract contract for binding a RecyclerView view holder at a position and for reporting how
 * many items there are.
 */
package com.briribex.urdu.english.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract int getItemCount();
}
