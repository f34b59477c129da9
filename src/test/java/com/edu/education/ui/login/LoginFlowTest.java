/*
 * Runs the account flows through the real screens against the stub server. Each screen is built
 * from the Intent its predecessor started, via StubServer.follow, so the Intents the app builds
 * are part of what is checked. The main test is one ordered chain: the account registered first is
 * used to log in, and the password set by the reset is used for the last login. Codes the app
 * receives over the network are read back from the server's log with StubServer.logged. The field
 * main is replaced on every openLogin call, and later checks read that newest main screen.
 */
package com.edu.education.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.UserSessionManager;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.my.MoreActivity;
import com.edu.education.view.WheelPopupWindow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Register, log in, see the name on the My tab, log out, reset the password and log in with it;
 * each step starts from the main screen's My tab, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Identity shared by registration, login and the password reset; the steps must agree on it.
     */
    private static final String ID = "410601199203041234";
    private static final String PHONE = "13912345678";

    /**
     * Set by openLogin; the My-tab and Home-tab checks read the most recent main screen.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void registerLoginLogoutResetAndLoginAgain() {
        // Register from the login screen
        RegisterActivity reg = StubServer.follow(click(openLogin(), R.id.tv_new_register), RegisterActivity.class);
        // The captcha image appears only after its request finishes, by which point the server has
        // logged the captcha's answer.
        StubServer.waitFor(() -> ((ImageView) reg.findViewById(R.id.iv_img)).getDrawable() != null);
        // The answer is the text after ": " in the newest line containing the "Captcha " prefix.
        String captcha = StubServer.logged("Captcha ").split(": ")[1];
        type(reg, R.id.et_name, "李四");
        type(reg, R.id.et_id_card, ID);
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_confirm_pwd, "abc123");
        type(reg, R.id.et_phone, PHONE);
        click(reg, R.id.btn_code);
        // This toast means the SMS request succeeded, so its code is in the server's log.
        StubServer.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.et_img_code, captcha);
        // The code comes from the newest SMS line for this phone.
        type(reg, R.id.et_code, StubServer.logged("SMS to " + PHONE + ":"));
        // A tap above the picker closes it and leaves the screen unfaded
        WheelPopupWindow picker = openPicker(reg);
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at y = -5 lies above the content view, so it counts as outside; the event
        // times come from uptimeMillis, the clock MotionEvent uses.
        picker.getContentView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -5, 0));
        assertFalse(picker.isShowing());
        assertEquals(1.0f, reg.getWindow().getAttributes().alpha, 0f);
        picker = openPicker(reg);
        // Wheel index 2 selects the area the next check expects in et_area.
        picker.getWheelView().setValue(2);
        picker.getContentView().findViewById(R.id.tv_finish).performClick();
        assertEquals("山城区", text(reg, R.id.et_area));
        click(reg, R.id.btn_register);
        // The screen closes only after the server accepts the registration.
        StubServer.waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Log in; the My tab shows the new user's name
        login(openLogin(), ID, "abc123");
        click(main, R.id.rb_my);
        // The name is loaded asynchronously after switching to My, hence the wait.
        StubServer.waitFor(() -> "李四".equals(text(main, R.id.tv_name)));

        // Log out from More: session cleared, back on the main screen's Home tab
        MoreActivity more = StubServer.follow(click(main, R.id.rl_more), MoreActivity.class);
        click(more, R.id.tv_exit);
        StubServer.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        // Logging out starts MainActivity; the Home button of the main screen from openLogin is
        // checked again.
        StubServer.started(more, MainActivity.class);
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_home)).isChecked());

        // Reset the forgotten password in two steps, then log in with the new one
        ChangePwdOneActivity one = StubServer.follow(click(openLogin(), R.id.tv_forget_pwd), ChangePwdOneActivity.class);
        type(one, R.id.et_name, "李四");
        type(one, R.id.et_id_card, ID);
        click(one, R.id.btn_next);
        // Step one finishes only once the server has confirmed the name and id card, and then
        // starts step two.
        StubServer.waitFor(one::isFinishing);
        ChangePwdTwoActivity two = StubServer.follow(one, ChangePwdTwoActivity.class);
        type(two, R.id.et_pwd, "new456");
        type(two, R.id.et_confirm_pwd, "new456");
        click(two, R.id.btn_confirm);
        StubServer.waitFor(two::isFinishing);
        // The success screen's login button leads to a login with the new password, which passes
        // only if the reset reached the server.
        ChangePwdSuccessActivity success = StubServer.follow(two, ChangePwdSuccessActivity.class);
        login(StubServer.follow(click(success, R.id.btn_login), LoginActivity.class), ID, "new456");
    }

    /** A sent code disables its button until the 60 s countdown ends. */
    @Test
    public void codeButtonWaitsOutItsCountdown() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, "13912340000");
        click(reg, R.id.btn_code);
        StubServer.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.findViewById(R.id.btn_code).isEnabled());
        // Advancing the emulated clock 60 s runs the whole countdown at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(reg, R.id.btn_code));
        assertTrue(reg.findViewById(R.id.btn_code).isEnabled());
    }

    /** With no captcha (the server is down) a filled form is refused, not sent. */
    @Test
    public void registerWithoutCaptchaIsRefused() {
        // Stopped inside the test so the captcha request fails; finally starts a new server, on a
        // new port, for the remaining tests.
        StubServer.stop();
        try {
            RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            type(reg, R.id.et_name, "李四");
            type(reg, R.id.et_id_card, ID);
            type(reg, R.id.et_pwd, "abc123");
            type(reg, R.id.et_confirm_pwd, "abc123");
            type(reg, R.id.et_phone, PHONE);
            type(reg, R.id.et_img_code, "abcd");
            type(reg, R.id.et_code, "123456");
            // Finishing the picker untouched fills the area, so every field but the captcha answer
            // is valid.
            openPicker(reg).getContentView().findViewById(R.id.tv_finish).performClick();
            reg.findViewById(R.id.btn_register).performClick();
            // Refused at once with no wait, since no request is sent.
            assertEquals("请输入正确的图形验证码", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() {
        LoginActivity login = openLogin();
        type(login, R.id.et_id_card, "110101199001011234");
        // The clear icon shows while its field has focus and empties it
        login.findViewById(R.id.et_id_card).requestFocus();
        // With focus the clear icon shows; tapping it empties the id field, so the login below
        // fails the empty-field check.
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_delete_id).getVisibility());
        click(login, R.id.iv_delete_id);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // Rejected before any request, so the toast is already there without waiting.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_id_card, "110101199001011234");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        // Wrong password: the server refuses, the screen stays open and no session is stored.
        StubServer.waitFor(() -> "身份证号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    /** The app's start: the main screen; its My tab, while logged out, opens the login screen. */
    private LoginActivity openLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, the My tab starts the login screen.
        return StubServer.follow(click(main, R.id.rb_my), LoginActivity.class);
    }

    private static void login(LoginActivity login, String id, String pwd) {
        type(login, R.id.et_id_card, id);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.btn_login);
        StubServer.waitFor(login::isFinishing);
        // The session must be stored by the time the login screen has closed.
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
    }

    private static WheelPopupWindow openPicker(Activity reg) {
        click(reg, R.id.et_area);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        // The newest popup window is the area picker the click opened.
        return (WheelPopupWindow) picker;
    }

    private static <T extends Activity> T click(T activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that holds at once makes waitFor just idle the main looper once, running
        // whatever the click posted.
        StubServer.waitFor(() -> true);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
