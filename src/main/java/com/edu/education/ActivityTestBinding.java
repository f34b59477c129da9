/*
 * Binds the activity_test layout: a title bar include, several text views, a progress bar, a radio
 * group with two buttons and a tab layout over a view pager. mapBindings fills a 14-slot array,
 * which the constructor casts into fields before tagging the root and invalidating. The three
 * dirty-flag methods share mDirtyFlags under the instance lock and forward to the title bar
 * binding. That binding is the only thing executeBindings refreshes.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityTestBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioButton rbMul;

    @NonNull
    public final RadioButton rbSingle;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TabLayout tabLayout;

    @Nullable
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final TextView tvCore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPb;

    @NonNull
    public final TextView tvPbTip;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ViewPager viewPager;


    /**
     * invalidateAll sets 2L, which is 1 << 1, the bit just above the single local field slot
     * passed to super. Nonzero means work is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_core, 3);
        // The view with id pb is stored in slot 4 and exposed as progressBar; likewise rg at slot
        // 9 becomes radioGroup.
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.tv_pb_tip, 5);
        sViewsWithIds.put(R.id.tv_pb, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.rl, 8);
        sViewsWithIds.put(R.id.rg, 9);
        sViewsWithIds.put(R.id.rb_single, 10);
        sViewsWithIds.put(R.id.rb_mul, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }

    public ActivityTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Removes the layout tag bind() matched, before setRootTag attaches this binding to the
        // root.
        this.root.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.rbMul = (RadioButton) bindings[11];
        this.rbSingle = (RadioButton) bindings[10];
        this.radioGroup = (RadioGroup) bindings[9];
        this.rl = (RelativeLayout) bindings[8];
        this.tabLayout = (TabLayout) bindings[12];
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        // Ties the title bar to this binding as its container before the first invalidate reaches
        // it.
        setContainedBinding(this.titleBar);
        this.tvCore = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        this.tvPb = (TextView) bindings[6];
        this.tvPbTip = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[7];
        this.viewPager = (ViewPager) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the only flag this class ever sets; the title bar is invalidated too, so its
            // own pending state is raised.
            mDirtyFlags = 2L;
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
        // Pending work in the included title bar counts as pending for this binding as well.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every variable id is rejected with false.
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
     * Clears the flags before rebinding the title bar, so invalidations during the title bar pass
     * are not lost.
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
     * Throws RuntimeException unless the view's tag is exactly "layout/activity_test_0". A root
     * already passed through the constructor no longer carries that tag and fails too.
     */
    @NonNull
    public static ActivityTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestBinding(bindingComponent, view);
    }
}
