/*
 * Hosts three study-list pages and keeps a radio group, a tab layout and a view pager pointing at
 * the same index. A radio check selects the matching tab, tab selection moves the pager, and a
 * page change checks the matching radio button, so a swipe and a tap both end in the same state.
 * The cycle stops once each widget is already in the target state. Dagger supplies the injector
 * for the fragments.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.edu.education.MyStudyActivityBinding;
import com.edu.education.R;
import com.edu.education.TabIndicatorUtils;
import com.edu.education.ui.MyPagerAdapter;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MyStudyActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * The list order defines the page index that both switch statements rely on.
     */
    private ArrayList<Fragment> fragments;
    private MyStudyActivityBinding binding;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyStudyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_study);
        super.onCreate(savedInstanceState);
        // add tabs
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        TabIndicatorUtils.setIndicator(context, binding.tabLayout, 30, 30);
        // add fragments
        fragments = new ArrayList<>();
        // The strings "0", "1" and "2" become each fragment's studyType, which is sent to
        // getStudy.
        fragments.add(MyStudyFragment.newInstance("0"));
        fragments.add(MyStudyFragment.newInstance("1"));
        fragments.add(MyStudyFragment.newInstance("2"));
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // click add listeners
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_all: binding.tabLayout.getTabAt(0).select(); break;
                case R.id.rb_studying: binding.tabLayout.getTabAt(1).select(); break;
                case R.id.rb_finish: binding.tabLayout.getTabAt(2).select(); break;
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the pager index.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Reflects swipes back into the radio group so the checked button follows the visible
        // page.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    // Any position other than 0–2 leaves the radio group unchanged.
                    case 0: binding.rbAll.setChecked(true); break;
                    case 1: binding.rbStudying.setChecked(true); break;
                    case 2: binding.rbFinish.setChecked(true); break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the injected Dagger dispatcher so fragments hosted by this activity can receive
     * their dependencies.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
