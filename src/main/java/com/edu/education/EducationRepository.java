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
     * network, callback and userSession go to BaseRepository, while educationApi is kept here and used
     * for every request below.
     */
    public EducationRepository(AppController network, SchedulerTransformer callback, UserSession userSession, EducationApi educationApi) {
        super(network, callback, userSession);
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
     * @param mobile   手机
     * @param code   验证码
     * @param pwd    密码
     * @param realName  真名
     * @param idNumber  身份证号
     * @param email  email
     * @param address  地址
     * @param school  学校
     * @param profession  专业
     * */
    public void submitRegistration(String mobile, String code, String pwd, String realName, String idNumber, String email, String address, String school, String profession, Activity host, DataCallback callback) {
        // The arguments go to educationApi.register in the same order as declared. Swapping two of
        // these String parameters still compiles but sends values under the wrong fields.
        schedulerTransformer
                .applySchedulers(educationApi.register(mobile,code,pwd,realName,idNumber,email,address,school,profession))
                .subscribe(SubscriptionManager.subscribe(host, service, callback));
    }

    /**
     * 登录
     *
     * @param email 用户名（身份证号）
     * @param password 密码
     * */
    public void login(String email, String password, final DataCallback<LoginEntity> callback) {
        // email and password are forwarded unchanged, and nothing is checked or trimmed here.
        schedulerTransformer
                .applySchedulers(educationApi.login(email, password))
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
     * 第一步：验证手机号码和验证码(忘记密码页)
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    public void verifyForgetAccount(String phone, String code, final DataCallback<ForgetStepOneEntity> callback) {
        // phone and code are forwarded unchanged, and no format check happens here.
        schedulerTransformer
                .applySchedulers(educationApi.forgetPwdStepOne(phone, code))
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
    public void getCourseList(String category, String query, int p, final DataCallback<CourseListEntity> callback) {
        // p is forwarded without a range check, and category and query may be passed through as
        // they are.
        schedulerTransformer
                .applySchedulers(educationApi.getCourseList(category, query, p))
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
    public void getCourseDetail(String code, final DataCallback<CourseDetailEntity> callback) {
        // code is forwarded unchanged. The same code value is used by the detail list and video
        // detail requests below.
        schedulerTransformer
                .applySchedulers(educationApi.getCourseDetail(code))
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
    public void getCourseDetailList(String code, final DataCallback<CourseDetailListEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getCourseDetailList(code))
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
    public void getCourseVideoDetail(String code, final DataCallback<CourseVideoDetailEntity> callback) {
        schedulerTransformer
                .applySchedulers(educationApi.getCourseVideoDetail(code))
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
     * @param realName 真名
     * @param idNumber 身份证号
     * @param email 电子邮件
     * @param address 地址
     * @param school 学校
     * @param profession 专业
     * @param avatar 头像
     * @param currentPwd 当前密码
     * @param pwd 新密码
     * */
    public void updateUserInfo(String realName, String idNumber, String email, String address, String school, String profession, String avatar, String currentPwd, String pwd, Activity host, DataCallback callback) {
        // The nine Strings are forwarded in declared order. currentPwd and pwd sit next to each
        // other and would be swapped silently if callers mix them up.
        schedulerTransformer
                .applySchedulers(educationApi.updateUserInfo(realName, idNumber, email, address, school, profession, avatar, currentPwd, pwd))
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
     * @param ques 答案
     * */
    public void submitAnswer(String papersId, JSONObject ques, final DataCallback<SubmitAnswerEntity> callback) {
        // This method neither copies nor validates ques before handing it to
        // educationApi.submitAnswer.
        schedulerTransformer
                .applySchedulers(educationApi.submitAnswer(papersId, ques))
                .subscribe(new BaseSubscriber<SubmitAnswerEntity>(service, callback) {
                    @Override
                    protected void onData(SubmitAnswerEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取模拟考试列表
     *
     * @param examId 考试id
     * */
    public void getStudy(String examId, int p, final DataCallback<StudyEntity> callback) {
        // examId and p are forwarded unchanged, and p gets no range check here.
        schedulerTransformer
                .applySchedulers(educationApi.getStudy(examId, p))
                .subscribe(new BaseSubscriber<StudyEntity>(service, callback) {
                    @Override
                    protected void onData(StudyEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    public void getExam(String surpriceId, int p, final DataCallback<ExamEntity> callback) {
        // surpriceId and p are forwarded unchanged, using the same typed callback pattern.
        schedulerTransformer
                .applySchedulers(educationApi.getExam(surpriceId, p))
                .subscribe(new BaseSubscriber<ExamEntity>(service, callback) {
                    @Override
                    protected void onData(ExamEntity data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * 获取模拟考试列表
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
     * 获取订单号
     *
     * @param goodsId id
     * */
    public void getOrder(String goodsId, int addressId, final DataCallback<OrderEntity> callback) {
        // goodsId is a String and addressId is an int, and both are forwarded unchanged.
        schedulerTransformer
                .applySchedulers(educationApi.getOrder(goodsId, addressId))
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
     * @param id id
     * */
    public void signOrder(String id, String source, final DataCallback<SignOrderEntity> callback) {
        // id and source are forwarded unchanged, and source is not checked here.
        schedulerTransformer
                .applySchedulers(educationApi.signOrder(id, source))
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
    public void getCertificates(int p, final DataCallback<ArrayList<CertificateEntity>> callback) {
        // The first argument is always "0", so callers choose only the page.
        schedulerTransformer
                .applySchedulers(educationApi.getCertificates("0", p))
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

    public void getMoreList(int page, int type, final DataCallback<ArrayList<MoreListEntity>> callback) {
        // page and type are forwarded unchanged, and type is not checked against any set of values
        // here.
        schedulerTransformer
                .applySchedulers(educationApi.getMoreList(page, type))
                .subscribe(new BaseSubscriber<ArrayList<MoreListEntity>>(service, callback) {
                    @Override
                    protected void onData(ArrayList<MoreListEntity> data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }


}
