/*
 * View binding for the fragment_home layout. bind checks the root tag, and the constructor
 * resolves the root and five ID-mapped child views into typed fields through mapBindings. A
 * dirty-flag word guarded by the instance lock records whether a rebind is pending. The layout
 * declares no variables or observed fields, so a binding pass only clears that flag.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each ID maps to its slot in the array mapBindings returns, with slot 0 kept for the
        // root; for example R.id.et_search maps to 4, so etSearch is read from bindings[4].
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
    }

    @NonNull

    public final EditText etSearch;

    @NonNull

    public final ImageView ivScan;

    @NonNull

    public final ImageView ivSearch;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final RelativeLayout rlTop;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    private final FrameLayout rootLayout;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // Six slots cover the root plus the five IDs above, so the highest index used is 5.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);

        this.etSearch = (EditText) bindings[4];

        this.ivScan = (ImageView) bindings[3];

        this.ivSearch = (ImageView) bindings[5];

        this.rootLayout = (FrameLayout) bindings[0];

        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag((Object) null);

        this.recyclerView = (RecyclerView) bindings[1];

        this.rlTop = (RelativeLayout) bindings[2];

        setRootTag(view);

        // Marks the binding dirty at once, so hasPendingBindings is true until the first
        // executeBindings.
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

            if (mDirtyFlags != 0L) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object value) {

        // No layout variables exist, so every variable ID is refused with false.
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

    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        if (!"layout/fragment_home_0".equals(view.getTag())) {

            // Any other tag, including null, throws, so a view inflated from a different layout is
            // never cast to these fields.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentHomeBinding(bindingComponent, view);

    }

}
