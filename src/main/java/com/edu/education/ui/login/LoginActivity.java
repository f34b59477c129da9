/*
 * Login screen: the user enters an ID number and a password, and a successful request stores the
 * returned token in the shared user session and closes the screen. All views come from the data
 * binding created in onCreate. The activity itself is the click listener for every button and the
 * focus listener for both inputs, so onClick and onFocusChange decide what to do from the view
 * they receive.
 */
package com.edu.education.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.edu.education.EducationRepository;
import com.edu.education.LoginBinding;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.ToastUtils;
import com.edu.education.http.pojo.entity.LoginEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

/**
 * 登录：身份证号和密码。成功后保存token并关闭本页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Package-private so LoginActivityMembersInjector can assign it.
     */
    EducationRepository repository;
    private LoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so it and its views are set by the time
        // the base onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        // 清除图标只在输入框获得焦点时显示
        binding.idCardEdit.setOnFocusChangeListener(this);
        binding.passwordEdit.setOnFocusChangeListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.deleteIdIcon.setOnClickListener(this);
        binding.deletePasswordIcon.setOnClickListener(this);
        binding.forgetPasswordText.setOnClickListener(this);
        binding.newRegisterText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the five registered ids are handled, and any other view falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_delete_id:
                binding.idCardEdit.setText("");
                break;
            case R.id.iv_delete_pwd:
                binding.passwordEdit.setText("");
                break;
            case R.id.tv_forget_pwd:
                Navigation.toChangePwdOne(context);
                break;
            case R.id.tv_new_register:
                Navigation.toRegister(context);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the two inputs register this listener, so any view other than the ID input is
        // treated as the password input.
        View icon = v == binding.idCardEdit ? binding.deleteIdIcon : binding.deletePasswordIcon;
        icon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private void login() {
        // The ID number is trimmed but the password is not, so spaces in a password are kept and
        // sent.
        String idCard = binding.idCardEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString();
        // The ID is checked first, so when both are empty only the ID message shows.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort(context, "请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(context, "请输入密码");
            return;
        }
        repository.login(idCard, password, new SimpleRequestCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity data) {
                // The token arrives only here; every later request reads it from the session.
                userSession.setToken(data.getToken());
                ToastUtils.showShort(context, "登录成功");
                // Nothing new is opened here, so finish returns to whatever screen started login.
                finish();
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
