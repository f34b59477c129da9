/*
 * Binding for the layout_recycler_view layout: a private FrameLayout root containing the
 * RecyclerView exposed as recyclerView. bind checks the tag, and the constructor resolves both
 * views from mapBindings. The dirty flag under the instance lock records whether a rebind is
 * pending, though no data is bound.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class LayoutRecyclerViewBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // The RecyclerView takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    private final FrameLayout rootLayout;

    public LayoutRecyclerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // Two slots, for the root and the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);

        this.rootLayout = (FrameLayout) bindings[0];

        // Clears the root's tag before setRootTag attaches this binding.
        this.rootLayout.setTag((Object) null);

        this.recyclerView = (RecyclerView) bindings[1];

        setRootTag(view);

        // Starts dirty so the first executeBindings pass runs.
        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Pending while the flag is non-zero, as after construction or invalidateAll.
            if (mDirtyFlags != 0L) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object value) {

        // No variable IDs are handled here.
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

    public static LayoutRecyclerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // A view from any other layout, or without a tag, throws rather than being cast.
        if (!"layout/layout_recycler_view_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new LayoutRecyclerViewBinding(bindingComponent, view);

    }

}
