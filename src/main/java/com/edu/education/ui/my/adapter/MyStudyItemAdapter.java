/*
 * Binds study-record rows for a RecyclerView list. Each row shows the class image and title, a
 * progress bar and percent label taken from the item's progress string, and a state label taken
 * from the completed flag. Tapping the row opens the video screen for the class detail id.
 */
package com.edu.education.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.StudyEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.SuperViewHolder;

public class MyStudyItemAdapter extends ListBaseAdapter<StudyEntity.DataEntity> {
    /**
     * Context used for Glide loading, color lookups and navigation.
     */
    private Context context;

    /**
     * Throws ClassCastException for any holder that is not a SuperViewHolder. Recycling otherwise
     * goes through to the base class.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((SuperViewHolder) holder);
    }

    public MyStudyItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_my_study_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {
        StudyEntity.DataEntity item = items.get(position);
        StudyEntity.DataEntity.ClassDetailEntity classDetail = item.getClass_detail();
        Glide.with(context).load(classDetail.getImage()).into((ImageView) holder.findView(R.id.iv));
        ((TextView) holder.findView(R.id.tv_title)).setText(classDetail.getTitle());
        // Progress arrives as text that may have a fraction. Only the part before the dot is
        // parsed, so "45.8" sets the bar to 45 (truncated, not rounded), while the label below
        // shows the full "45.8%". Text without a dot is parsed whole. Non-numeric text makes
        // parseInt throw NumberFormatException.
        if (item.getProgress().contains(".")) {
            int progress = Integer.parseInt(item.getProgress().split("\\.")[0]);
            ((ProgressBar) holder.findView(R.id.pb)).setProgress(progress);
        } else {
            ((ProgressBar) holder.findView(R.id.pb)).setProgress(Integer.parseInt(item.getProgress()));
        }
        ((TextView) holder.findView(R.id.tv_pb)).setText(item.getProgress() + "%");
        // Only 0 counts as in progress and is shown in red. Every other value, not just 1, shows
        // the completed text in black.
        if (item.getIs_completed() == 0) {
            ((TextView) holder.findView(R.id.tv_state)).setText("学习中");
            ((TextView) holder.findView(R.id.tv_state)).setTextColor(context.getResources().getColor(R.color.colorff0000));
        } else {
            ((TextView) holder.findView(R.id.tv_state)).setText("已完成");
            ((TextView) holder.findView(R.id.tv_state)).setTextColor(context.getResources().getColor(R.color.color000000));
        }
        holder.findView(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click opens the class detail id, not the study record id, passed as a string
                // (id 7 becomes "7").
                Navigation.toVideo(context,classDetail.getId()+"");
            }
        });
    }

    public void recycleHolder(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }

}
