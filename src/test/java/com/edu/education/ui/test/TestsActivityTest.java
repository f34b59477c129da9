/*
 * Drives the exam screen TestsActivity through its real views against StubServer. The server is
 * started once for the whole class, so its state carries from test to test; that is why the retake
 * test compares attempt counts with the value read before the retake. login signs the user in and
 * returns an activity to navigate from. open and retake both end in loaded, which builds the
 * screen and waits until the paper has rendered. tap and submit then press views and idle the main
 * looper or wait for the screen to finish. find searches the view tree depth-first for a TextView
 * with exactly the given text.
 */
package com.edu.education.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.my.MyExamActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp") // tall enough to show every question without scrolling
public class TestsActivityTest {

    /**
     * Runs once per class rather than per test, so answers submitted in one test stay on the
     * server for the next.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void paperLoadsIntoTwoPages() {
        // Course 2's paper has three single-choice questions and one multiple-choice question, so
        // the progress bar's maximum is 4.
        TestsActivity test = open(login());
        assertEquals("消防设施操作实务 结业考试", ((TextView) test.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(find(test, "单选题。共3题，每题25分，合计75分"));
        assertNotNull(find(test, "多选题。共1题，每题25分，合计25分"));
        assertEquals(4, progress(test).getMax());
        // the title bar: title in the middle, submit at the right, a visible back arrow that closes
        assertEquals("提交答案", ((TextView) test.findViewById(R.id.tv_little_title)).getText().toString());
        ImageView back = test.findViewById(R.id.iv_back);
        assertNotNull(back.getDrawable());
        back.performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void answersCountAnsweredQuestions() {
        // In a single-choice question, a second tap on another option replaces the first (count
        // 1), and tapping the selected option again clears it (count 0). In the multiple-choice
        // question, tapping 消火栓, 防火门, 消火栓 leaves only 防火门 selected (count 1).
        TestsActivity test = open(login());
        tap(test, "隐蔽处");
        tap(test, "明显且便于操作的部位");
        assertEquals(1, progress(test).getProgress());
        assertEquals(R.drawable.icon_answer_normal, icon(test, "隐蔽处"));
        assertEquals(R.drawable.icon_answer_select, icon(test, "明显且便于操作的部位"));
        tap(test, "明显且便于操作的部位");
        assertEquals(0, progress(test).getProgress());
        tap(test, "消火栓");
        tap(test, "防火门");
        tap(test, "消火栓");
        assertEquals(1, progress(test).getProgress());
        assertEquals(R.drawable.icon_answer_select, icon(test, "防火门"));
    }

    /** The seed user failed course 2 once: fail again from My exams, retake and pass. */
    @Test
    public void failThenRetakeAndPass() {
        // Retakes from the failed tab; retake stores the row's attempt count in attempts, and that
        // value is kept here for comparison after the failed submit.
        TestsActivity test = retake(login());
        int before = attempts;
        tap(test, "明显且便于操作的部位");
        tap(test, "压力不足");
        tap(test, "消火栓");
        tap(test, "防火门");
        submit(test);
        assertEquals("很遗憾，考试未通过", ShadowToast.getTextOfLatestToast());
        // The server logs the submitted answers by question id 21 to 24. Question 23 was never
        // answered, so it is sent as an empty list, and the two multiple-choice taps are sent as A
        // and B.
        assertEquals("{\"21\":[\"A\"],\"22\":[\"B\"],\"23\":[],\"24\":[\"A\",\"B\"]}", StubServer.logged("Answers of course 2:"));

        test = retake(login());
        // The failed submit added exactly one attempt to the failed row.
        assertEquals(before + 1, attempts);
        tap(test, "明显且便于操作的部位");
        tap(test, "压力正常");
        tap(test, "启动水流并报警");
        tap(test, "消火栓");
        tap(test, "防火门");
        tap(test, "应急照明");
        submit(test);
        assertEquals("恭喜你，考试通过", ShadowToast.getTextOfLatestToast());
        // After the pass, the course appears in the rb_get tab. The row is found by climbing three
        // parents from the title, so this depends on the item layout's nesting.
        MyExamActivity passed = myExams(login(), R.id.rb_get);
        StubServer.waitFor(() -> find(passed, "消防设施操作实务") != null);
        View row = (View) find(passed, "消防设施操作实务").getParent().getParent().getParent();
        assertEquals("通过", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void emptySubmitSendsEmptyLists() {
        TestsActivity test = open(login());
        submit(test);
        // With nothing tapped, every question is still sent, each with an empty list, and the
        // result is a fail.
        assertEquals("{\"21\":[],\"22\":[],\"23\":[],\"24\":[]}", StubServer.logged("Answers of course 2:"));
        assertEquals("很遗憾，考试未通过", ShadowToast.getTextOfLatestToast());
    }

    /** Course 3 is not fully watched: the server refuses the paper, and submit then does nothing. */
    @Test
    public void refusedPaperLeavesNothingToSubmit() {
        // Course 3 is opened directly by intent rather than through loaded, because the paper
        // never renders and loaded's wait would not end.
        TestsActivity test = Robolectric.buildActivity(TestsActivity.class,
                TestsActivity.newIntent(login(), 3)).setup().get();
        StubServer.waitFor(() -> "您还未看完该课程，不能参加考试哦！".equals(ShadowToast.getTextOfLatestToast()));
        test.findViewById(R.id.tv_little_title).performClick();
        assertFalse(test.isFinishing());
    }

    /** Logs the seed user in through the login screen. */
    private static Activity login() {
        return StubServer.logIn("110101199001011234");
    }

    /** Opens the test of course 2 by the Intent that Navigation.toTests builds. */
    private static TestsActivity open(Activity from) {
        return loaded(TestsActivity.newIntent(from, 2));
    }

    /** Attempts shown in the failed row that retake pressed. */
    private static int attempts;

    /** Presses "参加补考" in My exams' failed tab. */
    private static TestsActivity retake(Activity from) {
        // rb_exam selects the failed tab, which is where the retake button is.
        MyExamActivity exams = myExams(from, R.id.rb_exam);
        StubServer.waitFor(() -> find(exams, "参加补考") != null);
        View button = find(exams, "参加补考");
        // The button's grandparent is the row that holds the tv_pass attempt count.
        View row = (View) button.getParent().getParent();
        attempts = Integer.parseInt(((TextView) row.findViewById(R.id.tv_pass)).getText().toString());
        button.performClick();
        // StubServer.started supplies the intent that the button started, and loaded builds
        // TestsActivity from it.
        return loaded(StubServer.started(exams, TestsActivity.class));
    }

    private static TestsActivity loaded(Intent intent) {
        TestsActivity test = Robolectric.buildActivity(TestsActivity.class, intent).setup().get();
        // The multiple-choice header is the last section of course 2's paper, so its presence
        // shows that the paper has loaded.
        StubServer.waitFor(() -> find(test, "多选题。共1题，每题25分，合计25分") != null);
        return test;
    }

    private static MyExamActivity myExams(Activity from, int tab) {
        Navigation.toMyExam(from);
        MyExamActivity exams = StubServer.follow(from, MyExamActivity.class);
        exams.findViewById(tab).performClick();
        // Idling lets work posted by the tab click run before callers start polling the list.
        shadowOf(Looper.getMainLooper()).idle();
        return exams;
    }

    private static void submit(TestsActivity test) {
        test.findViewById(R.id.tv_little_title).performClick();
        // Callers read the result toast right after this returns, so the wait ends only when the
        // screen is finishing.
        StubServer.waitFor(test::isFinishing);
    }

    /** Taps the option row that shows text. */
    private static void tap(Activity activity, String text) {
        ((View) find(activity, text).getParent()).performClick();
        // Idling applies the updates posted by the click, such as the progress count and the
        // option icons, before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The option row's first child is an ImageView; this returns the drawable resource it was
     * created from, to tell the selected icon from the normal one.
     */
    private static int icon(Activity activity, String text) {
        ViewGroup row = (ViewGroup) find(activity, text).getParent();
        return shadowOf(((android.widget.ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static ProgressBar progress(Activity activity) {
        return activity.findViewById(R.id.pb);
    }

    private static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Returns the first match in child order, or null when no TextView's whole text equals the
     * given text; a partial match never counts.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
