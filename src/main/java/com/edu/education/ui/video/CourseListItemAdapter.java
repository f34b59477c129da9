/*
 * Binds each lesson of a course to a row of fragment_course_list_item. The row gets the cover
 * image loaded by Glide, the title, the hour count followed by "学时", and a completion label in one
 * of two colours. Rows are read from the base class's items list.
 */
package com.edu.education.ui.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.CourseDetailListEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.SuperViewHolder;

public class CourseListItemAdapter extends ListBaseAdapter<CourseDetailListEntity.CourseListEntity> {


    private Context context;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Recycling is routed through recycleItem, which calls the base
        // ListBaseAdapter.onViewRecycled.
        recycleItem((SuperViewHolder) holder);
    }

    public CourseListItemAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_course_list_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {

        CourseDetailListEntity.CourseListEntity entity = items.get(position);
        // Glide loads cover_url into the row's ImageView and, bound to this context, manages the
        // request.
        Glide.with(context).load(entity.getCover_url()).into((ImageView) holder.findView(R.id.iv));
        ((TextView) holder.findView(R.id.tv_des)).setText(entity.getTitle());
        ((TextView) holder.findView(R.id.tv_time)).setText(entity.getHour() + "学时");
        TextView state = holder.findView(R.id.tv_state);
        // A view_log with is_completed equal to 1 marks the lesson finished, shown with
        // colorff0000.
        if (entity.getView_log() != null && 1 == entity.getView_log().getIs_completed()) {
            state.setText("已完成");
            state.setTextColor(context.getResources().getColor(R.color.colorff0000));

        } else if (entity.getView_log() == null || entity.getView_log().getIs_completed() == 0) {
            // A missing view_log or is_completed equal to 0 counts as not finished. Any other
            // is_completed value matches neither branch and leaves the label as the recycled row
            // had it.
            state.setText("未完成");
            state.setTextColor(context.getResources().getColor(R.color.color0F6AB3));

        }
    }

    public void recycleItem(SuperViewHolder holder) {
        // This calls the base class implementation, because the override above only redirects
        // here.
        super.onViewRecycled(holder);

    }
}
