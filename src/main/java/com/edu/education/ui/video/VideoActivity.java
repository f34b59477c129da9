/*
 * Plays a course's lessons in a MyJzvdStd player and hosts two pages, introduction and lesson
 * list, kept in step across a radio group, tab layout and view pager. onVideoSelected resets
 * per-lesson state, sets up the player and fetches the lesson's detail. Progress ticks then seek
 * once to the saved position, upload watch progress each 60 s of playback, and pause at
 * pop-question times to show a QuestionDialog. A correct answer resumes playback, and a wrong one
 * rewinds and re-arms the question. Entering fullscreen attaches the same recording and question
 * logic to the second-floor player, sharing videoDetail, lastRecordTime and popQuestionIndex.
 */
package com.edu.education.ui.video;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.Glide;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.CourseDetailListEntity;
import com.edu.education.http.pojo.entity.CourseVideoDetailEntity;
import com.edu.education.http.pojo.entity.ProgressEntity;
import com.edu.education.ActivityVideoBinding;
import com.edu.education.EducationRepository;
import com.edu.education.ApiException;
import com.edu.education.ErrorType;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.DataCallback;
import com.edu.education.VideoListener;
import com.edu.education.QuestionDialog;
import com.edu.education.StatusBarUtils;
import com.edu.education.TabIndicatorUtils;
import com.edu.education.ToastUtils;
import com.edu.education.ui.MyPagerAdapter;
import com.edu.education.ui.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoActivity extends BaseActivity implements VideoListener, HasSupportFragmentInjector {

    /**
     * VideoActivityMembersInjector assigns this field.
     */
    EducationRepository presenter;

    /**
     * This injector is handed out by supportFragmentInjector so that hosted fragments such as
     * CourseListFragment can receive their dependencies.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private ActivityVideoBinding binding;

    /**
     * It is the Intent extra key under which createIntent stores the course id and onCreate reads
     * it back.
     */
    private static String EXTRA_DATA = "extra_data";

    private ArrayList<Fragment> fragments;

    private String courseId;

    /**
     * It is null from each onVideoSelected until that lesson's detail response arrives, and every
     * progress handler checks for null first.
     */
    private CourseVideoDetailEntity videoDetail;

    /**
     * This holds the playback position, in ms, of the last progress upload. Another upload happens
     * once playback is 60000 ms past it.
     */
    private long lastRecordTime;

    //将要弹出下一个题目的下表
    private int popQuestionIndex;

    /**
     * Cleared on every video selection. The first progress tick after the new detail has arrived
     * then handles the saved position once and sets it true.
     */
    private boolean progressApplied;

    /**
     * It is kept so the completion listener can request this lesson's detail again.
     */
    private int currentVideoId;

    public static Intent createIntent(Context context, String courseId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_DATA, courseId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, which is why setupFullScreen comes first.
        setupFullScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this, null);
        courseId = getIntent().getStringExtra(EXTRA_DATA);

        // Two untitled tabs act only as a selection index. Tab 0 maps to the introduction page and
        // tab 1 to the lesson list, matching the order of fragments.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));

        TabIndicatorUtils.setIndicator(context, binding.tabLayout, 50, 50);


        fragments = new ArrayList<Fragment>();
        fragments.add(CourseIntroduceFragment.newInstance(courseId));
        // The list fragment broadcasts the first lesson and the introduction once its data loads,
        // which is how onVideoSelected and the introduction page get their first data.
        fragments.add(CourseListFragment.newInstance(courseId));

        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));

        // A radio check selects a tab, the tab moves the pager, and the pager checks the radio.
        // When a tab is already selected, only the empty onTabReselected fires, so the loop ends
        // there.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_intro:
                        binding.tabLayout.getTabAt(0).select();
                        break;
                    case R.id.rb_list:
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

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:binding.rbIntro.setChecked(true);
                        break;
                    case 1:binding.rbList.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.video.setCompleteListener(new MyJzvdStd.CompletionListener() {
            @Override
            public void onComplete() {
                // The fresh detail replaces videoDetail only when the response arrives. The
                // progress saved just below therefore uses the detail already held when the lesson
                // completed.
                presenter.getCourseVideoDetail(currentVideoId+"", new SimpleRequestCallback<CourseVideoDetailEntity>() {
                    @Override
                    public void onSuccess(CourseVideoDetailEntity data) {
                        videoDetail = data;
                    }
                });
                // The lesson's video_time, parsed as a long, is reported as the watch progress on
                // completion.
                long progress = Long.parseLong(videoDetail.getVideo_time());
                saveWatchProgress(progress,videoDetail.getId());
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only if the player did not consume the back press itself.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {

    }

    private void setupFullScreen() {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The status bar colour and system UI flags used below need Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }


    @Override
    public void onVideoSelected(final CourseDetailListEntity entity, int position) {
        // A playing lesson is paused through the view, the media manager and the view's state
        // before the new lesson is set up.
        if(binding.video.currentState == Jzvd.CURRENT_STATE_PLAYING) {
            binding.video.onEvent(JZUserAction.ON_CLICK_PAUSE);
            JZMediaManager.pause();
            binding.video.onStatePause();
        }
        // The id, flag, upload mark, question index and detail are reset before setUp, so the first
        // tick of the new video sees progressApplied false, uploads count from its start, its
        // questions are scanned from the first and nothing of the previous lesson is applied.
        currentVideoId = entity.getCourse_list().get(position).getId();
        progressApplied = false;
        videoDetail = null;
        lastRecordTime = 0;
        popQuestionIndex = 0;
        // The player's locally saved position is cleared so that resuming is decided only by the
        // server's view_log in the progress listener.
        JZUtils.clearSavedProgress(context,entity.getCourse_list().get(position).getVideo_url());
        binding.video.setUp(entity.getCourse_list().get(position).getVideo_url(),
                entity.getTitle(), 0);
        Glide.with(this)
                .load(entity.getCourse_list().get(position).getCover_url())
                .into(binding.video.thumbImageView);
        binding.tvTitle.setText(entity.getCourse_list().get(position).getTitle());
        // videoDetail is set again only when this response arrives.
        presenter.getCourseVideoDetail(entity.getCourse_list().get(position).getId()+"", new SimpleRequestCallback<CourseVideoDetailEntity>() {
            @Override
            public void onSuccess(CourseVideoDetailEntity data) {
                videoDetail = data;
                // For unfinished lessons the touch listener consumes every event, so the user
                // cannot drag the progress bar. Finished lessons get a null listener and normal
                // seeking.
                if (videoDetail.getView_log() == null || videoDetail.getView_log().getIs_completed() == 0) {
                    binding.video.progressBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                } else {
                    binding.video.progressBar.setOnTouchListener(null);
                }
            }
        });
        // Each selection replaces the listener, and all per-lesson state it reads was reset above.
        binding.video.setOnProgressChangeListener(new MyJzvdStd.OnProgressChangeListener() {
            @Override
            public void onProgressChange(long progress, long duration) {
                binding.tvCurrentTime.setText(JZUtils.stringForTime(progress));
                binding.tvTotalTime.setText("/" + JZUtils.stringForTime(duration));

                if (!progressApplied && videoDetail != null) {
                    if (videoDetail.getView_log() == null) {
                        JZMediaManager.seekTo(0L);
                    } else if (videoDetail.getView_log().getIs_completed() == 0) {
                        // view_log progress is a percentage of duration. For example, duration
                        // 600000 ms and progress 40 seek to 240000 ms. Finished lessons are not
                        // moved, but the flag below is still set.
                        JZMediaManager.seekTo((long) (duration * (videoDetail.getView_log().getProgress()/100.0)));
                    }
                    progressApplied = true;
                }

                // When the current player is the second-floor (fullscreen) one, its progress bar
                // is blocked for unfinished lessons.
                if(videoDetail != null && JzvdMgr.getCurrentJzvd() == JzvdMgr.SECOND_FLOOR_JZVD) {
                    if (null == videoDetail.getView_log() || videoDetail.getView_log().getIs_completed() == 0) {
                        // Same touch block, applied to the progress bar of JzvdMgr.getSecondFloor().
                        JzvdMgr.getSecondFloor().progressBar.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }
                }

                if (videoDetail != null && (videoDetail.getView_log() == null || videoDetail.getView_log().getIs_completed() == 0)) {
                    // Example: with lastRecordTime 0, progress 60000 uploads 60 seconds and
                    // lastRecordTime becomes 60000, so the next upload comes at 120000. The
                    // progress == duration check forces a final upload at the end.
                    if (progress - lastRecordTime >= 60 * 1000 || progress == duration) {
                        Log.d("watchRecord---", progress + "---" + duration);
                        lastRecordTime = progress;
                        saveWatchProgress(progress / 1000, videoDetail.getId());
                    }
                    if (popQuestionIndex < videoDetail.getPop_question().size()) {
                        // When the index is 0, it jumps to the first question whose pop_time in
                        // seconds is at or after the current second. Resuming at 125 s with
                        // questions at 100 and 200 gives index 1, so the question at 100 is not
                        // asked. If none qualifies, the index stays 0.
                        if (popQuestionIndex == 0) {
                            for (int i = 0; i < videoDetail.getPop_question().size(); i++) {
                                CourseVideoDetailEntity.PopQuestionEntity entity = videoDetail.getPop_question().get(i);
                                if (progress / 1000 <= entity.getPop_time()) {
                                    popQuestionIndex = i;
                                    break;
                                }
                            }
                        }

                        final CourseVideoDetailEntity.PopQuestionEntity popQuestion = videoDetail.getPop_question().get(popQuestionIndex);
                        JSONArray options = null;
                        try {
                            // options is a JSON array of objects whose "option" and "code" fields
                            // are read below. On a parse error options stays null.
                            options = new JSONArray(popQuestion.getOptions());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Times are compared in whole seconds, so 100999 ms matches pop_time 100.
                        // Advancing the index right away keeps later ticks in the same second from
                        // showing the dialog again.
                        if (popQuestion.getPop_time() == (int) (progress / 1000)) {
                            popQuestionIndex++;
                            try {
                                binding.video.onEvent(JZUserAction.ON_CLICK_PAUSE);
                                JZMediaManager.pause();
                                binding.video.onStatePause();
                                ArrayList<String> optionTexts = new ArrayList<>();
                                final ArrayList<String> answerCodes = new ArrayList<>();
                                for (int ii = 0; ii < options.length(); ii++) {
                                    optionTexts.add(options.getJSONObject(ii).optString("option"));
                                    answerCodes.add(options.getJSONObject(ii).optString("code"));
                                }
                                // optionTexts and answerCodes share indices, so the button for
                                // option N submits code N.
                                showPopQuestion(popQuestion, optionTexts, answerCodes);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }
        });

        binding.video.setFullscreenListener(new MyJzvdStd.FullscreenToggleListener() {
            @Override
            public void onFullscreen() {
                // In fullscreen, the second-floor bar gets the same seek block for unfinished
                // lessons.
                if(videoDetail != null && JzvdMgr.getCurrentJzvd() == JzvdMgr.SECOND_FLOOR_JZVD) {
                    if (null == videoDetail.getView_log() || videoDetail.getView_log().getIs_completed() == 0) {
                        JzvdMgr.getSecondFloor().progressBar.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }
                }
                ((MyJzvdStd) JzvdMgr.getSecondFloor()).setOnProgressChangeListener(new MyJzvdStd.OnProgressChangeListener() {
                    @Override
                    public void onProgressChange(long progress, long duration) {
                        if (videoDetail != null && (videoDetail.getView_log() == null || videoDetail.getView_log().getIs_completed() == 0)) {
                            if (progress - lastRecordTime >= 60 * 1000 || progress == duration) {
                                Log.d("SecondwatchRecord---", progress + "---" + duration);
                                lastRecordTime = progress;
                                saveWatchProgress(progress / 1000, videoDetail.getId());
                            }
                            if (popQuestionIndex < videoDetail.getPop_question().size()) {
                                if (popQuestionIndex == 0) {
                                    for (int i = 0; i < videoDetail.getPop_question().size(); i++) {
                                        CourseVideoDetailEntity.PopQuestionEntity entity = videoDetail.getPop_question().get(i);
                                        if (progress / 1000 <= entity.getPop_time()) {
                                            popQuestionIndex = i;
                                            break;
                                        }
                                    }
                                }

                                final CourseVideoDetailEntity.PopQuestionEntity popQuestion = videoDetail.getPop_question().get(popQuestionIndex);
                                JSONArray options = null;
                                try {
                                    options = new JSONArray(popQuestion.getOptions());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (popQuestion.getPop_time() == (int) (progress / 1000)) {
                                    popQuestionIndex++;
                                    try {
                                        // Pausing here still goes through binding.video and
                                        // JZMediaManager, as in the inline listener.
                                        binding.video.onEvent(JZUserAction.ON_CLICK_PAUSE);
                                        JZMediaManager.pause();
                                        binding.video.onStatePause();
                                        ArrayList<String> optionTexts = new ArrayList<>();
                                        final ArrayList<String> answerCodes = new ArrayList<>();
                                        for (int ii = 0; ii < options.length(); ii++) {
                                            optionTexts.add(options.getJSONObject(ii).optString("option"));
                                            answerCodes.add(options.getJSONObject(ii).optString("code"));
                                        }
                                        showPopQuestion(popQuestion, optionTexts, answerCodes);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }


                            }
                        }

                    }
                });
            }
        });

    }

    private void saveWatchProgress(long progress, int videoId) {
        // Ids and progress go to the repository as strings, and the response is ignored.
        presenter.reportWatchProgress(String.valueOf(videoId), String.valueOf(progress), new SimpleRequestCallback<ProgressEntity>() {
            @Override
            public void onSuccess(ProgressEntity data) {

            }
        });
    }

    private void showPopQuestion(final CourseVideoDetailEntity.PopQuestionEntity popQuestion, ArrayList<String> options, final ArrayList<String> answerCodes) {
        // At least two options are required, because options.get(1) is read unconditionally. A
        // third or fourth option that is missing is passed as "".
        QuestionDialog.show(
                context,
                popQuestion.getQuestion(),
                options.get(0),
                options.get(1),
                options.size() > 2 ? options.get(2) : "",
                options.size() > 3 ? options.get(3) : "",
                new QuestionDialog.OptionSelectListener() {
                    @Override
                    public void onOptionA() {
                        submitAnswer(popQuestion.getId(), answerCodes.get(0));
                    }

                    @Override
                    public void onOptionB() {
                        submitAnswer(popQuestion.getId(), answerCodes.get(1));
                    }

                    @Override
                    public void onOptionC() {
                        submitAnswer(popQuestion.getId(), answerCodes.get(2));
                    }

                    @Override
                    public void onOptionD() {
                        submitAnswer(popQuestion.getId(), answerCodes.get(3));
                    }
                }
        );
    }

    private void submitAnswer(int questionId, String answerCode) {
        // questionId is turned into a string by concatenation, and the activity itself is passed
        // to checkAnswer.
        presenter.checkAnswer(questionId + "", answerCode, this, new DataCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object data) {
                // On a correct answer, the index has already moved past this question, so playback
                // resumes without asking it again.
                ToastUtils.show(context, "回答正确");
                binding.video.onEvent(JZUserAction.ON_CLICK_RESUME);
                JZMediaManager.start();
                binding.video.onStatePlaying();
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onRetry() {

            }

            @Override
            public void onError(ApiException apiException) {
                // On a wrong answer, the index steps back so the same question is due again. JZMediaManager.seekTo
                // is passed the current position minus 60000 ms, e.g. 300000 gives 240000, and 0
                // within the first minute. Any other error type leaves the player as it is.
                if(apiException.getErrorType() == ErrorType.WRONG_ANSWER) {
                    popQuestionIndex--;
                    ToastUtils.show(context, "回答错误");
                    JZMediaManager.seekTo(Math.max(0, binding.video.getCurrentPositionWhenPlaying() - 60000l));
                    binding.video.onEvent(JZUserAction.ON_CLICK_RESUME);
                    JZMediaManager.start();
                    binding.video.onStatePlaying();
                }
            }
        });
    }
}
