/*
 * ViewHolder that caches child views by id, so repeated findView calls on one row search the item
 * view once per id.
 */
package com.edu.education.ui;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(int viewId) {
        View v = views.get(viewId);
        if (null == v) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }

        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // caller assigns it.
        return (T) v;
    }
}
