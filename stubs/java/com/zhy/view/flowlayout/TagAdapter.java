/*
 * Small stand-in for the unserved library com.zhy.view.flowlayout (TagAdapter), written from the
 * app's calls: built from an array, it makes one view per tag for TagFlowLayout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {
    private final T[] tagDatas;

    /**
     * Array only here; the library's TagAdapter also accepts a List.
     */
    public TagAdapter(T[] datas) {
        tagDatas = datas;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.length;
    }

    public T getItem(int position) {
        return tagDatas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
