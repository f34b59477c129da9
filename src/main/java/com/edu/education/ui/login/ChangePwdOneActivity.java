/*
 * First step of password recovery: the user enters a name and an ID number, and a successful check
 * opens step two with the user id from the response. onCreate binds the layout and both inputs,
 * initListener wires the next button to verify, and verify sends the request through the injected
 * repository.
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
import com.edu.education.http.pojo.entity.ForgetStepOneEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

/**
 * 忘记密码第一步：验证姓名和身份证号，得到用户id
 */
public class ChangePwdOneActivity extends BaseActivity {
    /**
     * Package-private so ChangePwdOneActivityMembersInjector can assign it.
     */
    EducationRepository repository;
    private EditText nameEdit;
    private EditText idCardEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and both inputs are set before super.onCreate, so the fields already hold
        // their views when the base onCreate runs.
        setContentView(R.layout.activity_change_pwd_one);
        nameEdit = (EditText) findViewById(R.id.et_name);
        idCardEdit = (EditText) findViewById(R.id.et_id_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }

    private void verify() {
        // Both values are trimmed, so input made only of spaces counts as empty and no request is
        // sent.
        String name = nameEdit.getText().toString().trim();
        String idCard = idCardEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort(context, "请输入姓名和身份证号");
            return;
        }
        repository.verifyForgetAccount(name, idCard, new SimpleRequestCallback<ForgetStepOneEntity>() {
            @Override
            public void onSuccess(ForgetStepOneEntity data) {
                // The id from the response becomes the extra for step two, and finish takes this
                // step off the back stack.
                Navigation.toChangePwdTwo(context, data.getUser_id());
                finish();
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePwdOneActivity.class);
    }
}
