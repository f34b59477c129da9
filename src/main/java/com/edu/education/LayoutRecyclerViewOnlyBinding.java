/*
 * Binding for layout_recycler_view_only: a FrameLayout root with an LRecyclerView and an included
 * layout_empty, which gets its own LayoutEmptyBinding. The parent forwards each pass to the child.
 * invalidateAll invalidates both, hasPendingBindings checks both, and executeBindings clears its
 * own flag and then runs the child's bindings.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.edu.education.myrecyclerview.recyclerview.LRecyclerView;

public class LayoutRecyclerViewOnlyBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);

        // The include sits under slot 0, the root: its tag is layout_empty, its binding goes to
        // slot 1, and its layout resource is R.layout.layout_empty.
        sIncludes.setIncludes(0, new String[]{"layout_empty"}, new int[]{1}, new int[]{R.layout.layout_empty});

        sViewsWithIds = new SparseIntArray();

        // The RecyclerView takes slot 2, after the include's slot 1.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @Nullable

    public final LayoutEmptyBinding layoutEmpty;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    public final LRecyclerView recyclerView;

    @NonNull

    private final FrameLayout rootLayout;

    public LayoutRecyclerViewOnlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 1);

        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);

        // Slot 1 holds the child binding for the include, not a view.
        this.layoutEmpty = (LayoutEmptyBinding) bindings[1];

        // Registers layoutEmpty as contained by this binding.
        setContainedBinding(this.layoutEmpty);

        this.rootLayout = (FrameLayout) bindings[0];

        this.rootLayout.setTag((Object) null);

        this.recyclerView = (LRecyclerView) bindings[2];

        setRootTag(view);

        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // This binding marks pending with 2 rather than the 1 used elsewhere; any non-zero
            // value reads as pending.
            mDirtyFlags = 2L;

        }

        // The child is invalidated as well, so both report pending until the next pass.
        this.layoutEmpty.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0L) {

                return true;

            }

        }

        // Also pending while the included child still has work, even if this binding's own flag is
        // clear.
        if (this.layoutEmpty.hasPendingBindings()) {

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

        long dirtyFlags = 0L;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(layoutEmpty);

    }

    @NonNull

    public static LayoutRecyclerViewOnlyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        if (!"layout/layout_recycler_view_only_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new LayoutRecyclerViewOnlyBinding(bindingComponent, view);

    }

}
