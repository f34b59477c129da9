/*
 * Shows the signed-in user's orders as a paged list filtered by the type passed to newInstance,
 * with pull-to-refresh and load-more. Both gestures call loadOrders, which fetches page
 * currentPage through the injected repository and appends any results to the adapter. The
 * totalCount, loadedCount and currentPage fields are shared between the two listeners and the
 * success callback, and they decide whether another page is requested. Refresh must run first,
 * because it resets the counters to page 1.
 */
package com.edu.education.ui.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu.education.EducationRepository;
import com.edu.education.LayoutRecyclerViewOnlyBinding;
import com.edu.education.Injectable;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.OrderEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.base.BaseFragment;
import com.edu.education.ui.my.adapter.MyOrderItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyOrderFragment extends BaseFragment implements Injectable {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Assigned in onCreateView; every later method reaches the list and the empty layout through
     * it.
     */
    private LayoutRecyclerViewOnlyBinding binding;
    private MyOrderItemAdapter adapter = null;        // 订单列表适配器
    private LRecyclerViewAdapter wrapperAdapter = null;        // 列表适配器的包装
    /**
     * Starts at 10 and is replaced by the server's total after the first non-empty page.
     */
    private int totalCount = 10;   // 总数量
    private int loadedCount = 0;   // 已加载的数量
    private int currentPage = 1;   // 当前页数
    private String orderType;
    @Inject
    EducationRepository orderService;

    /**
     * The type string is stored in the arguments bundle so it survives fragment recreation, and
     * onCreate reads it back into orderType.
     */
    public static MyOrderFragment newInstance(String param1) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            orderType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_recycler_view_only, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is set up here, after the binding exists, so the listeners can refer to
        // binding.recyclerView.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter receives the repository as well as the activity.
        adapter = new MyOrderItemAdapter(getActivity(), orderService);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerView.setHeaderViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);
        binding.recyclerView.setFooterViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);
        binding.recyclerView.setFooterViewHint("加载中", "已经全部加载完毕", "网络不给力啊，点击再试一次吧");
        binding.recyclerView.setHasFixedSize(true);
        // Refresh empties the adapter and resets both counters, so the next load requests page 1
        // and counts from zero.
        binding.recyclerView.setOnRefreshListener(() -> {
            adapter.clearItems();
            wrapperAdapter.notifyDataSetChanged();
            loadedCount = 0;
            currentPage = 1;
            // 数据下载完成后，调用refreshComplete
            loadOrders();
        });
        binding.recyclerView.setOnLoadMoreListener(() -> {
            // Example: with a total of 25 and 20 loaded, page 3 is requested; once all 25 are
            // loaded, the footer is switched to its no-more state.
            if (loadedCount < totalCount) {
                currentPage += 1;
                // 数据下载完成后，调用refreshComplete
                loadOrders();
            } else {
                binding.recyclerView.setNoMore(true);
            }
        });
        // Triggers the initial refresh, which loads the first page.
        binding.recyclerView.refresh();
    }

    private void loadOrders() {
        orderService.getOrder(orderType, currentPage, new SimpleRequestCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity result) {
                // A non-empty page updates the total and hides the empty layout. An empty page
                // shows the empty layout only when nothing has been loaded yet, so an empty later
                // page keeps the existing rows visible.
                if (result.getData().size()>0) {
                    totalCount = result.getTotal();
                    appendOrders(result.getData());
                    binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                } else if (loadedCount == 0) {
                    binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                }
                // Runs in every success branch, so the refresh header or the load-more footer
                // always leaves its loading state.
                binding.recyclerView.refreshComplete(10);
            }
        });
    }

    private void appendOrders(ArrayList<OrderEntity.DataEntity> items) {
        adapter.addItems(items);
        // The running count grows by each page's size and is what load-more compares against
        // totalCount.
        loadedCount += items.size();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a reload each time the fragment resumes, so the list is refetched on return from
        // other screens.
        binding.recyclerView.forceToRefresh();
    }
}
