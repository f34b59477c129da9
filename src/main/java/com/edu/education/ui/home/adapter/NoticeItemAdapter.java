/*
 * Lists MoreListEntity notices with title, remark and creation time, in the same layout
 * GovDynamicItemAdapter uses. Tapping a row's container opens the notice's detail URL in the app's
 * web view, titled with the notice's title.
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

public class NoticeItemAdapter extends ListBaseAdapter<MoreListEntity> {
    private Context context;
    public NoticeItemAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.activity_notice_and_gover_dynamic_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int i) {
        // Captured as final for the click listener. tv_see is left as the layout defines it,
        // whereas the government adapter makes it visible.
        final MoreListEntity entity = items.get(i);
        ((TextView)holder.findView(R.id.tv_title)).setText(entity.getTitle());
        ((TextView)holder.findView(R.id.tv_des)).setText(entity.getRemark());
        ((TextView)holder.findView(R.id.tv_time)).setText(entity.getCreated_date());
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
