/*
 * Wraps the app's server endpoints as RxJava Flowable chains. Every method except uploadImg builds
 * its request body from the shared BaseParams, either the base set alone or genJsonParams around a
 * per-call param object. It posts that body with postJson or postJsonWithToken to an ApiPaths
 * constant. Every method except getImgVerify passes the reply through ResponseParser. When a typed
 * result is wanted, an anonymous JsonResponseConverter follows, whose convertEntity hands the
 * value to parseEntity. getUserInfo also writes the parsed user into the injected UserSession.
 */
package com.edu.education;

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
import com.edu.education.http.pojo.params.BaseParams;
import com.edu.education.http.pojo.params.BuyFreeParam;
import com.edu.education.http.pojo.params.CheckAnswerParam;
import com.edu.education.http.pojo.params.CourseFilterParam;
import com.edu.education.http.pojo.params.ForgetPwdOneParams;
import com.edu.education.http.pojo.params.ForgetPwdTwoParams;
import com.edu.education.http.pojo.params.IdParam;
import com.edu.education.http.pojo.params.LoginParam;
import com.edu.education.http.pojo.params.MoreListParam;
import com.edu.education.http.pojo.params.RegisterParam;
import com.edu.education.http.pojo.params.SignParam;
import com.edu.education.http.pojo.params.SmsParam;
import com.edu.education.http.pojo.params.StudyParam;
import com.edu.education.http.pojo.params.SubmitAnswerParam;
import com.edu.education.http.pojo.params.UserInfoParam;
import com.edu.education.http.pojo.params.WatchStatisticParam;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * api and params come from RequestBase through the super constructor; this class adds only the
 * user session.
 */
public class EducationApi extends RequestBase {
    /**
     * Written only in getUserInfo, once for each UserInfoEntity that call emits.
     */
    private final UserSession userInfoStore;

    public EducationApi(HttpRequests api, BaseParams params, UserSession userSession) {
        super(api, params);
        this.userInfoStore = userSession;
    }

