/*
 * Caches the clickable container, icon and title views of a section header row. HomeAdapter reuses
 * it for the advanced, notice and government headers, each inflated from its own layout.
 */
package com.edu.education.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.education.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView icon;
    public TextView titleView;
    public HeaderViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.rl);
        icon = itemView.findViewById(R.id.iv);
        titleView = itemView.findViewById(R.id.tv);
    }
}
