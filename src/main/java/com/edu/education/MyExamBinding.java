/*
 * Holds typed references for one inflated layout: an included title bar, a RadioGroup with three
 * radio buttons, a TabLayout and a ViewPager under a LinearLayout root. The two static tables
 * assign eight slots that mapBindings fills, and the constructor casts each slot into its field
 * and registers the title bar as a child. bind() constructs the object only after checking the
 * root's layout tag. A single dirty flag, together with the title bar's state, decides pending
 * work, and executeBindings clears the flag before running the title bar.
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

public class MyExamBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root at 0, title bar include at 1, and rg, rb_wait, rb_get, rb_exam,
        // tab_layout and view_pager at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_wait, 3);
        sViewsWithIds.put(R.id.rb_get, 4);
        sViewsWithIds.put(R.id.rb_exam, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @Nullable
    private final LayoutTitleBarBinding titleBar;
    @NonNull
    public final RadioButton examRadio;
    @NonNull
    public final RadioButton getRadio;
    @NonNull
    public final RadioButton waitRadio;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Every bit set at construction. The constructor's invalidateAll call lowers the value to 0x1.
     */
    private long dirtyFlags = -1L;
    public MyExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        // Reads the include from slot 1 and registers it as a child, so calls on this binding
        // reach the title bar.
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.examRadio = (RadioButton) bindings[5];
        this.getRadio = (RadioButton) bindings[4];
        this.waitRadio = (RadioButton) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag checked in bind() is cleared from the root before setRootTag stores the
        // binding on the view.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.tabLayout = (TabLayout) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Invalidates the title bar before the rebind request, so the scheduled pass includes its
        // work.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flag is found clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the same lock that invalidateAll uses to set it, so a flag set by a
            // concurrent invalidation is kept for the next pass.
            this.dirtyFlags = 0;
        }
        // Passed every time executeBindings runs, whether or not a flag was set.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static MyExamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, or a null tag, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_my_exam_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MyExamBinding(bindingComponent, view);
    }
}
