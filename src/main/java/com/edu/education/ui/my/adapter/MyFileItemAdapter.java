/*
 * Binds each FileEntity row to its year and three hour counts shown as "earned/total" pairs:
 * required, elective and overall. It then shows one of two result labels depending on the status
 * field.
 */
package com.edu.education.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.http.pojo.entity.FileEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.SuperViewHolder;

public class MyFileItemAdapter extends ListBaseAdapter<FileEntity> {
    private Context context;

    public MyFileItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_my_file_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {
        // Each pair is built by string concatenation, so required 12 of 20 shows as "12/20".
        FileEntity entity = items.get(position);
        ((TextView) holder.findView(R.id.tv_year)).setText(entity.getYear());
        ((TextView) holder.findView(R.id.tv_bi)).setText(entity.getRequired_hour() + "/" + entity.getRequired_hour_total());
        ((TextView) holder.findView(R.id.tv_xuan)).setText(entity.getElective_hour() + "/" + entity.getElective_hour_total());
        ((TextView) holder.findView(R.id.tv_total)).setText(entity.getHas_get_hour() + "/" + entity.getCount_hour());

        // Status 0 shows the not-passed label, and any other value shows passed. Both visibilities
        // are set on every bind, so a recycled row never keeps the other row's label.
        if (entity.getStatus() == 0) {
            holder.findView(R.id.tv_not_pass).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_pass).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.tv_pass).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_not_pass).setVisibility(View.GONE);
        }


    }

    /**
     * Routes through recycleViewHolder so that the superclass's onViewRecycled still runs for each
     * recycled row.
     */
    public void onViewRecycled(SuperViewHolder holder) {
        recycleViewHolder(holder);
    }

    public void recycleViewHolder(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
