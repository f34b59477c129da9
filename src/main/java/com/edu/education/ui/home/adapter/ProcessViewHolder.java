/*
 * Caches the four icons of the home process row: login, course, learn and exam.
 * HomeAdapter.bindProcess wires them to login checks, navigation or the process listener.
 */
package com.edu.education.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.edu.education.R;

public class ProcessViewHolder extends RecyclerView.ViewHolder{
    public ImageView loginIcon;
    public ImageView courseIcon;
    public ImageView learnIcon;
    public ImageView examIcon;
    public ProcessViewHolder(View itemView) {
        super(itemView);
        loginIcon = itemView.findViewById(R.id.iv_login);
        courseIcon = itemView.findViewById(R.id.iv_course);
        learnIcon = itemView.findViewById(R.id.iv_learn);
        examIcon = itemView.findViewById(R.id.iv_exam);
    }
}
