/*
 * Hosts two MyOrderFragment pages in a ViewPager, created with "0" and "1". A RadioGroup, a
 * TabLayout and the pager are kept in step. A radio check selects a tab, a tab selection moves the
 * pager, and a page change checks the matching radio button. Dagger's fragment injector is
 * supplied for the hosted fragments.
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

import com.edu.education.MyOrderBinding;
import com.edu.education.R;
import com.edu.education.TabIndicatorUtils;
import com.edu.education.ui.MyPagerAdapter;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MyOrderActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private MyOrderBinding binding;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
        super.onCreate(savedInstanceState);
        // Exactly two empty-text tabs, one for each fragment added below, so getTabAt(0) and
        // getTabAt(1) both exist.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        TabIndicatorUtils.setIndicator(context, binding.tabLayout, 50, 50);
        fragments = new ArrayList<>();
        // List order sets the pages: page 0 gets "0" and page 1 gets "1".
        fragments.add(MyOrderFragment.newInstance("0"));
        fragments.add(MyOrderFragment.newInstance("1"));
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wait:
                        // rb_wait maps to tab 1 and rb_all to tab 0. onPageSelected below keeps
                        // the same pairing: page 0 checks allRadio and page 1 checks waitRadio.
                        binding.tabLayout.getTabAt(1).select();
                        break;
                    case R.id.rb_all:
                        binding.tabLayout.getTabAt(0).select();
                        break;
                }
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager reports a page change, and onPageSelected below then checks the
                // matching radio button.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.allRadio.setChecked(true);
                        break;
                    case 1:
                        binding.waitRadio.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 启动本页面的intent
     *
     * @param context context
     */
    public static Intent createOrderIntent(Context context) {
        return new Intent(context, MyOrderActivity.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
