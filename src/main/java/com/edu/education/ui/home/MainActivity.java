/*
 * Host screen with three tabs. It builds the home, course and my fragments and hands them, with
 * the RadioGroup and container id, to FragmentSwitcher to display. selectTab lets child fragments
 * change tabs by index. The switch listener sends users who are not logged in back to the home tab
 * and opens login when they choose the my tab. The activity exposes its injected
 * DispatchingAndroidInjector to its fragments. The back key needs a second press within two
 * seconds to end the process.
 */
package com.edu.education.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.edu.education.R;
import com.edu.education.StatusBarUtils;
import com.edu.education.ui.FragmentSwitcher;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MainActivity extends BaseActivity implements HasSupportFragmentInjector {

    private RadioGroup tabGroup;
    // 首页,学院,我的
    private RadioButton homeRadio,courseRadio,myRadio;

    private List<Fragment> fragments;
    private FragmentSwitcher fragmentSwitcher;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the window first receives focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        tabGroup = findViewById(R.id.rg);
        homeRadio = findViewById(R.id.rb_home);
        courseRadio = findViewById(R.id.rb_course);
        myRadio = findViewById(R.id.rb_my);

        fragments = new ArrayList<>();
        // The strings passed to newInstance only fill each fragment's param argument.
        fragments.add(HomeFragment.newInstance("home"));
        fragments.add(CourseFragment.newInstance("course"));
        fragments.add(MyFragment.newInstance("my"));

        fragmentSwitcher = new FragmentSwitcher(fragments, R.id.container, tabGroup, getSupportFragmentManager());
        fragmentSwitcher.setSwitchListener(new FragmentSwitcher.SwitchListener() {
            @Override
            public void onSwitched(RadioGroup group, int checkedId, int nextId) {
                // When the my tab is checked without a login, clicking the home radio button moves
                // the selection back before the login screen opens, so the tab bar does not remain
                // on the my tab.
                if(checkedId == R.id.rb_my) {
                    if(!userSession.isLoggedIn()) {
                        // 未登录跳转到登录页面
                        homeRadio.performClick();
                        Navigation.toLogin(context);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparent(this, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps 0, 1 and 2 to the home, course and my radio buttons, and any other value does nothing.
     * performClick behaves like a tap, so the RadioGroup's usual change handling runs.
     */
    public void selectTab(int position){
        switch (position) {
            case 0:
                homeRadio.performClick();
                break;
            case 1:
                courseRadio.performClick();
                break;
            case 2:
                myRadio.performClick();
                break;

        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the DispatchingAndroidInjector set by MainActivityMembersInjector; Dagger's
        // support fragments use it to get their own members injected.
        return fragmentInjector;
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0L;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
            // is within 2000 ms and ends the process, while one at 12500 ms shows the toast again.
            // Returning true consumes the first press, so the activity is not finished.
            if (System.currentTimeMillis() - lastBackPressTime > 2000l) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
