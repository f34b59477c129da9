/*
 * Course list screen with two filter dropdowns, start year and training type, above a two-column
 * paged grid. onActivityCreated runs loadAll, which requests the filter options, builds one popup
 * shared by both tabs and sets up the grid, whose automatic refresh makes the first loadCourses
 * call. Tapping a tab points the popup's list at that tab's adapter and records the tab in
 * selectedTab; choosing an item stores yearFilter or typeFilter and forces a refresh that reloads
 * page 1 with both filters. The paging counters are static, so every instance of this fragment
 * shares them.
 */
package com.edu.education.ui.home;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.edu.education.EducationRepository;
import com.edu.education.FragmentCourseBinding;
import com.edu.education.ItemClickListener;
import com.edu.education.Injectable;
import com.edu.education.OnLoadMoreListener;
import com.edu.education.OnRefreshListener;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.UserSessionManager;
import com.edu.education.http.pojo.entity.CourseFilterEntity;
import com.edu.education.http.pojo.entity.CourseListEntity;
import com.edu.education.myrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseFragment;
import com.edu.education.ui.home.adapter.CourseItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开课计划（培训课程）
 * - 筛选开课年份和培训类型
 * - 培训课程列表
 */
public class CourseFragment extends BaseFragment implements Injectable {
    EducationRepository repository;
    private FragmentCourseBinding binding;
    private String paramValue;
    private PopupWindow categoryPopup;//筛选弹框
    private ListView popupList;//筛选弹框列表
    /**
     * The item click handler uses this to decide which data list a tapped position belongs to.
     */
    private int selectedTab = 0;//筛选弹框选中tab标志（0代表开课年份，1代表培训类型）
    /**
     * Created empty in loadFilters and filled when the filter responses arrive; the popup adapters
     * are built over these same lists.
     */
    private List<Map<String, String>> yearItems;//开课年份数据集合
    private List<Map<String, String>> typeItems;//培训类型数据集合
    private SimpleAdapter yearAdapter;//开课年份适配器
    private SimpleAdapter typeAdapter;//培训类型适配器
    /**
     * An empty string means no filter on that field; choosing the 全部 item maps back to it.
     */
    private String yearFilter = "";//筛选开课年份
    private String typeFilter = "";//筛选培训类型值
    private CourseItemAdapter courseAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Static, so the values outlive this fragment and carry over to later instances; totalCount
     * only changes when a non-empty page arrives.
     */
    private static int totalCount = 10;//总条数
    private static int pageNumber = 1;//页码
    private static int loadedCount = 0;//已加载条数

