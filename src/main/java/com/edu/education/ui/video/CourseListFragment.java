/*
 * Lists the lessons of one course and lets the user pick one. In onActivityCreated it creates the
 * item adapter, asks the injected EducationRepository for the course detail, and wraps the adapter
 * in an LRecyclerViewAdapter for the RecyclerView. When the response has at least one lesson, the
 * entity is kept in courseDetail. It then broadcasts lesson 0 and the introduction through
 * BroadcastHelper, fills the list and hides the empty layout. A tap broadcasts the tapped position
 * with the same entity. presenter must be injected before onActivityCreated, because
 * loadCourseDetail uses it right away.
 */
package com.edu.education.ui.video;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu.education.R;
import com.edu.education.http.pojo.entity.CourseDetailListEntity;
import com.edu.education.LayoutRecyclerViewOnlyBinding;
import com.edu.education.Injectable;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.EducationRepository;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.ItemClickListener;
import com.edu.education.BroadcastHelper;
import com.edu.education.ui.base.BaseFragment;

import java.util.ArrayList;

public class CourseListFragment extends BaseFragment implements Injectable {

    /**
     * This is the argument key under which newInstance stores the course id and onCreate reads it
     * back.
     */
    private static final String COURSE_ID = "param1";

    private String courseId;

    /**
     * The field is package-private so that CourseListFragmentMembersInjector can assign it
     * directly.
     */
    EducationRepository presenter;

    private LayoutRecyclerViewOnlyBinding binding;
    private CourseListItemAdapter adapter = null;
    private LRecyclerViewAdapter recyclerAdapter = null;

    /**
     * It stays null until a response with at least one lesson arrives, and the click handler
     * passes it as is.
     */
    private CourseDetailListEntity courseDetail;

    public CourseListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param courseId parameter identify the course
     * @return A new instance of fragment CourseListFragment.
     */
    public static CourseListFragment newInstance(String courseId) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putString(COURSE_ID, courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString(COURSE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_recycler_view_only, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new CourseListItemAdapter(context);
        // The request starts before the RecyclerView is wired. This works because adapter already
        // exists when the callback calls showCourseList.
        loadCourseDetail();


        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(recyclerAdapter);
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request made in setupRecyclerView.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);
        recyclerAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is used as an index into courseDetail's course list by
                // whoever receives the broadcast. Position 2, for example, selects the third
                // lesson.
                BroadcastHelper.sendVideo(context,courseDetail,position);
            }
        });

    }

    private void loadCourseDetail() {
        presenter.getCourseDetailList(courseId, new SimpleRequestCallback<CourseDetailListEntity>() {
            @Override
            public void onSuccess(CourseDetailListEntity data) {
                // getCourse_list() must be non-null here, because size() is called on it without a
                // check.
                if (data.getCourse_list().size()>0) {
                    courseDetail = data;
                    // Broadcasting index 0 preselects the first lesson for playback as soon as the
                    // list loads.
                    BroadcastHelper.sendVideo(context, data, 0);
                    BroadcastHelper.sendIntroduce(context,data);
                    showCourseList(data.getCourse_list());
                    binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                } else {
                    // For an empty list, only the empty layout is shown. courseDetail stays unset
                    // and nothing is broadcast.
                    binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);

                }

            }
        });
    }

    private void showCourseList(ArrayList<CourseDetailListEntity.CourseListEntity> courseList) {
        // addItems is handed the whole list from the response.
        adapter.addItems(courseList);
    }
}
