/*
 * Gives the activity_self_info screen direct, typed references to its profile form views and to a
 * nested title bar binding. A static table maps view ids to slots. From that table, mapBindings
 * fills a 24-slot array from the inflated tree. The constructor casts each slot into a field, tags
 * the root and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock and forward each step to the title bar. With no variables or
 * observed fields, a rebind only refreshes the title bar.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.education.view.CircleImageView;

public class ActivitySelfInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button btnSave;

    @NonNull
    public final CircleImageView civ;

    @NonNull
    public final RelativeLayout clArea;

    @NonNull
    public final RelativeLayout clSex;

    @NonNull
    public final RelativeLayout clWorkTime;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etWork;

    @NonNull
    public final ImageView ivArea;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivWorkTime;
    @Nullable
    private final LayoutTitleBarBinding titleBar;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final EditText etAreaSelect;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final EditText etSexSelect;

    @NonNull
    public final TextView tvWork;

    @NonNull
    public final TextView tvWorkTime;

    @NonNull
    public final EditText etWorkTimeSelect;


    /**
     * Nonzero means a rebind is pending; it is read and written only inside synchronized (this).
     * The constructor's invalidateAll replaces the initial -1L with 1L.
     */
    private long mDirtyFlags = -1L;


    static {
        // 24 slots: the root at 0, the included title bar at 1, and the 22 id-mapped views at 2
        // through 23. This must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 2);
        sViewsWithIds.put(R.id.civ, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.et_id_card, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.cl_sex, 9);
        sViewsWithIds.put(R.id.tv_sex, 10);
        // Slot 11 holds the view with id tv_sex_select, which the constructor casts to EditText as
        // etSexSelect; slots 17 and 21 follow the same pattern.
        sViewsWithIds.put(R.id.tv_sex_select, 11);
        sViewsWithIds.put(R.id.iv_sex, 12);
        sViewsWithIds.put(R.id.tv_work, 13);
        sViewsWithIds.put(R.id.et_work, 14);
        sViewsWithIds.put(R.id.cl_work_time, 15);
        sViewsWithIds.put(R.id.tv_work_time, 16);
        sViewsWithIds.put(R.id.tv_work_time_select, 17);
        sViewsWithIds.put(R.id.iv_work_time, 18);
        sViewsWithIds.put(R.id.cl_area, 19);
        sViewsWithIds.put(R.id.tv_area, 20);
        sViewsWithIds.put(R.id.tv_area_select, 21);
        sViewsWithIds.put(R.id.iv_area, 22);
        sViewsWithIds.put(R.id.btn_save, 23);
    }

    public ActivitySelfInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns views and the included binding, indexed by
        // the slots set up in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[23];
        this.civ = (CircleImageView) bindings[3];
        this.clArea = (RelativeLayout) bindings[19];
        this.clSex = (RelativeLayout) bindings[9];
        this.clWorkTime = (RelativeLayout) bindings[15];
        this.etEmail = (EditText) bindings[8];
        this.etIdCard = (EditText) bindings[6];
        this.etWork = (EditText) bindings[14];
        this.ivArea = (ImageView) bindings[22];
        this.ivSex = (ImageView) bindings[12];
        this.ivWorkTime = (ImageView) bindings[18];
        this.root = (LinearLayout) bindings[0];
        // Clears the plain tag that bind() checks, so the same root view cannot pass that check a
        // second time.
        this.root.setTag(null);
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        // Marks the title bar as contained in this binding, so its rebinds go through this one.
        setContainedBinding(this.titleBar);
        this.rlHead = (RelativeLayout) bindings[2];
        this.tvArea = (TextView) bindings[20];
        this.etAreaSelect = (EditText) bindings[21];
        this.tvEmail = (TextView) bindings[7];
        this.tvId = (TextView) bindings[5];
        this.tvName = (TextView) bindings[4];
        this.tvSex = (TextView) bindings[10];
        this.etSexSelect = (EditText) bindings[11];
        this.tvWork = (TextView) bindings[13];
        this.tvWorkTime = (TextView) bindings[16];
        this.etWorkTimeSelect = (EditText) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit, 1L, then invalidates the title bar before scheduling, so one
     * pending pass covers both bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is queried only after this object's lock is released.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id is recognized, so every call is a no-op that returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observable field is registered (0 was passed to super), so changes never trigger a rebind
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, so an invalidateAll arriving after this point
     * schedules another pass; the title bar is then rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    /**
     * Accepts only a view whose tag equals "layout/activity_self_info_0"; any other tag, including
     * null, throws RuntimeException naming it. bindingComponent may be null.
     */
    @NonNull
    public static ActivitySelfInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_self_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelfInfoBinding(bindingComponent, view);
    }
}
