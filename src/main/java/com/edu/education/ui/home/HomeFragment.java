/*
 * Home tab screen. It inflates a data-bound layout, wires three header views to scan, notice and
 * search screens, and fills a HomeAdapter list with banners and home-list data fetched from the
 * repository. HomeFragmentMembersInjector supplies the repository. onActivityCreated creates the
 * adapter and banner lists, and every onResume then reloads both data sets into them. A scroll
 * listener turns the top bar from transparent to opaque once the list has scrolled past a fixed
 * offset. Adapter callbacks reach the host MainActivity to switch tabs.
 */
package com.edu.education.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu.education.FragmentHomeBinding;
import com.edu.education.EducationRepository;
import com.edu.education.Injectable;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.BannerEntity;
import com.edu.education.http.pojo.entity.HomeListEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseFragment;
import com.edu.education.ui.home.adapter.HomeAdapter;
import com.edu.education.zxing.CaptureActivity;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements Injectable {

    /**
     * Bundle key under which newInstance stores the string that onCreate reads back into param.
     */
    private static final String ARG_PARAM = "param";

    private FragmentHomeBinding binding;
    private String param;

    // 首页轮播图
    private ArrayList<String> bannerImages;
    /**
     * bannerImages and bannerUrls are parallel lists: index i of each comes from the same
     * BannerEntity, so their sizes always match.
     */
    private ArrayList<String> bannerUrls;

    private HomeAdapter adapter;

    /**
     * Package-private so that HomeFragmentMembersInjector can assign it; it stays null until
     * injection has run.
     */
    EducationRepository repository;

    /**
     * Passes param through the arguments Bundle, so the value survives the framework recreating
     * the fragment with its no-argument constructor.
     */
    public static HomeFragment newInstance(String param) {
        HomeFragment fragment = new HomeFragment();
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
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With FLAG_ACTIVITY_CLEAR_TOP, a CaptureActivity already in the task is brought
                // forward with the activities above it closed, instead of a second copy being
                // stacked.
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.toNotice(context);
            }
        });
        binding.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.toSearch(context);
            }
        });

        // The lists exist before onResume triggers the first loadBanners, whose callback clears
        // and refills them.
        bannerImages = new ArrayList<>();
        bannerUrls = new ArrayList<>();

        adapter = new HomeAdapter(context);
        // init RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // 需要切换底部导航栏的状态, 使用接口把点击事件传递给主页面
        adapter.setProcessListener(new HomeAdapter.OnProcessClickListener() {
            // Casts the host to MainActivity, so this callback requires that activity as host;
            // index 1 makes selectTab click the course radio button.
            @Override
            public void onCourseClick() {
                ((MainActivity) getActivity()).selectTab(1);
            }

            // Index 2 makes selectTab click the my radio button.
            @Override
            public void onLearnClick() {
                ((MainActivity) getActivity()).selectTab(2);
            }
        });
        // 监听滚动
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 200-pixel items and the first visible one at position 2 with top
                // -100, the offset is 2*200+100 = 500, which keeps the white icon and no
                // background. At position 3 with top 0 the offset is 600, which switches to the
                // black icon on the colorffffff background. The branch runs on every scroll event,
                // so the views are set again each time.
                if (computeScrollOffset(binding.recyclerView) > 530) {
                    binding.ivScan.setImageResource(R.drawable.icon_scan_black);
                    binding.rlTop.setBackgroundColor(getResources().getColor(R.color.colorffffff));
                } else {
                    binding.ivScan.setImageResource(R.drawable.icon_scan_white);
                    binding.rlTop.setBackground(null);
                }
            }
        });
    }

    /**
     * 根据 RecyclerView 计算垂直方向滚动的距离
     */
    public int computeScrollOffset(RecyclerView recyclerView) {
        // The position is multiplied by the first visible item's height, so the result equals the
        // true distance only when every item above has that same height.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 获取 RecyclerView 当前第一个可见的 item position
        int position = manager.findFirstVisibleItemPosition();
        // 获取 此 item 的偏移量
        View itemView = manager.findViewByPosition(position);
        int itemHeight = itemView.getHeight();
        int top = itemView.getTop();
        // top is zero or negative for a partly scrolled-off item, so subtracting it adds the
        // hidden part to the full items above.
        return position * itemHeight - top;
    }

    /**
     * The two requests are independent: each one's callback updates its own part of the adapter.
     */
    private void loadData() {
        // 加载头部轮播数据
        loadBanners();
        // 加载首页列表数据
        loadHomeList();
    }

    private void loadBanners() {
        repository.getBanners(new SimpleRequestCallback<ArrayList<BannerEntity>>() {
            @Override
            public void onSuccess(ArrayList<BannerEntity> result) {
                // Clearing first means a repeated onResume replaces the banners instead of
                // appending duplicates.
                bannerImages.clear();
                bannerUrls.clear();
                for (int i = 0; i < result.size(); i++) {
                    BannerEntity entity = result.get(i);
                    bannerImages.add(entity.getImage());
                    bannerUrls.add(entity.getUrl());
                }
                adapter.setBannerData(bannerImages, bannerUrls);
            }
        });
    }

    private void loadHomeList() {
        repository.getHomeList(new SimpleRequestCallback<HomeListEntity>() {
            @Override
            public void onSuccess(HomeListEntity result) {
                // The whole HomeListEntity is handed to the adapter; only onSuccess is overridden
                // here.
                adapter.setData(result);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes banners and list whenever the fragment returns to
        // the foreground, not only on first display.
        loadData();
    }

}
