/*
 * Item click callback receiving the clicked view and an int.
 */
package com.edu.education;

import android.view.View;

/**
 * 条目点击事件
 */

public interface ItemClickListener {
    void onItemClick(View view, int i);
}
