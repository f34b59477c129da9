package com.edu.education;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ImageShowBinding extends android.databinding.l {
    
    @Nullable
    private static final android.databinding.l.b sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layout, so there is no child binding to mark, check or
        // pass along below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPage, 1);
        sViewsWithIds.put(R.id.page, 2);
    }
    // views
    @NonNull
    public final TextView pageText;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ViewPager viewPage;

    /**
     * Starts with every bit set. The constructor then narrows it to 0x1 through invalidateAll, and
     * c() reports pending work until b() clears it.
     */
    private long dirtyFlags = -1L;
    public ImageShowBinding(@NonNull android.databinding.d bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: 0 the root, 1 viewPage, 2 page, matching the ids mapped above.
        final Object[] bindings = a(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageText = (TextView) bindings[2];
        this.viewPage = (ViewPager) bindings[1];
        a(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Read and cleared under the same lock as invalidateAll. An invalidation arriving after
        // this point sets the flags again and is seen by the next c().
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ImageShowBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/activity_image_show_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ImageShowBinding(bindingComponent, view);
    }
}
