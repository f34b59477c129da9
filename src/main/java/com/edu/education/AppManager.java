/*
 * Singleton AppController built on the App instance. init must run first, because the toast,
 * logout and activity methods read the app field. Several actions are throttled by their own
 * timestamp: a repeat within toastIntervalMillis (10 seconds) is dropped. Each kind keeps a
 * separate clock, so a weak-network toast does not hold back a network-error toast.
 */
package com.edu.education;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.Toast;

import com.edu.education.ui.Navigation;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.login.LoginActivity;

public class AppManager implements AppController {

    private static AppController INSTANCE = new AppManager();

    private App app;
    private long lastMessageTime;
    private long lastWeakNetworkToastTime;
    private long lastNetworkErrorToastTime;

    private String lastMessage;
    private long lastRefreshTime;

    private long lastUpdateCheckTime;

    /**
     * Throttle window in milliseconds, shared by every last...Time check.
     */
    private long toastIntervalMillis = 10000;

    private long lastLogoutTime;

    private AppManager() {
    }

    public static AppController getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Application app) {
        // The cast requires an App; any other Application throws ClassCastException here.
        this.app = (App) app;
    }

    @Override
    public Context getContext() {
        return app;
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        // Only a shown repeat sets lastMessageTime. With no repeat shown in the prior 10 s: a new
        // "A" at 0 s shows, "A" at 3 s shows and starts the clock, "A" at 5 s is dropped, and "A"
        // at 14 s shows.
        if (!TextUtils.isEmpty(message)) {
            if (message.equals(lastMessage)) {
                if (System.currentTimeMillis() - lastMessageTime > toastIntervalMillis) {
                    Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
                    lastMessageTime = System.currentTimeMillis();
                }
            } else {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            }
            lastMessage = message;
        }
    }

    @Override
    public void logout(String message) {
        // One logout runs per window, and the message argument is not read.
        if (System.currentTimeMillis() - lastLogoutTime > toastIntervalMillis) {
            UserSessionManager.getInstance().logout();
            ContextWrapper context = app.getCurrentActivity();
            // Falls back to the application context when there is no current activity.
            Navigation.toLogin(context == null ? app : context);
            for (Activity activity : app.getActivities()) {
                if (!(activity instanceof MainActivity) && !(activity instanceof LoginActivity)) {
                    activity.finish();
                }
            }
            // The time is stamped after the work, so an exception inside the loop leaves the
            // window open for another call.
            lastLogoutTime = System.currentTimeMillis();
        }
    }

    @Override
    public void showWeakNetworkToast() {
        if (System.currentTimeMillis() - lastWeakNetworkToastTime > toastIntervalMillis) {
            Toast.makeText(app, "哎呀,手机网络状态不佳!", Toast.LENGTH_LONG).show();
            lastWeakNetworkToastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void showNetworkErrorToast() {
        if (System.currentTimeMillis() - lastNetworkErrorToastTime > toastIntervalMillis) {
            Toast.makeText(app, "网络异常,请稍后重试", Toast.LENGTH_LONG).show();
            lastNetworkErrorToastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void checkContext() {
        if (System.currentTimeMillis() - lastRefreshTime > toastIntervalMillis) {
            app.getCurrentActivity();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void handleStopService(String message) {
        // Any exception from the lookup, including a null current activity, is caught and shown as
        // a short toast instead of being thrown.
        try {
            app.getCurrentActivity().getSupportFragmentManager().findFragmentByTag("stopService");
        } catch (Exception e) {
            showToast("stopService错误");
        }
    }

    @Override
    public void handleUpdateVersion(String content) {
        // Unlike handleStopService, this is throttled. The clock is set even when the lookup
        // failed.
        if (System.currentTimeMillis() - lastUpdateCheckTime > toastIntervalMillis) {
            try {
                app.getCurrentActivity().getSupportFragmentManager().findFragmentByTag("updateVersion");
            } catch (Exception e) {
                showToast("updateVersion错误");
            }
            lastUpdateCheckTime = System.currentTimeMillis();
        }
    }
}
