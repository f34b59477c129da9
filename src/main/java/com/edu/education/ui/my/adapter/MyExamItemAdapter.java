/*
 * Binds each exam row: image, title, a progress bar parsed from a progress string, the class time
 * range, and a status label with action buttons chosen by status. Views that some statuses hide
 * are reset on every bind, then the status switch decides the label text and colour, which buttons
 * show, and where they navigate. Continuing study opens the video screen; taking an exam or a
 * retake opens the tests screen for the class.
 */
package com.edu.education.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.ExamEntity;
import com.edu.education.ToastUtils;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.SuperViewHolder;

public class MyExamItemAdapter extends ListBaseAdapter<ExamEntity.DataEntity> {
    /**
     * Used for Glide, for colour resources, for toasts and for navigation.
     */
    private Context context;

    public MyExamItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_my_exam_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {
        final ExamEntity.DataEntity entity = items.get(position);
        final ExamEntity.DataEntity.ClassDetailEntity classDetail = entity.getClass_detail();
        // Image and title come from the nested class_detail entity.
        Glide.with(context).load(classDetail.getImage()).into((ImageView) holder.findView(R.id.iv));
        ((TextView) holder.findView(R.id.tv_title)).setText(classDetail.getTitle());

        if (entity.getProgress().contains(".")) {
            // ProgressBar takes an int, so a decimal progress is cut at the point: "87.5" splits
            // on the escaped regex "\\." into "87" and "5", giving 87. The label below still shows
            // the full string, as "87.5%".
            int pb = Integer.parseInt(entity.getProgress().split("\\.")[0]);
            ((ProgressBar) holder.findView(R.id.pb)).setProgress(pb);
        } else {
            ((ProgressBar) holder.findView(R.id.pb)).setProgress(Integer.parseInt(entity.getProgress()));
        }

        ((TextView) holder.findView(R.id.tv_pb)).setText(entity.getProgress() + "%");//进度
        ((TextView) holder.findView(R.id.tv_time)).setText(classDetail.getBegin_time() + "—" + classDetail.getEnd_time());

        Button btnBlueStroke = holder.findView(R.id.btn_blue_stroke);
        Button btnBlueSolid = holder.findView(R.id.btn_blue_solid);
        TextView tvState = holder.findView(R.id.tv_state);//状态
        // A recycled row may come from another status, so the views the statuses hide or show
        // start from the layout's defaults.
        holder.findView(R.id.iv_clock).setVisibility(View.GONE);
        holder.findView(R.id.tv_pass).setVisibility(View.GONE);
        btnBlueStroke.setVisibility(View.VISIBLE);
        btnBlueSolid.setVisibility(View.VISIBLE);
        // Status 0 means still studying or finished watching, 1 passed and 2 failed. Any other
        // value keeps those defaults.
        switch (entity.getStatus()) {
            case 0:
                // Status 0 uses is_completed to pick the label: 0 shows the studying text, and any
                // other value shows finished.
                if (entity.getIs_completed() == 0) {
                    tvState.setText("学习中");
                } else {
                    tvState.setText("已完成");
                }
                tvState.setTextColor(context.getResources().getColor(R.color.color000000));
                btnBlueStroke.setText("继续学习");
                btnBlueSolid.setText("参加考试");

                // Listeners are set again on each bind with this row's entity, so a recycled
                // button never keeps another row's class id.
                btnBlueStroke.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.toVideo(context, "" + classDetail.getId());
                    }
                });

                btnBlueSolid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Progress of 100 opens the exam, with or without decimals ("100.0");
                        // anything less shows the not-finished toast.
                        if (Double.parseDouble(entity.getProgress()) >= 100) {
                            Navigation.toTests(context, entity.getClass_id());
                        } else {
                            ToastUtils.show(context, "您还未看完该课程，不能参加考试哦！");
                        }
                    }
                });
                break;
            // Passed rows show the clock icon and hide both buttons, so their listeners are left
            // unchanged but cannot be tapped.
            case 1://通过
                tvState.setText("通过");
                tvState.setTextColor(context.getResources().getColor(R.color.color1CBC33));
                holder.findView(R.id.iv_clock).setVisibility(View.VISIBLE);
                btnBlueStroke.setVisibility(View.GONE);
                btnBlueSolid.setVisibility(View.GONE);
                break;
            case 2://不通过
                tvState.setText("不通过");
                tvState.setTextColor(context.getResources().getColor(R.color.colorff0000));
                // Failed rows show the exam count as plain text in tv_pass.
                TextView tvPass = holder.findView(R.id.tv_pass);
                tvPass.setVisibility(View.VISIBLE);//考试次数
                tvPass.setText(entity.getExam_count() + "");
                holder.findView(R.id.iv_clock).setVisibility(View.VISIBLE);
                btnBlueStroke.setVisibility(View.GONE);
                btnBlueSolid.setText("参加补考");
                // Unlike status 0, the retake goes straight to the tests screen with no progress
                // check.
                btnBlueSolid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.toTests(context, entity.getClass_id());
                    }
                });
                break;
            default:
                break;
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
