/*
 * Supplies the bulletin widget with one newly inflated row per notice, showing only the notice's
 * title.
 */
package com.edu.education.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.http.pojo.entity.HomeListEntity;
import com.edu.education.view.bulletin.BulletinAdapter;

import java.util.List;

public class HomeBulletinAdapter extends BulletinAdapter<HomeListEntity.NoticeListEntity> {
    public HomeBulletinAdapter(Context context, List<HomeListEntity.NoticeListEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position) {
        // A new view is inflated on each call instead of being reused. items is the list given at
        // construction, indexed by the bulletin's own position.
        View view = inflateView(R.layout.layout_bulletin_item);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(items.get(position).getTitle());
        return view;
    }
}
