/*
 * Small stand-in for the unserved library com.youth.banner (Banner 1.4.x), written from the app's
 * calls: the click callback of Banner.setOnBannerListener.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * position is 0-based: the index in the list given to Banner.setImages.
     */
    void OnBannerClick(int position);
}
