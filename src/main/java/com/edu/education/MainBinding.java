/*
 * Maps one inflated layout without includes: a LinearLayout root, a FrameLayout container, a bar
 * layout, and a RadioGroup holding three radio buttons. mapBindings places these views into seven
 * slots using the id table, and the constructor casts each slot into its field. bind() refuses any
 * view whose tag differs from the expected layout string. Rebinding only sets and clears the local
 * dirty flag, because no variables, observed fields or included bindings exist.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MainBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so only the id table places views. Six ids take slots 1 to 6, and the root
        // takes 0, giving the 7 passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ll_bar, 2);
        sViewsWithIds.put(R.id.rg, 3);
        sViewsWithIds.put(R.id.rb_home, 4);
        sViewsWithIds.put(R.id.rb_course, 5);
        sViewsWithIds.put(R.id.rb_my, 6);
    }
    // views
    @NonNull
    public final RadioButton courseRadio;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final LinearLayout bottomBarLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton homeRadio;
    @NonNull
    public final RadioButton myRadio;
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Begins as -1, which has all 64 bits set, and becomes 0x1 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The returned array has one entry for each of the seven slots, and each field below reads
        // a fixed index.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.courseRadio = (RadioButton) bindings[5];
        this.containerLayout = (FrameLayout) bindings[1];
        this.bottomBarLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag checked by bind() is removed from the root here, and setRootTag then
        // stores the binding on the view.
        this.rootLayout.setTag(null);
        this.homeRadio = (RadioButton) bindings[4];
        this.myRadio = (RadioButton) bindings[6];
        this.radioGroup = (RadioGroup) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag is set first, so when the scheduled pass runs, hasPendingBindings is true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag is checked, because this layout has no child bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag under the same lock that invalidateAll uses.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A mismatched or null tag throws a RuntimeException that includes the tag in its message.
        if (!"layout/activity_main_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MainBinding(bindingComponent, view);
    }
}
