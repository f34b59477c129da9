/*
 * Narrows TabLayout tabs by giving every tab view the same left and right margins, converted from
 * dp to pixels.
 */
package com.edu.education;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

public class TabIndicatorUtils {

    /**
     * 设置TabLayout指示器左右边距（dp），指示器随之变短
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Takes the TabLayout's first child as the LinearLayout strip that holds one view per tab;
        // the cast throws if it is anything else.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // The cast truncates: 10 dp at density 2.625 gives 26 px.
            params.leftMargin = (int) (leftDip * density);
            params.rightMargin = (int) (rightDip * density);
            tab.setLayoutParams(params);
        }
    }
}
