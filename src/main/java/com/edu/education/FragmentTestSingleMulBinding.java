/*
 * Binding for the fragment_test_single_mul layout: a LinearLayout root holding a TextView and an
 * LRecyclerView. bind checks the tag, and the constructor fills the two public fields from
 * mapBindings. The dirty flag, set by invalidateAll and cleared by executeBindings, drives
 * hasPendingBindings.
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

import com.edu.education.myrecyclerview.recyclerview.LRecyclerView;

public class FragmentTestSingleMulBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // R.id.tv is slot 1 and is exposed as tvContent; R.id.recycler_view is slot 2.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull

    public final LRecyclerView recyclerView;

    @NonNull

    public final TextView tvContent;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    private final LinearLayout rootLayout;

    public FragmentTestSingleMulBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // Three slots: the root at 0, then the two IDs.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag((Object) null);

        this.recyclerView = (LRecyclerView) bindings[2];

        // The field name differs from the ID: tvContent comes from R.id.tv through slot 1.
        this.tvContent = (TextView) bindings[1];

        setRootTag(view);

        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Setting 1 and requesting a rebind leaves the binding pending until executeBindings
            // clears the flag.
            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0L) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object value) {

        // No variables are declared, so every ID returns false.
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

            // Takes and clears the pending flags inside the same lock invalidateAll uses.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

    }

    @NonNull

    public static FragmentTestSingleMulBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The tag must match this layout exactly, otherwise the views would be cast from the wrong
        // layout; a mismatch throws.
        if (!"layout/fragment_test_single_mul_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentTestSingleMulBinding(bindingComponent, view);

    }

}
