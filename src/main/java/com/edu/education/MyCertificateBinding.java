/*
 * Combines two included layouts, a title bar and a recycler view layout, under a LinearLayout
 * root, and maps no view ids. mapBindings fills three slots from the include table, and the
 * constructor casts each slot into a child binding and registers it. bind() checks the root's
 * layout tag before construction. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's flag and then both children in the same order: title bar first, then the
 * recycler layout.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MyCertificateBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, title bar at 1, recycler layout at 2. The name, slot and layout
        // arrays line up by position, and with no ids mapped, sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar", "layout_recycler_view_only"}, new int[] {1, 2}, new int[] {R.layout.layout_title_bar, R.layout.layout_recycler_view_only});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final LayoutRecyclerViewOnlyBinding recyclerViewLayout;
    @Nullable
    private final LayoutTitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public MyCertificateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes 1 as the base class's local field count, where the single-include files pass 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.recyclerViewLayout = (LayoutRecyclerViewOnlyBinding) bindings[2];
        // Each include is registered as a child of this binding right after it is read from its
        // slot.
        setContainedBinding(this.recyclerViewLayout);
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Unlike the single-include layouts, the starting flag here is 0x2.
                // hasPendingBindings() only tests for nonzero.
                dirtyFlags = 0x2L;
        }
        // Both children are marked before requestRebind, so the scheduled pass finds every part
        // dirty.
        titleBar.invalidateAll();
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order: own flag, title bar, then recycler layout. The first one found pending
        // ends the search with true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // Runs after the title bar, matching the order used in invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(recyclerViewLayout);
    }
    @NonNull
    public static MyCertificateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view without this exact tag, or with a null tag, throws instead of being bound.
        if (!"layout/activity_my_certificate_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MyCertificateBinding(bindingComponent, view);
    }
}
