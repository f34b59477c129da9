/*
 * Translates between layout resource ids, the tag strings written on each layout's root view, and
 * the binding classes generated for those layouts. getLayoutId turns a root tag such as
 * "layout/activity_login_0" into R.layout.activity_login. getDataBinder then turns that id plus
 * the inflated root into a binding by calling the class's static bind. Both lookups are plain
 * switches with no state, so adding a layout means adding a case to each, and the two lists must
 * stay in step. Unknown ids and tags give null and 0, and the caller decides what those mean.
 */
package android.databinding;

import android.view.View;

import com.edu.education.R;

/**
 * Maps layout ids and root tags to the binding classes of com.edu.education. DataBindingUtil creates
 * one in its static initializer.
 */
class DataBinderMapper {

    // The manifest's minSdkVersion; ViewDataBinding reads it (14 and up: views keep their binding
    // under a tag id).
    final static int TARGET_MIN_SDK = 16;

    /**
     * Holds no state; every lookup is a pure switch, so one instance can serve every caller.
     */
    public DataBinderMapper() {
    }

    /**
     * Each case passes the inflated root to the binding's static bind, which checks the root tag
     * again and throws RuntimeException if it does not match. For example, a root inflated from
     * activity_login and tagged "layout/activity_login_0" yields a LoginBinding, while the same id
     * with a differently tagged view throws inside bind rather than here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The case labels need the R.layout fields to be compile-time constants, as they are in an
        // application module's R class.
        switch (layoutId) {
            case R.layout.activity_course_detail:
                return com.edu.education.CourseDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_dynamic_and_bulletin_detail:
                return com.edu.education.DynamicAndBulletinDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_help:
                return com.edu.education.HelpBinding.bind(view, bindingComponent);
            case R.layout.activity_image_show:
                return com.edu.education.ImageShowBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return com.edu.education.LoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return com.edu.education.MainBinding.bind(view, bindingComponent);
            case R.layout.activity_more:
                return com.edu.education.MoreBinding.bind(view, bindingComponent);
            case R.layout.activity_my_certificate:
                return com.edu.education.MyCertificateBinding.bind(view, bindingComponent);
            case R.layout.activity_my_exam:
                return com.edu.education.MyExamBinding.bind(view, bindingComponent);
            case R.layout.activity_my_file:
                return com.edu.education.MyFileBinding.bind(view, bindingComponent);
            case R.layout.activity_my_order:
                return com.edu.education.MyOrderBinding.bind(view, bindingComponent);
            // The binding class name here does not follow the layout name the way most entries do,
            // so find this mapping by layout id rather than by a class name guessed from the
            // layout.
            case R.layout.activity_my_study:
                return com.edu.education.MyStudyActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_notice_and_gover_dynamic:
                return com.edu.education.NoticeAndGoverDynamicBinding.bind(view, bindingComponent);
            case R.layout.activity_operate:
                return com.edu.education.OperateBinding.bind(view, bindingComponent);
            case R.layout.activity_order_detail:
                return com.edu.education.OrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_pay_success:
                return com.edu.education.PaySuccessBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return com.edu.education.RegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_scan_result:
                return com.edu.education.ScanResultBinding.bind(view, bindingComponent);
            case R.layout.activity_search:
                return com.edu.education.SearchBinding.bind(view, bindingComponent);
            // From here to activity_web_view the binding class names keep an Activity prefix that
            // the entries above drop.
            case R.layout.activity_self_info:
                return com.edu.education.ActivitySelfInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_test:
                return com.edu.education.ActivityTestBinding.bind(view, bindingComponent);
            case R.layout.activity_video:
                return com.edu.education.ActivityVideoBinding.bind(view, bindingComponent);
            case R.layout.activity_web_view:
                return com.edu.education.ActivityWebViewBinding.bind(view, bindingComponent);
            // Fragment layouts and the shared layout_* files are mapped exactly like activity
            // layouts; nothing here depends on where a binding is used.
            case R.layout.fragment_course:
                return com.edu.education.FragmentCourseBinding.bind(view, bindingComponent);
            case R.layout.fragment_course_introduce:
                return com.edu.education.FragmentCourseIntroduceBinding.bind(view, bindingComponent);
            case R.layout.fragment_exam:
                return com.edu.education.FragmentExamBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return com.edu.education.FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_banner:
                return com.edu.education.FragmentHomeBannerBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_bulletin:
                return com.edu.education.FragmentHomeBulletinBinding.bind(view, bindingComponent);
            case R.layout.fragment_my:
                return com.edu.education.FragmentMyBinding.bind(view, bindingComponent);
            case R.layout.fragment_test:
                return com.edu.education.FragmentTestBinding.bind(view, bindingComponent);
            case R.layout.fragment_test_single_mul:
                return com.edu.education.FragmentTestSingleMulBinding.bind(view, bindingComponent);
            case R.layout.fragment_web_view:
                return com.edu.education.FragmentWebViewBinding.bind(view, bindingComponent);
            case R.layout.layout_empty:
                return com.edu.education.LayoutEmptyBinding.bind(view, bindingComponent);
            case R.layout.layout_recycler_view:
                return com.edu.education.LayoutRecyclerViewBinding.bind(view, bindingComponent);
            case R.layout.layout_recycler_view_only:
                return com.edu.education.LayoutRecyclerViewOnlyBinding.bind(view, bindingComponent);
            case R.layout.layout_title_bar:
                return com.edu.education.LayoutTitleBarBinding.bind(view, bindingComponent);
            case R.layout.layout_view_error:
                return com.edu.education.LayoutViewErrorBinding.bind(view, bindingComponent);
        }
        // An id with no case returns null, so callers must check the result before using it.
        return null;
    }

    // No layout has a merge root, so no binding spans several root views.
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A caller that passes several roots therefore always gets null, even for a layout id that
        // the single-view overload accepts.
        return null;
    }

    /**
     * Reverses the tag written on a layout root, which is "layout/" plus the layout name plus
     * "_0". For example "layout/fragment_home_0" maps to R.layout.fragment_home, and getDataBinder
     * can then bind that id.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            // A view with no tag is not a binding root, so it maps to 0, which Android never uses
            // as a resource id.
            return 0;
        }
        // A switch on a String compares with equals, so the tag must match exactly, including the
        // "_0" suffix and letter case.
        switch (tag) {
            case "layout/activity_course_detail_0":
                return R.layout.activity_course_detail;
            case "layout/activity_dynamic_and_bulletin_detail_0":
                return R.layout.activity_dynamic_and_bulletin_detail;
            case "layout/activity_help_0":
                return R.layout.activity_help;
            case "layout/activity_image_show_0":
                return R.layout.activity_image_show;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_more_0":
                return R.layout.activity_more;
            case "layout/activity_my_certificate_0":
                return R.layout.activity_my_certificate;
            case "layout/activity_my_exam_0":
                return R.layout.activity_my_exam;
            case "layout/activity_my_file_0":
                return R.layout.activity_my_file;
            case "layout/activity_my_order_0":
                return R.layout.activity_my_order;
            case "layout/activity_my_study_0":
                return R.layout.activity_my_study;
            case "layout/activity_notice_and_gover_dynamic_0":
                return R.layout.activity_notice_and_gover_dynamic;
            case "layout/activity_operate_0":
                return R.layout.activity_operate;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/activity_pay_success_0":
                return R.layout.activity_pay_success;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_scan_result_0":
                return R.layout.activity_scan_result;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_self_info_0":
                return R.layout.activity_self_info;
            case "layout/activity_test_0":
                return R.layout.activity_test;
            case "layout/activity_video_0":
                return R.layout.activity_video;
            case "layout/activity_web_view_0":
                return R.layout.activity_web_view;
            case "layout/fragment_course_0":
                return R.layout.fragment_course;
            case "layout/fragment_course_introduce_0":
                return R.layout.fragment_course_introduce;
            case "layout/fragment_exam_0":
                return R.layout.fragment_exam;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_home_banner_0":
                return R.layout.fragment_home_banner;
            case "layout/fragment_home_bulletin_0":
                return R.layout.fragment_home_bulletin;
            case "layout/fragment_my_0":
                return R.layout.fragment_my;
            case "layout/fragment_test_0":
                return R.layout.fragment_test;
            case "layout/fragment_test_single_mul_0":
                return R.layout.fragment_test_single_mul;
            case "layout/fragment_web_view_0":
                return R.layout.fragment_web_view;
            case "layout/layout_empty_0":
                return R.layout.layout_empty;
            case "layout/layout_recycler_view_0":
                return R.layout.layout_recycler_view;
            case "layout/layout_recycler_view_only_0":
                return R.layout.layout_recycler_view_only;
            case "layout/layout_title_bar_0":
                return R.layout.layout_title_bar;
            case "layout/layout_view_error_0":
                return R.layout.layout_view_error;
        }
        // Any unlisted tag, for example "layout/activity_login_1", also returns 0, the same result
        // as a missing tag.
        return 0;
    }

    // No layout declares variables.
    String convertBrIdToString(int id) {
        // Every id therefore maps to null, so a caller that looks up or logs a variable name gets
        // null for any input, including 0.
        return null;
    }
}
