/*
 * Holds typed references into the activity_operate layout: a title-bar include plus three text
 * views. mapBindings fills five slots from the inflated root, and the constructor casts each into
 * a field. The title-bar binding is registered as a child, so it is invalidated, checked and
 * rebound together with this one. No layout variables or observed fields exist, so rebinding only
 * clears a dirty flag.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OperateBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @Nullable
    private final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    static {
        // Five slots: root 0, title-bar include 1, and the three id-mapped text views 2 to 4.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        viewsWithIds = new SparseIntArray();
        // tv_title, tv_time and tv_content go to slots 2, 3 and 4, and the constructor reads them
        // back by the same numbers.
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_time, 3);
        viewsWithIds.put(R.id.tv_content, 4);
    }

    public OperateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        layoutTitleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(layoutTitleBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvContent = (TextView) bindings[4];
        tvTime = (TextView) bindings[3];
        tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and queues the first executeBindings for the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No layout variables exist, so any variable id is rejected with false.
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
        executeBindingsOn(layoutTitleBar);
    }

    @NonNull
    public static OperateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws before any cast could fail on a foreign view tree.
        if (!"layout/activity_operate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OperateBinding(bindingComponent, view);
    }
}
