/*
 * Colours or clears the status bar on Lollipop and later; on older versions both methods do
 * nothing.
 */
package com.edu.education;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与沉浸式
 */
public class StatusBarUtils {

    /**
     * alpha 0 keeps the colour as it is; 255 makes it black.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status flag would keep the system scrim over the colour, so it is
            // cleared, and the bar-background flag lets setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // a scales each channel toward black: alpha 128 gives a of about 0.498, so a red
            // channel of 200 becomes 99; the result is always opaque.
            float a = 1 - alpha / 255f;
            window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a),
                    (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
        }
    }

    /**
     * Content is drawn under a transparent status bar. Every caller passes a null view.
     */
    public static void setTransparent(Activity activity, View needOffsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN places content under the bar, and LAYOUT_STABLE keeps the insets
            // fixed when the bar shows or hides.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
