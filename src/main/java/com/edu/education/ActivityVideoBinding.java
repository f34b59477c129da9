/*
 * Exposes typed references to the video screen's views, including a MyJzvdStd player, time text
 * views, a radio group and a tab layout over a view pager. Nothing is included, so sIncludes stays
 * null and mapBindings fills 14 slots from the id table alone. The dirty flag only records that a
 * pass was requested. executeBindings clears it and binds nothing, since no variables or nested
 * bindings exist here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.education.ui.video.MyJzvdStd;

public class ActivityVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llTime;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RadioButton rbIntro;

    @NonNull
    public final RadioButton rbList;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final MyJzvdStd video;

    @NonNull
    public final ViewPager viewPager;


    /**
     * Starts at -1L and becomes 1L after the constructor's invalidateAll; executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;


    static {
        // Null because nothing is included; slot 0 is the root and slots 1 to 13 come from the id
        // table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        // The player view sits at slot 2 and is cast to MyJzvdStd, so the view with id video must
        // be of that type.
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.ll_time, 3);
        sViewsWithIds.put(R.id.tv_current_time, 4);
        sViewsWithIds.put(R.id.tv_total_time, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.rl, 8);
        sViewsWithIds.put(R.id.rg, 9);
        sViewsWithIds.put(R.id.rb_intro, 10);
        sViewsWithIds.put(R.id.rb_list, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }

    public ActivityVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 = the root plus the 13 id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.line = (View) bindings[7];
        this.llTime = (LinearLayout) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag so later bind() calls on it fail the tag check.
        this.root.setTag(null);
        this.rbIntro = (RadioButton) bindings[10];
        this.rbList = (RadioButton) bindings[11];
        this.radioGroup = (RadioGroup) bindings[9];
        this.rl = (RelativeLayout) bindings[8];
        this.tabLayout = (TabLayout) bindings[12];
        this.tvCurrentTime = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[6];
        this.tvTotalTime = (TextView) bindings[5];
        this.video = (MyJzvdStd) bindings[2];
        this.viewPager = (ViewPager) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 1L and schedules a pass; there is no nested binding to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Pending state depends solely on mDirtyFlags, read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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

    /**
     * Only resets the flag under the lock; no view property is assigned, so a pass has no visible
     * effect on the views.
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
     * Requires the tag "layout/activity_video_0" on the view; otherwise a RuntimeException reports
     * the tag found.
     */
    @NonNull
    public static ActivityVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoBinding(bindingComponent, view);
    }
}
