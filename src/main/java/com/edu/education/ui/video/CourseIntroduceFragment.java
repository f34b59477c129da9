/*
 * Shows a course's introduction as HTML-formatted text in a single TextView. The text arrives
 * through IntroduceListener.onIntroduceLoaded, which passes the entity's introduction to
 * showIntroduction. The layout is inflated once and kept in rootView. introductionView is looked
 * up only in onActivityCreated, so showIntroduction works only after that callback has run.
 */
package com.edu.education.ui.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu.education.R;
import com.edu.education.http.pojo.entity.CourseDetailListEntity;
import com.edu.education.IntroduceListener;
import com.edu.education.ui.base.BaseFragment;

public class CourseIntroduceFragment extends BaseFragment implements IntroduceListener {
    private View rootView;
    private TextView introductionView;
    private String courseId;

    public CourseIntroduceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param courseId ID of the course to introduce.
     * @return A new instance of fragment CourseIntroduceFragment.
     */
    public static CourseIntroduceFragment newInstance(String courseId) {
        CourseIntroduceFragment fragment = new CourseIntroduceFragment();
        Bundle args = new Bundle();
        // The "param" key must match the key read back in onCreate, or courseId stays null.
        args.putString("param", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("param");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_course_introduce, container, false);

        // rootView is inflated only on the first call, and later calls return the same View
        // instead of inflating a new one.
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // introductionView is null until this line runs, so a showIntroduction call that arrives
        // earlier would throw a NullPointerException.
        introductionView = rootView.findViewById(R.id.tv);
    }

    public void showIntroduction(String introduction) {
        // TextUtils.isEmpty is already true for null, so both null and "" leave the previous text
        // on screen.
        if(introduction != null && !TextUtils.isEmpty(introduction)) {
            // Html.fromHtml turns the markup into styled spans, so tags in the introduction are
            // rendered rather than shown as text.
            introductionView.setText(Html.fromHtml(introduction));
        }
    }

    @Override
    public void onIntroduceLoaded(CourseDetailListEntity entity) {
        // The entity must be non-null, because it is dereferenced before any check.
        showIntroduction(entity.getIntroduction());
    }
}