    /**
     * The argument is stored under the key "param", which onCreate reads back.
     */
    public static CourseFragment newInstance(String param) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramValue = getArguments().getString("param");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the tab listeners are set, so the popup and both adapters exist by the time
        // either tab can be tapped.
        loadAll();
        binding.titleBar.ivBack.setVisibility(View.GONE);
        binding.titleBar.tvTitle.setText("培训课程");
        //点击开课年份tab
        binding.rbYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the tapped tab and resets the other to black.
                binding.rbYear.setTextColor(context.getResources().getColor(R.color.color0F6AB3));
                binding.rbCategory.setTextColor(context.getResources().getColor(R.color.color000000));
                binding.year.setVisibility(View.VISIBLE);
                binding.category.setVisibility(View.GONE);
                // The single popup list is re-pointed at this tab's adapter before it is shown.
                popupList.setAdapter(yearAdapter);
                categoryPopup.showAsDropDown(binding.llLine, 0, 0);
                // Set here so the item click handler reads from yearItems.
                selectedTab = 0;
            }
        });
        //点击培训类型tab
        binding.rbCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rbCategory.setTextColor(context.getResources().getColor(R.color.color0F6AB3));
                binding.rbYear.setTextColor(context.getResources().getColor(R.color.color000000));
                binding.category.setVisibility(View.VISIBLE);
                binding.year.setVisibility(View.GONE);
                popupList.setAdapter(typeAdapter);
                categoryPopup.showAsDropDown(binding.llLine, 0, 0);
                // Set here so the item click handler reads from typeItems.
                selectedTab = 1;
            }
        });
    }

    public void loadAll() {
        // Order matters: loadFilters creates the lists that setupPopup's adapters wrap, and
        // setupList ends by starting the first refresh.
        loadFilters();
        setupPopup();
        setupList();
    }

    /**
     * 加载筛选条件
     */
    private void loadFilters() {
        yearItems = new ArrayList<Map<String, String>>();
        typeItems = new ArrayList<Map<String, String>>();
        //开课年份集合
        repository.getCourseFilters(new SimpleRequestCallback<ArrayList<CourseFilterEntity>>() {
            @Override
            public void onSuccess(ArrayList<CourseFilterEntity> list) {
                for (int i = 0; i < list.size(); i++) {
                    // Each option becomes a one-entry map under "name", the key the SimpleAdapter
                    // binds to its text view.
                    Map item = new HashMap<String, String>();
                    item.put("name", list.get(i).getTypeText());
                    yearItems.add(item);
                }
            }
        });
        //培训类型集合
        repository.getCourseFilterOptions(new SimpleRequestCallback<ArrayList<CourseFilterEntity>>() {
            @Override
            public void onSuccess(ArrayList<CourseFilterEntity> list) {
                for (int i = 0; i < list.size(); i++) {
                    // Same "name" key as the year options, so both adapters share the same row
                    // binding.
                    Map item = new HashMap<String, String>();
                    item.put("name", list.get(i).getTypeText());
                    typeItems.add(item);
                }
            }
        });
    }

    /**
     * 初始化筛选弹框
     */
    private void setupPopup() {
        View popupView = View.inflate(getActivity(), R.layout.popupwindow_course_category, null);
        categoryPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryPopup.setOutsideTouchable(true);//允许点击PopupWindow的范围以外的地方
        // Giving the popup a background drawable lets the outside-touch setting above dismiss it.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow可获得焦点
        categoryPopup.setFocusable(true);
        categoryPopup.setAnimationStyle(R.style.popwin_anim_style);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupList = popupView.findViewById(R.id.recycler_view);
        //设置点击阴影部分关闭筛选弹框
        popupView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryPopup.dismiss();
            }
        });
        // 对pop内部的控件进行初始化、设置点击事件等操作
        yearAdapter = new SimpleAdapter(getActivity(), yearItems, R.layout.item_listview_popwin, new String[]{"name"}, new int[]{R.id.listview_popwind_tv});
        typeAdapter = new SimpleAdapter(getActivity(), typeItems, R.layout.item_listview_popwin, new String[]{"name"}, new int[]{R.id.listview_popwind_tv});
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryPopup.dismiss();
                // The position is an index into the list of whichever tab opened the popup, as
                // recorded in selectedTab.
                if (selectedTab == 0) {
                    yearFilter = yearItems.get(position).get("name");
                    if (yearFilter.equals("全部")) {
                        yearFilter = "";
                    }
                    // forceToRefresh leads to onRefresh, which resets paging and reloads page 1
                    // with the new year filter.
                    binding.includedRecycler.recyclerView.forceToRefresh();
                } else {
                    typeFilter = typeItems.get(position).get("name");
                    if (typeFilter.equals("全部")) {
                        typeFilter = "";
                    } else if (typeFilter.equals("必修精品课")) {
                        typeFilter = "1";
                    } else if (typeFilter.equals("选修精品课")) {
                        typeFilter = "0";
                    }
                    binding.includedRecycler.recyclerView.forceToRefresh();
                }
            }
        });
    }

    /**
     * 初始化列表
     */
    private void setupList() {
        courseAdapter = new CourseItemAdapter(context);//内容适配器
        wrapperAdapter = new LRecyclerViewAdapter(courseAdapter);//被包装的适配器LRecyclerViewAdapter
        // Two columns, so each row holds two course items.
        binding.includedRecycler.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));//列表采用格子布局
        binding.includedRecycler.recyclerView.setAdapter(wrapperAdapter);
        binding.includedRecycler.recyclerView.setHeaderViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);//设置刷新箭头和提示文字颜色
        binding.includedRecycler.recyclerView.setFooterViewColor(R.color.color4a4a4a, R.color.color4a4a4a, R.color.colorffffff);//设置加载更多箭头和提示文字颜色
        binding.includedRecycler.recyclerView.setFooterViewHint("加载中", "已经全部加载完毕", "网络不给力啊，点击再试一次吧");
        binding.includedRecycler.recyclerView.setHasFixedSize(true);//压缩开关
        //下拉刷新监听
        binding.includedRecycler.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is not cleared here; the page-1 response replaces its items in
                // showCourses instead.
                loadedCount = 0;
                pageNumber = 1;
                loadCourses();
            }
        });
        //上拉加载监听
        binding.includedRecycler.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // totalCount is the server's total. For example, with a total of 25 and 20 loaded,
                // the next page is fetched; at 25 loaded, no more is shown.
                if (loadedCount < totalCount) {
                    pageNumber++;
                    loadCourses();
                } else {
                    binding.includedRecycler.recyclerView.setNoMore(true);
                }
            }
        });
        // Starts the first load through onRefresh with empty filters.
        binding.includedRecycler.recyclerView.refresh();//开启自动下拉刷新
        //列表点击事件
        wrapperAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a logged-in user can open course detail; anyone else is sent to login.
                if (UserSessionManager.getInstance().isLoggedIn()) {
                    // position indexes courseAdapter's data list.
                    String id = courseAdapter.getItems().get(position).getId() + "";
                    Navigation.toCourseDetail(context, id);
                } else {
                    Navigation.toLogin(context);
                }
            }
        });
    }

    /**
     * 获取课程列表
     */
    private void loadCourses() {
        // Sends both filters and the current page; an empty filter string applies no restriction.
        repository.getCourseList(yearFilter, typeFilter, pageNumber, new SimpleRequestCallback<CourseListEntity>() {
            @Override
            public void onSuccess(CourseListEntity courseListEntity) {
                // An empty later page leaves the current items and totalCount as they are.
                if (courseListEntity.getData().size() > 0) {
                    totalCount = courseListEntity.getTotal();//总条数
                    showCourses(courseListEntity.getData());
                    binding.includedRecycler.recyclerView.setVisibility(View.VISIBLE);
                    binding.includedRecycler.layoutEmpty.getRoot().setVisibility(View.GONE);
                } else {
                    // An empty first page shows the empty view and hides the grid; a later
                    // non-empty response switches them back.
                    if (pageNumber == 1) {
                        binding.includedRecycler.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                        binding.includedRecycler.recyclerView.setVisibility(View.GONE);
                    }
                }
                // 10 is passed as the page size, and calling it on every success stops the refresh
                // or load-more indicator.
                binding.includedRecycler.recyclerView.refreshComplete(10);//结束列表刷新
            }
        });
    }

    /**
     * 展示列表
     */
    private void showCourses(ArrayList<CourseListEntity.DataEntity> list) {
        // Page 1 replaces the adapter's items, later pages append. loadedCount sums page sizes:
        // with a total of 25, pages of 10 and 10 give 20, page 3 adds 5 to reach 25, and the next
        // load-more shows no more.
        if (pageNumber == 1) {
            courseAdapter.replaceItems(list);
        } else {
            courseAdapter.addItems(list);
        }
        loadedCount += list.size();//加载的条数
    }
}
