/*
 * Paged linear list fed by repository.getMoreList with type 2, with pull-to-refresh, load-more and
 * an empty view, built the same way as AdvancedActivity. A refresh clears the adapter and resets
 * paging to page 1, loadData requests the current page and appends it, and load-more fetches the
 * next page only when the last page held at least 12 items. repository has no assignment in this
 * class, so it must be non-null before refresh() triggers the first loadData.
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
import com.edu.education.ui.home.adapter.GovDynamicItemAdapter;

import java.util.ArrayList;

/**
 * 列表展示（空态、刷新、加载）
 */
public class GovDynamicActivity extends BaseActivity {

    EducationRepository repository;
    private NoticeAndGoverDynamicBinding binding;
    private GovDynamicItemAdapter itemAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Paging state of this instance; onRefresh resets it.
     */
    private int loadedCount = 0;//已加载数量
    private int pageNumber = 1;//页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the binding before super.onCreate lets BaseActivity find the title views and
        // apply the status bar color.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_and_gover_dynamic);
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        itemAdapter = new GovDynamicItemAdapter(context);//内容适配器
        wrapperAdapter = new LRecyclerViewAdapter(itemAdapter);//被包装的适配器LRecyclerViewAdapter
        binding.recyclerViewOnly.recyclerView.setLayoutManager(new LinearLayoutManager(context));//列表采用线性布局（无限列表）
        binding.recyclerViewOnly.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerViewOnly.recyclerView.setHeaderViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorfafafa);//设置刷新箭头和提示文字颜色
        binding.recyclerViewOnly.recyclerView.setFooterViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorfafafa);//设置加载更多箭头和提示文字颜色
        binding.recyclerViewOnly.recyclerView.setFooterViewHint("加载中", "已经全部加载完毕", "网络不给力啊，点击再试一次吧");
        binding.recyclerViewOnly.recyclerView.setHasFixedSize(true);//压缩开关
        //下拉刷新监听
        binding.recyclerViewOnly.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is emptied and the wrapper notified before reloading, because
                // showList only ever appends.
                itemAdapter.clearItems();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNumber = 1;
                loadData();
            }
        });
        //上拉加载监听
        binding.recyclerViewOnly.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadedCount is the size of the last page alone: a page of 12 leads to page 2,
                // while a page of 5 makes the next load-more show the no-more footer.
                if (loadedCount >= 12) {
                    pageNumber++;
                    loadData();
                } else {
                    binding.recyclerViewOnly.recyclerView.setNoMore(true);
                }
            }
        });
        // Triggers onRefresh, so the first request is page 1.
        binding.recyclerViewOnly.recyclerView.refresh();//开启自动下拉刷新
    }

    private void loadData() {
        // The list type 2 is what separates this screen's items from AdvancedActivity's, which
        // passes 5.
        repository.getMoreList(2, pageNumber, new SimpleRequestCallback<ArrayList<MoreListEntity>>() {
            @Override
            public void onSuccess(ArrayList<MoreListEntity> moreListEntities) {
                // The empty view appears only when page 1 is empty; later empty pages just mark
                // the list as finished.
                if (pageNumber == 1 && moreListEntities.size() <= 0) {//判断是否为空态
                    binding.recyclerViewOnly.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerViewOnly.layoutEmpty.getRoot().setVisibility(View.GONE);
                }
                if (moreListEntities.size() > 0) {
                    // Replaced, not added, so only the newest page decides whether another load is
                    // tried.
                    loadedCount = moreListEntities.size();//返回的条数
                    showList(moreListEntities);
                } else {
                    binding.recyclerViewOnly.recyclerView.setNoMore(true);
                }
                // Called on both branches so the header or footer indicator stops after each
                // successful response.
                binding.recyclerViewOnly.recyclerView.refreshComplete(12);//结束列表刷新
            }
        });
    }

    /**
     * 展示列表
     */
    private void showList(ArrayList<MoreListEntity> list) {
        // Appends only; clearing happens in onRefresh.
        itemAdapter.addItems(list);
    }

    /**
     * Intent without extras; this screen reads nothing from it.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, GovDynamicActivity.class);
    }
}
