/*
 * Hosts three MyExamFragment pages in a ViewPager, created with the status strings "1", "2" and
 * "3". A RadioGroup and a TabLayout are kept in step with the pager. A checked radio button
 * selects the matching tab, a selected tab moves the pager, and a page change checks the matching
 * radio button, so any of the three controls drives the other two. The activity also supplies
 * Dagger's fragment injector for the hosted fragments.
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

import com.edu.education.MyExamBinding;
import com.edu.education.R;
import com.edu.education.TabIndicatorUtils;
import com.edu.education.ui.MyPagerAdapter;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MyExamActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private MyExamBinding binding;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exam);
        super.onCreate(savedInstanceState);
        // The three tabs have empty text; only their positions 0 to 2, which line up with the
        // pages and radio buttons, are used.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        TabIndicatorUtils.setIndicator(context, binding.tabLayout, 30, 30);
        fragments = new ArrayList<>();
        // List order sets the page order: position 0 gets "1", position 1 gets "2", and position 2
        // gets "3".
        fragments.add(MyExamFragment.newInstance("1"));
        fragments.add(MyExamFragment.newInstance("2"));
        fragments.add(MyExamFragment.newInstance("3"));
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wait:
                        // Indices 0 to 2 exist because exactly three tabs were added above.
                        binding.tabLayout.getTabAt(0).select();
                        break;
                    case R.id.rb_get:
                        binding.tabLayout.getTabAt(1).select();
                        break;
                    case R.id.rb_exam:
                        binding.tabLayout.getTabAt(2).select();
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
        // This mapping is the reverse of the radio-to-tab mapping. For example, page 1 checks
        // getRadio, whose id rb_get selects tab 1.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.waitRadio.setChecked(true);
                        break;
                    case 1:
                        binding.getRadio.setChecked(true);
                        break;
                    case 2:
                        binding.examRadio.setChecked(true);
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
    public static Intent createExamIntent(Context context) {
        return new Intent(context, MyExamActivity.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
