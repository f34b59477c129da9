/*
 * Holds typed references into the activity_register layout: a title-bar include plus twenty views.
 * These are eight edit texts, each followed in slot order by an image view with a matching delete
 * id, plus two buttons, a text view and one more image view. A static id table gives every view a
 * slot, mapBindings fills 22 slots from the inflated root, and the constructor casts each slot
 * into a field. Rebinding only resets a dirty flag and drives the title-bar binding, because no
 * layout variables or observed fields exist.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RegisterBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button btnCode;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etArea;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConfirmPwd;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etImgCode;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivDeleteArea;

    @NonNull
    public final ImageView ivDeleteCode;

    @NonNull
    public final ImageView ivDeleteConfirmPwd;

    @NonNull
    public final ImageView ivDeleteId;

    @NonNull
    public final ImageView ivDeleteImgCode;

    @NonNull
    public final ImageView ivDeleteName;

    @NonNull
    public final ImageView ivDeletePhone;

    @NonNull
    public final ImageView ivDeletePwd;

    @NonNull
    public final ImageView ivImg;

    @Nullable
    private final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvPhoneTip;
    private long mDirtyFlags = -1L;

    static {
        // 22 slots: root 0, title-bar include 1, and views 2 to 21.
        includes = new IncludedLayouts(22);
        includes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        viewsWithIds = new SparseIntArray();
        // Pairs sit in adjacent slots, for example et_img_code at 13 and iv_delete_img_code at 14,
        // with iv_img at 15. tv_phone_tip at 12 and btn_code at 18 break the pattern.
        viewsWithIds.put(R.id.et_name, 2);
        viewsWithIds.put(R.id.iv_delete_name, 3);
        viewsWithIds.put(R.id.et_id_card, 4);
        viewsWithIds.put(R.id.iv_delete_id, 5);
        viewsWithIds.put(R.id.et_pwd, 6);
        viewsWithIds.put(R.id.iv_delete_pwd, 7);
        viewsWithIds.put(R.id.et_confirm_pwd, 8);
        viewsWithIds.put(R.id.iv_delete_confirm_pwd, 9);
        viewsWithIds.put(R.id.et_phone, 10);
        viewsWithIds.put(R.id.iv_delete_phone, 11);
        viewsWithIds.put(R.id.tv_phone_tip, 12);
        viewsWithIds.put(R.id.et_img_code, 13);
        viewsWithIds.put(R.id.iv_delete_img_code, 14);
        viewsWithIds.put(R.id.iv_img, 15);
        viewsWithIds.put(R.id.et_code, 16);
        viewsWithIds.put(R.id.iv_delete_code, 17);
        viewsWithIds.put(R.id.btn_code, 18);
        viewsWithIds.put(R.id.et_area, 19);
        viewsWithIds.put(R.id.iv_delete_area, 20);
        // 21 is the last slot, one below the 22 given to IncludedLayouts and mapBindings, so a new
        // view needs both counts raised.
        viewsWithIds.put(R.id.btn_register, 21);
    }

    public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below read by slot number, so any slot change in the table must be mirrored
        // here.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        btnCode = (Button) bindings[18];
        btnRegister = (Button) bindings[21];
        etArea = (EditText) bindings[19];
        etCode = (EditText) bindings[16];
        etConfirmPwd = (EditText) bindings[8];
        etIdCard = (EditText) bindings[4];
        etImgCode = (EditText) bindings[13];
        etName = (EditText) bindings[2];
        etPhone = (EditText) bindings[10];
        etPwd = (EditText) bindings[6];
        ivDeleteArea = (ImageView) bindings[20];
        ivDeleteCode = (ImageView) bindings[17];
        ivDeleteConfirmPwd = (ImageView) bindings[9];
        ivDeleteId = (ImageView) bindings[5];
        ivDeleteImgCode = (ImageView) bindings[14];
        ivDeleteName = (ImageView) bindings[3];
        ivDeletePhone = (ImageView) bindings[11];
        ivDeletePwd = (ImageView) bindings[7];
        ivImg = (ImageView) bindings[15];
        rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag checked by bind; setRootTag attaches this binding under a
        // separate key.
        rootLayout.setTag(null);
        layoutTitleBar = (LayoutTitleBarBinding) bindings[1];
        // Child registration must come before invalidateAll, which dereferences this binding.
        setContainedBinding(layoutTitleBar);
        tvPhoneTip = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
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
        // No variables exist in this layout, so every id is rejected.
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
            // Cleared under the lock, so an invalidate during the rebind sets the flag again and
            // queues another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
    }

    @NonNull
    public static RegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Null or foreign tags throw before any cast is attempted.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterBinding(bindingComponent, view);
    }
}
