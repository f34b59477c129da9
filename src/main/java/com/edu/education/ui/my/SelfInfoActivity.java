/*
 * Profile screen that loads the user's record into its fields and lets three of them be chosen
 * from a wheel popup. It also uploads a picked gallery image as the new avatar and sends
 * everything back on save. The avatar URL lives in image: loadUserInfo sets it from the record, a
 * successful upload replaces it with the server's URL, and save sends whatever it holds at that
 * moment. The picker's target field and item list are kept in fields, so the shared pickerListener
 * knows where a choice goes.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.edu.education.ActivitySelfInfoBinding;
import com.edu.education.EducationRepository;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.ToastUtils;
import com.edu.education.http.pojo.entity.UploadImgEntity;
import com.edu.education.http.pojo.entity.UserInfoEntity;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.ui.login.RegisterActivity;
import com.edu.education.view.WheelPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 个人信息：头像、邮箱、工作单位，性别、参加工作年份、所在区域用滚轮选择，保存后重新打开仍显示
 */
public class SelfInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int REQUEST_IMAGE = 1;
    /**
     * Package-private so SelfInfoActivityMembersInjector can assign it.
     */
    EducationRepository apiService;
    private ActivitySelfInfoBinding binding;
    /**
     * Null until loadUserInfo succeeds; until then save sends null for industry, major and
     * position.
     */
    private UserInfoEntity user;
    /**
     * The avatar URL sent on save: the stored one until a new image is uploaded.
     */
    private String image;
    /**
     * State of the one open picker, set by showPicker and read by pickerListener; picker goes back
     * to null once the popup is closed.
     */
    private WheelPopupWindow picker;
    private EditText pickerTarget;
    private ArrayList<String> pickerItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so binding is already set if the base onCreate calls
        // overrides that use it, such as initListener.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_info);
        super.onCreate(savedInstanceState);
        loadUserInfo();
    }

    @Override
    protected void initListener() {
        binding.rlHead.setOnClickListener(this);
        binding.clSex.setOnClickListener(this);
        binding.clWorkTime.setOnClickListener(this);
        binding.clArea.setOnClickListener(this);
        binding.etSexSelect.setOnClickListener(this);
        binding.etWorkTimeSelect.setOnClickListener(this);
        binding.etAreaSelect.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    /**
     * Fills every field from the stored record; on success the avatar is drawn only when the
     * record has one, and image starts as that stored URL.
     */
    private void loadUserInfo() {
        apiService.getUserInfo(new SimpleRequestCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                user = data;
                image = data.getAvatar();
                binding.tvName.setText(data.getName());
                binding.etIdCard.setText(data.getId_card());
                binding.etEmail.setText(data.getEmail());
                binding.etWork.setText(data.getWork_company());
                binding.etSexSelect.setText(data.getSex());
                binding.etWorkTimeSelect.setText(data.getWork_time());
                binding.etAreaSelect.setText(data.getCompany_area());
                if (image != null) {
                    Glide.with(context).load(image).into(binding.civ);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                // The gallery's answer arrives in onActivityResult under REQUEST_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_IMAGE);
                break;
            case R.id.cl_sex:
            case R.id.tv_sex_select:
                showPicker(binding.etSexSelect, new ArrayList<>(Arrays.asList("男", "女")));
                break;
            case R.id.cl_work_time:
            case R.id.tv_work_time_select:
                // 参加工作的年份，从今年往前
                ArrayList<String> years = new ArrayList<>();
                // Counts down from the current year to 1960 inclusive, so index 0 is this year and
                // a current year Y gives Y − 1959 entries.
                for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1960; year--) {
                    years.add(String.valueOf(year));
                }
                showPicker(binding.etWorkTimeSelect, years);
                break;
            case R.id.cl_area:
            case R.id.tv_area_select:
                showPicker(binding.etAreaSelect, RegisterActivity.initAreaList());
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void showPicker(EditText target, ArrayList<String> items) {
        // Target and items are stored before the popup is built, so a tap on finish reads the
        // chosen index from the same list the wheel shows.
        pickerTarget = target;
        pickerItems = items;
        picker = new WheelPopupWindow(this, pickerListener, pickerItems);
    }

    /**
     * Any click in the picker closes it; only tv_finish copies the choice into its field.
     */
    private final View.OnClickListener pickerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_finish) {
                // The wheel's value is an index into pickerItems; with the sex list, index 1 puts
                // 女 into the field.
                pickerTarget.setText(pickerItems.get(picker.getWheelView().getSelectedItem()));
            }
            picker.dismiss();
            picker = null;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves both the avatar and image unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // The same URI is copied for the upload and kept for showing the local image once
                // the upload succeeds.
                upload(data.getData(), copyToCache(data.getData()));
            } catch (IOException e) {
                ToastUtils.showShort(context, "图片读取失败");
            }
        }
    }

    /**
     * The picked image is read through the content resolver, which the picker grants access to,
     * and copied to the cache for the upload; file: and content: URIs both work.
     */
    private File copyToCache(Uri uri) throws IOException {
        // Uses one fixed name, so each pick overwrites the previous cached copy.
        File file = new File(getCacheDir(), "avatar.jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        FileOutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at end of stream; only len bytes of each
        // chunk are written.
        for (int len; (len = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, len);
        }
        in.close();
        out.close();
        return file;
    }

    private void upload(final Uri uri, File file) {
        apiService.uploadImage(file, new SimpleRequestCallback<UploadImgEntity>() {
            @Override
            public void onSuccess(UploadImgEntity data) {
                // The server's URL becomes what save sends; a failed upload leaves the earlier URL
                // in place.
                image = data.getUrl();
                // Shows the local URI rather than fetching the uploaded URL.
                Glide.with(context).load(uri).into(binding.civ);
            }
        });
    }

    private void save() {
        // The nine values follow UserInfoParam's order; the three with no field here keep their
        // stored values.
        apiService.updateUserInfo(image, binding.etSexSelect.getText().toString(),
                binding.etEmail.getText().toString(), binding.etWork.getText().toString(),
                binding.etWorkTimeSelect.getText().toString(),
                user == null ? null : user.getIndustry(), user == null ? null : user.getMajor(),
                user == null ? null : user.getPosition(), binding.etAreaSelect.getText().toString(),
                this, new SimpleRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The screen closes only after the server confirms; finish is called
                        // nowhere else, so otherwise it stays open with the entered values.
                        ToastUtils.showShort(context, "保存成功");
                        finish();
                    }
                });
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SelfInfoActivity.class);
    }
}
