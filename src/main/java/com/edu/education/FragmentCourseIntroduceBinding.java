/*
 * Binds a ScrollView root and a single TextView, tv, through a two-slot array (root at 0, tv at
 * 1). There are no includes, variables or observed fields. The dirty flag therefore only records
 * that a pass was requested, and executeBindings simply clears it.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class FragmentCourseIntroduceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView root;

    @NonNull
    public final TextView tv;


    /**
     * Nonzero means pending; invalidateAll sets 1L and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
    }

    public FragmentCourseIntroduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the id-mapped tv.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (ScrollView) bindings[0];
        // Clears the layout tag that bind() matches, then setRootTag records this binding.
        this.root.setTag(null);
        this.tv = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is settable; any variable id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag under the lock; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException unless the tag is "layout/fragment_course_introduce_0";
     * bindingComponent may be null.
     */
    @NonNull
    public static FragmentCourseIntroduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_course_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseIntroduceBinding(bindingComponent, view);
    }
}
