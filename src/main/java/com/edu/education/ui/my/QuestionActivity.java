/*
 * Shows a paged list of items loaded with getMoreList using type 3, reusing the notice layout and
 * the notice adapter, with pull-to-refresh and load-more. Paging follows the size of the last page
 * and not a total: another page is requested only when the previous one held at least 12 items.
 * The static fields currentPage and lastLoadCount are shared by the listeners and the callback.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.edu.education.EducationRepository;
import com.edu.education.NoticeAndGoverDynamicBinding;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.MoreListEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.ui.home.adapter.NoticeItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class QuestionActivity extends BaseActivity {
    private NoticeAndGoverDynamicBinding binding;
    private NoticeItemAdapter noticeAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Static, so the value outlives a single activity instance; the refresh listener resets both
     * fields before the first load.
     */
    private static int lastLoadCount = 0;    //  上次已加载的数量
    private static int currentPage = 1;   // 当前页数
    @Inject
    EducationRepository apiService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_and_gover_dynamic);
        super.onCreate(savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        noticeAdapter = new NoticeItemAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(noticeAdapter);
        binding.recyclerViewOnly.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewOnly.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerViewOnly.recyclerView.setHeaderViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorfafafa);
        binding.recyclerViewOnly.recyclerView.setFooterViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorfafafa);
        binding.recyclerViewOnly.recyclerView.setFooterViewHint("加载中", "已经全部加载完毕", "网络不给力啊，点击再试一次吧");
        binding.recyclerViewOnly.recyclerView.setHasFixedSize(true);
        // Refresh clears the rows and restarts from page 1.
        binding.recyclerViewOnly.recyclerView.setOnRefreshListener(() -> {
            noticeAdapter.clearItems();
            wrapperAdapter.notifyDataSetChanged();
            lastLoadCount = 0;
            currentPage = 1;
            loadQuestions();
        });
        binding.recyclerViewOnly.recyclerView.setOnLoadMoreListener(() -> {
            // Example: a page of 12 items lets page 2 load; a page of 7 switches the footer to
            // no-more.
            if (lastLoadCount >= 12) {
                currentPage += 1;
                loadQuestions();
            } else {
                binding.recyclerViewOnly.recyclerView.setNoMore(true);
            }
        });
        // Triggers the initial refresh, which loads page 1.
        binding.recyclerViewOnly.recyclerView.refresh();
    }

    private void loadQuestions() {
        apiService.getMoreList(3, currentPage, new SimpleRequestCallback<ArrayList<MoreListEntity>>() {
            @Override
            public void onSuccess(ArrayList<MoreListEntity> items) {
                // The empty layout appears only when page 1 comes back empty; an empty later page
                // keeps the earlier rows visible.
                if (currentPage == 1 && items.size() <= 0) {
                    binding.recyclerViewOnly.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerViewOnly.layoutEmpty.getRoot().setVisibility(View.GONE);
                }
                if (items.size() > 0) {
                    // Only non-empty pages update the count, and an empty page ends paging through
                    // setNoMore.
                    lastLoadCount = items.size();
                    appendQuestions(items);
                } else {
                    binding.recyclerViewOnly.recyclerView.setNoMore(true);
                }
                // Runs on every success so the header or footer always leaves its loading state.
                binding.recyclerViewOnly.recyclerView.refreshComplete(12);
            }
        });
    }

    /**
     * No running total is kept here; paging depends only on lastLoadCount.
     */
    private void appendQuestions(ArrayList<MoreListEntity> items) {
        noticeAdapter.addItems(items);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, QuestionActivity.class);
    }
}
