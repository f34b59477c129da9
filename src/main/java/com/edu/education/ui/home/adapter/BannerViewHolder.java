/*
 * Holds the carousel widget of the home list's banner row, looked up once from R.id.banner when
 * the holder is created.
 */
package com.edu.education.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.edu.education.R;
import com.youth.banner.Banner;

public class BannerViewHolder extends RecyclerView.ViewHolder{
    public Banner banner;
    public BannerViewHolder(View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner);
    }
}
