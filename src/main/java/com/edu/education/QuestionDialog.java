/*
 * Shows a question as a GlobalDialog whose four buttons each map to one listener method. The
 * dialog is returned already showing, so the caller can dismiss it later.
 */
package com.edu.education;

import android.content.Context;
import android.content.DialogInterface;

import com.edu.education.view.GlobalDialog;

/**
 * 视频弹题：题目和最多四个选项，选中后关闭并回调；空的第三、四个选项不显示
 */
public class QuestionDialog {

    /**
     * One method per button; a tap calls exactly one of them.
     */
    public interface OptionSelectListener {
        void onOptionA();

        void onOptionB();

        void onOptionC();

        void onOptionD();
    }

    /**
     * listener is called without a null check, so it must be non-null before any option is tapped.
     */
    public static GlobalDialog show(Context context, String question, String optionA, String optionB,
                                    String optionC, String optionD, final OptionSelectListener listener) {
        GlobalDialog dialog = new GlobalDialog.Builder(context)
                .setTitle(question)
                .setFirstButton(optionA, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing before the callback means the callback can open the next
                        // question or dialog without this one still on screen.
                        dialog.dismiss();
                        listener.onOptionA();
                    }
                })
                .setSecondButton(optionB, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onOptionB();
                    }
                })
                .setThirdButton(optionC, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onOptionC();
                    }
                })
                .setFourthButton(optionD, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onOptionD();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
