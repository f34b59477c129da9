/*
 * Drives the course detail, order and payment screens under Robolectric against a stub server that
 * each test starts fresh and stops again. Setup registers a new account through the server's API,
 * logs in, and hands the returned token to UserSessionManager, so every screen opened afterwards
 * acts as that user. Tests move between screens with the follow helpers, which click, start the
 * next activity and wait until its tv_order is filled. List rows are found by their order number
 * with row. Payment goes through PayTask, whose canned result a test may set and stop resets.
 */
package com.edu.education.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.UserSessionManager;
import com.edu.education.ui.home.CourseDetailActivity;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.video.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.EducationServer;

/**
 * Course detail, orders and payment, as a user registered through the API (as the register screen
 * does) and logged in. Course 6 costs 88.00, course 1 is free (stubs/server/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    private String token;
    /**
     * Kept so payTappedBeforeTheDetailIsInIsIgnored can lock it and hold back the server's
     * answers.
     */
    private EducationServer server;

    @Before
    public void registerAndLogIn() {
        server = StubServer.start();
        // The key returned here is sent back below as captcha_key, and it also picks out the
        // captcha line in the server log.
        String key = StubServer.post("2002", "{}", null).get("key").getAsString();
        StubServer.post("2003", "{\"type\":\"register\",\"phone\":\"13900000002\"}", null);
        // The SMS code and the captcha are not known in advance: StubServer.logged reads each one
        // back from the server log by the prefix the server writes before it.
        StubServer.post("2000", "{\"name\":\"李四\",\"password\":\"654321\",\"password_confirmation\":\"654321\","
                + "\"id_card\":\"110101199202021111\",\"phone\":\"13900000002\",\"company_area\":\"北京市\",\"code\":\""
                + StubServer.logged("SMS to 13900000002:") + "\",\"captcha\":\"" + StubServer.logged("Captcha " + key + ":")
                + "\",\"captcha_key\":\"" + key + "\"}", null);
        // The token from the login answer is needed twice: by UserSessionManager for the screens,
        // and by direct StubServer.post calls in some tests.
        token = StubServer.post("2001", "{\"id_card\":\"110101199202021111\",\"password\":\"654321\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        // init must run before setToken so the session has the test application to work with.
        UserSessionManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserSessionManager.getInstance().setToken(token);
    }

    @After
    public void stop() {
        // Restores the PayTask result after every test, so that the "9000" answer set by
        // paidAnswerShowsTheReceipt does not carry over into a later test.
        PayTask.setTestResult("6001", "");
        StubServer.stop();
    }

    @Test
    public void paidCourseOrderFailsToPayAndIsCancelled() {
        Activity detail = detail("6");
        assertEquals("建筑施工安全管理", text(detail, R.id.tv_title));
        assertEquals("￥88.00", text(detail, R.id.tv_price));
        assertEquals("可得6学时", text(detail, R.id.tv_class_hour));
        assertEquals("2025-03-01-2025-12-31", text(detail, R.id.tv_time));
        assertEquals("高处作业与脚手架安全。", text(detail, R.id.tv_introduction).trim());
        // The order number shown on the order screen after buying is what row later searches the
        // unpaid list for.
        String number = text(follow(detail, detail.findViewById(R.id.btn_buy), OrderDetailActivity.class), R.id.tv_order);
        // 我的订单 → 待付款
        FragmentActivity list = Robolectric.buildActivity(MyOrderActivity.class).setup().visible().get();
        list.findViewById(R.id.rb_wait).performClick();
        // Fragment 1 is the list behind rb_wait; its rows arrive asynchronously, hence the wait
        // for the order's row before using it.
        View unpaid = list.getSupportFragmentManager().getFragments().get(1).getView();
        StubServer.waitFor(() -> row(unpaid, number) != null);
        View row = row(unpaid, number);
        assertEquals("未付款", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // Paying is started from the list row, so the order screen opened here is a second one for
        // the same order.
        Activity pay = follow(list, row.findViewById(R.id.btn_pay), OrderDetailActivity.class);
        pay.findViewById(R.id.rl_zhi).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // With the PayTask result left at its reset value, choosing rl_zhi and paying ends in the
        // 支付失败 toast.
        StubServer.waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A failed payment must not go on to any other screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The row from the list is still attached, so cancelling there updates the same row in
        // place.
        row.findViewById(R.id.btn_cancel).performClick();
        StubServer.waitFor(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // cl_bottom holds the row's action buttons; a cancelled order has none left to show.
        assertEquals(View.GONE, row.findViewById(R.id.cl_bottom).getVisibility());
    }

    @Test
    public void freeCourseIsOpenedThenStudied() {
        Activity order = follow(detail("1"), R.id.btn_buy, OrderDetailActivity.class);
        // For the free course, the pay button reads 开通课程 and the payment-method block ll_pay stays
        // hidden.
        assertEquals("开通课程", text(order, R.id.btn_pay));
        assertEquals(View.GONE, order.findViewById(R.id.ll_pay).getVisibility());
        order.findViewById(R.id.btn_pay).performClick();
        StubServer.started(order, MainActivity.class);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        // A fresh detail screen reloads the course, which now counts as owned, so its buy button
        // turns into 立即学习 and opens the video.
        Activity again = detail("1");
        assertEquals("立即学习", text(again, R.id.btn_buy));
        again.findViewById(R.id.btn_buy).performClick();
        StubServer.started(again, VideoActivity.class);
    }

    /** A tap on pay while the order's detail is still on its way does nothing; once it is in, pay opens the course. */
    @Test
    public void payTappedBeforeTheDetailIsInIsIgnored() {
        // Creates the order for course 1 directly through the API, so the order screen can be
        // opened by id without going through the detail screen.
        String id = StubServer.post("2032", "{\"id\":\"1\"}", token).getAsJsonObject("data").get("id").getAsString();
        Activity order;
        synchronized (server) { // the server answers nothing while this holds it
            order = Robolectric.buildActivity(OrderDetailActivity.class,
                    OrderDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
            // This click happens while the server is held, so the order's detail cannot have
            // arrived yet.
            order.findViewById(R.id.btn_pay).performClick();
        }
        // Once the lock is released the detail comes in and fills tv_order; only then is the
        // second tap expected to act.
        StubServer.waitFor(() -> !text(order, R.id.tv_order).isEmpty());
        assertNull(shadowOf(order).getNextStartedActivity());
        order.findViewById(R.id.btn_pay).performClick();
        StubServer.started(order, MainActivity.class);
    }

    @Test
    public void paidAnswerShowsTheReceipt() {
        // Makes the next payment answer successful, with an amount, trade number and timestamp
        // that the receipt screen should show back.
        PayTask.setTestResult("9000", "{\"alipay_trade_app_pay_response\":{\"total_amount\":\"88.00\","
                + "\"trade_no\":\"2025031522001400000000000001\",\"timestamp\":\"2025-03-15 10:00:00\"}}");
        Activity order = follow(detail("6"), R.id.btn_buy, OrderDetailActivity.class);
        order.findViewById(R.id.btn_pay).performClick();
        // Pay without a chosen method only shows a toast; rl_zhi must be selected first.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.rl_zhi).performClick();
        Activity receipt = follow(order, R.id.btn_pay, PaySuccessActivity.class);
        assertEquals("¥ 88.00", text(receipt, R.id.tv_price));
        assertEquals("2025031522001400000000000001", text(receipt, R.id.tv_order));
        assertEquals("2025-03-15 10:00:00", text(receipt, R.id.tv_pay_time));
        assertEquals("建筑施工安全管理", text(receipt, R.id.tv_name));
        assertEquals("可获学时：6学时", text(receipt, R.id.tv_time));
        receipt.findViewById(R.id.btn_back).performClick();
        StubServer.started(receipt, MainActivity.class);
    }

    /** A tap on buy before the course detail has come (the server is down) opens nothing. */
    @Test
    public void buyBeforeTheDetailOpensNothing() {
        // With the server stopped, the detail request can never fill the screen.
        StubServer.stop();
        Activity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                CourseDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), "6")).setup().get();
        detail.findViewById(R.id.btn_buy).performClick();
        // The condition holds at once, so this call only gives whatever StubServer.waitFor runs
        // before its first check a turn before the assertion.
        StubServer.waitFor(() -> true);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Each tab pages on its own; a reused row shows its own order's state and buttons. */
    @Test
    public void orderListPagesPerTabAndRebindsRows() {
        // Eleven orders for courses 1 to 11. With pages of ten, the first load gives 10 rows plus
        // header and footer, 12 items in each tab.
        for (int course = 1; course <= 11; course++) {
            StubServer.post("2032", "{\"id\":\"" + course + "\"}", token);
        }
        FragmentActivity list = Robolectric.buildActivity(MyOrderActivity.class).setup().visible().get();
        RecyclerView all = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView unpaid = list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        StubServer.waitFor(() -> all.getAdapter().getItemCount() == 12 && unpaid.getAdapter().getItemCount() == 12);
        // Scrolling past the end makes only the "all" tab fetch its next page: 11 rows plus 2
        // gives 13.
        all.scrollBy(0, 10000);
        StubServer.waitFor(() -> all.getAdapter().getItemCount() == 13);
        all.scrollToPosition(0);
        StubServer.waitFor(() -> all.findViewHolderForAdapterPosition(1) != null);
        // Adapter position 1 is the first data row, since position 0 is the header.
        all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_cancel).performClick();
        StubServer.waitFor(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A holder that was never shown is bound first to the cancelled row and then to a live
        // one; it must show the cancelled state, then get its bottom bar back.
        RecyclerView.ViewHolder reused = all.getAdapter().createViewHolder(all, all.getAdapter().getItemViewType(1));
        all.getAdapter().bindViewHolder(reused, 1);
        assertEquals("已取消", ((TextView) reused.itemView.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.cl_bottom).getVisibility());
        all.getAdapter().bindViewHolder(reused, 2);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.cl_bottom).getVisibility());
    }

    /** Starts the course's detail and waits until its request has filled tv_price. */
    private static Activity detail(String course) {
        Activity a = Robolectric.buildActivity(CourseDetailActivity.class,
                CourseDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), course)).setup().get();
        // tv_price stays empty until the course request has answered, so a filled price means the
        // detail is in.
        StubServer.waitFor(() -> !text(a, R.id.tv_price).isEmpty());
        return a;
    }

    /**
     * Same as the View overload, looking the button up by id on the starting screen first.
     */
    private static Activity follow(Activity from, int button, Class<? extends Activity> type) {
        return follow(from, from.findViewById(button), type);
    }

    /** Clicks, opens the next screen and waits until tv_order is filled. */
    private static Activity follow(Activity from, View button, Class<? extends Activity> type) {
        button.performClick();
        Activity a = StubServer.follow(from, type);
        // tv_order is filled by the opened screen's own request, so the wait makes the returned
        // activity safe to read.
        StubServer.waitFor(() -> !text(a, R.id.tv_order).isEmpty());
        return a;
    }

    private static String text(Activity a, int id) {
        // Unlike PersonalAreaTest's version, this expects the view to exist and to be a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list row under v showing this order number, or null. */
    private static View row(View v, String number) {
        // Depth-first search for the tv_order with this number. A match climbs its parents until
        // the view sitting directly in the RecyclerView, which is the row itself.
        if (v.getId() == R.id.tv_order && number.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        // The instanceof test in the loop condition lets leaf views skip the loop and return null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = row(((ViewGroup) v).getChildAt(i), number);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
