/*
 * Assembles a full-window dialog from a fixed layout with a title and up to four radio-button
 * actions. Callers set text and click listeners on GlobalDialog.Builder, then create() inflates
 * the layout, wires each button, hides buttons without text and formats the title as HTML. The
 * returned dialog is not shown; the caller shows it. A click only invokes the given listener with
 * the dialog, so closing the dialog is left to that listener.
 */
package com.edu.education.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.HtmlTextHelper;

public class GlobalDialog extends Dialog{

    public GlobalDialog(Context context, int theme){
        super(context, theme);
    }

    public static class Builder{
        private Context context;
        private String title;

        private String firstButtonText;
        private String secondButtonText;
        private String thirdButtonText;
        private String fourthButtonText;

        /**
         * Each listener is called with the dialog and a DialogInterface button constant chosen by
         * the button's position in create().
         */
        private OnClickListener firstButtonListener;
        private OnClickListener secondButtonListener;
        private OnClickListener thirdButtonListener;
        private OnClickListener fourthButtonListener;

        private OnDismissListener dismissListener;
        private boolean cancelableOnTouchOutside = true;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFirstButton(String text, OnClickListener listener) {
            this.firstButtonText = text;
            this.firstButtonListener = listener;
            return this;
        }

        public Builder setSecondButton(String text, OnClickListener listener) {
            this.secondButtonText = text;
            this.secondButtonListener = listener;
            return this;
        }

        public Builder setThirdButton(String text, OnClickListener listener) {
            this.thirdButtonText = text;
            this.thirdButtonListener = listener;
            return this;
        }

        public Builder setFourthButton(String text, OnClickListener listener) {
            this.fourthButtonText = text;
            this.fourthButtonListener = listener;
            return this;
        }

        public GlobalDialog create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final GlobalDialog dialog = new GlobalDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_global_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            RadioButton firstButton = (RadioButton) layout.findViewById(R.id.rb1);
            RadioButton secondButton = (RadioButton) layout.findViewById(R.id.rb2);
            RadioButton thirdButton = (RadioButton) layout.findViewById(R.id.rb3);
            RadioButton fourthButton = (RadioButton) layout.findViewById(R.id.rb4);
            Window window = dialog.getWindow();
            // Removing the decor padding and sizing the window MATCH_PARENT in both directions
            // lets the layout reach the window edges.
            window.getDecorView().setPadding(0,0,0,0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            // This is called after setCanceledOnTouchOutside, which can itself switch cancelable
            // on, so the Back key does not cancel the dialog.
            dialog.setCancelable(false);

            if (dismissListener !=null){
                dialog.setOnDismissListener(dismissListener);
                // The key listener reports the first Back press (repeat count 0) to the dismiss
                // listener directly, because a non-cancelable dialog is not dismissed by Back.
                // Returning false leaves the key to the dialog's normal handling.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            dismissListener.onDismiss(dialog);
                        }
                        return false;
                    }
                });
            }

            // A null or empty text hides the button with GONE, so it takes no layout space. Text
            // without a listener gives a visible button that does nothing when clicked.
            if (firstButtonText != null && !TextUtils.isEmpty(firstButtonText)) {
                firstButton.setText(firstButtonText);
                if (firstButtonListener != null) {
                    firstButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the first button reports BUTTON_POSITIVE; buttons two to four
                            // all report BUTTON_NEGATIVE, so one listener shared between them
                            // cannot tell them apart by that argument.
                            firstButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }else {
                firstButton.setVisibility(View.GONE);
            }

            if (secondButtonText != null && !TextUtils.isEmpty(secondButtonText)) {
                secondButton.setText(secondButtonText);
                if (secondButtonListener != null) {
                    secondButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            secondButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }else {
                secondButton.setVisibility(View.GONE);
            }

            if (thirdButtonText != null && !TextUtils.isEmpty(thirdButtonText)) {
                thirdButton.setText(thirdButtonText);
                if (thirdButtonListener != null) {
                    thirdButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            thirdButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }else {
                thirdButton.setVisibility(View.GONE);
            }

            if (fourthButtonText != null && !TextUtils.isEmpty(fourthButtonText)) {
                fourthButton.setText(fourthButtonText);
                if (fourthButtonListener != null) {
                    fourthButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fourthButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }else {
                fourthButton.setVisibility(View.GONE);
            }

            // With no title, tv_title keeps whatever text the layout gives it.
            if (title != null){
                TextView textView = (TextView) layout.findViewById(R.id.tv_title);
                // The regex matches newline characters, so a title of "A", newline, "B" becomes
                // "A<br/>B" and keeps its line break after HTML parsing, which would otherwise
                // collapse it into a space.
                String titleText = title.replaceAll("\\n", "<br/>");
                textView.setText(Html.fromHtml(HtmlTextHelper.toHtml(titleText)));
            }

            // setContentView puts the same inflated layout in as the dialog's whole content,
            // replacing the result of the earlier addContentView.
            dialog.setContentView(layout);
            dialog.getWindow().getAttributes().dimAmount=0.7f;
            return dialog;
        }
    }
}
