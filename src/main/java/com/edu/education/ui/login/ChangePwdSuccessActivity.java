/*
 * Final screen of password recovery, whose only button opens the login screen and closes this one.
 * The layout is set before super.onCreate, and initListener wires the button.
 */
package com.edu.education.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.edu.education.R;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

/**
 * 密码修改成功，返回登录
 */
public class ChangePwdSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_pwd_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.toLogin(context);
                // Closing here keeps the success screen from staying behind the login screen.
                finish();
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePwdSuccessActivity.class);
    }
}
