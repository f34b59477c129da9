/*
 * Test screen with two pages behind a tab layout and ViewPager. It builds 30 sample questions
 * locally, each given one of three option lists at random. Every option list is turned into a
 * JSONArray whose entries carry an unselected flag, and the questions are split by their single
 * flag into two lists. These lists feed two TestFragment pages. A radio group, the tabs and the
 * pager are kept in step: radio picks tab, tab moves pager, pager checks radio.
 */
package com.edu.education.ui.test;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.edu.education.ActivityTestBinding;
import com.edu.education.EducationRepository;
import com.edu.education.R;
import com.edu.education.TabIndicatorUtils;
import com.edu.education.http.pojo.entity.TestDetailEntity;
import com.edu.education.ui.MyPagerAdapter;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * supportFragmentInjector returns the injected dispatcher so dagger.android can inject the support
 * fragments hosted here.
 */
public class TestActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
    @Inject
    EducationRepository presenter;
    private ArrayList<Fragment> fragments;
    private ActivityTestBinding binding;
    private int classId;

    @Override
    protected void onCreate(Bundle bundle) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        super.onCreate(bundle);
        // Defaults to 0 when the extra is absent. The key matches the one written by createIntent.
        classId = getIntent().getIntExtra("extra_class_id", 0);
        binding.titleBar.tvLittleTitle.setVisibility(View.VISIBLE);
        binding.titleBar.tvLittleTitle.setText("提交答案");
        // Two untitled tabs, one per pager page. Their positions 0 and 1 are what the radio and
        // pager listeners select.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        TabIndicatorUtils.setIndicator(context, binding.tabLayout, 55, 55);
        fragments = new ArrayList<>();
        ArrayList<TestDetailEntity.ExamListEntity> exam_list = new ArrayList<>();
        // Three sample option lists with 2, 3 and 4 options, keyed by code.
        String[] strings = {
                "[{\"code\": \"a\", \"option\": \"选项a\"}, {\"code\": \"b\", \"option\": \"选项b\"}]",
                "[{\"code\": \"a\", \"option\": \"选项a\"}, {\"code\": \"b\", \"option\": \"选项b\"},{\"code\": \"c\", \"option\": \"选项c\"}]",
                "[{\"code\": \"a\", \"option\": \"选项a\"}, {\"code\": \"b\", \"option\": \"选项b\"},{\"code\": \"c\", \"option\": \"选项c\"}, {\"code\": \"d\", \"option\": \"选项d\"}]"
        };
        // Produces 30 questions with ids 0 to 29. Even indexes get is_single 1, so 0, 2 … 28 give
        // 15 single-choice and 15 multiple-choice questions. Each question's option list is drawn
        // at random from index 0 to 2.
        for (int i = 0; i < 30; i++) {
            exam_list.add(new TestDetailEntity.ExamListEntity(i, "这是问题xxxxxxxx" + i, strings[new Random().nextInt(3)], i % 2 == 0 ? 1 : 0));
        }
        ArrayList<TestDetailEntity.ExamListEntity> single = new ArrayList<>();
        ArrayList<TestDetailEntity.ExamListEntity> mul = new ArrayList<>();
        for (int i = 0; i < exam_list.size(); i++) {
            try {
                // Each option object gets "isSelect" set to false and is written back at the same
                // index, and the array is then stored on the question.
                JSONArray jsonArray = new JSONArray(exam_list.get(i).getOptions());
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject object = jsonArray.getJSONObject(j);
                    object.put("isSelect", false);
                    jsonArray.put(j,object);
                }
                exam_list.get(i).setJSONArray(jsonArray);

                TestDetailEntity.ExamListEntity item = exam_list.get(i);

                if (item.getIs_single() == 1) {
                    single.add(item);
                } else {
                    mul.add(item);
                }
            } catch (JSONException e) {
                // A question whose options fail to parse is logged and left out of both lists,
                // because the split happens inside the try after parsing.
                e.printStackTrace();
            }
        }
        // Page 0 holds single-choice and page 1 multiple-choice questions, matching tab positions
        // 0 and 1 and the radio ids.
        fragments.add(TestFragment.newInstance(single));
        fragments.add(TestFragment.newInstance(mul));
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // Checking a radio selects the matching tab, and the tab listener then moves the pager.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_single:
                        binding.tabLayout.getTabAt(0).select();
                        break;
                    case R.id.rb_mul:
                        binding.tabLayout.getTabAt(1).select();
                        break;
                }
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swiping checks the matching radio, which selects the tab. Re-checking a checked radio or
        // reselecting the current tab does not fire the selection callbacks again, so the three
        // listeners stop after one round.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        binding.rbSingle.setChecked(true);
                        break;
                    case 1:
                        binding.rbMul.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Writes the class id under the same key that onCreate reads, which falls back to 0 if the key
     * is missing.
     */
    public static Intent createIntent(Context context, int classId) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("extra_class_id", classId);
        return intent;
    }

}
