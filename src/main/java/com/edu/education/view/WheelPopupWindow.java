/*
 * Shows a bottom-anchored wheel picker over the activity as soon as it is constructed, filling the
 * wheel with the given strings. Cancel and finish clicks both go to the caller's listener, which
 * can read the chosen value through getWheelView(). A release above the picker panel dismisses the
 * window.
 */
package com.edu.education.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.view.wheel.WheelView;

import java.util.ArrayList;

public class WheelPopupWindow extends PopupWindow{

	private WheelView wheelView;
	private View contentView;
	private TextView finishView,cancelView;
	private Context context;
	private boolean touchDismissEnabled = true;
	private WheelPopupWindow currentPicker;

	@SuppressLint("ResourceAsColor")
	public WheelPopupWindow(Activity context, View.OnClickListener listener, ArrayList<String> items){
		super(context);
		this.context = context;

		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.popupwindow_wheel_picker, null);
		cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
		finishView = (TextView) contentView.findViewById(R.id.tv_finish);
		wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
		wheelView.setItems(items);
		// One listener handles both labels, so it has to tell them apart by the clicked view.
		cancelView.setOnClickListener(listener);
		finishView.setOnClickListener(listener);

		setContentView(contentView);		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Alpha 1 keeps the activity fully opaque behind the popup.
		setWindowAlpha(1.0f);
		
		// The activity must contain a view with id ll_root, which anchors the popup at the bottom
		// of the screen.
		View parent = context.findViewById(R.id.ll_root);
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		currentPicker = this;
		
		contentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// 触控的是弹窗内容之外的区域
				View pickerLayout = contentView.findViewById(R.id.pop_layout);
				int pickerTop = pickerLayout.getTop();
				int y = (int) event.getY();
				
				// event.getY() is relative to the content view, so a y smaller than the panel's
				// top means the finger lifted in the area above the panel. Returning true consumes
				// every touch on the content view.
				if(event.getAction() == MotionEvent.ACTION_UP && y < pickerTop){
					setWindowAlpha(1.0f);
					dismiss();
					currentPicker = null;
				}
				return true;
			}

		});
	}

	public WheelView getWheelView() {
		return wheelView;
	}

	private void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
		lp.alpha = alpha;
		((Activity)context).getWindow().setAttributes(lp);			
	}
	
}
