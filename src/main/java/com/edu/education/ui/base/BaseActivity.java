/*
 * Shared base for the app's activities. onCreate locks portrait orientation, adds the activity to
 * the App's list, builds a NetworkHelper, wires the optional title bar and registers a
 * BroadcastHelper; onDestroy releases subscriptions, removes the activity from the App and
 * unregisters the helper. Subclasses in this document call DataBindingUtil.setContentView before
 * super.onCreate, so the layout and its title views already exist when initTitleBar looks them up,
 * and the setContentView override has already run initData.
 */
package com.edu.education.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.education.App;
import com.edu.education.AppController;
import com.edu.education.BroadcastHelper;
import com.edu.education.NetworkHelper;
import com.edu.education.R;
import com.edu.education.StatusBarUtils;
import com.edu.education.SubscriptionManager;
import com.edu.education.UserSession;

public class BaseActivity extends AppCompatActivity {
    /**
     * appController and userSession are not assigned in this class; BaseActivityInjector fills
     * them from its providers.
     */
    protected AppController appController;
    protected Context context;
    protected UserSession userSession;
    private BroadcastHelper lifecycleHelper;
    protected NetworkHelper networkHelper;
    protected TextView titleView;//标题
    protected TextView littleTitleView;//二级标题
    protected ImageView backView;//返回按钮

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first but registered only at the end of onCreate, after the title bar and
        // listeners are set up; onDestroy unregisters it.
        lifecycleHelper = new BroadcastHelper(this);
        //初始化竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((App) getApplication()).addActivity(this);
        context = this;
        networkHelper = new NetworkHelper(context);
        // Needs the content view already set; without it findViewById returns null and
        // initTitleBar gives up silently.
        initTitleBar();
        initListener();
        lifecycleHelper.register();
    }

    /**
     * 初始化点击事件
     */
    protected void initListener() {

    }

    /**
     * Every subclass layout set through this method also applies the status bar color in initData.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initData();
    }

    protected void initData() {
        //设置全局状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorffffff), 0);
    }

    private void initTitleBar() {
        // Layouts may lack a title bar: a missing view makes the next call throw, the empty catch
        // swallows it, and every later field stays null, so a missing tv_title also leaves the
        // back button unwired.
        try {
            titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText(getTitle());
            littleTitleView = (TextView) findViewById(R.id.tv_little_title);
            backView = (ImageView) findViewById(R.id.iv_back);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public Resources getResources() {
        // Each call rewrites the shared Resources configuration with Configuration defaults, such
        // as a font scale of 1, so text sizes do not follow the system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();//设置默认
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Looks the service up in the App by its class and returns it typed as that class.
     */
    public <T> T getService(Class<T> serviceKey) {
        return ((App) getApplication()).getService(serviceKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleans up in the order below: subscriptions tied to this activity, then the App's
        // activity list, then the helper registered in onCreate.
        SubscriptionManager.release(this);
        ((App) getApplication()).removeActivity(this);
        lifecycleHelper.unregister();
    }
}
