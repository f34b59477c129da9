/*
 * Caches the container and the three text views of a home list entry. HomeAdapter uses it for
 * advanced, notice and government items alike, all inflated from fragment_home_item, and sets the
 * click listener on the container.
 */
package com.edu.education.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.education.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView titleView;
    public TextView descView;
    public TextView timeView;
    public ItemViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.rl);
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_des);
        timeView = itemView.findViewById(R.id.tv_time);
    }
}
