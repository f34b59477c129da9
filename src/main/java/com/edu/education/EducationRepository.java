package com.edu.education;

import android.app.Activity;

import com.edu.education.http.pojo.entity.BannerEntity;
import com.edu.education.http.pojo.entity.CertificateEntity;
import com.edu.education.http.pojo.entity.CourseDetailEntity;
import com.edu.education.http.pojo.entity.CourseDetailListEntity;
import com.edu.education.http.pojo.entity.CourseFilterEntity;
import com.edu.education.http.pojo.entity.CourseListEntity;
import com.edu.education.http.pojo.entity.CourseVideoDetailEntity;
import com.edu.education.http.pojo.entity.ExamEntity;
import com.edu.education.http.pojo.entity.FileEntity;
import com.edu.education.http.pojo.entity.ForgetStepOneEntity;
import com.edu.education.http.pojo.entity.GenerateOrderEntity;
import com.edu.education.http.pojo.entity.HomeListEntity;
import com.edu.education.http.pojo.entity.ImgVerifyEntity;
import com.edu.education.http.pojo.entity.LoginEntity;
import com.edu.education.http.pojo.entity.MoreListEntity;
import com.edu.education.http.pojo.entity.OrderDetailEntity;
import com.edu.education.http.pojo.entity.OrderEntity;
import com.edu.education.http.pojo.entity.ProgressEntity;
import com.edu.education.http.pojo.entity.SignOrderEntity;
import com.edu.education.http.pojo.entity.StudyEntity;
import com.edu.education.http.pojo.entity.SubmitAnswerEntity;
import com.edu.education.http.pojo.entity.TestDetailEntity;
import com.edu.education.http.pojo.entity.UploadImgEntity;
import com.edu.education.http.pojo.entity.UserInfoEntity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Wraps each EducationApi call in schedulerTransformer.applySchedulers and passes the result on to the caller.
 * Methods with a typed callback subscribe through a RequestCallback subclass, and methods that
 * take an Activity subscribe through SubscriptionManager.subscribe instead.
 */
public class EducationRepository extends BaseRepository {

    private EducationApi educationApi;

    /**
     * service, schedulerTransformer and userSession go to BaseRepository, while educationApi is kept
     * here and used for every request below.
     */
    public EducationRepository(AppController service, SchedulerTransformer schedulerTransformer, UserSession userSession, EducationApi educationApi) {
        super(service, schedulerTransformer, userSession);
        this.educationApi = educationApi;
    }

    /************************************注册登录********************************************/

