/*
 * Static helpers that each open one screen: every method asks the target activity's own factory
 * method for an Intent, passes its arguments along unchanged and starts it with the given Context.
 * Callers need not know each factory's name, which differs between screens (createIntent,
 * newIntent, getStartIntent and others). No method returns a result or checks its arguments.
 */
package com.edu.education.ui;

import android.content.Context;

import com.edu.education.ui.home.AdvancedActivity;
import com.edu.education.ui.home.CourseDetailActivity;
import com.edu.education.ui.home.GovDynamicActivity;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.home.NoticeActivity;
import com.edu.education.ui.home.ScanResultActivity;
import com.edu.education.ui.home.SearchActivity;
import com.edu.education.ui.login.ChangePwdOneActivity;
import com.edu.education.ui.login.ChangePwdSuccessActivity;
import com.edu.education.ui.login.ChangePwdTwoActivity;
import com.edu.education.ui.login.LoginActivity;
import com.edu.education.ui.login.RegisterActivity;
import com.edu.education.ui.my.HelpActivity;
import com.edu.education.ui.my.ImageShowActivity;
import com.edu.education.ui.my.MoreActivity;
import com.edu.education.ui.my.MyCertificateActivity;
import com.edu.education.ui.my.MyExamActivity;
import com.edu.education.ui.my.MyFileActivity;
import com.edu.education.ui.my.MyOrderActivity;
import com.edu.education.ui.my.MyStudyActivity;
import com.edu.education.ui.my.OrderDetailActivity;
import com.edu.education.ui.my.PaySuccessActivity;
import com.edu.education.ui.my.QuestionActivity;
import com.edu.education.ui.my.SelfInfoActivity;
import com.edu.education.ui.start.WelcomeActivity;
import com.edu.education.ui.test.TestActivity;
import com.edu.education.ui.test.TestsActivity;
import com.edu.education.ui.video.VideoActivity;

import java.util.ArrayList;

/**
 * Holds no state, so any method can be called from any screen; if the Context is not an Activity,
 * startActivity needs FLAG_ACTIVITY_NEW_TASK on the intent, and whether it is there depends on
 * each factory method.
 */
public class Navigation {
    public static void toWelcome(Context context) {
        context.startActivity(WelcomeActivity.createIntent(context));
    }

    public static void toMain(Context context) {
        context.startActivity(MainActivity.newIntent(context));
    }

    public static void toRegister(Context context) {
        context.startActivity(RegisterActivity.newIntent(context));
    }

    public static void toLogin(Context context) {
        context.startActivity(LoginActivity.newIntent(context));
    }

    public static void toChangePwdOne(Context context) {
        context.startActivity(ChangePwdOneActivity.newIntent(context));
    }

    /**
     * The int code goes straight to the second password-change screen without any check here.
     */
    public static void toChangePwdTwo(Context context, int code) {
        context.startActivity(ChangePwdTwoActivity.newIntent(context, code));
    }

    public static void toChangePwdSuccess(Context context) {
        context.startActivity(ChangePwdSuccessActivity.newIntent(context));
    }

    public static void toSelfInfo(Context context) {
        context.startActivity(SelfInfoActivity.createIntent(context));
    }

    public static void toMyStudy(Context context) {
        context.startActivity(MyStudyActivity.getStartIntent(context));
    }

    public static void toMyExam(Context context) {
        context.startActivity(MyExamActivity.createExamIntent(context));
    }

    public static void toMyFile(Context context) {
        context.startActivity(MyFileActivity.createFileIntent(context));
    }

    public static void toMyOrder(Context context) {
        context.startActivity(MyOrderActivity.createOrderIntent(context));
    }

    /**
     * The order id is a String and is forwarded as is, null included.
     */
    public static void toOrderDetail(Context context, String id) {
        context.startActivity(OrderDetailActivity.getStartIntent(context, id));
    }

    public static void toMyCertificate(Context context) {
        context.startActivity(MyCertificateActivity.createCertificateIntent(context));
    }

    public static void toMore(Context context) {
        context.startActivity(MoreActivity.createMoreIntent(context));
    }

    /**
     * Course ids are Strings for the video screen but ints for the two test screens, so callers
     * must pass the matching type.
     */
    public static void toVideo(Context context, String courseId) {
        context.startActivity(VideoActivity.createIntent(context, courseId));
    }

    public static void toTest(Context context, int courseId) {
        context.startActivity(TestActivity.createIntent(context, courseId));
    }

    public static void toTests(Context context, int courseId) {
        context.startActivity(TestsActivity.newIntent(context, courseId));
    }

    public static void toCourseDetail(Context context, String id) {
        context.startActivity(CourseDetailActivity.getStartIntent(context, id));
    }

    public static void toSearch(Context context) {
        context.startActivity(SearchActivity.newIntent(context));
    }

    /**
     * The list of picture strings is handed to the image viewer's intent as is.
     */
    public static void toPictureView(Context context, ArrayList<String> pictureList) {
        context.startActivity(ImageShowActivity.createImageShowIntent(context, pictureList));
    }

    public static void toAdvanced(Context context) {
        context.startActivity(AdvancedActivity.getStartIntent(context));
    }

    public static void toNotice(Context context) {
        context.startActivity(NoticeActivity.newIntent(context));
    }

    public static void toGovDynamic(Context context) {
        context.startActivity(GovDynamicActivity.getStartIntent(context));
    }

    /**
     * The raw scanned text is passed on without parsing.
     */
    public static void toScanResult(Context context, String qrResult) {
        context.startActivity(ScanResultActivity.newIntent(context, qrResult));
    }

    /**
     * A null or empty url makes WebViewActivity load its HTML extra instead of a URL; an empty
     * title hides its title bar, and autoTitle true lets the loaded page's title overwrite the
     * text.
     */
    public static void toWebView(Context context, String title, String url, boolean autoTitle) {
        context.startActivity(WebViewActivity.createIntent(context, title, url, autoTitle));
    }

    public static void toHelp(Context context) {
        context.startActivity(HelpActivity.createHelpIntent(context));
    }

    public static void toQuestion(Context context) {
        context.startActivity(QuestionActivity.getStartIntent(context));
    }

    /**
     * The three Strings are forwarded in this order; a swapped pair would not be caught by the
     * compiler since all share one type.
     */
    public static void toPaySuccess(Context context, String content, String id, String sectionClassHour) {
        context.startActivity(PaySuccessActivity.getStartIntent(context, content, id, sectionClassHour));
    }
}
