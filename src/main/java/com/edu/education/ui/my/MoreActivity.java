/*
 * Shows the "more" screen, which has an about row, a help row and a logout text, and routes their
 * clicks by view id. The about row opens a web view on a URL built from ApiPaths, and the help row
 * goes through Navigation. Logout calls the repository with a ProgressDialogCallback bound to the
 * logout text. On success the session is cleared, a toast is shown, the main screen is opened, and
 * its first tab is selected.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.edu.education.ApiException;
import com.edu.education.App;
import com.edu.education.ApiPaths;
import com.edu.education.EducationRepository;
import com.edu.education.MoreBinding;
import com.edu.education.ProgressDialogCallback;
import com.edu.education.R;
import com.edu.education.ToastUtils;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.ui.home.MainActivity;

import javax.inject.Inject;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
    @Inject
    EducationRepository apiService;
    private MoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate. initListener dereferences it, so it
        // must run after this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        binding.aboutLayout.setOnClickListener(this);
        binding.helpLayout.setOnClickListener(this);
        binding.exitText.setOnClickListener(this);
    }

    /**
     * 启动本页面的intent
     *
     * @param context context
     */
    public static Intent createMoreIntent(Context context) {
        return new Intent(context, MoreActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Only the three ids wired in initListener are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_about:
                Navigation.toWebView(context, "关于我们", ApiPaths.baseUrl.concat(ApiPaths.aboutPath), false);
                break;
            case R.id.rl_help:
                Navigation.toHelp(context);
                break;
            case R.id.tv_exit:
                logout();
                break;
        }
    }

    /**
     * 退出账号
     */
    private void logout() {
        // The callback is given the same logout text view that triggered the call.
        apiService.logout(this, new ProgressDialogCallback(this, binding.exitText) {
            @Override
            protected void showSuccess() {
                // The session is cleared first, then the toast is shown, then the main screen is
                // opened.
                userSession.logout();
                ToastUtils.show(context, "退出成功");
                // The running MainActivity is then found through the App and switched to tab 0.
                // selectTab is called directly on the result, so findActivity must return a live
                // instance here.
                Navigation.toMain(context);
                ((App) getApplication()).findActivity(MainActivity.class).selectTab(0);
            }

            // The start, finish, retry and error hooks have empty bodies and do not call the super
            // versions.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onRetry() {

            }

            @Override
            public void onError(ApiException exception) {

            }
        });
    }
}
