/*
 * Binds course entries from the base adapter's items list into fragment_course_item rows. Each row
 * shows a cover image loaded through Glide, the title as the description text, and the author's
 * name.
 */
package com.edu.education.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.CourseListEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.SuperViewHolder;

public class CourseItemAdapter extends ListBaseAdapter<CourseListEntity.DataEntity> {
    /**
     * The same context the base class holds; Glide binds its loads to this context's lifecycle.
     */
    private Context context;
    public CourseItemAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_course_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {
        // Reads the entry at the adapter position from the base class's items list. Each entry is
        // expected to carry an author, because getName() is called on it directly.
        CourseListEntity.DataEntity item = items.get(position);
        CourseListEntity.DataEntity.AuthorEntity author = item.getAuthor();
        Glide.with(context).load(item.getImage()).into((ImageView)holder.findView(R.id.iv));
        ((TextView)holder.findView(R.id.tv_des)).setText(item.getTitle());
        ((TextView)holder.findView(R.id.tv_name)).setText(author.getName());
    }

    /**
     * Sends recycling back to the base class's onViewRecycled. The override below casts every
     * recycled holder to SuperViewHolder before calling here.
     */
    public void recycleItem(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((SuperViewHolder)holder);
    }
}
