/*
 * Holds typed references into the activity_pay_success layout: a title-bar include, exposed
 * publicly here, plus a button, a plain view and five text views. mapBindings fills nine slots
 * from the inflated root, and the constructor casts them. The title bar is registered as a child,
 * so invalidation, pending checks and rebinds reach it too. No layout variables or observed fields
 * exist, so rebinding only resets a dirty flag.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PaySuccessBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final View line;

    @Nullable
    public final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;
    /**
     * All bits are set at first; invalidateAll narrows the value to 2 and executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: root 0, title-bar include 1, and views 2 to 8.
        includes = new IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line, 2);
        viewsWithIds.put(R.id.tv_price, 3);
        viewsWithIds.put(R.id.tv_name, 4);
        viewsWithIds.put(R.id.tv_time, 5);
        viewsWithIds.put(R.id.btn_back, 6);
        // tv_order takes slot 7 and tv_pay_time slot 8 even though their fields sit mid-list. The
        // constructor reads by slot, so the field order does not matter.
        viewsWithIds.put(R.id.tv_order, 7);
        viewsWithIds.put(R.id.tv_pay_time, 8);
    }

    public PaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        btnBack = (Button) bindings[6];
        line = (View) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        layoutTitleBar = (LayoutTitleBarBinding) bindings[1];
        // Registered before invalidateAll runs, because invalidateAll dereferences this binding.
        setContainedBinding(layoutTitleBar);
        tvName = (TextView) bindings[4];
        tvOrder = (TextView) bindings[7];
        tvPayTime = (TextView) bindings[8];
        tvPrice = (TextView) bindings[3];
        tvTime = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag first; the title bar is only asked when this level is clean.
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
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only rebind work is the included title bar's; no view at this level is set.
        executeBindingsOn(layoutTitleBar);
    }

    @NonNull
    public static PaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaySuccessBinding(bindingComponent, view);
    }
}
