/*
 * Paged list screen. An LRecyclerView wraps a NoticeItemAdapter. Pull-to-refresh clears the list
 * and requests page 1. Load-more asks for the next page only if the last non-empty page returned
 * at least 12 items. Each response toggles an empty-state layout, appends any items and reports
 * completion to the list view. Setup ends by calling refresh() on that view.
 */
package com.edu.education.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.edu.education.EducationRepository;
import com.edu.education.NoticeAndGoverDynamicBinding;
import com.edu.education.OnLoadMoreListener;
import com.edu.education.OnRefreshListener;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.MoreListEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.ui.home.adapter.NoticeItemAdapter;

import java.util.ArrayList;

public class NoticeActivity extends BaseActivity {

    private NoticeAndGoverDynamicBinding binding;

    private NoticeItemAdapter adapter = null;
    /**
     * Wrapper that the RecyclerView actually receives; change notifications for the inner
     * adapter's items go through it.
     */
    private LRecyclerViewAdapter refreshAdapter = null;

    /**
     * Paging state of this instance. onRefresh resets both.
     */
    private int pageIndex = 1;
    /**
     * Size of the most recent non-empty page; load-more compares it with the page size 12.
     */
    private int loadedCount = 0;

    EducationRepository repository;

    public static Intent newIntent(Context context) {
        return new Intent(context, NoticeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_and_gover_dynamic);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        adapter = new NoticeItemAdapter(context);
        refreshAdapter = new LRecyclerViewAdapter(adapter);

        binding.recyclerViewOnly.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewOnly.recyclerView.setAdapter(refreshAdapter);
        // 设置下拉刷新和加载更多的颜色
        binding.recyclerViewOnly.recyclerView.setHeaderViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorfafafa);
        binding.recyclerViewOnly.recyclerView.setFooterViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorfafafa);
        binding.recyclerViewOnly.recyclerView.setFooterViewHint("加载中", "已经全部加载完毕", "网络不给力啊，点击再试一次吧");
        binding.recyclerViewOnly.recyclerView.setHasFixedSize(true);
        binding.recyclerViewOnly.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Items are cleared and the wrapper notified before the request, so the list is
                // empty while page 1 loads.
                adapter.clearItems();
                refreshAdapter.notifyDataSetChanged();
                // 加载的页面为第一页
                loadedCount = 0;
                pageIndex = 1;
                loadNotices();
            }
        });
        binding.recyclerViewOnly.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 上一页不满 12 条时没有更多数据
                if(loadedCount >= 12) {
                    pageIndex++;
                    loadNotices();
                } else {
                    binding.recyclerViewOnly.recyclerView.setNoMore(true);
                }
            }
        });
        binding.recyclerViewOnly.recyclerView.refresh();
    }


    private void loadNotices() {
        // The first argument is always 1; pageIndex selects the page.
        repository.getMoreList(1, pageIndex, new SimpleRequestCallback<ArrayList<MoreListEntity>>() {
            @Override
            public void onSuccess(ArrayList<MoreListEntity> result) {
                // The empty state appears only when page 1 comes back empty; an empty later page
                // hides it and keeps the items already shown.
                if(pageIndex == 1 && result.size() <= 0) {
                    binding.recyclerViewOnly.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerViewOnly.layoutEmpty.getRoot().setVisibility(View.GONE);
                }

                // An empty page leaves loadedCount unchanged but marks no-more directly, so
                // load-more stops in either case.
                if(result.size() > 0) {
                    loadedCount = result.size();
                    appendNotices(result);
                } else {
                    binding.recyclerViewOnly.recyclerView.setNoMore(true);
                }
                // 12 is passed as the page size, the same value as the threshold in onLoadMore.
                binding.recyclerViewOnly.recyclerView.refreshComplete(12);
            }
        });
    }

    /**
     * Adds to the existing items, and only onRefresh clears them, so successive pages accumulate
     * in order.
     */
    private void appendNotices(ArrayList<MoreListEntity> result) {
        // 添加数据
        adapter.addItems(result);
    }

}
