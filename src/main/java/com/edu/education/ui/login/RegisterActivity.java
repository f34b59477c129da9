/*
 * Drives a registration form: it loads a Base64 image captcha on creation, keeps the register
 * button enabled only while all eight input fields are non-blank, and validates and submits the
 * form through the repository. Each field has its own watcher that rechecks the same eight-field
 * rule, with the edited field judged by its new text and the rest by hasText. Focus shows a
 * field's clear icon, tapping that icon empties the field, and the area field opens a wheel popup
 * whose pick is written back into it. The captcha entity stored by loadImgVerify is needed at
 * submit time, since its key is sent with the registration. The SMS button starts a 60-second
 * countdown, but only after a send succeeds.
 */
package com.edu.education.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.edu.education.EducationRepository;
import com.edu.education.R;
import com.edu.education.RegisterBinding;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.ToastUtils;
import com.edu.education.http.pojo.entity.ImgVerifyEntity;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.view.WheelPopupWindow;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener {
    private RegisterBinding binding;

    /**
     * Package-private so RegisterActivityMembersInjector, in the same package, can assign it. It must be
     * set before onCreate, which calls loadImgVerify.
     */
    EducationRepository presenter;
    /**
     * Set only once a captcha image has loaded; submitRegister refuses to proceed while it is
     * null, and doRegister sends its key along with the typed code.
     */
    private ImgVerifyEntity imgVerifyEntity;
    /**
     * Replaced on each tap of the area field and set back to null by areaPickerListener after any
     * click inside the popup.
     */
    private WheelPopupWindow areaPicker;
    /**
     * Filled in onCreate; areaPickerListener turns the wheel's selected index back into a name by
     * indexing this list.
     */
    private ArrayList<String> areaList;
    /**
     * The running SMS countdown, cancelled when the screen is destroyed.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate so that initListener, which dereferences
        // it and is not called from this class, never sees it null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        super.onCreate(savedInstanceState);
        // The request starts at once, and the register button may be enabled before it answers,
        // but submitRegister blocks until imgVerifyEntity is set.
        loadImgVerify();
        areaList = initAreaList();
    }

    /**
     * 初始化区域选择器（个人信息页也用这份列表）
     */
    public static ArrayList<String> initAreaList() {
        // A new list is built on every call, so each caller gets its own copy; the order of the
        // adds is the order the selected index refers to.
        ArrayList<String> areaList = new ArrayList<>();
        areaList.add("市直");
        areaList.add("淇滨区");
        areaList.add("山城区");
        areaList.add("鹤山区");
        areaList.add("浚县");
        areaList.add("淇县");
        areaList.add("开发区");
        areaList.add("城乡一体化示范区");
        areaList.add("宝山循环产业集聚区");
        return areaList;
    }

    /**
     * 加载图片验证码
     */
    private void loadImgVerify() {
        presenter.getImgVerify(new SimpleRequestCallback<ImgVerifyEntity>() {
            @Override
            public void onSuccess(ImgVerifyEntity data) {
                // Only the second comma-separated piece of the image string is decoded, i.e. the
                // Base64 payload after a data-URI style header; if decoding yields null,
                // setImageBitmap clears the view.
                Bitmap bitmap = decodeBase64Bitmap(data.getImg().split(",")[1]);
                binding.ivImg.setImageBitmap(bitmap);
                // Stored only after the image is shown, so the key held always belongs to the
                // captcha on screen.
                imgVerifyEntity = data;
            }
        });
    }

    /**
     * base64转bitmap
     */
    public Bitmap decodeBase64Bitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Base64.decode throws on malformed input and decodeByteArray returns null for bytes
            // that are not an image; either way the caller gets null.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void initListener() {
        // Only the seven fields that have a clear icon get the focus listener; the area field uses
        // a click listener instead.
        binding.etName.setOnFocusChangeListener(this);
        binding.etIdCard.setOnFocusChangeListener(this);
        binding.etPwd.setOnFocusChangeListener(this);
        binding.etConfirmPwd.setOnFocusChangeListener(this);
        binding.etPhone.setOnFocusChangeListener(this);
        binding.etImgCode.setOnFocusChangeListener(this);
        binding.etCode.setOnFocusChangeListener(this);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field being edited is judged by its new text, trimmed, and the other seven by
                // hasText. For example, with every field filled, deleting the last character of the
                // name disables the button, and typing one enables it again.
                if (s.toString().trim().length() > 0 && hasText(binding.etIdCard) && hasText(binding.etPwd) && hasText(binding.etConfirmPwd) && hasText(binding.etPhone) && hasText(binding.etImgCode) && hasText(binding.etCode) && hasText(binding.etArea)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        binding.etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name watcher, except that here and in the remaining watchers
                // the edited field's own text is measured untrimmed, so a field holding only
                // spaces passes its own part of the check.
                if (s.length() > 0 && hasText(binding.etName) && hasText(binding.etPwd) && hasText(binding.etConfirmPwd) && hasText(binding.etPhone) && hasText(binding.etImgCode) && hasText(binding.etCode) && hasText(binding.etArea)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && hasText(binding.etName) && hasText(binding.etIdCard) && hasText(binding.etConfirmPwd) && hasText(binding.etPhone) && hasText(binding.etImgCode) && hasText(binding.etCode) && hasText(binding.etArea)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        binding.etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && hasText(binding.etName) && hasText(binding.etPwd) && hasText(binding.etIdCard) && hasText(binding.etPhone) && hasText(binding.etImgCode) && hasText(binding.etCode) && hasText(binding.etArea)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && hasText(binding.etName) && hasText(binding.etPwd) && hasText(binding.etConfirmPwd) && hasText(binding.etIdCard) && hasText(binding.etImgCode) && hasText(binding.etCode) && hasText(binding.etArea)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        binding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && hasText(binding.etName) && hasText(binding.etPwd) && hasText(binding.etConfirmPwd) && hasText(binding.etPhone) && hasText(binding.etIdCard) && hasText(binding.etCode) && hasText(binding.etArea)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && hasText(binding.etName) && hasText(binding.etPwd) && hasText(binding.etConfirmPwd) && hasText(binding.etPhone) && hasText(binding.etImgCode) && hasText(binding.etIdCard) && hasText(binding.etArea)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        // Fires when areaPickerListener writes a chosen area, so completing a pick can enable the
        // button.
        binding.etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && hasText(binding.etName) && hasText(binding.etPwd) && hasText(binding.etConfirmPwd) && hasText(binding.etPhone) && hasText(binding.etImgCode) && hasText(binding.etCode) && hasText(binding.etIdCard)) {
                    binding.btnRegister.setEnabled(true);
                } else {
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
        // Clearing a field with its icon goes through setText, which triggers that field's watcher
        // and so disables the register button.
        binding.ivDeleteName.setOnClickListener(this);
        binding.ivDeleteId.setOnClickListener(this);
        binding.ivDeletePwd.setOnClickListener(this);
        binding.ivDeleteConfirmPwd.setOnClickListener(this);
        binding.ivDeletePhone.setOnClickListener(this);
        binding.ivDeleteImgCode.setOnClickListener(this);
        binding.ivDeleteCode.setOnClickListener(this);
        binding.btnCode.setOnClickListener(this);
        binding.etArea.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
    }

    private boolean hasText(EditText editText) {
        // Whitespace-only text counts as empty.
        return editText.getText().toString().trim().length() > 0;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each clear icon is visible only while its field has focus, whatever the field contains,
        // so tapping into an empty field still shows it.
        switch (v.getId()) {
            case R.id.et_name:
                setViewVisible(binding.ivDeleteName, hasFocus);
                break;
            case R.id.et_id_card:
                setViewVisible(binding.ivDeleteId, hasFocus);
                break;
            case R.id.et_pwd:
                setViewVisible(binding.ivDeletePwd, hasFocus);
                break;
            case R.id.et_confirm_pwd:
                setViewVisible(binding.ivDeleteConfirmPwd, hasFocus);
                break;
            case R.id.et_phone:
                setViewVisible(binding.ivDeletePhone, hasFocus);
                break;
            case R.id.et_img_code:
                setViewVisible(binding.ivDeleteImgCode, hasFocus);
                break;
            case R.id.et_code:
                setViewVisible(binding.ivDeleteCode, hasFocus);
                break;
        }
    }

    private void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Callers start this screen with the returned intent; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_id:
                binding.etIdCard.setText("");
                break;
            case R.id.iv_delete_name:
                binding.etName.setText("");
                break;
            case R.id.iv_delete_pwd:
                binding.etPwd.setText("");
                break;
            case R.id.iv_delete_confirm_pwd:
                binding.etConfirmPwd.setText("");
                break;
            case R.id.iv_delete_phone:
                binding.etPhone.setText("");
                break;
            case R.id.iv_delete_img_code:
                binding.etImgCode.setText("");
                break;
            case R.id.iv_delete_code:
                binding.etCode.setText("");
                break;
            case R.id.btn_code:
                requestSmsCode();
                break;
            case R.id.et_area:
                // Each tap builds a new popup around the shared areaList, replacing any earlier
                // reference in areaPicker.
                areaPicker = new WheelPopupWindow(this, areaPickerListener, areaList);
                break;
            case R.id.btn_register:
                submitRegister();
                break;
        }
    }

    /**
     * 提交注册信息
     */
    private void submitRegister() {
        // Every value is trimmed, so leading or trailing spaces never count toward the length
        // minimums below.
        String name = binding.etName.getText().toString().trim();
        String id = binding.etIdCard.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String confirmPwd = binding.etConfirmPwd.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String imgCode = binding.etImgCode.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String area = binding.etArea.getText().toString().trim();
        // Checks run in order and stop at the first failure with a single toast. Each one compares
        // against a minimum length only, so an 18-character ID or an 11-digit phone passes; the
        // image code also needs a loaded captcha. Name has no check here because the button rule
        // already requires it to be non-blank.
        if (id.length() < 16) {
            ToastUtils.showShort(context, "请输入正确的身份证号码");
        } else if (pwd.length() < 6) {
            ToastUtils.showLong(context, "请输入6-16位密码");
        } else if (confirmPwd.length() < 6) {
            ToastUtils.showLong(context, "请输入6-16位密码");
        } else if (!pwd.equals(confirmPwd)) {
            ToastUtils.showShort(context, "两次密码不一致");
        } else if (phone.length() < 11) {
            ToastUtils.showShort(context, "请输入正确的手机号码");
        } else if (imgCode.length() < 4 || imgVerifyEntity == null) {
            ToastUtils.showShort(context, "请输入正确的图形验证码");
        } else if (code.length() < 4) {
            ToastUtils.showShort(context, "请输入正确的短信验证码");
        } else if (TextUtils.isEmpty(area)) {
            ToastUtils.showShort(context, "请选择单位所在区域");
        } else {
            doRegister(name, id, pwd, confirmPwd, phone, imgCode, code, area);
        }
    }

    /**
     * 注册操作
     *
     * @param name       用户名
     * @param id         身份证号
     * @param pwd        密码
     * @param confirmPwd 密码
     * @param phone      手机号码
     * @param imgCode    图形验证码
     * @param code       短信验证码
     * @param area       地区
     */
    private void doRegister(String name, String id, String pwd, String confirmPwd, String phone, String imgCode, String code, String area) {
        // The repository takes its arguments in a different order from this method's parameters:
        // both passwords come before the ID, area comes before the two codes, and the stored
        // captcha key is last. imgVerifyEntity is non-null here because submitRegister checked it.
        presenter.submitRegistration(name, pwd, confirmPwd, id, phone, area, code, imgCode, imgVerifyEntity.getKey(), this, new SimpleRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // On success the screen closes, returning to whatever started it.
                ToastUtils.showShort(context, "注册成功");
                finish();
            }
        });
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        String phone = binding.etPhone.getText().toString().trim();
        // An empty number gets a toast; one shorter than 11 characters only reveals the inline tip
        // and sends nothing; a long enough one hides the tip again before the request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(context, "请输入手机号码");
        } else if (phone.length() < 11) {
            binding.tvPhoneTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvPhoneTip.setVisibility(View.GONE);
            // The countdown and the disabled button are set up only in the success callback, so a
            // failed send leaves the button usable for another try.
            presenter.sendSms("register", phone, this, new SimpleRequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtils.showShort(context, "发送成功");
                    // A 60-second countdown that ticks once per second, with the button disabled
                    // until it ends. The label shows whole seconds left, e.g. 59400 ms remaining
                    // shows "59s后重发".
                    binding.btnCode.setEnabled(false);
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.btnCode.setText((millisUntilFinished / 1000) + "s后重发");
                        }

                        @Override
                        public void onFinish() {
                            // When the 60 seconds run out, the label changes to a re-request
                            // prompt and the button becomes clickable again.
                            binding.btnCode.setText("重新获取");
                            binding.btnCode.setEnabled(true);
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no SMS has been sent successfully; cancelling stops further ticks from writing
        // to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    View.OnClickListener areaPickerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the finish button writes a value; any other click in the popup just closes it.
            switch (v.getId()) {
                case R.id.tv_finish:
                    int index = areaPicker.getWheelView().getSelectedItem();
                    // Setting the text fires the area field's watcher, which rechecks whether
                    // registration can be enabled.
                    binding.etArea.setText(areaList.get(index));
                    break;
            }
            areaPicker.dismiss();
            // Dropped after dismissal; the next tap on the area field assigns a new popup.
            areaPicker = null;
        }
    };
}
