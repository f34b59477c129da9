/*
 * Holds typed references into the activity_order_detail layout: a title-bar include plus twenty
 * views, including text views, image views, radio buttons, layouts and a button. A static id table
 * gives each view a slot, and mapBindings fills 22 slots from the inflated root. The constructor
 * casts each slot into a field, sometimes under a name that differs from the view id. Binding work
 * is limited to a dirty flag and driving the title-bar binding, since no layout variables or
 * observed fields exist.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivWeixin;

    @NonNull
    public final ImageView ivZhi;

    @NonNull
    public final View line1;

    @Nullable
    private final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llPay;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RadioButton rbWeixin;

    @NonNull
    public final RadioButton rbZhi;

    @NonNull
    public final RelativeLayout rlWeixin;

    @NonNull
    public final RelativeLayout rlZhi;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvOrderName;

    @NonNull
    public final TextView tvCurrencySymbol;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPrices;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private long mDirtyFlags = -1;

    static {
        // 22 slots: root 0, title-bar include 1, and views 2 to 21.
        includes = new IncludedLayouts(22);
        includes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        viewsWithIds = new SparseIntArray();
        // Field names do not always follow ids: ll lands in slot 2 and becomes llContent, tv_p in
        // slot 6 becomes tvCurrencySymbol, and iv in slot 9 becomes ivIcon.
        viewsWithIds.put(R.id.ll, 2);
        viewsWithIds.put(R.id.cl_root, 3);
        viewsWithIds.put(R.id.tv_order_name, 4);
        viewsWithIds.put(R.id.tv_order, 5);
        viewsWithIds.put(R.id.tv_p, 6);
        viewsWithIds.put(R.id.tv_prices, 7);
        viewsWithIds.put(R.id.line1, 8);
        viewsWithIds.put(R.id.iv, 9);
        viewsWithIds.put(R.id.tv_title, 10);
        viewsWithIds.put(R.id.tv_hour, 11);
        viewsWithIds.put(R.id.tv_time, 12);
        viewsWithIds.put(R.id.ll_pay, 13);
        viewsWithIds.put(R.id.rl_zhi, 14);
        viewsWithIds.put(R.id.iv_zhi, 15);
        viewsWithIds.put(R.id.rb_zhi, 16);
        viewsWithIds.put(R.id.rl_weixin, 17);
        viewsWithIds.put(R.id.iv_weixin, 18);
        viewsWithIds.put(R.id.rb_weixin, 19);
        viewsWithIds.put(R.id.tv_price, 20);
        // The highest index is 21, one below the 22 passed to IncludedLayouts and mapBindings, so
        // adding a view means raising both counts.
        viewsWithIds.put(R.id.btn_pay, 21);
    }

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below read the array by slot number, not by id, so any changed slot in the
        // table must be mirrored here.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        btnPay = (Button) bindings[21];
        clRoot = (ConstraintLayout) bindings[3];
        ivIcon = (ImageView) bindings[9];
        ivWeixin = (ImageView) bindings[18];
        ivZhi = (ImageView) bindings[15];
        line1 = (View) bindings[8];
        llContent = (LinearLayout) bindings[2];
        llPay = (LinearLayout) bindings[13];
        layoutTitleBar = (LayoutTitleBarBinding) bindings[1];
        // Registers the title bar as a child so its bindings run inside executeBindings below.
        setContainedBinding(layoutTitleBar);
        rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag that bind tested; setRootTag then attaches this binding to
        // the root under a separate key.
        rootLayout.setTag(null);
        rbWeixin = (RadioButton) bindings[19];
        rbZhi = (RadioButton) bindings[16];
        rlWeixin = (RelativeLayout) bindings[17];
        rlZhi = (RelativeLayout) bindings[14];
        tvHour = (TextView) bindings[11];
        tvOrder = (TextView) bindings[5];
        tvOrderName = (TextView) bindings[4];
        tvCurrencySymbol = (TextView) bindings[6];
        tvPrice = (TextView) bindings[20];
        tvPrices = (TextView) bindings[7];
        tvTime = (TextView) bindings[12];
        tvTitle = (TextView) bindings[10];
        setRootTag(root);
        // Starts with every part dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this level's flag is nonzero or, failing that, if the title bar has work.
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
        // No variables exist in this layout, so every id returns false.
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
            // Reset under the same lock that invalidateAll writes with, so a concurrent invalidate
            // is kept for the next pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(layoutTitleBar);
    }

    @NonNull
    public static OrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, throws rather than building a binding with the
        // wrong casts.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBinding(bindingComponent, view);
    }
}
