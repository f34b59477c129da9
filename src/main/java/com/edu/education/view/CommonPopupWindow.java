/*
 * Builds and shows a PopupWindow from a layout resource, configured through the nested Builder,
 * whose build() hands itself to the constructor. The constructor inflates the layout and creates
 * the window. When a dim amount between 0 and 1 was given, it also lowers the activity window's
 * alpha at once, before the popup is shown. That alpha stays lowered until dismissPopup() or the
 * onDismiss callback sets it back to 1, so the activity reference is kept only in the dimming
 * case. Callers then look up views with findViewById and display the popup with showAtLocation.
 */
package com.edu.education.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindow implements PopupWindow.OnDismissListener{

    private PopupWindow popupWindow;
    private View contentView;
    private Context context;
    private Activity activity;

    public CommonPopupWindow(Builder builder){
        context = builder.context;
        contentView = LayoutInflater.from(context).inflate(builder.layoutRes,null);
        // Either size left at 0 resets both to WRAP_CONTENT: width 300 with height 0 yields a
        // wrap-content popup in both directions, and the 300 is discarded.
        if (builder.width == 0 || builder.height == 0){
            builder.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            builder.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        popupWindow = new PopupWindow(contentView,builder.width,builder.height,builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An animationStyle that was never set stays 0, which PopupWindow treats as no animation.
        popupWindow.setAnimationStyle(builder.animationStyle);
        // The bounds are exclusive: 0.5 dims the activity to half alpha, while 0 or 1 skip dimming
        // and leave activity null, so no later step touches the alpha.
        if (builder.dimAmount > 0 && builder.dimAmount < 1){
            activity = builder.activity;
            WindowManager.LayoutParams layoutParams = builder.activity.getWindow().getAttributes();
            layoutParams.alpha = builder.dimAmount;
            builder.activity.getWindow().setAttributes(layoutParams);
        }
        // Registering this object means any dismissal, including one from an outside touch, runs
        // onDismiss and restores the alpha.
        popupWindow.setOnDismissListener(this);
    }

    public void dismissPopup(){
        if (popupWindow != null){
            popupWindow.dismiss();
            // activity is non-null only when dimming was applied in the constructor.
            if (activity !=null){
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                activity.getWindow().setAttributes(layoutParams);
            }
        }
    }

    public View findViewById(int res){
        // Searches only the inflated popup layout, not the activity's views.
        return popupWindow != null ? contentView.findViewById(res) : null;
    }

    /**
     * Shows the popup in the window of the builder's context, which must be an activity; layoutRes
     * is not used. location is the gravity and x and y are offsets.
     */
    public CommonPopupWindow showAtLocation(int layoutRes, int location, int x, int y){
        if (popupWindow != null) {
            // The cast throws ClassCastException if the builder's context is not an Activity.
            View decorView = ((Activity) context).getWindow().getDecorView();
            popupWindow.showAtLocation(decorView, location, x, y);
        }
        return this;
    }

    @Override
    public void onDismiss() {
        Log.d("CommonPopupWindow", "onDismiss: ");
        if (activity !=null){
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 1f;
            activity.getWindow().setAttributes(layoutParams);
        }
    }

    public static class Builder{

        private int layoutRes,width,height,animationStyle;
        private float dimAmount;
        private boolean focusable,outsideTouchable;
        private Context context;
        private Activity activity;

        public Builder setContext(Context context){
            this.context=context;
            return this;
        }

        public Builder setLayoutRes(int layoutRes){
            this.layoutRes=layoutRes;
            return this;
        }

        public Builder setWidth(int width){
            this.width=width;
            return this;
        }

        public Builder setHeight(int height){
            this.height=height;
            return this;
        }

        public Builder setFocusable(boolean focusable){
            this.focusable=focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable){
            this.outsideTouchable=outsideTouchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle){
            this.animationStyle=animationStyle;
            return this;
        }

        /**
         * dimAmount becomes the activity window's alpha and only takes effect inside the range (0, 1).
         */
        public Builder setActivityDim(Activity activity, float dimAmount){
            this.activity=activity;
            this.dimAmount=dimAmount;
            return this;
        }

        public CommonPopupWindow build(){
            return new CommonPopupWindow(this);
        }

    }
}
