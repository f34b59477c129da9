/*
 * Holds typed references into the activity_scan_result layout, whose relative-layout root holds a
 * public title-bar include and one image view. mapBindings fills three slots from the inflated
 * root, and the constructor casts them. It registers the title bar as a child, so invalidation,
 * pending checks and rebinds reach it. No layout variables or observed fields exist, so this level
 * only tracks a dirty flag.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ScanResultBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @Nullable
    public final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 sets every bit; invalidateAll narrows it to 2 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: root 0, title-bar include 1, and iv_result 2.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_result, 2);
    }

    public ScanResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        ivResult = (ImageView) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag that bind tested; setRootTag attaches the binding to the
        // root under another key.
        rootLayout.setTag(null);
        layoutTitleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(layoutTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Only asked when this level's own flag is already 0.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings are the only work done on rebind.
        executeBindingsOn(layoutTitleBar);
    }

    @NonNull
    public static ScanResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_scan_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanResultBinding(bindingComponent, view);
    }
}
