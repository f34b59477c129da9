/*
 * Binding for layout_title_bar: a ConstraintLayout root, exposed publicly as rootLayout, with six
 * ID-mapped children, three ImageViews and three TextViews, each given a typed field. bind checks
 * the tag, and the constructor resolves all seven views from mapBindings. The dirty flag under the
 * instance lock reports a pending rebind; no data is bound.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LayoutTitleBarBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots follow layout order: iv_back is 1, tv_close 2, tv_title 3, tv_little_title 4,
        // iv_more 5, iv_search 6.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_little_title, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
    }

    @NonNull

    public final ImageView ivBack;

    @NonNull

    public final ImageView ivMore;

    @NonNull

    public final ImageView ivSearch;

    @NonNull

    public final ConstraintLayout rootLayout;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    public final TextView tvClose;

    @NonNull

    public final TextView tvLittleTitle;

    @NonNull

    public final TextView tvTitle;

    public LayoutTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // Seven slots: the root at 0 plus the six IDs.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);

        this.ivBack = (ImageView) bindings[1];

        // For example, ivMore reads bindings[5], the slot R.id.iv_more was given above.
        this.ivMore = (ImageView) bindings[5];

        this.ivSearch = (ImageView) bindings[6];

        this.rootLayout = (ConstraintLayout) bindings[0];

        // Clears the root tag; setRootTag then links the binding to the root view.
        this.rootLayout.setTag((Object) null);

        this.tvClose = (TextView) bindings[2];

        this.tvLittleTitle = (TextView) bindings[4];

        this.tvTitle = (TextView) bindings[3];

        setRootTag(view);

        // Leaves the new binding pending until its first executeBindings.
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

            // Returns true for any non-zero flag, including the starting -1.
            if (mDirtyFlags != 0L) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object value) {

        // The layout has no variables, so none are accepted.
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

            // Resets the flag so hasPendingBindings turns false after this pass.
            mDirtyFlags = 0L;

        }

    }

    @NonNull

    public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Anything other than this layout's tag, including null, throws.
        if (!"layout/layout_title_bar_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new LayoutTitleBarBinding(bindingComponent, view);

    }

}
