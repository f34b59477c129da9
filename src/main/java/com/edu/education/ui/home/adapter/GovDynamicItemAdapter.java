/*
 * Shows MoreListEntity entries as rows of title, remark and creation time. Tapping a row opens the
 * entry's detail URL in the app's web view, titled with the entry's title.
 */
package com.edu.education.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.http.pojo.entity.MoreListEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.SuperViewHolder;

public class GovDynamicItemAdapter extends ListBaseAdapter<MoreListEntity> {
    private Context context;
    public GovDynamicItemAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.activity_notice_and_gover_dynamic_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int i) {
        // Declared final so the click listener below can capture it. Each bind installs a new
        // listener, replacing the one a recycled holder carried.
        final MoreListEntity entity = items.get(i);
        ((TextView)holder.findView(R.id.tv_title)).setText(entity.getTitle());
        ((TextView)holder.findView(R.id.tv_des)).setText(entity.getRemark());
        ((TextView)holder.findView(R.id.tv_time)).setText(entity.getCreated_date());
        // NoticeItemAdapter uses the same row layout, but only this adapter makes the tv_see view
        // visible on every bind.
        holder.findView(R.id.tv_see).setVisibility(View.VISIBLE);
        holder.findView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.toWebView(context, entity.getTitle(), entity.getDetail_url(), false);
            }
        });
    }

    /**
     * Delegates to the base class; the override below casts each recycled holder to
     * SuperViewHolder before calling here.
     */
    public void recycleItem(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((SuperViewHolder)holder);
    }
}
