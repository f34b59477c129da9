/*
 * Shows an order's details and completes it, either by paying through the Alipay SDK or by opening
 * a free course. onCreate fetches the order by the id in the intent and fills the views. The pay
 * button first requests a signed order string, then runs PayTask on a new thread and posts the
 * result to payHandler, which acts on it on the thread that created the handler. Free orders go
 * through buyFree instead. orderDetail is shared state and must be loaded before pay does
 * anything.
 */
package com.edu.education.ui.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.edu.education.EducationRepository;
import com.edu.education.OrderDetailBinding;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.ToastUtils;
import com.edu.education.http.pojo.entity.OrderDetailEntity;
import com.edu.education.http.pojo.entity.SignOrderEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

import java.util.Map;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The same key is used when building the start intent and when reading the id in onCreate.
     */
    private static String EXTRA_ID = "extra_id";
    private OrderDetailBinding binding;
    /**
     * Stays null until the detail request succeeds; pay returns early until then.
     */
    private OrderDetailEntity orderDetail;
    private String orderId;
    @Inject
    EducationRepository payService;

    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ID);
        payService.getOrderDetail(orderId, new SimpleRequestCallback<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity result) {
                orderDetail = result;
                // The amount is compared as an exact string, so for example "0" would not match
                // and the order would be treated as paid.
                if (result.getMoney().equals("0.00")) {
                    binding.llPay.setVisibility(View.GONE);
                    binding.btnPay.setText("开通课程");
                }
                binding.tvOrder.setText(result.getOrder_number());
                binding.tvPrices.setText("¥"+result.getClasses().getPrice());
                Glide.with(context).load(result.getClasses().getImage()).into(binding.ivIcon);
                binding.tvTitle.setText(result.getClasses().getTitle());
                binding.tvHour.setText(result.getClasses().getClass_hour() + "学时");
                binding.tvTime.setText(result.getClasses().getBegin_time());
                binding.tvPrice.setText("¥"+ result.getClasses().getPrice());
            }
        });
        // Tapping the row checks the radio button, which pay requires before it starts a paid
        // checkout.
        binding.rlZhi.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zhi:
                binding.rbZhi.setChecked(true);
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    private void pay() {
        // 订单详情未返回前不处理
        if (orderDetail == null) {
            return;
        }
        // 判断是否需要付款
        if (!orderDetail.getMoney().equals("0.00")) {
            // 需要付款
            if (binding.rbZhi.isChecked()) {
                // The order number is sent with the channel "alipay"; the response carries the
                // signed string that PayTask needs.
                payService.signOrder(orderDetail.getOrder_number(), "alipay", new SimpleRequestCallback<SignOrderEntity>() {
                    @Override
                    public void onSuccess(SignOrderEntity result) {
                        String orderString = result.getString();
                        // payV2 runs on a new thread, and its result goes back through payHandler
                        // so that navigation and toasts happen on the handler's thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(OrderDetailActivity.this);
                                Map<String, String> result = alipay.payV2(orderString, true);
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                // The what code tells handleMessage how to read obj, here as the
                                // payment result map.
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    }
                });
            } else {
                ToastUtils.showToast(context, "请选择支付方式");
            }
        } else {
            // Free orders skip payment; on success the user is sent to the main screen.
            payService.buyFree(orderDetail.getOrder_number(), this, new SimpleRequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtils.showToast(context, "开通成功");
                    Navigation.toMain(context);
                }
            });
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created as the activity is constructed, so it is bound to that thread's looper and handles
     * the messages posted by the payment thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The raw result string is passed on for the success screen to parse, and
                        // the class hour is converted to a string with +"".
                        Navigation.toPaySuccess(context, resultInfo, orderDetail.getClasses().getTitle(), orderDetail.getClasses().getClass_hour()+"");
                    } else {
                        // Any other status, including a cancelled payment, shows the failure
                        // toast.
                        Toast.makeText(OrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderDetailActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderDetailActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
