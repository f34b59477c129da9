/*
 * Binding for the fragment_web_view layout, whose root is a MyWebView. bind checks the layout tag,
 * and the constructor takes the root from mapBindings as webView. A dirty flag under the instance
 * lock reports whether a rebind is pending; nothing in the layout is bound to data.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.edu.education.view.webview.MyWebView;

public class FragmentWebViewBinding extends ViewDataBinding {

    @Nullable

    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the only view used is the root in slot 0.
        sViewsWithIds = null;
    }

    // runtime

    private long mDirtyFlags = -1L;

    @NonNull

    public final MyWebView webView;

    public FragmentWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {

        super(bindingComponent, view, 0);

        // One slot, for the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);

        this.webView = (MyWebView) bindings[0];

        // Clears the root's tag; setRootTag then attaches this binding to it.
        this.webView.setTag((Object) null);

        setRootTag(view);

        this.invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Non-zero, including the starting -1, means a rebind is still owed.
            if (mDirtyFlags != 0L) {

                return true;

            }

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

        long dirtyFlags = 0L;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

    }

    @NonNull

    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Throws when the view was not inflated from this layout or has no tag.
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentWebViewBinding(bindingComponent, view);

    }

}
