/*
 * Lists the user's certificates in a recycler view that supports pull-to-refresh and load-more. A
 * refresh clears the adapter and resets the page counters, then loadCertificates fetches the page
 * named by pageNumber. Each success appends the items through addCertificates and recomputes
 * totalCount, and load-more asks for another page only while loadedCount is below totalCount.
 * After a full page of 10, totalCount is one above loadedCount. The counters are shared by the two
 * listeners and the request callback, and initRecyclerView ends by calling refresh() on the list.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.edu.education.EducationRepository;
import com.edu.education.MyCertificateBinding;
import com.edu.education.OnLoadMoreListener;
import com.edu.education.OnRefreshListener;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.CertificateEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.ui.my.adapter.MyCertificateItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyCertificateActivity extends BaseActivity {
    @Inject
    EducationRepository apiService;
    private MyCertificateBinding binding;
    /**
     * Holds the certificates; wrapperAdapter wraps it for the recycler view and is the one
     * notified when the items are cleared.
     */
    private MyCertificateItemAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * onRefresh resets loadedCount and pageNumber. The server sends no total, so totalCount stays
     * one ahead of loadedCount while pages come back full.
     */
    private int totalCount = 10;
    private int loadedCount = 0;
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set before super.onCreate, and initRecyclerView runs after both, so the
        // binding exists when the listeners are wired.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_certificate);
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        adapter = new MyCertificateItemAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerViewLayout.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewLayout.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerViewLayout.recyclerView.setHeaderViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);
        binding.recyclerViewLayout.recyclerView.setFooterViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);
        binding.recyclerViewLayout.recyclerView.setFooterViewHint("加载中", "已经全部加载完毕", "网络不给力啊，点击再试一次吧");
        binding.recyclerViewLayout.recyclerView.setHasFixedSize(true);
        binding.recyclerViewLayout.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.clearItems();
                // The wrapper is notified because it is the adapter attached to the recycler view.
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNumber = 1;
                loadCertificates();
            }
        });
        binding.recyclerViewLayout.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A further page is requested only while fewer items are loaded than totalCount.
                // Otherwise the footer switches to "no more".
                if (loadedCount < totalCount) {
                    // For example, after a full first page loadedCount is 10 and totalCount is 11,
                    // so page 2 is requested. If page 2 returns 4 items, both counters become 14,
                    // and the next load-more shows no more.
                    pageNumber++;
                    loadCertificates();
                } else {
                    binding.recyclerViewLayout.recyclerView.setNoMore(true);
                }
            }
        });
        binding.recyclerViewLayout.recyclerView.refresh();
    }

    /**
     * 加载我的证书列表
     */
    private void loadCertificates() {
        apiService.getCertificates(pageNumber, new SimpleRequestCallback<ArrayList<CertificateEntity>>() {
            @Override
            public void onSuccess(ArrayList<CertificateEntity> data) {
                // A full page of 10 may have a next page; a shorter one is the last.
                totalCount = loadedCount + data.size() + (data.size() == 10 ? 1 : 0);
                if (data.size() > 0) {
                    addCertificates(data);
                    binding.recyclerViewLayout.layoutEmpty.getRoot().setVisibility(View.GONE);
                } else if (loadedCount == 0) {
                    // Only an empty first page shows the empty view.
                    binding.recyclerViewLayout.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                }
                // Passes 10, the same page size that the totalCount formula above assumes.
                binding.recyclerViewLayout.recyclerView.refreshComplete(10);
            }
        });
    }

    /**
     * 加入到适配器中
     *
     * @param entities 证书
     */
    private void addCertificates(ArrayList<CertificateEntity> entities) {
        adapter.addItems(entities);
        // loadedCount changes only here and in onRefresh. The success handler computes totalCount
        // from its value before this addition.
        loadedCount += entities.size();
    }

    /**
     * 启动本页面的intent
     *
     * @param context context
     */
    public static Intent createCertificateIntent(Context context) {
        return new Intent(context, MyCertificateActivity.class);
    }
}
