/*
 * Binding for the layout_empty layout, a lone LinearLayout exposed as rootLayout.
 * LayoutRecyclerViewOnlyBinding includes this layout and drives it as a child binding, forwarding
 * invalidateAll, hasPendingBindings and executeBindings to it.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutEmptyBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds = null;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    public final LinearLayout rootLayout;

    public LayoutEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // One slot; with no includes or ID map, only the root is collected.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];

        // The tag is cleared before setRootTag links this binding to the root.
        this.rootLayout.setTag((Object) null);

        setRootTag(view);

        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // A single bit suffices since no data is bound; the parent's invalidateAll reaches
            // this method too.
            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Also consulted by LayoutRecyclerViewOnlyBinding when it checks its own pending
            // state.
            if (mDirtyFlags != 0L) {

                return true;

            }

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

        long dirtyFlags = 0L;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

    }

    @NonNull

    public static LayoutEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root must carry this layout's tag; any other value throws.
        if (!"layout/layout_empty_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new LayoutEmptyBinding(bindingComponent, view);

    }

}
