/*
 * Binding for layout_view_error: a RelativeLayout root, exposed as rootLayout, with an ImageView,
 * a ProgressBar and a TextView. bind checks the layout tag, and the constructor resolves the four
 * views from mapBindings. The dirty flag under the instance lock drives hasPendingBindings;
 * nothing in the layout is bound to data.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LayoutViewErrorBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots: img_error_layout 1, animProgress 2, tv_error_layout 3.
        sViewsWithIds.put(R.id.img_error_layout, 1);
        sViewsWithIds.put(R.id.animProgress, 2);
        sViewsWithIds.put(R.id.tv_error_layout, 3);
    }

    @NonNull

    public final ProgressBar animProgress;

    @NonNull

    public final ImageView imgErrorLayout;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    public final RelativeLayout rootLayout;

    @NonNull

    public final TextView tvErrorLayout;

    public LayoutViewErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // Four slots: the root at 0 and the three IDs at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);

        // animProgress comes from slot 2, the slot R.id.animProgress was given above.
        this.animProgress = (ProgressBar) bindings[2];

        this.imgErrorLayout = (ImageView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];

        // Clears the root's tag before setRootTag attaches this binding.
        this.rootLayout.setTag((Object) null);

        this.tvErrorLayout = (TextView) bindings[3];

        setRootTag(view);

        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // One bit suffices since no expressions depend on data.
            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Non-zero means a rebind is owed; the initial -1 counts as well.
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

            // Zeroing ends the pending state until the next invalidateAll.
            mDirtyFlags = 0L;

        }

    }

    @NonNull

    public static LayoutViewErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // A view with another tag or none throws instead of being cast.
        if (!"layout/layout_view_error_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new LayoutViewErrorBinding(bindingComponent, view);

    }

}
