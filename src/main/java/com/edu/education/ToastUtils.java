/*
 * Shows toasts from any Context; show and showToast are aliases of showShort, and showLong differs
 * only in duration.
 */
package com.edu.education;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showShort(Context context, CharSequence text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