    /**
     * 获取图形验证码
     */
    public Flowable<ImgVerifyEntity> getImgVerify() {
        // The only call here whose reply goes through JsonParser instead of ResponseParser before
        // conversion. The body is just the base parameters.
        return api.postJson(ApiPaths.apiPath2002,
                params.getBaseParams()).map(new JsonParser()).map(
                new JsonResponseConverter<ImgVerifyEntity>() {
                    // Each anonymous converter only fixes the target type through its type
                    // argument, and the parsing is left to parseEntity. The converter runs inside
                    // map, so an exception thrown from convertEntity reaches subscribers as an
                    // error instead of an item.
                    @Override
                    public ImgVerifyEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 发送短信
     *
     * @param type  短信类型
     * @param phone 手机号码
     */
    public Flowable sendSms(String type, String phone) {
        // No converter follows, so callers receive the raw ResponseParser output with no typed
        // entity. register, logout, forgetPwdStepTwo, checkAnswer, buyFree, removeOrder and
        // updateUserInfo behave the same way.
        return api.postJson(ApiPaths.apiPath2003,
                params.genJsonParams(new SmsParam(type, phone))).map(new ResponseParser());
    }

    /**
     * 注册
     *
     * @param name                 用户名
     * @param password             密码
     * @param passwordConfirmation 密码确认
     * @param idCard               身份证号
     * @param phone                手机号码
     * @param companyArea          地区
     * @param code                 短信验证码
     * @param captcha              图形验证码
     * @param captchaKey           图形验证码id
     */
    public Flowable register(String name, String password, String passwordConfirmation, String idCard, String phone, String companyArea, String code, String captcha, String captchaKey) {
        // All nine values go to RegisterParam in this order. password and passwordConfirmation are
        // sent as given, and nothing here compares them.
        return api.postJson(ApiPaths.apiPath2000,
                params.genJsonParams(new RegisterParam(name, password, passwordConfirmation, idCard, phone, companyArea, code, captcha, captchaKey)))
                .map(new ResponseParser());
    }

    /**
     * 登录
     *
     * @param idCard   身份证号
     * @param password 密码
     */
    public Flowable<LoginEntity> login(String idCard, String password) {
        // Uses postJson, like register and getImgVerify. idCard and password go into LoginParam in
        // that order, and the reply must convert to LoginEntity for an item to be emitted.
        return api.postJson(ApiPaths.apiPath2001,
                params.genJsonParams(new LoginParam(idCard, password))).map(new ResponseParser()).map(
                new JsonResponseConverter<LoginEntity>() {
                    @Override
                    public LoginEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 退出登录
     */
    public Flowable logout() {
        // Sends only the base parameters through postJsonWithToken. Nothing in this method clears
        // or changes userInfoStore.
        return api.postJsonWithToken(ApiPaths.apiPath2004Token, params.getBaseParams())
                        .map(new ResponseParser());
    }

    /**
     * 忘记密码第一步
     *
     * @param name   姓名
     * @param idCard 身份证号
     */
    public Flowable<ForgetStepOneEntity> forgetPwdStepOne(String name, String idCard) {
        // name and idCard go into ForgetPwdOneParams in that order. This class keeps nothing
        // between the two reset steps, so forgetPwdStepTwo gets its userId only from its own
        // caller.
        return api.postJson(ApiPaths.apiPath2017,
                params.genJsonParams(new ForgetPwdOneParams(name, idCard))).map(new ResponseParser()).map(
                new JsonResponseConverter<ForgetStepOneEntity>() {
                    @Override
                    public ForgetStepOneEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 忘记密码第二步
     */
    public Flowable forgetPwdStepTwo(String password, String passwordConfirm, String userId) {
        // Both password values are sent as given, as in register, and nothing here compares them.
        return api.postJson(ApiPaths.apiPath2018,
                params.genJsonParams(new ForgetPwdTwoParams(password, passwordConfirm, userId))).map(new ResponseParser());
    }

    /**
     * 获取课程筛选条件
     */
    public Flowable<ArrayList<CourseFilterEntity>> getCourseFilters() {
        // getCourseFilters and getCourseFilterTags differ only in path, apiPath2020 against
        // apiPath2021. Both post the base parameters and yield a list of CourseFilterEntity.
        return api.postJson(ApiPaths.apiPath2020,
                params.getBaseParams()).map(new ResponseParser()).map(
                new JsonResponseConverter<ArrayList<CourseFilterEntity>>() {
                    @Override
                    public ArrayList<CourseFilterEntity> convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 课程首页标签
     */
    public Flowable<ArrayList<CourseFilterEntity>> getCourseFilterTags() {
        return api.postJson(ApiPaths.apiPath2021,
                params.getBaseParams()).map(new ResponseParser()).map(
                new JsonResponseConverter<ArrayList<CourseFilterEntity>>() {
                    @Override
                    public ArrayList<CourseFilterEntity> convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 获取课程列表
     */
    public Flowable<CourseListEntity> getCourseList(String year, String isRequire, int page) {
        // For example, getCourseList("2019", "1", 2) posts genJsonParams(new
        // CourseFilterParam("2019", "1", 2)) to apiPath2022. The int page is passed on without a
        // range check.
        return api.postJson(ApiPaths.apiPath2022,
                params.genJsonParams(new CourseFilterParam(year, isRequire, page))).map(new ResponseParser()).map(
                new JsonResponseConverter<CourseListEntity>() {
                    @Override
                    public CourseListEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 获取课程详情
     *
     * @param id 课程id
     */
    public Flowable<CourseDetailEntity> getCourseDetail(String id) {
        // getCourseDetail, getCourseDetailList and getCourseVideoDetail each send only an IdParam
        // through postJsonWithToken. They differ in path (2023, 2024, 2025) and in the entity the
        // reply becomes.
        return api.postJsonWithToken(ApiPaths.apiPath2023,
                params.genJsonParams(new IdParam(id))).map(new ResponseParser()).map(
                new JsonResponseConverter<CourseDetailEntity>() {
                    @Override
                    public CourseDetailEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 获取课程详情列表（包含章节）
     *
     * @param id 学习计划的id
     */
    public Flowable<CourseDetailListEntity> getCourseDetailList(String id) {
        // The id is wrapped the same way as in getCourseDetail, so the server path alone decides
        // how the id is read.
        return api.postJsonWithToken(ApiPaths.apiPath2024,
                params.genJsonParams(new IdParam(id))).map(new ResponseParser()).map(
                new JsonResponseConverter<CourseDetailListEntity>() {
                    @Override
                    public CourseDetailListEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 课程视频/直播详情
     *
     * @param id 学习计划id
     */
    public Flowable<CourseVideoDetailEntity> getCourseVideoDetail(String id) {
        // The reply becomes a CourseVideoDetailEntity; nothing in this method separates video from
        // live content.
        return api.postJsonWithToken(ApiPaths.apiPath2025,
                params.genJsonParams(new IdParam(id))).map(new ResponseParser()).map(
                new JsonResponseConverter<CourseVideoDetailEntity>() {
                    @Override
                    public CourseVideoDetailEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 试题处判题
     *
     * @param id     试题id
     * @param answer 答案
     */
    public Flowable checkAnswer(String id, String answer) {
        // id and answer go into CheckAnswerParam in that order, and neither is checked before
        // sending.
        return api.postJsonWithToken(ApiPaths.apiPath2026,
                params.genJsonParams(new CheckAnswerParam(id, answer))).map(new ResponseParser());
    }

    /**
     * 观看视频进行统计
     */
    public Flowable<ProgressEntity> reportWatchProgress(String id, String second) {
        // second is sent as the String the caller passes, not parsed or checked as a number here.
        // The reply becomes a ProgressEntity.
        return api.postJsonWithToken(ApiPaths.apiPath2027,
                params.genJsonParams(new WatchStatisticParam(id, second))).map(new ResponseParser()).map(
                new JsonResponseConverter<ProgressEntity>() {
                    @Override
                    public ProgressEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 学习计划列表
     */
    public Flowable<StudyEntity> getStudy(String type, int page) {
        // getStudy, getExam, getOrder and getCertificates all send a StudyParam built from a type
        // and an int page, so any change to StudyParam affects all four.
        return api.postJsonWithToken(ApiPaths.apiPath2005,
                params.genJsonParams(new StudyParam(type, page))).map(new ResponseParser()).map(
                new JsonResponseConverter<StudyEntity>() {
                    @Override
                    public StudyEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 获取考试列表
     */
    public Flowable<ExamEntity> getExam(String type, int page) {
        // Same StudyParam body as getStudy. Only the path, apiPath2006, and the ExamEntity target
        // differ.
        return api.postJsonWithToken(ApiPaths.apiPath2006,
                params.genJsonParams(new StudyParam(type, page))).map(new ResponseParser()).
                map(new JsonResponseConverter<ExamEntity>() {
                    @Override
                    public ExamEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 获取资料列表
     */
    public Flowable<ArrayList<FileEntity>> getFileList() {
        // Like getUserInfo, this token call sends the base parameters alone, with no paging value,
        // and converts the reply to a list of FileEntity.
        return api.postJsonWithToken(ApiPaths.apiPath2007,
                params.getBaseParams()).map(new ResponseParser()).map(
                new JsonResponseConverter<ArrayList<FileEntity>>() {
                    @Override
                    public ArrayList<FileEntity> convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 获取订单列表
     *
     * @param type 订单类型
     * @param page 页码
     */
    public Flowable<OrderEntity> getOrder(String type, int page) {
        // getOrder("1", 3), for example, posts genJsonParams(new StudyParam("1", 3)) to
        // apiPath2009, the same body shape getStudy would build for those arguments.
        return api.postJsonWithToken(ApiPaths.apiPath2009,
                params.genJsonParams(new StudyParam(type, page))).map(new ResponseParser()).map(
                new JsonResponseConverter<OrderEntity>() {
                    @Override
                    public OrderEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 生成订单并生成签名
     *
     * @param id 课程id
     */
    public Flowable<GenerateOrderEntity> generateOrder(String id) {
        // The course id is wrapped in IdParam. This class keeps no order state, so signOrder and
        // buyFree receive an order number only through their own arguments.
        return api.postJsonWithToken(ApiPaths.apiPath2032,
                params.genJsonParams(new IdParam(id))).map(new ResponseParser()).map(
                new JsonResponseConverter<GenerateOrderEntity>() {
                    @Override
                    public GenerateOrderEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 回传支付成功的数据
     */
    public Flowable<SignOrderEntity> signOrder(String orderNumber, String payType) {
        // payType is placed into SignParam untouched.
        return api.postJsonWithToken(ApiPaths.apiPath2033,
                params.genJsonParams(new SignParam(orderNumber, payType))).map(new ResponseParser()).map(
                new JsonResponseConverter<SignOrderEntity>() {
                    // Converts the reply to SignOrderEntity; any check on the result is left to
                    // the subscriber.
                    @Override
                    public SignOrderEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 购买免费课程
     */
    public Flowable buyFree(String orderNumber) {
        // Uses BuyFreeParam rather than IdParam, even though it carries a single order number.
        return api.postJsonWithToken(ApiPaths.apiPath2034,
                params.genJsonParams(new BuyFreeParam(orderNumber))).map(new ResponseParser());
    }

    /**
     * 删除订单
     *
     * @param orderId 订单id
     */
    public Flowable removeOrder(String orderId) {
        // The order id goes into the same IdParam class used for course and section ids in this
        // class; only the path apiPath2011 marks it as an order.
        return api.postJsonWithToken(ApiPaths.apiPath2011,
                params.genJsonParams(new IdParam(orderId))).map(new ResponseParser());
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    public Flowable<OrderDetailEntity> getOrderDetail(String orderId) {
        // Reuses the IdParam shape of removeOrder with a different path, apiPath2019, and converts
        // the reply to OrderDetailEntity.
        return api.postJsonWithToken(ApiPaths.apiPath2019,
                params.genJsonParams(new IdParam(orderId))).map(new ResponseParser()).map(
                new JsonResponseConverter<OrderDetailEntity>() {
                    @Override
                    public OrderDetailEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 证书列表
     *
     * @param type 类型
     * @param page 页码
     */
    public Flowable<ArrayList<CertificateEntity>> getCertificates(String type, int page) {
        // type fills the first StudyParam slot and page the second, as in the other StudyParam
        // calls.
        return api.postJsonWithToken(ApiPaths.apiPath2010,
                params.genJsonParams(new StudyParam(type, page))).map(new ResponseParser()).map(
                new JsonResponseConverter<ArrayList<CertificateEntity>>() {
                    @Override
                    public ArrayList<CertificateEntity> convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public Flowable<UserInfoEntity> getUserInfo() {
        // doOnNext sits after conversion, so userInfoStore receives each UserInfoEntity before
        // subscribers do. A failed request or parse emits no item and leaves the session as it
        // was.
        return api.postJsonWithToken(ApiPaths.apiPath2012,
                params.getBaseParams()).map(new ResponseParser()).map(
                new JsonResponseConverter<UserInfoEntity>() {
                    @Override
                    public UserInfoEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        ).doOnNext(new Consumer<UserInfoEntity>() {
            @Override
            public void accept(UserInfoEntity userInfoEntity) throws Exception {
                // No scheduler is applied in this method, so this store runs on whatever thread
                // emits the converted item.
                userInfoStore.setUser(userInfoEntity);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param file 图片文件
     */
    public Flowable<UploadImgEntity> uploadImg(File file) {
        // The file and path go straight to uploadFile, and no BaseParams body is built for this
        // call. The reply then follows the usual ResponseParser and converter steps into
        // UploadImgEntity.
        return api.uploadFile(ApiPaths.apiPath2013, file).map(new ResponseParser()).map(
                new JsonResponseConverter<UploadImgEntity>() {
                    @Override
                    public UploadImgEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                });
    }

    /**
     * 更新用信息
     *
     * @param image       头像
     * @param sex         性别
     * @param email       邮箱
     * @param workCompany 工作单位
     * @param workTime    工作年限
     * @param industry    所在行业
     * @param major       专业
     * @param position    所在岗位
     * @param companyArea 所在地区
     */
    public Flowable updateUserInfo(String image, String sex, String email,
                                     String workCompany, String workTime, String industry,
                                     String major, String position, String companyArea) {
        // All nine values go into UserInfoParam in the order listed, each passed as given, and the
        // reply is left unconverted.
        return api.postJsonWithToken(ApiPaths.apiPath2014,
                params.genJsonParams(new UserInfoParam(image, sex, email, workCompany, workTime, industry,
                        major, position, companyArea))).map(new ResponseParser());

    }

    /**
     * 考试详情
     */
    public Flowable<TestDetailEntity> getTestDetail(String sectionId) {
        // sectionId is wrapped in IdParam. submitAnswer posts to another path, apiPath2016, with
        // the same section id and the answers.
        return api.postJsonWithToken(ApiPaths.apiPath2015,
                params.genJsonParams(new IdParam(sectionId))).map(new ResponseParser()).map(new JsonResponseConverter<TestDetailEntity>() {
            @Override
            public TestDetailEntity convertEntity(Object entity) throws Exception {
                return parseEntity(entity);
            }
        });
    }

    /**
     * 提交答案
     */
    public Flowable<SubmitAnswerEntity> submitAnswer(String sectionId, JSONObject answer) {
        // answer goes to SubmitAnswerParam as the caller built it; this method neither reads nor
        // modifies it.
        return api.postJsonWithToken(ApiPaths.apiPath2016,
                params.genJsonParams(new SubmitAnswerParam(sectionId, answer))).map(new ResponseParser()).map(
                new JsonResponseConverter<SubmitAnswerEntity>() {
                    @Override
                    public SubmitAnswerEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 获取banner
     */
    public Flowable<ArrayList<BannerEntity>> getBanners() {
        // getBanners and getHomeList, like getCourseFilters, use postJson with only the base
        // parameters; they differ in path and result type.
        return api.postJson(ApiPaths.apiPath2028,
                params.getBaseParams()).map(new ResponseParser()).map(
                new JsonResponseConverter<ArrayList<BannerEntity>>() {
                    @Override
                    public ArrayList<BannerEntity> convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 获取消防工程币和消防建设者
     */
    public Flowable<HomeListEntity> getHomeList() {
        // The reply converts to a single HomeListEntity rather than a list.
        return api.postJson(ApiPaths.apiPath2029,
                params.getBaseParams()).map(new ResponseParser()).map(
                new JsonResponseConverter<HomeListEntity>() {
                    @Override
                    public HomeListEntity convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }

    /**
     * 获取更多精品课、考试课程课程列表
     *
     * @param type 类型
     * @param page 页码
     */
    public Flowable<ArrayList<MoreListEntity>> getMoreList(int type, int page) {
        // type and page are forwarded unchanged, with no range check here.
        return api.postJson(ApiPaths.apiPath2030,
                params.genJsonParams(new MoreListParam(type, page))).map(new ResponseParser()).map(
                new JsonResponseConverter<ArrayList<MoreListEntity>>() {
                    // Each result is converted to a list of MoreListEntity; type and page only
                    // shape the request body.
                    @Override
                    public ArrayList<MoreListEntity> convertEntity(Object entity) throws Exception {
                        return parseEntity(entity);
                    }
                }
        );
    }
}
