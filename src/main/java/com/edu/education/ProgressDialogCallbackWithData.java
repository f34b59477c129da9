/*
 * Same start and end handling as ProgressDialogCallback: the dialog is shown and the button
 * disabled on onStart, and both are restored on onEnd. onSuccess passes the result to
 * handleSuccess. The button must be non-null.
 */
package com.edu.education;

import android.app.Activity;
import android.view.View;

public abstract class ProgressDialogCallbackWithData extends ProgressDialogHelper implements DataCallback {

    private View button;

    public ProgressDialogCallbackWithData(Activity activity, View button) {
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
    public void onSuccess(Object data) {
        handleSuccess(data);
    }

    protected abstract void handleSuccess(Object data);
}
