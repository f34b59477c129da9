/*
 * Binding for the fragment_test layout, whose root view is itself the RecyclerView. With no
 * ID-mapped children, no variables and no observed fields, the class only resolves that root,
 * checks the layout tag in bind, and tracks a pending-rebind flag under the instance lock.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentTestBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // No child views carry IDs, so the map is null and only the root is collected.
        sViewsWithIds = null;

    }

    @NonNull

    public final RecyclerView recyclerView;

    // runtime

    private long mDirtyFlags = -1L;

    public FragmentTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // One slot, holding the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);

        // The root and recyclerView are the same view, the root of the layout.
        this.recyclerView = (RecyclerView) bindings[0];

        this.recyclerView.setTag((Object) null);

        setRootTag(view);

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

            // The initial -1 and the 1 set by invalidateAll both count as pending.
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

    public static FragmentTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // A mismatched or missing tag throws before construction.
        if (!"layout/fragment_test_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentTestBinding(bindingComponent, view);

    }

}
