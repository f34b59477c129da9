/*
 * Displays the activity_operate layout and does nothing else.
 */
package com.edu.education.ui.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.edu.education.R;

public class OperateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate);
    }


}
