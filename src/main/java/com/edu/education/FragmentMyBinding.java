/*
 * Binding for the fragment_my layout with a LinearLayout root and sixteen ID-mapped views: a
 * header RelativeLayout, a CircleImageView, two TextViews, and six RelativeLayouts each followed
 * by an ImageView. bind verifies the tag, then the constructor pulls every view out of the array
 * from mapBindings and casts it to its field type. With no variables or observed fields,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.education.view.CircleImageView;

public class FragmentMyBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 16 in layout order, each row ID followed by its image; for example
        // rl_my_exam is 7 and iv_exam is 8, which is why ivExam reads bindings[8].
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.civ, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.rl_my_study, 5);
        sViewsWithIds.put(R.id.iv_study, 6);
        sViewsWithIds.put(R.id.rl_my_exam, 7);
        sViewsWithIds.put(R.id.iv_exam, 8);
        sViewsWithIds.put(R.id.rl_my_file, 9);
        sViewsWithIds.put(R.id.iv_file, 10);
        sViewsWithIds.put(R.id.rl_my_order, 11);
        sViewsWithIds.put(R.id.iv_order, 12);
        sViewsWithIds.put(R.id.rl_my_certificate, 13);
        sViewsWithIds.put(R.id.iv_certificate, 14);
        sViewsWithIds.put(R.id.rl_more, 15);
        sViewsWithIds.put(R.id.iv_more, 16);
    }

    @NonNull

    public final CircleImageView civ;

    @NonNull

    public final ImageView ivCertificate;

    @NonNull

    public final ImageView ivExam;

    @NonNull

    public final ImageView ivFile;

    @NonNull

    public final ImageView ivMore;

    @NonNull

    public final ImageView ivOrder;

    @NonNull

    public final ImageView ivStudy;

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    private final LinearLayout rootLayout;

    @NonNull

    public final RelativeLayout rlHead;

    @NonNull

    public final RelativeLayout rlMore;

    @NonNull

    public final RelativeLayout rlMyCertificate;

    @NonNull

    public final RelativeLayout rlMyExam;

    @NonNull

    public final RelativeLayout rlMyFile;

    @NonNull

    public final RelativeLayout rlMyOrder;

    @NonNull

    public final RelativeLayout rlMyStudy;

    @NonNull

    public final TextView tvEdit;

    @NonNull

    public final TextView tvName;

    public FragmentMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // Seventeen slots cover the root at 0 and the sixteen IDs at 1 to 16.
        final Object[] bindings = mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds);

        // Each cast must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException here.
        this.civ = (CircleImageView) bindings[2];

        this.ivCertificate = (ImageView) bindings[14];

        this.ivExam = (ImageView) bindings[8];

        this.ivFile = (ImageView) bindings[10];

        this.ivMore = (ImageView) bindings[16];

        this.ivOrder = (ImageView) bindings[12];

        this.ivStudy = (ImageView) bindings[6];

        this.rootLayout = (LinearLayout) bindings[0];

        // The root's tag is cleared before setRootTag links the binding to it.
        this.rootLayout.setTag((Object) null);

        this.rlHead = (RelativeLayout) bindings[1];

        this.rlMore = (RelativeLayout) bindings[15];

        this.rlMyCertificate = (RelativeLayout) bindings[13];

        this.rlMyExam = (RelativeLayout) bindings[7];

        this.rlMyFile = (RelativeLayout) bindings[9];

        this.rlMyOrder = (RelativeLayout) bindings[11];

        this.rlMyStudy = (RelativeLayout) bindings[5];

        this.tvEdit = (TextView) bindings[4];

        this.tvName = (TextView) bindings[3];

        setRootTag(view);

        // Sets the flag and requests a rebind, so the new binding starts out pending.
        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Only one flag bit, 1, is used because nothing in this layout is bound to data.
            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        // Read under the same lock that invalidateAll and executeBindings use.
        synchronized (this) {

            if (mDirtyFlags != 0L) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object value) {

        // Returns false for every ID, since the layout declares no variables.
        return false;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are tracked, so changes are never reported as needing a rebind.
        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0L;

        synchronized (this) {

            // Copying and then zeroing the flags makes hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

    }

    @NonNull

    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The tag check guards the casts below: a view from another layout, or one with no tag,
        // throws instead.
        if (!"layout/fragment_my_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentMyBinding(bindingComponent, view);

    }

}
