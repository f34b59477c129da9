/*
 * NumberPicker used as a list chooser: setItems maps the list onto values 0 to size − 1, so the
 * current value doubles as the list index.
 */
package com.edu.education.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 滚轮选择器：上下滚动选择一项，getSelectedItem 返回所选项在 setItems 列表中的位置。
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 只能滚动选择，不能输入
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(ArrayList<String> items) {
        // 先清空旧的显示值，避免新的最大值超出旧数组
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        // Starts at the first item and stops at both ends rather than wrapping; for two items the
        // range is 0 to 1.
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public int getSelectedItem() {
        return getValue();
    }
}
