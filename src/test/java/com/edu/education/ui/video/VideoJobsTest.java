/*
 * Plays a bought course's lessons in VideoActivity and checks how playback and the server
 * interact. Before each test, StubServer is started and the user logs in with a raw call to api
 * 2001; the token is put in UserSessionManager and kept for direct calls. Lesson files are
 * registered with ShadowMediaPlayer through media. open walks from the course detail screen to the
 * player. play and playTo advance the main looper's clock so the player's own timer ticks.
 * progress asks api 2025 for the stored watch percentage, and served counts request lines in the
 * server log. Every activity controller is kept in opened, and after each test they are destroyed
 * before the server stops.
 */
package com.edu.education.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.edu.education.ApiPaths;
import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.UserSessionManager;
import com.edu.education.ui.home.CourseDetailActivity;
import com.google.gson.JsonElement;

import stubserver.EducationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * Watching a bought course as the seed user. The host's parts: the media player is Robolectric's
 * ShadowMediaPlayer (each lesson file registered with its length and a first frame), the display
 * reports the player's surface ready, and the clock is advanced with idleFor; JZVD's own progress
 * timer then ticks and calls the app's progress hook.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = VideoJobsTest.InstantSeekPlayer.class)
public class VideoJobsTest {

    /**
     * Kept so served can read the server's request log.
     */
    private static EducationServer server;
    /**
     * Reused for direct POSTs that set up or read lesson progress outside the app.
     */
    private static String token;
    /**
     * Holds every controller that open builds, so stop can take each one through pause, stop and
     * destroy.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() {
        server = StubServer.start();
        // Logs in through the API rather than the login screen; the token is read from data.token
        // of the answer.
        token = StubServer.post("2001", "{\"id_card\":\"110101199001011234\",\"password\":\"123456\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        // The session manager is initialised with the application before the token is set on it.
        UserSessionManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().setToken(token);
    }

    @After
    public void stop() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        StubServer.stop();
    }

    @Test
    public void watchCourseLessonByLesson() {
        // video1 lasts 600 s. The stored 200 s is 33.33 %, and the player is expected to resume
        // there within 2 s.
        media("video1.mp4", 600000);
        media("video2.mp4", 540000);
        VideoActivity video = open("3");
        // 1. 简介和目录：第0讲先选中
        assertEquals("职业病危害因素识别与个体防护。", text(video, R.id.tv).trim());
        assertEquals("第一讲 职业病危害因素", text(video, R.id.tv_title));
        // 2. 从已看的200秒（33.33%）接着播；未看完不能拖动
        MyJzvdStd player = play(video);
        assertEquals(200, player.getCurrentPositionWhenPlaying() / 1000.0, 2);
        // A tap at 90 % of the bar is 540 s. The lesson is unfinished, so the position must stay
        // below 210 s.
        drag(player, 0.9f);
        assertTrue(player.getCurrentPositionWhenPlaying() < 210000);
        // 3.+4. 到400秒：上报进度，暂停并弹题；答错退回60秒再问，答对继续
        playTo(video, 400);
        // At 400 s the app reports 400 / 600 = 66.67 %. The report is sent on another thread, so
        // the test waits for it before the exact check.
        StubServer.waitFor(() -> progress(301) > 66.6); // the report travels on its own thread
        assertEquals(66.67, progress(301), 0.01);
        assertEquals(Jzvd.CURRENT_STATE_PAUSE, player.currentState);
        answer("错误", "回答错误");
        // A wrong answer sends playback back 60 s, from 400 to 340; playing on to 400 brings the
        // same question again.
        playTo(video, 340);
        playTo(video, 400);
        answer("正确", "回答正确");
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
        // 看完：上报全长，本讲完成
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
        StubServer.waitFor(() -> player.currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE);
        StubServer.waitFor(() -> progress(301) == 100);
        // 换第二讲：从头播，60秒起上报，200秒弹题
        Object details = detail(video);
        pick(video, "第二讲 个体防护用品");
        StubServer.waitFor(() -> "第二讲 个体防护用品".equals(text(video, R.id.tv_title)) && detail(video) != null && detail(video) != details);
        play(video);
        playTo(video, 200);
        // Lesson 302 is 540 s long, so a report at 200 s is 200 / 540 = 37.04 %.
        StubServer.waitFor(() -> progress(302) > 37);
        assertEquals(37.04, progress(302), 0.01);
        answer("报废更换", "回答正确");
    }

    @Test
    public void completedLessonSeeksFreelyWithoutReportsOrQuestions() {
        // Course 1's lesson is already completed, so passing 120 s must neither pause for a
        // question nor send an api 2027 report.
        media("video1.mp4", 300000);
        VideoActivity video = open("1");
        MyJzvdStd player = play(video);
        // 从头播，过了120秒的题也不弹，不上报
        playTo(video, 121);
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, served("2027"));
        // 可以拖动
        drag(player, 0.9f);
        // 90 % of 300 s is 270 s; a completed lesson lets the tap seek there.
        assertTrue(player.getCurrentPositionWhenPlaying() >= 270000);
    }

    @Test
    public void fullscreenCopyKeepsSeekBlockedAndReports() {
        media("video1.mp4", 600000);
        VideoActivity video = open("3");
        play(video);
        ((MyJzvdStd) video.findViewById(R.id.video)).fullscreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // JzvdMgr.getSecondFloor returns the fullscreen copy of the player, which must enforce the
        // same seek block as the inline player.
        MyJzvdStd full = (MyJzvdStd) JzvdMgr.getSecondFloor();
        drag(full, 0.9f);
        assertTrue(full.getCurrentPositionWhenPlaying() < 210000);
        int reports = served("2027");
        // 70 s after resuming near 200 s, a new report arrives at about 270 / 600 = 45 %, within 1
        // percent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        StubServer.waitFor(() -> served("2027") > reports);
        assertEquals(45, progress(301), 1);
    }

    /** The player ticks on the next lesson before its detail has come; it still starts at its own 270 s. */
    @Test
    public void earlyTickOnTheNextLessonKeepsItsPosition() {
        // Stores 270 s for lesson 302 before the screen opens; video1 is only 3 s long, so the
        // first lesson completes almost at once.
        StubServer.post("2027", "{\"id\":\"302\",\"time\":\"270\"}", token);
        media("video1.mp4", 3000);
        media("video2.mp4", 540000);
        VideoActivity video = open("3");
        Object first = detail(video);
        MyJzvdStd player = play(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StubServer.waitFor(() -> progress(301) == 100 && detail(video) != first);
        pick(video, "第二讲 个体防护用品");
        // only the selection has run; the player's timer ticks before the lesson's answer
        while (!"第二讲 个体防护用品".equals(text(video, R.id.tv_title))) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // A progress tick at position 0 arrives before the detail; the test then checks that this
        // tick does not replace the stored 270 s start.
        player.onProgress(0, 0, 540000);
        StubServer.waitFor(() -> detail(video) != null);
        play(video);
        assertEquals(270, player.getCurrentPositionWhenPlaying() / 1000.0, 2);
    }

    /** A completed lesson picked after an unfinished one can be dragged. */
    @Test
    public void completedLessonAfterAnUnfinishedOneSeeksFreely() {
        // 540 s is lesson 302's whole length, so the lesson counts as completed even though lesson
        // 301 is unfinished.
        StubServer.post("2027", "{\"id\":\"302\",\"time\":\"540\"}", token);
        media("video1.mp4", 600000);
        media("video2.mp4", 540000);
        VideoActivity video = open("3");
        Object details = detail(video);
        pick(video, "第二讲 个体防护用品");
        StubServer.waitFor(() -> detail(video) != null && detail(video) != details);
        MyJzvdStd player = play(video);
        drag(player, 0.9f);
        // 90 % of 540 s is 486 s, which is past the 480 s threshold and shows that the drag was
        // not blocked.
        assertTrue(player.getCurrentPositionWhenPlaying() >= 480000);
    }

    /** 目录里点一讲 */
    private static void pick(VideoActivity video, String title) {
        ((View) video.findViewById(R.id.rb_list)).performClick();
        StubServer.waitFor(() -> row(video, title) != null);
        row(video, title).performClick();
    }

    /** 课程详情 → 立即学习 → 播放页，目录和本讲详情已到 */
    private static VideoActivity open(String courseId) {
        // The detail screen shows 立即学习 for a bought course; clicking it starts VideoActivity, and
        // that started intent is then built.
        ActivityController<CourseDetailActivity> dc = Robolectric.buildActivity(CourseDetailActivity.class,
                CourseDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), courseId)).setup();
        opened.add(dc);
        Activity detail = dc.get();
        StubServer.waitFor(() -> "立即学习".equals(text(detail, R.id.btn_buy)));
        detail.findViewById(R.id.btn_buy).performClick();
        ActivityController<VideoActivity> vc = Robolectric.buildActivity(VideoActivity.class,
                StubServer.started(detail, VideoActivity.class)).setup().visible();
        opened.add(vc);
        VideoActivity video = vc.get();
        // Both conditions are needed: the server logs api 2025 before the app has its answer, so
        // the count alone does not prove that the detail has arrived.
        StubServer.waitFor(() -> served("2025") == 1 && detail(video) != null);
        return video;
    }

    /** The lesson detail (api/2025) the screen holds; the server logs a request before the app has its answer. */
    private static Object detail(VideoActivity video) {
        // Reads the screen's private videoDetail field by reflection; a different object means a
        // newer lesson answer.
        return ReflectionHelpers.getField(video, "videoDetail");
    }

    /** 点播放（非Wi-Fi提示点继续）；宿主报告画面就绪，播放器自己的计时器走起来 */
    private static MyJzvdStd play(VideoActivity video) {
        MyJzvdStd player = video.findViewById(R.id.video);
        // The previous texture view is remembered, so the wait below only passes once the player
        // has created a new one.
        Object old = JZMediaManager.textureView;
        String time = text(video, R.id.tv_current_time);
        player.startButton.performClick();
        // The non-Wi-Fi confirmation may or may not be shown; its positive button is pressed only
        // if it is.
        AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
        if (wifi != null && wifi.isShowing()) {
            wifi.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        StubServer.waitFor(() -> JZMediaManager.textureView != null && JZMediaManager.textureView != old);
        // Reporting the surface ready with a 640 x 360 SurfaceTexture lets playback go on to the
        // ShadowMediaPlayer.
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        // until the app's progress hook has handled the first ticks (the stored position)
        StubServer.waitFor(() -> {
            // Each poll moves the clock 10 ms. The wait ends when the player is PLAYING and the
            // time label differs from before the click, which means the stored start position has
            // been applied.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return player.currentState == Jzvd.CURRENT_STATE_PLAYING && !time.equals(text(video, R.id.tv_current_time));
        });
        return player;
    }

    /** Advances the clock to the given second and waits for the player's timer to report it. */
    private static void playTo(VideoActivity video, int second) {
        MyJzvdStd player = video.findViewById(R.id.video);
        // Target milliseconds plus 500 ms, minus the current position. From 200000 ms to second
        // 400 this idles 200500 ms; after the rewind to 340 s, playTo(340) idles just 500 ms.
        long ahead = second * 1000L + 500 - player.getCurrentPositionWhenPlaying();
        if (ahead > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ahead));
        }
        // The label is compared in JZUtils' own time format, so the wait ends on the tick that
        // shows exactly this second.
        StubServer.waitFor(() -> JZUtils.stringForTime(second * 1000L).equals(text(video, R.id.tv_current_time)));
    }

    /** A touch from the left end of the progress bar to the given fraction of its width. */
    private static void drag(MyJzvdStd player, float fraction) {
        // DOWN and UP are sent at the same x and time, so this is a tap at that fraction of the
        // bar rather than a moving drag.
        float x = player.progressBar.getWidth() * fraction;
        long now = SystemClock.uptimeMillis();
        player.progressBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        player.progressBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Picks the option in the shown question dialog and waits for the verdict. */
    private static void answer(String option, String verdict) {
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Clearing toasts keeps the verdict wait from matching a toast left over from an earlier
        // answer.
        ShadowToast.reset();
        // Clicks whichever of the four radio buttons shows the option text; if none does, nothing
        // is clicked and the verdict wait below is left pending.
        for (int id : new int[]{R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4}) {
            if (option.equals(((TextView) dialog.findViewById(id)).getText().toString())) {
                dialog.findViewById(id).performClick();
            }
        }
        // String.valueOf turns a missing toast into the text "null", so equals never sees null.
        StubServer.waitFor(() -> verdict.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View row(Activity activity, String title) {
        // Catalogue rows are among the list's touchables; a row matches when its tv_des text
        // equals the title.
        for (View v : activity.findViewById(R.id.recycler_view).getTouchables()) {
            TextView t = v.findViewById(R.id.tv_des);
            if (t != null && title.equals(t.getText().toString())) {
                return v;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int served(String no) {
        int n = 0;
        for (String line : server.log()) {
            // The trailing space keeps api 2025 from matching any longer path that starts with the
            // same digits.
            if (line.startsWith("POST /api/" + no + " ")) {
                n++;
            }
        }
        return n;
    }

    /** The server's watch progress of a lesson, in percent (api/2025). */
    private static double progress(int lesson) {
        JsonElement log = StubServer.post("2025", "{\"id\":\"" + lesson + "\"}", token).getAsJsonObject("data").get("view_log");
        // A null view_log means the server has no stored progress for the lesson, which counts as
        // 0 %.
        return log.isJsonNull() ? 0 : log.getAsJsonObject().get("progress").getAsDouble();
    }

    /**
     * The host's media player. A seek lands at once, as a device reports the target position at
     * once (the plain shadow applies it later on the player's thread, and a progress tick in
     * between would still see the old position).
     */
    @Implements(MediaPlayer.class)
    public static class InstantSeekPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void seekTo(long msec, int mode) {
            setSeekDelay(-1);
            super.seekTo(msec, mode);
            // A pending seek left by the super call is completed here at once, so the next
            // progress tick sees the new position.
            if (getPendingSeek() >= 0) {
                invokeSeekCompleteListener();
            }
        }
    }

    /** The lesson's file plays for duration ms, its first frame after 1 ms. */
    private static void media(String file, int duration) {
        // Length in ms with zero preparation delay; the rendering-start info fires 1 ms into
        // playback, as the first frame.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
        info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Keyed by the same URL the app builds from ApiPaths.baseUrl, so the shadow player finds
        // this info when the lesson is set as its data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiPaths.baseUrl + "files/" + file), info);
    }
}
