/*
 * Base RecyclerView adapter that keeps its data in a list and builds every row from one layout id
 * supplied by the subclass, wrapped in a SuperViewHolder. Full binds go to convertItem, and
 * partial updates carrying payloads go to convertItemWithPayloads; the list helpers notify the
 * RecyclerView after changing items.
 */
package com.edu.education.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter {
    /**
     * Backs getItemCount; changes made through the list returned by getItems send no notification,
     * so the view is not told.
     */
    protected List<T> items = new ArrayList<>();
    protected Context context;
    private LayoutInflater layoutInflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SuperViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((SuperViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ListBaseAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SuperViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
        // The viewType is ignored, so all rows share one layout; attachToRoot is false because the
        // RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(getItemLayoutId(), parent, false);
        return new SuperViewHolder(view);
    }

    public void bindItem(SuperViewHolder holder, final int position) {
        convertItem(holder, position);
    }

    public void bindItemWithPayloads(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only the partial update runs, which
        // does nothing unless overridden.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            convertItemWithPayloads(holder, position, payloads);
        }
    }

    public void convertItemWithPayloads(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    public abstract void convertItem(SuperViewHolder holder, int position);

    public abstract int getItemLayoutId();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void replaceItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(Collection<T> items) {
        // Taken before adding so the insert notice starts at the old end; e.g. 5 items plus 3 new
        // notifies positions 5 to 7. addAll returns false for an empty collection, so nothing is
        // notified.
        int startPosition = this.items.size();
        if (this.items.addAll(items)) {
            notifyItemRangeInserted(startPosition, items.size());
        }
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
