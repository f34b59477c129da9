/*
 * Wraps another RecyclerView adapter and adds one fixed header row before its items and one fixed
 * footer row after them. Outward calls (count, view type, create, bind, recycle) are answered here
 * for the two fixed rows and passed to the inner adapter for the rest, with the position minus
 * one. DataObserver works the other way, adding one to every position the inner adapter reports so
 * the wrapper's notifications line up. setHeaderFooter must supply both views before the first
 * onCreateViewHolder, because the fixed holders wrap exactly those views.
 */
package com.edu.education.myrecyclerview.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.edu.education.ItemClickListener;

import java.util.List;

/**
 * 包装适配器：位置 0 是刷新头，最后一个位置是加载更多的脚，其余位置转给内部适配器（位置减 1）。
 * The header and footer views come from the LRecyclerView it is set on.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both fixed types sit at the bottom of the int range, so they differ from the inner adapter's
     * view types unless it also returns these two values.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1;

    /**
     * The constructor registers a DataObserver on this adapter, so its change notifications reach
     * the wrapper.
     */
    private RecyclerView.Adapter innerAdapter;
    private View headerView;
    private View footerView;
    private ItemClickListener onItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new DataObserver());
    }

    /**
     * Package-private, and the same two view objects are reused for every header and footer holder
     * created afterwards.
     */
    void setHeaderFooter(View headerView, View footerView) {
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * The position passed to the listener is the inner adapter's (data) index.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Depends on getItemCount, so with 3 inner items the footer is position 4, and with an empty
     * inner adapter it is position 1, right after the header.
     */
    private boolean isFooter(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // Always two more than the inner count, one header and one footer, even when the inner
        // adapter is empty.
        return innerAdapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER_VIEW;
        }
        // Example: with 3 inner items, wrapper position 2 asks the inner adapter for index 1.
        return innerAdapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new FixedViewHolder(headerView);
        }
        if (viewType == TYPE_FOOTER_VIEW) {
            return new FixedViewHolder(footerView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The fixed rows have no data to bind, so nothing is forwarded for them.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - 1);
        // Runs after the inner bind, so when an item listener is set it replaces any click
        // listener the inner bind put on the root.
        bindClick(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        // The payload variant maps positions the same way, so partial rebinds reach the same inner
        // index as full ones.
        innerAdapter.onBindViewHolder(holder, position - 1, payloads);
        bindClick(holder);
    }

    private void bindClick(final RecyclerView.ViewHolder holder) {
        // Without an item listener the row keeps a click listener its own adapter set on the root.
        if (onItemClickListener == null) {
            return;
        }
        // A new listener is set on every bind, replacing the previous one on the same itemView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time because the field can be set to null after the row
                // was bound.
                if (onItemClickListener != null) {
                    // getAdapterPosition counts the header, so subtracting one gives the inner
                    // index: a tap on adapter position 3 reports 2.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The inner adapter never created the fixed holders, so only its own holders are handed
        // back to it.
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    /**
     * In a grid the header and the footer take a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every inner item takes exactly one span, so the inner items are always laid
                    // out as single cells.
                    return isHeader(position) || isFooter(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // Forwarded only after the span lookup has been installed on a grid.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 把内部适配器的变化转给包装适配器（位置加 1）
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner index 0 is wrapper position 1, so each range start gets +1 while counts stay
            // the same.
            notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends shift by one to account for the header.
            notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    }
}
