package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.edu.education.PaySuccessBinding;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.PaySuccessEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

/**
 * Shows a payment receipt from the extras put in by getStartIntent. The "result" extra is parsed
 * with Gson, and the amount, trade number and timestamp are read from its
 * alipay_trade_app_pay_response object, while the title and class hour are shown as given. Both
 * back controls lead to the main screen.
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
    private PaySuccessBinding binding;
    private String payResult;
    private String orderTitle;
    private String classHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success);
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        payResult = intent.getStringExtra("result");
        orderTitle = intent.getStringExtra("title");
        classHour = intent.getStringExtra("classHour");
        // payResult must be JSON matching PaySuccessEntity; every receipt field below reads from
        // the nested response object.
        PaySuccessEntity result = new Gson().fromJson(payResult, PaySuccessEntity.class);
        binding.tvPrice.setText("¥ "+result.getAlipay_trade_app_pay_response().getTotal_amount());
        binding.tvName.setText(orderTitle);
        // classHour arrives as a string and is shown with the "学时" unit appended.
        binding.tvTime.setText("可获学时：" + classHour + "学时");
        binding.tvOrder.setText(result.getAlipay_trade_app_pay_response().getTrade_no());
        binding.tvPayTime.setText(result.getAlipay_trade_app_pay_response().getTimestamp());
    }

    @Override
    protected void initListener() {
        // The title-bar back icon and the back button share onClick, so both go to the main
        // screen.
        binding.layoutTitleBar.ivBack.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
    }

    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static Intent getStartIntent(Context context, String result, String title, String classHour) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("title", title);
        intent.putExtra("classHour", classHour);
        return intent;
    }

    @Override
    public void onClick(View v) {
        Navigation.toMain(context);
    }
}
