/*
 * Item long-press callback receiving the pressed view and an int.
 */
package com.edu.education;

import android.view.View;

/**
 * 条目长按事件
 */

public interface ItemLongClickListener {
    void onItemLongClick(View view, int i);
}
