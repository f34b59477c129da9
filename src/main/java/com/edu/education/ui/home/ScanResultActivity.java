/*
 * Result screen opened through newIntent. The string passed in the extra is given to Glide as the
 * image source and shown in ivResult.
 */
package com.edu.education.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.edu.education.R;
import com.edu.education.ScanResultBinding;
import com.edu.education.ui.base.BaseActivity;

/**
 * 扫码成功跳转结果页面
 */
public class ScanResultActivity extends BaseActivity {

    /**
     * Extra key used by both newIntent and onCreate; if the extra is absent, getStringExtra
     * returns null and that null goes to Glide unchanged.
     */
    private static final String EXTRA_DATA_RESULT = "extra_data_result";

    private ScanResultBinding binding;

    public static Intent newIntent(Context context, String data) {
        Intent intent =  new Intent(context, ScanResultActivity.class);
        intent.putExtra(EXTRA_DATA_RESULT, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_result);
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(EXTRA_DATA_RESULT);
        Glide.with(context)
                .load(result)
                .into(binding.ivResult);
    }

}
