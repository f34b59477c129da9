/*
 * Holds typed references into the activity_notice_and_gover_dynamic layout, whose root holds two
 * included sub-layouts, a title bar and a recycler-view-only layout, and no views captured by id.
 * mapBindings fills three slots from the inflated root, and the constructor casts them and
 * registers both includes as children. Invalidation, pending checks and rebinds are each passed
 * down to both. Without layout variables or observed fields, this level only tracks its own dirty
 * flag.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class NoticeAndGoverDynamicBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @Nullable
    public final LayoutRecyclerViewOnlyBinding recyclerViewOnly;

    @Nullable
    private final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: the root in 0 and the two includes in 1 and 2, matched by position to the
        // names listed.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_title_bar", "layout_recycler_view_only"}, new int[]{1, 2}, new int[]{R.layout.layout_title_bar, R.layout.layout_recycler_view_only});
        // Null because nothing besides the includes is captured by id.
        viewsWithIds = null;
    }

    public NoticeAndGoverDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        recyclerViewOnly = (LayoutRecyclerViewOnlyBinding) bindings[2];
        setContainedBinding(recyclerViewOnly);
        layoutTitleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(layoutTitleBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after both includes are stored and registered, because invalidateAll
        // dereferences each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        layoutTitleBar.invalidateAll();
        recyclerViewOnly.invalidateAll();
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
        // True if this level, the title bar or the recycler include has work; the first hit
        // returns early.
        if (recyclerViewOnly.hasPendingBindings()) {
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
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(recyclerViewOnly);
    }

    @NonNull
    public static NoticeAndGoverDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or other tag throws, so a root from any other layout is refused before the casts
        // run.
        if (!"layout/activity_notice_and_gover_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeAndGoverDynamicBinding(bindingComponent, view);
    }
}
