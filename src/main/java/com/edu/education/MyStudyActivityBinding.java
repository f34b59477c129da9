/*
 * Holds typed references into the view tree of the activity_my_study layout. A static table gives
 * each captured view and the included title bar a slot, mapBindings fills those slots from the
 * inflated root, and the constructor casts them into fields. With no layout variables or observed
 * fields, binding work here only clears a dirty flag and passes rebinds to the title-bar binding.
 * Instances come from bind, which checks the root's layout tag before the constructor runs.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MyStudyActivityBinding extends ViewDataBinding {

    /**
     * Eight slots in all: the root takes slot 0 and the layout_title_bar include inside it takes
     * slot 1.
     */
    @Nullable
    private static final IncludedLayouts includes;

    /**
     * Each id maps to its slot. For example, rb_studying maps to 4, which the constructor casts to
     * rbStudying, so the two places must change together.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * invalidateAll and hasPendingBindings dereference this, so the root must contain the
     * title-bar include.
     */
    @Nullable
    private final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbFinish;

    @NonNull
    public final RadioButton rbStudying;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;
    /**
     * A set of dirty bits: -1 sets all of them, invalidateAll narrows it to 1 and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rg, 2);
        viewsWithIds.put(R.id.rb_all, 3);
        viewsWithIds.put(R.id.rb_studying, 4);
        viewsWithIds.put(R.id.rb_finish, 5);
        viewsWithIds.put(R.id.tab_layout, 6);
        viewsWithIds.put(R.id.view_pager, 7);
    }

    public MyStudyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        layoutTitleBar = (LayoutTitleBarBinding) bindings[1];
        // Makes the title bar a child, so its rebinds run inside this binding's executeBindings.
        setContainedBinding(layoutTitleBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        rbAll = (RadioButton) bindings[3];
        rbFinish = (RadioButton) bindings[5];
        rbStudying = (RadioButton) bindings[4];
        radioGroup = (RadioGroup) bindings[2];
        tabLayout = (TabLayout) bindings[6];
        viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        if (layoutTitleBar.hasPendingBindings()) {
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so an invalidate that arrives mid-rebind sets the flag again
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
    }

    @NonNull
    public static MyStudyActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_study_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyStudyActivityBinding(bindingComponent, view);
    }
}
