/*
 * Exposes a FrameLayout root, a ViewPager and a TextView from one inflated layout that has no
 * includes. mapBindings fills a three-slot array from the id table alone, and the constructor
 * casts the slots into fields. bind() constructs the object only after the root shows the expected
 * layout tag. With no variables, observed fields or included bindings, a rebind only sets and
 * clears the dirty flag.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ImageShowBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings receives null here and places views through the id table
        // only. R.id.viewPage goes to slot 1 and R.id.page goes to slot 2, with the root at 0.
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
     * hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;
    public ImageShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag from the root once mapped. setRootTag then stores this binding on
        // the view.
        this.rootLayout.setTag(null);
        this.pageText = (TextView) bindings[2];
        this.viewPage = (ViewPager) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass. The flag is already set, so that pass
        // sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change reported here never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the same lock as invalidateAll. An invalidation arriving after
        // this point sets the flags again and is seen by the next hasPendingBindings().
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ImageShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag fails equals, so an untagged view throws here rather than being bound.
        if (!"layout/activity_image_show_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ImageShowBinding(bindingComponent, view);
    }
}
