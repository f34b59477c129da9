/*
 * Base for adapters that hand out one view per position from a list, counting a null list as
 * empty.
 */
package com.edu.education.view.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * 模仿ListAdapter的Adapter类
 */

public abstract class BulletinAdapter<T> {
    private LayoutInflater inflater;
    protected List<T> items;

    public BulletinAdapter(Context context, List<T> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    protected View inflateView(int resource) {
        // Inflates without a parent, so the resource's root layout_ attributes are ignored.
        return inflater.inflate(resource, null);
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public abstract View getView(int position);
}
