/*
 * One page that holds a list of exam questions. newInstance packs the list into the fragment's
 * arguments as a parcelable list, and onCreate unpacks it into items. The view comes from a
 * data-binding layout, and its recycler view gets a vertical linear layout manager once the
 * activity exists.
 */
package com.edu.education.ui.test;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu.education.EducationRepository;
import com.edu.education.FragmentExamBinding;
import com.edu.education.Injectable;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.TestDetailEntity;
import com.edu.education.ui.base.BaseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class TestFragment extends BaseFragment implements Injectable {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    private ArrayList<TestDetailEntity.ExamListEntity> items;


    /**
     * The framework calls this no-argument constructor when it recreates the fragment, and the
     * list comes back through the saved arguments.
     */
    public TestFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment TestFragment.
     */
    public static TestFragment newInstance(ArrayList<TestDetailEntity.ExamListEntity> param1) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        // Storing the list in a Bundle requires ExamListEntity to be Parcelable.
        args.putParcelableArrayList(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    EducationRepository repository;


    private FragmentExamBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, items stays null.
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exam, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set here.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }


}
