/*
 * Plain activity that only inflates the activity_web_view_detail layout; it reads no extras and
 * loads nothing itself.
 */
package com.edu.education.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.edu.education.R;

public class WebViewDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_detail);
    }
}
