/*
 * Course detail screen: loads one course by the id passed in the start intent and fills the image,
 * price, title, hours, time range and HTML introduction. The buy button then opens the course
 * video if the course is purchased, or generates an order and opens its detail screen. The entity
 * from the callback is kept in course, which both the button label and the click handler read.
 */
package com.edu.education.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.edu.education.CourseDetailBinding;
import com.edu.education.EducationRepository;
import com.edu.education.R;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.http.pojo.entity.CourseDetailEntity;
import com.edu.education.http.pojo.entity.GenerateOrderEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;

/**
 * 课程详情
 * - 展示内容加载
 * - 购买或查看课程内容
 */
public class CourseDetailActivity extends BaseActivity {

    /**
     * Same key is used to write the id in getStartIntent and read it in onCreate.
     */
    private static String extraKey = "extra_data";
    EducationRepository repository;
    private CourseDetailBinding binding;

    private CourseDetailEntity course;
    private String courseId;//课程id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the intent was built without getStartIntent, and that
        // null goes to the request unchanged.
        courseId = getIntent().getStringExtra(extraKey);
        repository.getCourseDetail(courseId, new SimpleRequestCallback<CourseDetailEntity>() {
            @Override
            public void onSuccess(CourseDetailEntity courseDetailEntity) {
                // course stays null until this callback runs; until then the buy button does nothing.
                course = courseDetailEntity;
                Glide.with(context).load(courseDetailEntity.getImage()).into(binding.ivCourse);
                // Prefixes the yuan sign to the price, e.g. a price of 99 shows as ￥99.
                binding.tvPrice.setText("￥" + courseDetailEntity.getPrice());
                binding.tvTitle.setText(courseDetailEntity.getTitle());
                binding.tvClassHour.setText("可得" + courseDetailEntity.getClass_hour() + "学时");
                binding.tvTime.setText(courseDetailEntity.getBegin_time() + "-" + courseDetailEntity.getEnd_time());
                // Renders the HTML tags in the introduction as styled text instead of showing them
                // literally.
                binding.tvIntroduction.setText(Html.fromHtml(courseDetailEntity.getIntroduction()));
                // Only the value 1 counts as purchased; any other value leaves the layout's
                // default button text.
                if (courseDetailEntity.getIs_purchased() == 1) {//已购买
                    binding.btnBuy.setText("立即学习");
                }
            }
        });

        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the detail has arrived there is nothing to buy or open.
                if (course == null) {
                    return;
                }
                // Uses the same is_purchased flag that set the button label, so the action matches
                // what the button says.
                if (course.getIs_purchased() == 1) {
                    Navigation.toVideo(context, course.getId() + "");
                } else {
                    //生成订单
                    createOrder();
                }
            }
        });
    }

    private void createOrder() {//生成订单
        // course is non-null here because the click handler returns early until the detail has
        // loaded.
        repository.getGenerateOrder(course.getId() + "", new SimpleRequestCallback<GenerateOrderEntity>() {
            @Override
            public void onSuccess(GenerateOrderEntity generateOrderEntity) {
                // Opens the order detail screen with the id of the order just generated.
                Navigation.toOrderDetail(context, generateOrderEntity.getId() + "");
            }
        });
    }

    /**
     * Puts the course id under extraKey for onCreate to read.
     */
    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(extraKey, id);
        return intent;
    }
}
