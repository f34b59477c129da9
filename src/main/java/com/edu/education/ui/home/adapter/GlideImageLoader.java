/*
 * Lets the banner widget load its images with Glide, bound to the application context rather than
 * the passed-in one. Whatever path object the banner supplies is loaded into the target ImageView.
 */
package com.edu.education.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
