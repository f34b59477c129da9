/*
 * Binds expandable question rows, each with a title, a description and an arrow icon. The item's
 * open flag alone decides whether the description shows. Binding reads the flag, and a tap on the
 * row flips the views and the flag together.
 */
package com.edu.education.ui.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.http.pojo.entity.MoreListEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.SuperViewHolder;

public class QuestionItemAdapter extends ListBaseAdapter<MoreListEntity> {
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((SuperViewHolder) holder);
    }

    /**
     * Gives ListBaseAdapter a null context. Because the constructor is protected, instances can
     * only be created in this package or by subclasses.
     */
    protected QuestionItemAdapter() {
        super(null);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_question_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {
        MoreListEntity item = items.get(position);
        ((TextView) holder.findView(R.id.tv_question)).setText(item.getTitle());
        ImageView ivArrow = holder.findView(R.id.iv_arrow);
        TextView tvDes = holder.findView(R.id.tv_des);
        tvDes.setText(item.getRemark());
        // A reused row shows this item's open flag, so the next tap matches what it shows.
        tvDes.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
        // A down arrow marks an open row and a right arrow a closed one. The click handler below
        // uses the same pairing.
        ivArrow.setImageResource(item.isOpen() ? R.drawable.icon_arrow_gray_down : R.drawable.icon_arrow_gray_right);
        holder.findView(R.id.rl_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap reads the current flag at click time and updates both views before
                // storing the new flag, so a later rebind draws the same state.
                if (item.isOpen()) {
                    tvDes.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.icon_arrow_gray_right);
                    item.setOpen(false);
                }else{
                    tvDes.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.icon_arrow_gray_down);
                    item.setOpen(true);
                }
            }
        });
    }

    /**
     * Public bridge to the base onViewRecycled, reached from the override above.
     */
    public void recycleHolder(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
