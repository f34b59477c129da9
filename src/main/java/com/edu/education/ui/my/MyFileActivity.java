/*
 * Shows the user's documents in a single list with no paging. initView creates the item adapter,
 * starts the repository request, and then wraps the adapter for the recycler view with
 * pull-to-refresh and load-more both turned off. The success callback adds every returned file to
 * the adapter and shows or hides the empty view depending on whether the list had entries.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.edu.education.EducationRepository;
import com.edu.education.MyFileBinding;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.FileEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.ui.my.adapter.MyFileItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyFileActivity extends BaseActivity {
    @Inject
    EducationRepository apiService;
    private MyFileBinding binding;
    private MyFileItemAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_file);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The adapter must exist before loadFiles, because the success callback adds items to it
        // directly.
        adapter = new MyFileItemAdapter(context);
        loadFiles();
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerViewLayout.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewLayout.recyclerView.setAdapter(wrapperAdapter);
        // With refresh and load-more off, the request made in initView is the only load on this
        // screen.
        binding.recyclerViewLayout.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerViewLayout.recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * 加载文档
     */
    private void loadFiles() {
        apiService.getFileList(new SimpleRequestCallback<ArrayList<FileEntity>>() {
            @Override
            public void onSuccess(ArrayList<FileEntity> data) {
                // A non-empty list hides the empty view, and an empty one shows it.
                if (data.size() > 0) {
                    adapter.addItems(data);
                    binding.recyclerViewLayout.layoutEmpty.getRoot().setVisibility(View.GONE);
                } else {
                    binding.recyclerViewLayout.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 启动本页面的intent
     *
     * @param context context
     */
    public static Intent createFileIntent(Context context) {
        return new Intent(context, MyFileActivity.class);
    }
}
