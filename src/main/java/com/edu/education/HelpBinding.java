/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root, an included title
 * bar, three relative layouts and an image. mapBindings fills a six-slot array from the include
 * table and the id table, and the constructor casts each slot into its field. bind() only
 * constructs the object once the root's layout tag matches. Dirty tracking uses a single flag that
 * invalidateAll sets and executeBindings clears, and both methods also pass the work on to the
 * title bar binding.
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

public class HelpBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, title bar include at 1, and the four id-mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_question, 2);
        sViewsWithIds.put(R.id.rl_operate, 3);
        sViewsWithIds.put(R.id.rl_contact, 4);
        sViewsWithIds.put(R.id.account_arraw, 5);
    }
    // views
    @NonNull
    public final ImageView accountArrowIcon;
    @NonNull
    public final RelativeLayout contactLayout;
    @Nullable
    private final LayoutTitleBarBinding titleBar;
    @NonNull
    public final RelativeLayout operateLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout questionLayout;

    private long dirtyFlags = -1L;
    public HelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        // Each cast relies on the view in that slot having the declared type. A layout whose view
        // has a different type fails here with a ClassCastException.
        this.accountArrowIcon = (ImageView) bindings[5];
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag that bind() checked is cleared from the root once it is mapped.
        // setRootTag below then records this binding on the view.
        this.rootLayout.setTag(null);
        this.contactLayout = (RelativeLayout) bindings[4];
        this.operateLayout = (RelativeLayout) bindings[3];
        this.questionLayout = (RelativeLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first, and the title bar is asked only when that
            // flag is clear.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static HelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any tag other than this exact string, null included, throws before a binding is created.
        if (!"layout/activity_help_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HelpBinding(bindingComponent, view);
    }
}
