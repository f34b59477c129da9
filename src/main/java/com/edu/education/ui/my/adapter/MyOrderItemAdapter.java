/*
 * Binds order rows for a RecyclerView list. Each row shows the order number, the attached class's
 * image, title, hours and end time, and a state label picked from the item's status code. Only
 * status 0 shows the bottom bar. Its check and pay controls open the order detail screen by id,
 * and its cancel button asks the repository to remove the order. A successful cancel sets the
 * item's status to 2 in place and edits this row's views directly, without notifying the adapter.
 */
package com.edu.education.ui.my.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.education.ApiException;
import com.edu.education.EducationRepository;
import com.edu.education.ProgressDialogCallback;
import com.edu.education.R;
import com.edu.education.ToastUtils;
import com.edu.education.http.pojo.entity.OrderEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.SuperViewHolder;

public class MyOrderItemAdapter extends ListBaseAdapter<OrderEntity.DataEntity> {
    /**
     * Host activity. It is used for Glide loading, color lookups, navigation, and as the owner of
     * the progress-dialog callback.
     */
    private Activity activity;
    /**
     * Repository whose removeOrder call carries out the cancel request.
     */
    private EducationRepository presenter;

    /**
     * The cast throws ClassCastException for any holder that is not a SuperViewHolder. Routing
     * through recycleHolder still runs the base class's recycling.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((SuperViewHolder) holder);
    }

    public MyOrderItemAdapter(Activity activity, EducationRepository presenter) {
        super(activity);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public int getItemLayoutId() {
        // Row layout that this adapter hands to ListBaseAdapter.
        return R.layout.activity_my_order_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {
        // orderClass is the class attached to the order. Its image, title, hours and end time fill
        // the top part of the row.
        OrderEntity.DataEntity item = items.get(position);
        OrderEntity.DataEntity.ClassesEntity orderClass = item.getClasses();
        TextView tvOrder = holder.findView(R.id.tv_order);
        tvOrder.setText(item.getOrder_number());
        Glide.with(activity).load(orderClass.getImage())
                .into((ImageView) holder.findView(R.id.iv));
        ((TextView) holder.findView(R.id.tv_title)).setText(orderClass.getTitle());
        ((TextView) holder.findView(R.id.tv_hour)).setText(orderClass.getClass_hour() + "学时");
        ((TextView) holder.findView(R.id.tv_time)).setText(orderClass.getEnd_time());
        // These views are fetched before the switch so the click listeners and the cancel callback
        // below can capture them and write to this same row later.
        Button btnCancel = holder.findView(R.id.btn_cancel);
        Button btnPay = holder.findView(R.id.btn_pay);
        ConstraintLayout clBottom = holder.findView(R.id.cl_bottom);
        TextView tvState = holder.findView(R.id.tv_state);
        // Any status other than 0, 1 or 2 matches no case. The state text, its color and the bar
        // visibility then keep whatever this reused holder showed before.
        switch (item.getStatus()) {
            case 0:
                tvState.setText("未付款");
                tvState.setTextColor(activity.getResources().getColor(R.color.colorff0000));
                clBottom.setVisibility(View.VISIBLE);
                // The id is turned into a string by concatenation, so id 15 is passed as "15".
                holder.findView(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.toOrderDetail(activity, item.getId() + "");
                    }
                });
                // Only this button reaches the network. The holder's cancel button is also handed
                // to the ProgressDialogCallback along with the activity.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On success the bottom bar is hidden, the state text is replaced and the
                        // list item is marked cancelled, so a rebind shows it the same way.
                        presenter.removeOrder(item.getId() + "", activity, new ProgressDialogCallback(activity, btnCancel) {
                            @Override
                            protected void showSuccess() {
                                ToastUtils.show(activity, "取消成功");
                                item.setStatus(2);
                                clBottom.setVisibility(View.GONE);
                                tvState.setText("已取消");
                            }

                            // onFinish, onRetry and onError are overridden with empty bodies, so
                            // the base ProgressDialogCallback handling for them never runs from
                            // here.
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onRetry() {

                            }

                            // A failed cancel changes nothing: the item stays at status 0 and the
                            // bottom bar stays visible, so the user can tap cancel again.
                            @Override
                            public void onError(ApiException e) {

                            }
                        });
                    }
                });

                // Pay does not start a payment here. Like the check control, it only opens the
                // order detail screen for this id.
                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.toOrderDetail(activity, item.getId() + "");
                    }
                });
                break;
            // Status 1 uses a green color and hides the bottom bar. Listeners set by an earlier
            // status-0 binding stay on the hidden buttons.
            case 1:
                tvState.setText("已付款");
                tvState.setTextColor(activity.getResources().getColor(R.color.color1CBC33));
                clBottom.setVisibility(View.GONE);
                break;
            case 2:
                tvState.setText("已取消");
                tvState.setTextColor(activity.getResources().getColor(R.color.colorff0000));
                clBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Public bridge to the base onViewRecycled, called from the override above.
     */
    public void recycleHolder(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
