/*
 * Gives typed access to one inflated layout: an included title bar, a RadioGroup with two radio
 * buttons, a TabLayout and a ViewPager inside a LinearLayout root. mapBindings places these pieces
 * into seven slots from the include table and the id table, and the constructor casts each slot
 * and registers the title bar as a child. bind() constructs the object only after the root's
 * layout tag matches. Dirty state is one local flag plus the title bar's own state, and
 * executeBindings clears the flag and then runs the title bar.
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

public class MyOrderBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root at 0, title bar at 1, and rg, rb_all, rb_wait, tab_layout and
        // view_pager at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_all, 3);
        sViewsWithIds.put(R.id.rb_wait, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    public final RadioButton allRadio;
    @Nullable
    private final LayoutTitleBarBinding titleBar;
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
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;
    public MyOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        // Indices follow the id table, for example rb_all at 3 and rb_wait at 4. A view of the
        // wrong type in a slot fails the cast with a ClassCastException.
        this.allRadio = (RadioButton) bindings[3];
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.waitRadio = (RadioButton) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared from the root, and setRootTag then records this binding on the
        // view.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.tabLayout = (TabLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Marks the title bar dirty before requestRebind, so the scheduled pass refreshes it as
        // well.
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
        // Consulted only when this binding's own flag reads zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Hands the title bar its pass after this binding's flag has been reset.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static MyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Throws for any tag other than this exact string, a null tag included, so only a view
        // inflated from the matching layout can be bound.
        if (!"layout/activity_my_order_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MyOrderBinding(bindingComponent, view);
    }
}
