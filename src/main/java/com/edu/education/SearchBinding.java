/*
 * Holds typed references into the activity_search layout, which has no included layouts, so every
 * field is a plain view found by id. These include a constraint-layout title bar built into the
 * layout itself and a TagFlowLayout. mapBindings fills eight slots from the inflated root, and the
 * constructor casts them. No layout variables, observed fields or child bindings exist, so
 * invalidation only sets a flag and executeBindings only clears it.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final ConstraintLayout titleBarRoot;

    @NonNull
    public final TextView tvCancel;
    private long mDirtyFlags = -1L;

    static {
        // Null because no sub-layout is included; title_bar_root is captured as an ordinary view
        // in slot 1.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar_root, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.et_search, 3);
        viewsWithIds.put(R.id.tv_cancel, 4);
        // The id iv goes to slot 5, which the constructor stores as ivIcon, so the field name does
        // not follow the id.
        viewsWithIds.put(R.id.iv, 5);
        viewsWithIds.put(R.id.iv_delete, 6);
        // Seven ids fill slots 1 to 7, which with root 0 gives the eight slots passed to
        // mapBindings.
        viewsWithIds.put(R.id.tag_flow_layout, 7);
    }

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        etSearch = (EditText) bindings[3];
        ivIcon = (ImageView) bindings[5];
        ivBack = (ImageView) bindings[2];
        ivDelete = (ImageView) bindings[6];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tagFlowLayout = (TagFlowLayout) bindings[7];
        titleBarRoot = (ConstraintLayout) bindings[1];
        tvCancel = (TextView) bindings[4];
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
            if (mDirtyFlags != 0)
                return true;
        }
        // With no child bindings, pending work means only a nonzero flag.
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
            // Clearing the flag is all a rebind does, since no view here gets a bound value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws instead of casting another layout's views.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBinding(bindingComponent, view);
    }
}
