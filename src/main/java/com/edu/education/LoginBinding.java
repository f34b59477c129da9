/*
 * Wraps one inflated layout that holds an included title bar, two edit texts, two image views, a
 * button and two text views, all inside a LinearLayout root. The include table and the id table
 * together assign nine slots that mapBindings fills, and the constructor casts those slots into
 * fields. bind() guards construction with a layout-tag check. The dirty flag and the title bar's
 * own state decide whether hasPendingBindings reports work. executeBindings clears the flag and
 * then runs the title bar.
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

public class LoginBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root at 0, title bar at 1, and the seven id-mapped views at 2 to 8. This
        // size, the 9 passed to mapBindings, and the highest slot plus one must all agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_id_card, 2);
        sViewsWithIds.put(R.id.iv_delete_id, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.iv_delete_pwd, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.tv_forget_pwd, 7);
        sViewsWithIds.put(R.id.tv_new_register, 8);
    }
    // views
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText idCardEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView deleteIdIcon;
    @NonNull
    public final ImageView deletePasswordIcon;
    @Nullable
    private final LayoutTitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView forgetPasswordText;
    @NonNull
    public final TextView newRegisterText;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;
    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        // The slot numbers match the id table, for example btn_login at 6 and et_id_card at 2.
        // Reordering one side without the other casts the wrong view.
        this.loginButton = (Button) bindings[6];
        this.idCardEdit = (EditText) bindings[2];
        this.passwordEdit = (EditText) bindings[4];
        this.deleteIdIcon = (ImageView) bindings[3];
        this.deletePasswordIcon = (ImageView) bindings[5];
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgetPasswordText = (TextView) bindings[7];
        this.newRegisterText = (TextView) bindings[8];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Marks the child before the rebind is requested, so the scheduled pass covers both
        // bindings.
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
        // A clean parent still reports pending work if the title bar has some.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Lets the title bar run its own pending bindings within this pass.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Throws unless the root view is tagged with this exact layout string.
        if (!"layout/activity_login_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new LoginBinding(bindingComponent, view);
    }
}
