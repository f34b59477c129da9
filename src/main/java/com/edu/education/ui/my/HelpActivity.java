/*
 * Shows the help screen, which has three clickable rows that onClick dispatches by view id. One
 * row opens the question screen through Navigation. One opens a web view on a URL built from
 * ApiPaths. One asks the repository for a list and opens the first entry's detail URL in a web
 * view. The layout binding is created before the base class's onCreate runs, and the row listeners
 * are wired after it.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.edu.education.ApiPaths;
import com.edu.education.EducationRepository;
import com.edu.education.HelpBinding;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.MoreListEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    @Inject
    EducationRepository apiService;
    private HelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        super.onCreate(savedInstanceState);
        binding.questionLayout.setOnClickListener(this);
        binding.operateLayout.setOnClickListener(this);
        binding.contactLayout.setOnClickListener(this);
    }

    /**
     * 启动本页面的intent
     *
     * @param context context
     */
    public static Intent createHelpIntent(Context context) {
        // Carries no extras, since the screen reads nothing from its intent.
        return new Intent(context, HelpActivity.class);
    }

    @Override
    public void onClick(View v) {
        // The cases match the ids of the three rows whose listeners are set in onCreate; any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.rl_question:
                Navigation.toQuestion(context);
                break;
            case R.id.rl_operate:
                openOperateManual();
                break;
            case R.id.rl_contact:
                // The page address is the base URL with the contact path appended by concat.
                Navigation.toWebView(context, "联系我们", ApiPaths.baseUrl.concat(ApiPaths.contactPath), false);
                break;
        }
    }

    /**
     * 打开操作手册
     */
    private void openOperateManual() {
        // Only the first entry of the returned list is used. Its detail URL is opened as the
        // manual; an empty list opens nothing.
        apiService.getMoreList(4, 1, new SimpleRequestCallback<ArrayList<MoreListEntity>>() {
            @Override
            public void onSuccess(ArrayList<MoreListEntity> data) {
                if (data.size() > 0) {
                    Navigation.toWebView(context, "操作手册", data.get(0).getDetail_url(), false);
                }
            }
        });
    }
}
