/*
 * Binding for the fragment_home_bulletin layout. It keeps the root RelativeLayout private and
 * exposes two child views, a BulletinView and an ImageView, as typed fields. bind checks the
 * layout tag, the constructor resolves views via mapBindings, and mDirtyFlags under the instance
 * lock tracks whether a rebind is still owed.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edu.education.view.bulletin.BulletinView;

public class FragmentHomeBulletinBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for the two ID-mapped views: iv_notice goes to 1 and bulletin to 2,
        // matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.iv_notice, 1);
        sViewsWithIds.put(R.id.bulletin, 2);
    }

    @NonNull

    public final BulletinView bulletin;

    @NonNull

    public final ImageView ivNotice;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    private final RelativeLayout rootLayout;

    public FragmentHomeBulletinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // Three slots: the root at 0 and the two IDs at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);

        this.bulletin = (BulletinView) bindings[2];

        this.ivNotice = (ImageView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag((Object) null);

        setRootTag(view);

        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Any non-zero value means pending; the field starts at -1, which hasPendingBindings
            // also reports as pending.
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

        // This layout has no variables, so no ID is accepted.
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

            // The flags are read and reset under one lock. An invalidateAll that lands after this stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

    }

    @NonNull

    public static FragmentHomeBulletinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Only a view tagged for this layout is accepted; otherwise a RuntimeException names the
        // tag found.
        if (!"layout/fragment_home_bulletin_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentHomeBulletinBinding(bindingComponent, view);

    }

}
