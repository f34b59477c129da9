/*
 * Shows one tab of the user's exams as a list with pull-to-refresh and load-more, filtered by the
 * status string passed to newInstance. onCreate reads the status from the arguments, onCreateView
 * inflates the list layout, and onActivityCreated wires the recycler view and refreshes it. A
 * refresh clears the items and resets the page counters before loadExams fetches a page. A success
 * with items appends them and takes totalCount from the server total, and load-more continues
 * while loadedCount is below that total. onResume forces another refresh each time the fragment
 * resumes.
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
import com.edu.education.OnLoadMoreListener;
import com.edu.education.OnRefreshListener;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.ExamEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.base.BaseFragment;
import com.edu.education.ui.my.adapter.MyExamItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyExamFragment extends BaseFragment implements Injectable {
    @Inject
    EducationRepository apiService;
    private LayoutRecyclerViewOnlyBinding binding;
    private MyExamItemAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Set from the "param1" argument in onCreate and sent with every request; it stays null if the
     * fragment has no arguments.
     */
    private String examStatus;

    /**
     * Each tab pages on its own.
     */
    private int totalCount = 10;
    private int loadedCount = 0;
    private int pageNumber = 1;

    public static MyExamFragment newInstance(String param1) {
        MyExamFragment fragment = new MyExamFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle so the status is still there when the system recreates the
        // fragment.
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            examStatus = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the root is returned so the framework can add it to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_recycler_view_only, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the binding is already inflated when the list is wired.
        initRecyclerView();
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        adapter = new MyExamItemAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(wrapperAdapter);
        binding.recyclerView.setHeaderViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);
        binding.recyclerView.setFooterViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);
        binding.recyclerView.setFooterViewHint("加载中", "已经全部加载完毕", "网络不给力啊，点击再试一次吧");
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.clearItems();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNumber = 1;
                loadExams();
            }
        });
        binding.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with a server total of 23 and 20 items loaded over two pages, page
                // 3 is requested. Once loadedCount reaches 23, the footer shows no more.
                if (loadedCount < totalCount) {
                    pageNumber++;
                    loadExams();
                } else {
                    binding.recyclerView.setNoMore(true);
                }
            }
        });
        binding.recyclerView.refresh();
    }

    /**
     * 加载考试信息
     */
    private void loadExams() {
        apiService.getExam(examStatus, pageNumber, new SimpleRequestCallback<ExamEntity>() {
            @Override
            public void onSuccess(ExamEntity data) {
                // totalCount changes only on a non-empty page, so an empty response keeps the
                // previous total.
                if (data.getData().size() > 0) {
                    totalCount = data.getTotal();
                    addExams(data.getData());
                    binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                } else {
                    binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                }
                binding.recyclerView.refreshComplete(10);
            }
        });
    }

    /**
     * 加入到适配器中
     *
     * @param entities 考试
     */
    private void addExams(ArrayList<ExamEntity.DataEntity> entities) {
        adapter.addItems(entities);
        // loadedCount counts only the items added here, and only onRefresh resets it to 0.
        loadedCount += entities.size();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a fresh load on every resume, on top of the refresh made when the list is first
        // wired.
        binding.recyclerView.forceToRefresh();
    }
}
