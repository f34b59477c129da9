/*
 * Search screen. A TagFlowLayout shows the fixed tags array through a TagAdapter that inflates one
 * TextView per entry. A back button finishes the activity, and a delete button empties the search
 * field. The back and delete listeners are attached in initListener, an override of a BaseActivity
 * hook, and both use the activity as their shared click handler.
 */
package com.edu.education.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.edu.education.R;
import com.edu.education.SearchBinding;
import com.edu.education.ui.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private SearchBinding binding;
    /**
     * Fixed tag texts. Repeated entries each get their own view, because the adapter works by
     * position rather than by value.
     */
    private String[] tags = {"Hello", "Android", "Weclome Hi ", "Button", "TextView",
            "Hello", "Android", "Weclome", "Button ImageView", "TextView",
            "Helloworld", "Android", "Weclome Hello", "Button Text",
            "TextView"};

    public static Intent newIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        super.onCreate(savedInstanceState);

        // This listener is on the flow layout container as a whole, not on the individual tags,
        // and only shows a toast.
        binding.tagFlowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "FlowLayout Clicked", Toast.LENGTH_SHORT).show();
            }
        });

        binding.tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with the flow layout as parent but attachToRoot false, so layout params
                // come from the parent while the returned view is not yet attached.
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_search_item, binding.tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in initListener reach this method; iv_delete clears the text
        // without leaving the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                binding.etSearch.setText("");
                break;
        }
    }
}
