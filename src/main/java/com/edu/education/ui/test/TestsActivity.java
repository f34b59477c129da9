/*
 * Loads a test paper for a class id, splits its questions into single-choice and multi-choice
 * lists, and shows each list in its own fragment on a two-page ViewPager. A radio group, a tab
 * layout and the pager are wired so that changing any one moves the other two to the same page.
 * Tapping the small title gathers every question's selected option codes into one JSON object
 * keyed by question id and submits it; a successful reply shows a pass or fail toast and closes
 * the activity. onProgress lets hosted pages step the progress bar.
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
import com.edu.education.ApiException;
import com.edu.education.EducationRepository;
import com.edu.education.ProgressDialogCallbackWithData;
import com.edu.education.ProgressListener;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.TabIndicatorUtils;
import com.edu.education.ToastUtils;
import com.edu.education.http.pojo.entity.SubmitAnswerEntity;
import com.edu.education.http.pojo.entity.TestDetailEntity;
import com.edu.education.ui.MyPagerAdapter;
import com.edu.education.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class TestsActivity extends BaseActivity implements ProgressListener, HasSupportFragmentInjector {

    /**
     * Returned from supportFragmentInjector so fragments attached to this activity can be
     * injected; it stays null if the activity itself is never injected.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private int classId;

    public static Intent newIntent(Context context, int classId) {
        Intent intent = new Intent(context, TestsActivity.class);
        intent.putExtra("extra_class_id", classId);
        return intent;
    }

    private ActivityTestBinding binding;

    EducationRepository presenter;

    /**
     * Built in the getTestDetail success callback, together with multiChoiceQuestions; both stay
     * null until the paper loads.
     */
    ArrayList<TestDetailEntity.ExamListEntity> singleChoiceQuestions;

    ArrayList<TestDetailEntity.ExamListEntity> multiChoiceQuestions;

    /**
     * Holds the single-choice page at index 0 and the multi-choice page at index 1, matching the
     * tab positions and radio buttons.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(TestsActivity.this, R.layout.activity_test);

        super.onCreate(savedInstanceState);

        // Defaults to 0 when the intent lacks the extra, for example when the activity is started
        // without newIntent.
        classId = getIntent().getIntExtra("extra_class_id", 0);

        binding.titleBar.tvLittleTitle.setVisibility(View.VISIBLE);
        binding.titleBar.tvLittleTitle.setText("提交答案");

        // Two tabs whose positions 0 and 1 line up with the two fragments added in onSuccess and
        // with rb_single and rb_mul.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));

        TabIndicatorUtils.setIndicator(context, binding.tabLayout, 55, 55);

        fragments = new ArrayList<>();

        // presenter must already be injected here. The callback fills the question lists and only
        // then attaches the pager adapter, so the pager stays empty until the response arrives.
        presenter.getTestDetail(String.valueOf(classId), new SimpleRequestCallback<TestDetailEntity>() {

            @Override
            public void onSuccess(TestDetailEntity result) {
                binding.titleBar.tvTitle.setText(result.getTitle());
                // The maximum counts every question in the paper, including any that are skipped
                // below because their option JSON fails to parse.
                binding.progressBar.setMax(result.getExam_list().size());

                singleChoiceQuestions = new ArrayList<>();
                multiChoiceQuestions = new ArrayList<>();
                ArrayList<TestDetailEntity.ExamListEntity> exam_list = result.getExam_list();
                for (int i = 0; i < exam_list.size(); i++) {
                    TestDetailEntity.ExamListEntity examListEntity = exam_list.get(i);
                    try {
                        // Each option gets isSelect=false, and the rewritten array is stored on
                        // the entity, where the submit handler later reads isSelect and code.
                        // Example: [{code:A},{code:B}] becomes
                        // [{code:A,isSelect:false},{code:B,isSelect:false}].
                        JSONArray examOptions = new JSONArray(examListEntity.getOptions());
                        for (int j = 0; j < examOptions.length(); j++) {
                            JSONObject object = examOptions.getJSONObject(j);
                            object.put("isSelect", false);
                            examOptions.put(j, object);
                        }
                        examListEntity.setJSONArray(examOptions);

                        // An is_single of 1 means single-choice; any other value goes to the
                        // multi-choice list. Example: is_single values 1, 0, 1 put questions 1 and
                        // 3 in the single list and question 2 in the multi list.
                        if (examListEntity.getIs_single() == 1)
                            singleChoiceQuestions.add(examListEntity);
                        else
                            multiChoiceQuestions.add(examListEntity);

                    } catch (JSONException e) {
                        // A question whose options fail to parse lands in neither list, so it is
                        // passed to neither fragment and gets no key in the submitted answers.
                        e.printStackTrace();
                    }
                }

                // Both fragments receive the list objects built above and the same per_score; the
                // order of these two calls fixes the page indices 0 and 1.
                fragments.add(TestSingleFragment.newInstance(singleChoiceQuestions, result.getPer_score()));
                fragments.add(TestMulFragment.newInstance(multiChoiceQuestions, result.getPer_score()));

                binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));

            }
        });

        // Checking a radio button selects the matching tab, and the tab listener then moves the
        // pager. The loop back through onPageSelected ends because re-checking the already-checked
        // button changes nothing.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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

        // Swiping checks the matching radio button, whose listener selects the tab; the tab
        // listener then sets the pager to the page it already shows.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.rbSingle.setChecked(true);
                        break;
                    case 1:
                        binding.rbMul.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.titleBar.tvLittleTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the paper has loaded there is nothing to submit.
                if (singleChoiceQuestions == null) {
                    return;
                }

                // Keys are question ids as strings, and values are the chosen option codes. If a
                // later question has the same id, its entry replaces the earlier one.
                JSONObject jsonObject = new JSONObject();

                //处理单选数据
                if (singleChoiceQuestions.size() > 0) {
                    for (int i = 0; i < singleChoiceQuestions.size(); i++) {
                        TestDetailEntity.ExamListEntity bean = singleChoiceQuestions.get(i);
                        JSONArray jsonArray = bean.getJSONArray();
                        List<String> selectCode = new ArrayList<>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            try {
                                // The loop stops at the first option flagged isSelect, so a
                                // single-choice answer holds at most one code, and an unanswered
                                // question still gets its id with an empty list. Example: A
                                // unselected, B and C selected gives ["B"].
                                if (jsonArray.getJSONObject(j).optBoolean("isSelect")) {
                                    selectCode.add(0, jsonArray.getJSONObject(j).optString("code"));
                                    break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (selectCode != null) {
                            try {
                                jsonObject.put(bean.getId() + "", selectCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }

                //处理多选数据
                if (multiChoiceQuestions.size() > 0) {
                    for (int i = 0; i < multiChoiceQuestions.size(); i++) {
                        TestDetailEntity.ExamListEntity bean = multiChoiceQuestions.get(i);
                        JSONArray jsonArray = bean.getJSONArray();
                        List<String> selectCode = new ArrayList<>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            try {
                                // Every selected code is kept in option order; for example, A and
                                // C selected gives ["A","C"].
                                if (jsonArray.getJSONObject(j).optBoolean("isSelect")) {
                                    selectCode.add(jsonArray.getJSONObject(j).optString("code"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (selectCode != null) {
                            try {
                                jsonObject.put(bean.getId() + "", selectCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }


                presenter.submitAnswer(classId + "", jsonObject, new ProgressDialogCallbackWithData(TestsActivity.this, binding.titleBar.tvLittleTitle) {
                    @Override
                    protected void handleSuccess(Object result) {

                        SubmitAnswerEntity data = (SubmitAnswerEntity) result;
                        // An is_pass of 1 shows the pass toast and 0 the fail toast; any other
                        // value shows no toast. The activity finishes after every successful
                        // reply.
                        if (data.getIs_pass() == 1) {
                            ToastUtils.showToast(context, "恭喜你，考试通过");
                        } else if (data.getIs_pass() == 0) {
                            ToastUtils.showToast(context, "很遗憾，考试未通过");
                        }
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onRetry() {

                    }

                    @Override
                    public void onError(ApiException apiException) {


                    }
                });


            }
        });
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onProgress(int progress) {
        // Adds the signed step to the current value. For example, progress 3 with onProgress(1)
        // becomes 4, and with onProgress(-1) becomes 2; ProgressBar clamps the result to the range
        // 0 to max.
        int p = binding.progressBar.getProgress();
        binding.progressBar.setProgress(p + progress);
    }
}
