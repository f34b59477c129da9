/*
 * Small stand-in for the unserved library com.zhy.view.flowlayout (TagFlowLayout), written from
 * the app's calls: setAdapter shows one view per tag, in order, in the flow layout.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Added unwrapped: no selection or tag clicks, unlike the library.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
