/*
 * Wires two included layouts, a title bar and a recycler view layout, under a LinearLayout root,
 * and maps no view ids. mapBindings fills three slots from the include table, and the constructor
 * casts and registers each child binding. bind() checks the root's layout tag before construction.
 * This binding's dirty flag and both children's states are set together in invalidateAll, read
 * together in hasPendingBindings, and processed together in executeBindings, with the title bar
 * handled before the recycler layout.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MyFileBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, title bar 1, recycler layout 2. Entries line up by position across
        // the name, slot and layout arrays, and no ids are mapped, so sViewsWithIds is null.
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

    /**
     * Starts at all ones and is narrowed to 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    public MyFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes 1 as the base class's local field count.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        // The recycler view layout is assigned and passed to setContainedBinding before the title
        // bar. Each include is read from the slot given in the include table.
        this.recyclerViewLayout = (LayoutRecyclerViewOnlyBinding) bindings[2];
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
                // Any nonzero value makes hasPendingBindings true, so 0x2 marks the binding dirty
                // just as 0x1 does elsewhere.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Both included bindings are marked, matching the two checked in hasPendingBindings() and
        // passed in executeBindings().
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when both this binding's flag and the title bar are clear.
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and reset under the lock, so a later invalidateAll sets the flag again instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(recyclerViewLayout);
    }
    @NonNull
    public static MyFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry exactly this layout tag. Otherwise a RuntimeException is thrown and
        // no binding is created.
        if (!"layout/activity_my_file_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MyFileBinding(bindingComponent, view);
    }
}
