/*
 * Request callback that shows the progress dialog and disables the given button on onStart, and
 * restores both on onEnd. On success it calls showSuccess without the result. The button must be
 * non-null.
 */
package com.edu.education;

import android.app.Activity;
import android.view.View;

/**
 * 网络请求时显示进度条
 */
public abstract class ProgressDialogCallback extends ProgressDialogHelper implements DataCallback {

    private View button;

    public ProgressDialogCallback(Activity activity, View button) {
        super(activity, false);
        this.button = button;
    }

    @Override
    public void onStart() {
        showDialog();
        button.setEnabled(false);
    }

    @Override
    public void onEnd() {
        dismissDialog();
        button.setEnabled(true);
    }

    @Override
    public void onSuccess(Object result) {
        showSuccess();
    }

    abstract protected void showSuccess();
}
