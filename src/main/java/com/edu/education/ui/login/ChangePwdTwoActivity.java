/*
 * Second step of password recovery: the user types a new password twice, and it is sent together
 * with the user id that newIntent put into the intent. A success opens the success screen and
 * closes this one.
 */
package com.edu.education.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.edu.education.EducationRepository;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.ToastUtils;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

/**
 * 忘记密码第二步：为第一步验证过的用户设置新密码
 */
public class ChangePwdTwoActivity extends BaseActivity {
    /**
     * Key shared by newIntent, which writes the id, and changePassword, which reads it back.
     */
    private static final String EXTRA_USER_ID = "user_id";
    /**
     * Package-private so ChangePwdTwoActivityMembersInjector can assign it.
     */
    EducationRepository repository;
    private EditText pwdEdit;
    private EditText confirmEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_pwd_two);
        pwdEdit = (EditText) findViewById(R.id.et_pwd);
        confirmEdit = (EditText) findViewById(R.id.et_confirm_pwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    private void changePassword() {
        // Neither field is trimmed, so spaces count toward the length and must match in both
        // fields.
        String pwd = pwdEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        // The bounds are inclusive: 6 or 16 characters pass, while 5 or 17 show the toast.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showLong(context, "请输入6-16位密码");
            return;
        }
        // Compared only after the length check, so a too-short pair reports the length error
        // first.
        if (!TextUtils.equals(pwd, confirm)) {
            ToastUtils.showShort(context, "两次密码不一致");
            return;
        }
        // Read as an int and sent as a string, and the id is 0 when the intent has no such extra.
        String userId = String.valueOf(getIntent().getIntExtra(EXTRA_USER_ID, 0));
        // Both the password and its confirmation are sent, along with this activity and the user
        // id.
        repository.resetPassword(pwd, confirm, userId, this, new SimpleRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                Navigation.toChangePwdSuccess(context);
                finish();
            }
        });
    }

    public static Intent newIntent(Context context, int userId) {
        return new Intent(context, ChangePwdTwoActivity.class).putExtra(EXTRA_USER_ID, userId);
    }
}