    public void getImgVerify(final DataCallback<ImgVerifyEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getImgVerify())
                .subscribe(new BaseSubscriber<ImgVerifyEntity>(service, callback) {
                    @Override
                    protected void onData(ImgVerifyEntity data) {
                        // A null callback is allowed in every onData here, and the result is then
                        // simply dropped.
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * type and phone go to educationApi.sendSms unchanged, and the outcome reaches callback through
     * the Activity-bound subscription.
     */
    public void sendSms(String type, String phone, Activity host, DataCallback callback) {
        schedulerTransformer
                .applySchedulers(educationApi.sendSms(type, phone))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /**
     * 注册
     *
     * @param name   用户名
     * @param password   密码
     * @param passwordConfirmation    密码确认
     * @param idCard  身份证号
     * @param phone  手机号码
     * @param companyArea  地区
     * @param code  短信验证码
     * @param captcha  图形验证码
     * @param captchaKey  图形验证码id
     * */
    public void submitRegistration(String name, String password, String passwordConfirmation, String idCard, String phone, String companyArea, String code, String captcha, String captchaKey, Activity host, DataCallback callback) {
        // The arguments go to educationApi.register in the same order as declared. Swapping two of
        // these String parameters still compiles but sends values under the wrong fields.
        schedulerTransformer
                .applySchedulers(educationApi.register(name,password,passwordConfirmation,idCard,phone,companyArea,code,captcha,captchaKey))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /**
     * 登录
     *
     * @param idCard 用户名（身份证号）
     * @param password 密码
     * */
    public void login(String idCard, String password, final DataCallback<LoginEntity> callback) {
        // idCard and password are forwarded unchanged, and nothing is checked or trimmed here.
        schedulerTransformer
                .applySchedulers(educationApi.login(idCard, password))
                .subscribe(new BaseSubscriber<LoginEntity>(service, callback) {
                    @Override
                    protected void onData(LoginEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    public void logout(Activity host, DataCallback callback) {
        // No arguments are sent with this request, and the outcome goes to callback through
        // SubscriptionManager.
        schedulerTransformer
                .applySchedulers(educationApi.logout())
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /**
     * 第一步：验证姓名和身份证号(忘记密码页)
     *
     * @param name   姓名
     * @param idCard 身份证号
     */
    public void verifyForgetAccount(String name, String idCard, final DataCallback<ForgetStepOneEntity> callback) {
        // name and idCard are forwarded unchanged, and no format check happens here.
        schedulerTransformer
                .applySchedulers(educationApi.forgetPwdStepOne(name, idCard))
                .subscribe(new BaseSubscriber<ForgetStepOneEntity>(service, callback) {
                    @Override
                    protected void onData(ForgetStepOneEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 重置密码（第二步，忘记密码页）
     *
     * @param password        密码
     * @param passwordConfirm 确认密码
     * @param userId          用户id
     */
    public void resetPassword(String password, String passwordConfirm, String userId, Activity host, DataCallback callback) {
        // Both password fields are forwarded as given, and this method does not check that they
        // match.
        schedulerTransformer
                .applySchedulers(educationApi.forgetPwdStepTwo(password, passwordConfirm, userId))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /*****************************  课程部分  ************************************/

    /**
     * 获取课程筛选器
     * */
    public void getCourseFilters(final DataCallback<ArrayList<CourseFilterEntity>> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getCourseFilters())
                .subscribe(new BaseSubscriber<ArrayList<CourseFilterEntity>>(service, callback) {
                    @Override
                    protected void onData(ArrayList<CourseFilterEntity> data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取筛选器的选项
     * */
    public void getCourseFilterOptions(final DataCallback<ArrayList<CourseFilterEntity>> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getCourseFilterTags())
                .subscribe(new BaseSubscriber<ArrayList<CourseFilterEntity>>(service, callback) {
                    @Override
                    protected void onData(ArrayList<CourseFilterEntity> data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取课程列表
     * */
    public void getCourseList(String year, String isRequire, int page, final DataCallback<CourseListEntity> callback) {
        // page is forwarded without a range check, and year and isRequire may be passed through as
        // they are.
        schedulerTransformer
                .applySchedulers(educationApi.getCourseList(year, isRequire, page))
                .subscribe(new BaseSubscriber<CourseListEntity>(service, callback) {
                    @Override
                    protected void onData(CourseListEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取课程详情
     * */
    public void getCourseDetail(String id, final DataCallback<CourseDetailEntity> callback) {
        // id is forwarded unchanged, as in the detail list and video detail requests below.
        schedulerTransformer
                .applySchedulers(educationApi.getCourseDetail(id))
                .subscribe(new BaseSubscriber<CourseDetailEntity>(service, callback) {
                    @Override
                    protected void onData(CourseDetailEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取课程详情列表
     * */
    public void getCourseDetailList(String id, final DataCallback<CourseDetailListEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getCourseDetailList(id))
                .subscribe(new BaseSubscriber<CourseDetailListEntity>(service, callback) {
                    @Override
                    protected void onData(CourseDetailListEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取课程的视频详情
     * */
    public void getCourseVideoDetail(String id, final DataCallback<CourseVideoDetailEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getCourseVideoDetail(id))
                .subscribe(new BaseSubscriber<CourseVideoDetailEntity>(service, callback) {
                    @Override
                    protected void onData(CourseVideoDetailEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 试题处判题
     *
     * @param questionId 试题id
     * @param answer     答案
     * */
    public void checkAnswer(String questionId, String answer, Activity host, DataCallback callback) {
        // answer stays a String and is forwarded without any check.
        schedulerTransformer
                .applySchedulers(educationApi.checkAnswer(questionId, answer))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /**
     * 上报观看进度
     *
     * @param id  视频id
     * @param progress 进度
     * */
    public void reportWatchProgress(String id, String progress, final DataCallback<ProgressEntity> callback) {
        // progress is forwarded as a String and is never parsed here.
        schedulerTransformer
                .applySchedulers(educationApi.reportWatchProgress(id, progress))
                .subscribe(new BaseSubscriber<ProgressEntity>(service, callback) {
                    @Override
                    protected void onData(ProgressEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /*****************************  个人中心部分  ************************************/

    /**
     * 获取详细的个人信息
     * */
    public void getUserInfo(final DataCallback<UserInfoEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getUserInfo())
                .subscribe(new BaseSubscriber<UserInfoEntity>(service, callback) {
                    @Override
                    protected void onData(UserInfoEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 上传图片
     * */
    public void uploadImage(File file, final DataCallback<UploadImgEntity> callback) {
        // The File goes to educationApi.uploadImg as it is, with no existence or size check in this
        // method.
        schedulerTransformer
                .applySchedulers(educationApi.uploadImg(file))
                .subscribe(new BaseSubscriber<UploadImgEntity>(service, callback) {
                    @Override
                    protected void onData(UploadImgEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 修改个人信息
     * @param image 头像
     * @param sex 性别
     * @param email 电子邮件
     * @param workCompany 工作单位
     * @param workTime 工作年限
     * @param industry 所在行业
     * @param major 专业
     * @param position 所在岗位
     * @param companyArea 所在地区
     * */
    public void updateUserInfo(String image, String sex, String email, String workCompany, String workTime, String industry, String major, String position, String companyArea, Activity host, DataCallback callback) {
        // The nine Strings are forwarded in declared order. Any two of them would be swapped
        // silently if callers mix them up.
        schedulerTransformer
                .applySchedulers(educationApi.updateUserInfo(image, sex, email, workCompany, workTime, industry, major, position, companyArea))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /*****************************  考试部分  ************************************/

    /**
     * 获取考试信息
     *
     * @param examId 测试id
     * */
    public void getTestDetail(String examId, final DataCallback<TestDetailEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getTestDetail(examId))
                .subscribe(new BaseSubscriber<TestDetailEntity>(service, callback) {
                    @Override
                    protected void onData(TestDetailEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 提交答案
     *
     * @param papersId 试卷id
     * @param answer 答案
     * */
    public void submitAnswer(String papersId, JSONObject answer, final DataCallback<SubmitAnswerEntity> callback) {
        // This method neither copies nor validates answer before handing it to
        // educationApi.submitAnswer.
        schedulerTransformer
                .applySchedulers(educationApi.submitAnswer(papersId, answer))
                .subscribe(new BaseSubscriber<SubmitAnswerEntity>(service, callback) {
                    @Override
                    protected void onData(SubmitAnswerEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取学习计划列表
     *
     * @param type 类型
     * */
    public void getStudy(String type, int page, final DataCallback<StudyEntity> callback) {
        // type and page are forwarded unchanged, and page gets no range check here.
        schedulerTransformer
                .applySchedulers(educationApi.getStudy(type, page))
                .subscribe(new BaseSubscriber<StudyEntity>(service, callback) {
                    @Override
                    protected void onData(StudyEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    public void getExam(String type, int page, final DataCallback<ExamEntity> callback) {
        // type and page are forwarded unchanged, using the same typed callback pattern.
        schedulerTransformer
                .applySchedulers(educationApi.getExam(type, page))
                .subscribe(new BaseSubscriber<ExamEntity>(service, callback) {
                    @Override
                    protected void onData(ExamEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取资料列表
     * */
    public void getFileList(final DataCallback<ArrayList<FileEntity>> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getFileList())
                .subscribe(new BaseSubscriber<ArrayList<FileEntity>>(service, callback) {
                    @Override
                    protected void onData(ArrayList<FileEntity> data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取订单列表
     *
     * @param type 订单类型
     * */
    public void getOrder(String type, int page, final DataCallback<OrderEntity> callback) {
        // type is a String and page is an int, and both are forwarded unchanged.
        schedulerTransformer
                .applySchedulers(educationApi.getOrder(type, page))
                .subscribe(new BaseSubscriber<OrderEntity>(service, callback) {
                    @Override
                    protected void onData(OrderEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 生成订单
     *
     * @param courseId id
     * */
    public void getGenerateOrder(String courseId, final DataCallback<GenerateOrderEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.generateOrder(courseId))
                .subscribe(new BaseSubscriber<GenerateOrderEntity>(service, callback) {
                    @Override
                    protected void onData(GenerateOrderEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 生成签名
     *
     * @param orderNumber 订单号
     * */
    public void signOrder(String orderNumber, String payType, final DataCallback<SignOrderEntity> callback) {
        // orderNumber and payType are forwarded unchanged, and payType is not checked here.
        schedulerTransformer
                .applySchedulers(educationApi.signOrder(orderNumber, payType))
                .subscribe(new BaseSubscriber<SignOrderEntity>(service, callback) {
                    @Override
                    protected void onData(SignOrderEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 免费购买
     *
     * @param orderNumber 订单号
     * */
    public void buyFree(String orderNumber, Activity host, DataCallback callback) {
        schedulerTransformer
                .applySchedulers(educationApi.buyFree(orderNumber))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     * */
    public void removeOrder(String orderId, Activity host, DataCallback callback) {
        schedulerTransformer
                .applySchedulers(educationApi.removeOrder(orderId))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /**
     * 获取订单详情
     *
     * @param orderId id
     * */
    public void getOrderDetail(String orderId, final DataCallback<OrderDetailEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getOrderDetail(orderId))
                .subscribe(new BaseSubscriber<OrderDetailEntity>(service, callback) {
                    @Override
                    protected void onData(OrderDetailEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取我的证书列表
     * */
    public void getCertificates(int page, final DataCallback<ArrayList<CertificateEntity>> callback) {
        // The first argument is always "0", so callers choose only the page.
        schedulerTransformer
                .applySchedulers(educationApi.getCertificates("0", page))
                .subscribe(new BaseSubscriber<ArrayList<CertificateEntity>>(service, callback) {
                    @Override
                    protected void onData(ArrayList<CertificateEntity> data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }


    /**
     * 获取banner
     * */
    public void getBanners(final DataCallback<ArrayList<BannerEntity>> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getBanners())
                .subscribe(new BaseSubscriber<ArrayList<BannerEntity>>(service, callback) {
                    @Override
                    protected void onData(ArrayList<BannerEntity> data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取首页列表
     * */
    public void getHomeList(final DataCallback<HomeListEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getHomeList())
                .subscribe(new BaseSubscriber<HomeListEntity>(service, callback) {
                    @Override
                    protected void onData(HomeListEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    public void getMoreList(int type, int page, final DataCallback<ArrayList<MoreListEntity>> callback) {
        // page and type are forwarded unchanged, and type is not checked against any set of values
        // here.
        schedulerTransformer
                .applySchedulers(educationApi.getMoreList(type, page))
                .subscribe(new BaseSubscriber<ArrayList<MoreListEntity>>(service, callback) {
                    @Override
                    protected void onData(ArrayList<MoreListEntity> data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }


}
