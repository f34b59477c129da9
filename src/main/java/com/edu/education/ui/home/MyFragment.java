/*
 * My tab screen. It inflates its layout and routes taps on the edit label and six row views
 * through a single onClick switch to Navigation targets. On each resume, if UserSessionManager
 * reports a login, it fetches user info from the repository to show the name and avatar.
 * MyFragmentMembersInjector sets the repository field. The binding exists from onCreateView on, so
 * the resume-time callback can write to it.
 */
package com.edu.education.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.edu.education.EducationRepository;
import com.edu.education.FragmentMyBinding;
import com.edu.education.Injectable;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.UserSessionManager;
import com.edu.education.http.pojo.entity.UserInfoEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseFragment;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, Injectable {

    /**
     * Bundle key shared by newInstance and onCreate for the param string.
     */
    private static final String ARG_PARAM = "param";

    private FragmentMyBinding binding;
    private String param;

    /**
     * Package-private so MyFragmentMembersInjector can set it; null until injection.
     */
    EducationRepository repository;

    /**
     * Stores param in the arguments Bundle, so it is restored if the framework recreates the
     * fragment.
     */
    public static MyFragment newInstance(String param) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment itself is the listener, so each view registered here needs a matching case
        // in onClick; an id with no case does nothing.
        binding.tvEdit.setOnClickListener(this);
        binding.rlMyStudy.setOnClickListener(this);
        binding.rlMyExam.setOnClickListener(this);
        binding.rlMyFile.setOnClickListener(this);
        binding.rlMyOrder.setOnClickListener(this);
        binding.rlMyCertificate.setOnClickListener(this);
        binding.rlMore.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login made on another screen shows its data on return;
        // when logged out nothing is requested and the earlier text stays.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            // 已经登录
            repository.getUserInfo(new SimpleRequestCallback<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity result) {
                    // 更新页面
                    binding.tvName.setText(result.getName());
                    // Only a non-null avatar is loaded; otherwise binding.civ keeps whatever it
                    // already shows.
                    if (result.getAvatar() != null) {
                        Glide.with(context).load(result.getAvatar()).into(binding.civ);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; the cases cover exactly the seven views registered in
        // onActivityCreated.
        switch (view.getId()) {
            case R.id.tv_edit:
                // 跳转到编辑界面
                Navigation.toSelfInfo(context);
                break;
            case R.id.rl_my_study:
                // 我的学习
                Navigation.toMyStudy(context);
                break;
            case R.id.rl_my_exam:
                // 我的考试
                Navigation.toMyExam(context);
                break;
            case R.id.rl_my_file:
                // 学习档案
                Navigation.toMyFile(context);
                break;
            case R.id.rl_my_order:
                // 我的订单
                Navigation.toMyOrder(context);
                break;
            case R.id.rl_my_certificate:
                // 我的证书
                Navigation.toMyCertificate(context);
                break;
            case R.id.rl_more:
                // 更多
                Navigation.toMore(context);
                break;
        }
    }
}
