/*
 * Multiple-choice question page. newInstance stores the question list and a per-question score in
 * arguments, and onCreate reads them back. Once the activity exists, it writes a summary with the
 * count, per-question score and total. It then puts the questions into a TestMulItemAdapter
 * wrapped by an LRecyclerViewAdapter. The summary and list both use the binding, so they must run
 * after onCreateView.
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
import com.edu.education.FragmentTestSingleMulBinding;
import com.edu.education.Injectable;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.TestDetailEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.base.BaseFragment;
import com.edu.education.ui.test.adapter.TestMulItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class TestMulFragment extends BaseFragment implements Injectable {

    /**
     * Argument keys for the question list and the score, shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ArrayList<TestDetailEntity.ExamListEntity> items;
    /**
     * Points per question, read from arguments. getInt gives 0 if the key is missing.
     */
    private int score;

    public TestMulFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TestMulFragment.
     */
    public static TestMulFragment newInstance(ArrayList<TestDetailEntity.ExamListEntity> param1, int param2) {
        TestMulFragment fragment = new TestMulFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, param1);
        // Stored next to the list so a recreated fragment gets the same score back.
        args.putInt(ARG_PARAM2,param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    EducationRepository repository;
    private FragmentTestSingleMulBinding binding;
    private TestMulItemAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList(ARG_PARAM1);
            score = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_single_mul, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: 15 questions at 2 points each show a total of 30. With no arguments, items is
        // null and size() throws NullPointerException.
        binding.tvContent.setText("多选题。共" + items.size() + "题，每题" + score + "分，合计" + items.size() * score + "分");
        setupList();
    }

    private void setupList() {
        // A new item adapter is built each time onActivityCreated runs and is filled from the
        // argument list.
        adapter = new TestMulItemAdapter(context);
        adapter.addItems(items);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The recycler view is given the wrapper, not the item adapter itself.
        binding.recyclerView.setAdapter(wrapperAdapter);
        // Pull-to-refresh and load-more are switched off because the whole list already comes from
        // the arguments.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);

    }
}
