/*
 * Small stand-in for the unserved library com.youth.banner (Banner 1.4.x), written from the app's
 * calls: the loader Banner uses to show each image (subclassed by GlideImageLoader).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * path is one element of the list given to Banner.setImages.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
