package com.edu.education.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.edu.education.R;
import com.edu.education.StatusBarUtils;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

/**
 * Splash screen that moves on to the main screen after a fixed delay.
 */
public class WelcomeActivity extends BaseActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
        super.onCreate(savedInstanceState);
        scheduleHome();
    }
    private void scheduleHome() {
        // The Handler binds to the main looper because the activity is built on the UI thread.
        // Calling finish after navigating keeps the splash out of the back stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigation.toMain(context);
                WelcomeActivity.this.finish();
            }
        }, 3000);// 3s
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }


    /**
     * This only makes the status bar transparent. Nothing is injected here.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setTransparent(this, null);
    }
}
