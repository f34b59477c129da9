/*
 * Binds one inflated layout: a LinearLayout root with an included title bar, two relative layouts
 * and a text view. mapBindings places the pieces into five slots from the include table and the id
 * table, and the constructor turns the slots into typed fields. bind() constructs the object only
 * after checking the root's layout tag. invalidateAll, hasPendingBindings and executeBindings each
 * act on the local dirty flag first and then on the title bar binding.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MoreBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0, title bar at 1, and rl_about, rl_help and tv_exit at 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_about, 2);
        sViewsWithIds.put(R.id.rl_help, 3);
        sViewsWithIds.put(R.id.tv_exit, 4);
    }
    // views
    @NonNull
    public final RelativeLayout aboutLayout;
    @Nullable
    private final LayoutTitleBarBinding titleBar;
    @NonNull
    public final RelativeLayout helpLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView exitText;

    /**
     * Set to all ones at first. invalidateAll in the constructor narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    public MoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.aboutLayout = (RelativeLayout) bindings[2];
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        // Ties the included title bar to this binding as its parent.
        setContainedBinding(this.titleBar);
        this.helpLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exitText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the coming pass treats both bindings
        // as dirty.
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
        // Asked only when this binding's own flag is already clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This layout has no variables, so every id is refused.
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
        // The title bar's bindings run after this binding's flag is cleared.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static MoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Construction happens only for a view carrying this exact tag. Any other tag, null
        // included, throws.
        if (!"layout/activity_more_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MoreBinding(bindingComponent, view);
    }
}
