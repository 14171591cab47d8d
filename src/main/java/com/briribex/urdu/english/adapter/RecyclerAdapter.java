package com.briribex.urdu.english.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    public abstract void onBindViewHolder(RecyclerView.d0 viewHolder, int position);

    public abstract int getItemCount();
}
