/*
 * Owns at most one progress dialog tied to an activity. showDialog creates and shows it only when
 * none exists and the activity is not finishing. dismissDialog dismisses it and clears the field,
 * so the next showDialog builds a new one. A second showDialog while one is up does nothing, so
 * each show should be paired with a dismiss. When cancelable is true, releasing the back key
 * finishes the whole activity.
 */
package com.edu.education;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;

/**
 * 进度条类
 */
public class ProgressDialogHelper implements DialogInterface.OnKeyListener {
    private Dialog dialog;
    private Activity activity;

    /**
     * 是否可以取消
     */
    private boolean cancelable;

    public ProgressDialogHelper(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    protected void showDialog() {
        if (dialog == null && activity != null && !activity.isFinishing()) {
            dialog = new Dialog(activity, R.style.progress_dialog);
            dialog.setContentView(R.layout.layout_progress_dialog);
            dialog.setCancelable(!cancelable);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(cancelable);
            if (cancelable) {
                dialog.setOnKeyListener(this);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    protected void dismissDialog() {
        // The dialog is dismissed until the activity is destroyed, also while it finishes (before
        // API 17, which cannot tell, until it finishes). After that the dialog field is kept, so
        // later showDialog calls do nothing.
        if (activity != null && (Build.VERSION.SDK_INT < 17 ? !activity.isFinishing() : !activity.isDestroyed())) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this.activity.finish();
        }
        // Returning false leaves the key to the dialog's default handling.
        return false;
    }
}
