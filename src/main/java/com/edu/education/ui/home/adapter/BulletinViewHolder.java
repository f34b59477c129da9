/*
 * Caches the notice icon and the scrolling bulletin view of the home list's bulletin row, so
 * binding reaches them without repeated view lookups.
 */
package com.edu.education.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.edu.education.R;
import com.edu.education.view.bulletin.BulletinView;

public class BulletinViewHolder extends RecyclerView.ViewHolder{
    public ImageView noticeIcon;
    public BulletinView bulletinView;
    public BulletinViewHolder(View itemView) {
        super(itemView);
        noticeIcon = itemView.findViewById(R.id.iv_notice);
        bulletinView = itemView.findViewById(R.id.bulletin);
    }
}
