/*
 * Displays a full-screen, swipeable gallery of images whose URLs come from the launching intent
 * under "extra_urls". createImageShowIntent puts the list into the intent, and onCreate reads it
 * back, falling back to an empty list. The inner PhotoViewAdapter pages over that same list and
 * loads each URL with Glide into a zoomable PhotoView. A page listener keeps the "n/total" text in
 * step with the selected page. Tapping a photo or the pager closes the screen, and initData sets
 * the status bar to the color000000 resource.
 */
package com.edu.education.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.edu.education.ImageShowBinding;
import com.edu.education.R;
import com.edu.education.StatusBarUtils;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageShowActivity extends BaseActivity {
    private ImageShowBinding binding;
    /**
     * Shared with PhotoViewAdapter; onCreate replaces it with the list from the intent and never
     * leaves it null.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_show);
        // Read as Serializable because createImageShowIntent stored the ArrayList that way. A
        // launch without the extra yields null, which is replaced below so the adapter and
        // indicator can call size().
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("extra_urls");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        binding.viewPage.setAdapter(new PhotoViewAdapter());
        binding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the indicator for the first page at start; with three URLs it reads "1/3".
        updatePageIndicator(0);
    }

    /**
     * 更新页码标签
     *
     * @param position 位置
     */
    private void updatePageIndicator(int position) {
        // With no URLs the text is left as laid out rather than showing "1/0".
        if (imageUrls.size() > 0) {
            // Position is zero-based, so the second of three pages shows "2/3".
            binding.pageText.setText(String.format("%d/%d", position + 1, imageUrls.size()));
        }
    }

    /**
     * 启动本页面的intent
     *
     * @param context   context
     * @param imageUrls 图片地址
     */
    public static Intent createImageShowIntent(Context context, ArrayList<String> imageUrls) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra("extra_urls", imageUrls);
        return intent;
    }

    /**
     * 状态栏颜色
     */
    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color000000), 0);
    }

    public class PhotoViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the activity's list, so the page count follows the URLs taken from the intent.
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison pairs each page with its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page builds a new PhotoView that fills the container; destroyItem removes it
            // again when the pager drops that page.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(photoView);
            Glide.with(container.getContext()).load(imageUrls.get(position)).into(photoView);
            // Tapping the photo closes the gallery through the activity's context.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ((Activity) context).finish();
                }

                public void onOutsidePhotoTap() {

                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
