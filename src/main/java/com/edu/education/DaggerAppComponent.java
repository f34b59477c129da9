/*
 * Assembles the app's dependency graph by hand and serves it through dagger.android dispatchers.
 * AppComponentBuilder collects the Application and build() runs initialize. That first creates one
 * injector-builder provider per activity class and puts them in the map behind App's activity
 * dispatcher, then creates the app-wide singletons. When an activity is created, the dispatcher
 * picks that class's builder, and the subcomponent it yields reads the component's provider fields
 * to build a members injector. Most subcomponents make a private repository chain. Main, MyStudy,
 * MyExam, MyOrder, Video, Test and Tests also hold a fragment dispatcher, and the last three share
 * their chain with their fragments.
 */
package com.edu.education;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.alipay.sdk.app.H5AuthActivity;
import com.alipay.sdk.app.H5PayActivity;
import com.edu.education.http.pojo.params.BaseParams_Factory;
import com.edu.education.ui.WebViewActivity;
import com.edu.education.ui.WebViewActivityMembersInjector;
import com.edu.education.ui.home.AdvancedActivity;
import com.edu.education.ui.home.AdvancedActivityMembersInjector;
import com.edu.education.ui.home.CourseDetailActivity;
import com.edu.education.ui.home.CourseDetailActivityMembersInjector;
import com.edu.education.ui.home.CourseFragment;
import com.edu.education.ui.home.CourseFragmentMembersInjector;
import com.edu.education.ui.home.GovDynamicActivity;
import com.edu.education.ui.home.GovDynamicActivityMembersInjector;
import com.edu.education.ui.home.HomeFragment;
import com.edu.education.ui.home.HomeFragmentMembersInjector;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.home.MainActivityMembersInjector;
import com.edu.education.ui.home.MyFragment;
import com.edu.education.ui.home.MyFragmentMembersInjector;
import com.edu.education.ui.home.NoticeActivity;
import com.edu.education.ui.home.NoticeActivityMembersInjector;
import com.edu.education.ui.home.ScanResultActivity;
import com.edu.education.ui.home.ScanResultActivityMembersInjector;
import com.edu.education.ui.home.SearchActivity;
import com.edu.education.ui.home.SearchActivityMembersInjector;
import com.edu.education.ui.login.ChangePwdOneActivity;
import com.edu.education.ui.login.ChangePwdOneActivityMembersInjector;
import com.edu.education.ui.login.ChangePwdSuccessActivity;
import com.edu.education.ui.login.ChangePwdSuccessActivityMembersInjector;
import com.edu.education.ui.login.ChangePwdTwoActivity;
import com.edu.education.ui.login.ChangePwdTwoActivityMembersInjector;
import com.edu.education.ui.login.LoginActivity;
import com.edu.education.ui.login.LoginActivityMembersInjector;
import com.edu.education.ui.login.RegisterActivity;
import com.edu.education.ui.login.RegisterActivityMembersInjector;
import com.edu.education.ui.my.HelpActivity;
import com.edu.education.ui.my.HelpActivityMembersInjector;
import com.edu.education.ui.my.ImageShowActivity;
import com.edu.education.ui.my.ImageShowActivityMembersInjector;
import com.edu.education.ui.my.MoreActivity;
import com.edu.education.ui.my.MoreActivityMembersInjector;
import com.edu.education.ui.my.MyCertificateActivity;
import com.edu.education.ui.my.MyCertificateActivityMembersInjector;
import com.edu.education.ui.my.MyExamActivity;
import com.edu.education.ui.my.MyExamActivityMembersInjector;
import com.edu.education.ui.my.MyExamFragment;
import com.edu.education.ui.my.MyExamFragmentMembersInjector;
import com.edu.education.ui.my.MyFileActivity;
import com.edu.education.ui.my.MyFileActivityMembersInjector;
import com.edu.education.ui.my.MyOrderActivity;
import com.edu.education.ui.my.MyOrderActivityMembersInjector;
import com.edu.education.ui.my.MyOrderFragment;
import com.edu.education.ui.my.MyOrderFragmentMembersInjector;
import com.edu.education.ui.my.MyStudyActivity;
import com.edu.education.ui.my.MyStudyActivityMembersInjector;
import com.edu.education.ui.my.MyStudyFragment;
import com.edu.education.ui.my.MyStudyFragmentMembersInjector;
import com.edu.education.ui.my.OrderDetailActivity;
import com.edu.education.ui.my.OrderDetailActivityMembersInjector;
import com.edu.education.ui.my.PaySuccessActivity;
import com.edu.education.ui.my.PaySuccessActivityMembersInjector;
import com.edu.education.ui.my.QuestionActivity;
import com.edu.education.ui.my.QuestionActivityMembersInjector;
import com.edu.education.ui.my.SelfInfoActivity;
import com.edu.education.ui.my.SelfInfoActivityMembersInjector;
import com.edu.education.ui.start.WelcomeActivity;
import com.edu.education.ui.start.WelcomeActivityMembersInjector;
import com.edu.education.ui.test.TestActivity;
import com.edu.education.ui.test.TestActivityMembersInjector;
import com.edu.education.ui.test.TestFragment;
import com.edu.education.ui.test.TestFragmentMembersInjector;
import com.edu.education.ui.test.TestMulFragment;
import com.edu.education.ui.test.TestMulFragmentMembersInjector;
import com.edu.education.ui.test.TestSingleFragment;
import com.edu.education.ui.test.TestSingleFragmentMembersInjector;
import com.edu.education.ui.test.TestsActivity;
import com.edu.education.ui.test.TestsActivityMembersInjector;
import com.edu.education.ui.video.CourseIntroduceFragment;
import com.edu.education.ui.video.CourseListFragment;
import com.edu.education.ui.video.CourseListFragmentMembersInjector;
import com.edu.education.ui.video.VideoActivity;
import com.edu.education.ui.video.VideoActivityMembersInjector;
import com.edu.education.zxing.CaptureActivity;
import com.edu.education.zxing.CaptureActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * inject(App) is the only entry point on this class; every later injection arrives through the
 * activity dispatcher that this call hands to App.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is assigned in initialize from activityInjectorFactory and read only by inject(App).
   */
  private MembersInjector<App> appInjector;

  /**
   * This wraps the Application handed to the builder; every get() returns that same object.
   */
  private Provider<Application> applicationProvider;

  /**
   * This holds the ApiService provider. Together with headerManagerProvider it is the input to every
   * HttpRequests provider.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * This holds the HeaderManager provider, memoized once per component.
   */
  private Provider<HeaderManager> headerManagerProvider;

  /**
   * This holds the ApiProviderImpl provider. Its only consumer here is schedulersProvider.
   */
  private Provider<ApiProviderImpl> apiProviderImplProvider;

  /**
   * This holds the ApiProvider provider. It is paired with appExecutorProvider for every
   * SchedulerTransformer.
   */
  private Provider<ApiProvider> schedulersProvider;

  /**
   * This holds the UserSession provider, which nearly every injector and every EducationApi takes.
   */
  private Provider<UserSession> userSessionProvider;

  /**
   * This holds the AppController provider. It is the first argument to every activity injector
   * that has members.
   */
  private Provider<AppController> appControllerProvider;

  /**
   * This holds the ThreadPoolAppExecutor provider. Its only consumer is appExecutorProvider.
   */
  private Provider<ThreadPoolAppExecutor> threadPoolExecutorProvider;

  /**
   * This holds the AppExecutor provider, built from threadPoolExecutorProvider.
   */
  private Provider<AppExecutor> appExecutorProvider;

  /**
   * Each *BuilderFactory field holds the same object as the matching *BuilderProvider field, cast
   * to the value type the activity map needs. The two fields are two views of one Factory.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> advancedActivityBuilderFactory;

  /**
   * Each field in this group is set once in initialize and read exactly once, as a value put into
   * the activity map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> captureActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> changePwdOneActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> changePwdSuccessActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> changePwdTwoActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> courseDetailActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> govDynamicActivityBuilderFactory;

  /**
   * The two H5 keys name activities from an imported SDK. App's lifecycle callback passes every
   * created activity to AndroidInjection.inject, which throws when the dispatcher has no factory
   * for that class. These entries let those activities start even though injecting them does
   * nothing.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> h5AuthActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> h5PayActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> helpActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> imageShowActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> loginActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> moreActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> myCertificateActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> myExamActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> myFileActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> myOrderActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> myStudyActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> noticeActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> orderDetailActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> paySuccessActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> questionActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> registerActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> scanResultActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> searchActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> selfInfoActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> testActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> testsActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> videoActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> webViewActivityBuilderFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>> welcomeActivityBuilderFactory;

  /**
   * The typed view lets each anonymous Factory declare a concrete return type. initialize assigns
   * it first and then aliases it into the matching *BuilderFactory field.
   */
  private Provider<WelcomeActivitySubcomponent.Builder.BaseBuilder> welcomeActivityBuilderProvider;

  /**
   * Each typed provider here is read once, by the raw cast that makes its alias; the map and the
   * dispatcher only ever see the alias.
   */
  private Provider<RegisterActivitySubcomponent.Builder.BaseBuilder> registerActivityBuilderProvider;

  private Provider<LoginActivitySubcomponent.Builder.BaseBuilder> loginActivityBuilderProvider;

  private Provider<ChangePwdOneActivitySubcomponent.Builder.BaseBuilder> changePwdOneActivityBuilderProvider;

  private Provider<ChangePwdTwoActivitySubcomponent.Builder.BaseBuilder> changePwdTwoActivityBuilderProvider;

  private Provider<ChangePwdSuccessActivitySubcomponent.Builder.BaseBuilder> changePwdSuccessActivityBuilderProvider;

  private Provider<CaptureActivitySubcomponent.Builder.BaseBuilder> captureActivityBuilderProvider;

  private Provider<SelfInfoActivitySubcomponent.Builder.BaseBuilder> selfInfoActivityBuilderProvider;

  private Provider<MyFileActivitySubcomponent.Builder.BaseBuilder> myFileActivityBuilderProvider;

  private Provider<MyCertificateActivitySubcomponent.Builder.BaseBuilder> myCertificateActivityBuilderProvider;

  private Provider<MoreActivitySubcomponent.Builder.BaseBuilder> moreActivityBuilderProvider;

  private Provider<OrderDetailActivitySubcomponent.Builder.BaseBuilder> orderDetailActivityBuilderProvider;

  private Provider<CourseDetailActivitySubcomponent.Builder.BaseBuilder> courseDetailActivityBuilderProvider;

  private Provider<SearchActivitySubcomponent.Builder.BaseBuilder> searchActivityBuilderProvider;

  private Provider<ImageShowActivitySubcomponent.Builder.BaseBuilder> imageShowActivityBuilderProvider;

  private Provider<AdvancedActivitySubcomponent.Builder.BaseBuilder> advancedActivityBuilderProvider;

  private Provider<NoticeActivitySubcomponent.Builder.BaseBuilder> noticeActivityBuilderProvider;

  private Provider<GovDynamicActivitySubcomponent.Builder.BaseBuilder> govDynamicActivityBuilderProvider;

  private Provider<ScanResultActivitySubcomponent.Builder.BaseBuilder> scanResultActivityBuilderProvider;

  private Provider<WebViewActivitySubcomponent.Builder.BaseBuilder> webViewActivityBuilderProvider;

  private Provider<HelpActivitySubcomponent.Builder.BaseBuilder> helpActivityBuilderProvider;

  private Provider<QuestionActivitySubcomponent.Builder.BaseBuilder> questionActivityBuilderProvider;

  /**
   * These two pair with the H5 factory fields and exist so that the SDK activities have a map
   * entry.
   */
  private Provider<H5PayActivitySubcomponent.Builder.BaseBuilder> h5PayActivityBuilderProvider;

  private Provider<H5AuthActivitySubcomponent.Builder.BaseBuilder> h5AuthActivityBuilderProvider;

  private Provider<PaySuccessActivitySubcomponent.Builder.BaseBuilder> paySuccessActivityBuilderProvider;

  private Provider<MainActivitySubcomponent.Builder.BaseBuilder> mainActivityBuilderProvider;

  private Provider<MyStudyActivitySubcomponent.Builder.BaseBuilder> myStudyActivityBuilderProvider;

  private Provider<MyExamActivitySubcomponent.Builder.BaseBuilder> myExamActivityBuilderProvider;

  private Provider<MyOrderActivitySubcomponent.Builder.BaseBuilder> myOrderActivityBuilderProvider;

  private Provider<VideoActivitySubcomponent.Builder.BaseBuilder> videoActivityBuilderProvider;

  private Provider<TestActivitySubcomponent.Builder.BaseBuilder> testActivityBuilderProvider;

  private Provider<TestsActivitySubcomponent.Builder.BaseBuilder> testsActivityBuilderProvider;

  /**
   * The map has one entry per injectable activity class. An activity missing from it cannot be
   * injected through activityInjectorFactory.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> activityInjectorFactoriesMap;

  /**
   * Its only consumer is appInjector.
   */
  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorFactory;

  /**
   * The assert runs only when assertions are enabled. Otherwise a null builder goes unnoticed
   * until initialize reads builder.application and throws NullPointerException.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    // Every provider field is assigned inside the constructor, so the component that build() hands
    // back is complete before any field is read.
    initialize(builder);
  }

  /**
   * This is the only way to obtain a component, because the constructor is private and only the
   * returned builder's build() calls it.
   */
  public static AppComponent.Builder newBuilder() {
    // The returned builder starts empty. build() creates the AppModule itself and fails unless
    // application(...) has been called, as App.onCreate does before building.
    return new AppComponentBuilder();
  }

  /**
   * The unchecked warnings come from the raw Provider casts after each builder factory. The
   * annotation covers the whole method, so a new unchecked conversion added here would also pass
   * without a warning.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // The builder factories are created before the app-level providers at the end of this method.
    // That order works because get() only constructs a builder. The subcomponent impls read
    // appControllerProvider, userSessionProvider and the other component fields when they are constructed,
    // which happens during injection, after this method has returned.
    this.welcomeActivityBuilderProvider =
        new Factory<WelcomeActivitySubcomponent.Builder.BaseBuilder>() {
          // The anonymous Factory is an inner class of the component, and that is what lets its
          // get() allocate WelcomeActivityBuilder, itself a non-static inner class that needs a
          // component instance.
          @Override
          public WelcomeActivitySubcomponent.Builder.BaseBuilder get() {
            // Only allocation happens here; no provider is read until the builder has been seeded
            // and built.
            return new WelcomeActivityBuilder();
          }
        };

    // Java will not convert a Provider of BaseBuilder to a Provider of AndroidInjector.Factory<?
    // extends Activity>, so the raw cast joins the two; both fields now hold the same object.
    // After the cast the compiler no longer checks that this builder matches the WelcomeActivity
    // key it is stored under, so a mismatched pair would only show up when that activity is
    // injected.
    this.welcomeActivityBuilderFactory = (Provider) welcomeActivityBuilderProvider;

    // This is the RegisterActivity pair. Its builder leads to a subcomponent that assembles the
    // full scheduler, HTTP, API and repository chain.
    this.registerActivityBuilderProvider =
        new Factory<RegisterActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public RegisterActivitySubcomponent.Builder.BaseBuilder get() {
            return new RegisterActivityBuilder();
          }
        };

    // The alias must exist before the map put below reads this field, because MapProviderFactory
    // keeps the provider object it is handed, not a link to the field.
    this.registerActivityBuilderFactory = (Provider) registerActivityBuilderProvider;

    // This is the LoginActivity pair; its injection supplies AppController, UserSession and a
    // repository provider built for that activity instance alone.
    this.loginActivityBuilderProvider =
        new Factory<LoginActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public LoginActivitySubcomponent.Builder.BaseBuilder get() {
            return new LoginActivityBuilder();
          }
        };

    this.loginActivityBuilderFactory = (Provider) loginActivityBuilderProvider;

    // ChangePwdOneActivity and ChangePwdTwoActivity get subcomponents of the same shape under
    // separate keys, so each step of the password change is injected independently.
    this.changePwdOneActivityBuilderProvider =
        new Factory<ChangePwdOneActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public ChangePwdOneActivitySubcomponent.Builder.BaseBuilder get() {
            return new ChangePwdOneActivityBuilder();
          }
        };

    this.changePwdOneActivityBuilderFactory = (Provider) changePwdOneActivityBuilderProvider;

    // The second password step's injector takes the same three providers as the first step's.
    this.changePwdTwoActivityBuilderProvider =
        new Factory<ChangePwdTwoActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public ChangePwdTwoActivitySubcomponent.Builder.BaseBuilder get() {
            return new ChangePwdTwoActivityBuilder();
          }
        };

    this.changePwdTwoActivityBuilderFactory = (Provider) changePwdTwoActivityBuilderProvider;

    // The success step's subcomponent makes no repository chain, so constructing it costs one
    // members injector and nothing more.
    this.changePwdSuccessActivityBuilderProvider =
        new Factory<ChangePwdSuccessActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public ChangePwdSuccessActivitySubcomponent.Builder.BaseBuilder get() {
            return new ChangePwdSuccessActivityBuilder();
          }
        };

    this.changePwdSuccessActivityBuilderFactory = (Provider) changePwdSuccessActivityBuilderProvider;

    // CaptureActivity, from the com.edu.education.zxing package, is injected with AppController
    // and UserSession only.
    this.captureActivityBuilderProvider =
        new Factory<CaptureActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public CaptureActivitySubcomponent.Builder.BaseBuilder get() {
            return new CaptureActivityBuilder();
          }
        };

    this.captureActivityBuilderFactory = (Provider) captureActivityBuilderProvider;

    // SelfInfoActivity gets a fresh repository chain on each injection.
    this.selfInfoActivityBuilderProvider =
        new Factory<SelfInfoActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public SelfInfoActivitySubcomponent.Builder.BaseBuilder get() {
            return new SelfInfoActivityBuilder();
          }
        };

    this.selfInfoActivityBuilderFactory = (Provider) selfInfoActivityBuilderProvider;

    // This is MyFileActivity's pair; its subcomponent repeats the full repository chain.
    this.myFileActivityBuilderProvider =
        new Factory<MyFileActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MyFileActivitySubcomponent.Builder.BaseBuilder get() {
            return new MyFileActivityBuilder();
          }
        };

    this.myFileActivityBuilderFactory = (Provider) myFileActivityBuilderProvider;

    // MyCertificateActivity is injected the same way as MyFileActivity, with a chain of its own.
    this.myCertificateActivityBuilderProvider =
        new Factory<MyCertificateActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MyCertificateActivitySubcomponent.Builder.BaseBuilder get() {
            return new MyCertificateActivityBuilder();
          }
        };

    this.myCertificateActivityBuilderFactory = (Provider) myCertificateActivityBuilderProvider;

    // This is MoreActivity's pair; three providers reach the activity.
    this.moreActivityBuilderProvider =
        new Factory<MoreActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MoreActivitySubcomponent.Builder.BaseBuilder get() {
            return new MoreActivityBuilder();
          }
        };

    this.moreActivityBuilderFactory = (Provider) moreActivityBuilderProvider;

    // This is OrderDetailActivity's pair, again with a repository chain built per injection.
    this.orderDetailActivityBuilderProvider =
        new Factory<OrderDetailActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public OrderDetailActivitySubcomponent.Builder.BaseBuilder get() {
            return new OrderDetailActivityBuilder();
          }
        };

    this.orderDetailActivityBuilderFactory = (Provider) orderDetailActivityBuilderProvider;

    // This is CourseDetailActivity's pair; constructing its subcomponent creates four providers
    // and one members injector.
    this.courseDetailActivityBuilderProvider =
        new Factory<CourseDetailActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public CourseDetailActivitySubcomponent.Builder.BaseBuilder get() {
            return new CourseDetailActivityBuilder();
          }
        };

    this.courseDetailActivityBuilderFactory = (Provider) courseDetailActivityBuilderProvider;

    // This is SearchActivity's pair; only the two app-level providers are passed on.
    this.searchActivityBuilderProvider =
        new Factory<SearchActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public SearchActivitySubcomponent.Builder.BaseBuilder get() {
            return new SearchActivityBuilder();
          }
        };

    this.searchActivityBuilderFactory = (Provider) searchActivityBuilderProvider;

    // ImageShowActivity is likewise injected with AppController and UserSession alone.
    this.imageShowActivityBuilderProvider =
        new Factory<ImageShowActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public ImageShowActivitySubcomponent.Builder.BaseBuilder get() {
            return new ImageShowActivityBuilder();
          }
        };

    this.imageShowActivityBuilderFactory = (Provider) imageShowActivityBuilderProvider;

    // This is AdvancedActivity's pair, with a repository chain built per injection.
    this.advancedActivityBuilderProvider =
        new Factory<AdvancedActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public AdvancedActivitySubcomponent.Builder.BaseBuilder get() {
            return new AdvancedActivityBuilder();
          }
        };

    this.advancedActivityBuilderFactory = (Provider) advancedActivityBuilderProvider;

    // This is NoticeActivity's pair, with the full chain.
    this.noticeActivityBuilderProvider =
        new Factory<NoticeActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public NoticeActivitySubcomponent.Builder.BaseBuilder get() {
            return new NoticeActivityBuilder();
          }
        };

    this.noticeActivityBuilderFactory = (Provider) noticeActivityBuilderProvider;

    // This is GovDynamicActivity's pair, with the same full chain as NoticeActivity.
    this.govDynamicActivityBuilderProvider =
        new Factory<GovDynamicActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public GovDynamicActivitySubcomponent.Builder.BaseBuilder get() {
            return new GovDynamicActivityBuilder();
          }
        };

    this.govDynamicActivityBuilderFactory = (Provider) govDynamicActivityBuilderProvider;

    // ScanResultActivity needs no repository; its injector takes two providers.
    this.scanResultActivityBuilderProvider =
        new Factory<ScanResultActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public ScanResultActivitySubcomponent.Builder.BaseBuilder get() {
            return new ScanResultActivityBuilder();
          }
        };

    this.scanResultActivityBuilderFactory = (Provider) scanResultActivityBuilderProvider;

    // WebViewActivity is injected with AppController and UserSession only.
    this.webViewActivityBuilderProvider =
        new Factory<WebViewActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public WebViewActivitySubcomponent.Builder.BaseBuilder get() {
            return new WebViewActivityBuilder();
          }
        };

    this.webViewActivityBuilderFactory = (Provider) webViewActivityBuilderProvider;

    // This is HelpActivity's pair, with a repository chain built per injection.
    this.helpActivityBuilderProvider =
        new Factory<HelpActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public HelpActivitySubcomponent.Builder.BaseBuilder get() {
            return new HelpActivityBuilder();
          }
        };

    this.helpActivityBuilderFactory = (Provider) helpActivityBuilderProvider;

    // This is QuestionActivity's pair, with the same three-provider injection as HelpActivity.
    this.questionActivityBuilderProvider =
        new Factory<QuestionActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public QuestionActivitySubcomponent.Builder.BaseBuilder get() {
            return new QuestionActivityBuilder();
          }
        };

    this.questionActivityBuilderFactory = (Provider) questionActivityBuilderProvider;

    // This is H5PayActivity's pair. Its subcomponent has no fields, so building it allocates
    // nothing beyond the object itself.
    this.h5PayActivityBuilderProvider =
        new Factory<H5PayActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public H5PayActivitySubcomponent.Builder.BaseBuilder get() {
            return new H5PayActivityBuilder();
          }
        };

    this.h5PayActivityBuilderFactory = (Provider) h5PayActivityBuilderProvider;

    // This is H5AuthActivity's pair, identical in shape to H5PayActivity's.
    this.h5AuthActivityBuilderProvider =
        new Factory<H5AuthActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public H5AuthActivitySubcomponent.Builder.BaseBuilder get() {
            return new H5AuthActivityBuilder();
          }
        };

    this.h5AuthActivityBuilderFactory = (Provider) h5AuthActivityBuilderProvider;

    // PaySuccessActivity gets AppController and UserSession only.
    this.paySuccessActivityBuilderProvider =
        new Factory<PaySuccessActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public PaySuccessActivitySubcomponent.Builder.BaseBuilder get() {
            return new PaySuccessActivityBuilder();
          }
        };

    this.paySuccessActivityBuilderFactory = (Provider) paySuccessActivityBuilderProvider;

    // This is MainActivity's pair. Its subcomponent owns a second-level map and dispatcher for
    // HomeFragment, CourseFragment and MyFragment, created anew on every MainActivity injection.
    this.mainActivityBuilderProvider =
        new Factory<MainActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MainActivitySubcomponent.Builder.BaseBuilder get() {
            return new MainActivityBuilder();
          }
        };

    this.mainActivityBuilderFactory = (Provider) mainActivityBuilderProvider;

    // This is MyStudyActivity's pair; its subcomponent holds a one-entry fragment map.
    this.myStudyActivityBuilderProvider =
        new Factory<MyStudyActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MyStudyActivitySubcomponent.Builder.BaseBuilder get() {
            return new MyStudyActivityBuilder();
          }
        };

    this.myStudyActivityBuilderFactory = (Provider) myStudyActivityBuilderProvider;

    // This is MyExamActivity's pair, with the same one-fragment shape as MyStudyActivity.
    this.myExamActivityBuilderProvider =
        new Factory<MyExamActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MyExamActivitySubcomponent.Builder.BaseBuilder get() {
            return new MyExamActivityBuilder();
          }
        };

    this.myExamActivityBuilderFactory = (Provider) myExamActivityBuilderProvider;

    // This is MyOrderActivity's pair, again with a single fragment entry.
    this.myOrderActivityBuilderProvider =
        new Factory<MyOrderActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public MyOrderActivitySubcomponent.Builder.BaseBuilder get() {
            return new MyOrderActivityBuilder();
          }
        };

    this.myOrderActivityBuilderFactory = (Provider) myOrderActivityBuilderProvider;

    // This is VideoActivity's pair. Its subcomponent gives the activity and CourseListFragment the
    // same repository provider.
    this.videoActivityBuilderProvider =
        new Factory<VideoActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public VideoActivitySubcomponent.Builder.BaseBuilder get() {
            return new VideoActivityBuilder();
          }
        };

    this.videoActivityBuilderFactory = (Provider) videoActivityBuilderProvider;

    // This is TestActivity's pair; its subcomponent shares one repository provider between the
    // activity and TestFragment.
    this.testActivityBuilderProvider =
        new Factory<TestActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public TestActivitySubcomponent.Builder.BaseBuilder get() {
            return new TestActivityBuilder();
          }
        };

    this.testActivityBuilderFactory = (Provider) testActivityBuilderProvider;

    // This is TestsActivity's pair, the last of the 32; the activity and both of its fragments
    // draw from one repository provider.
    this.testsActivityBuilderProvider =
        new Factory<TestsActivitySubcomponent.Builder.BaseBuilder>() {
          @Override
          public TestsActivitySubcomponent.Builder.BaseBuilder get() {
            return new TestsActivityBuilder();
          }
        };

    // With this line all 32 aliases are set. Each must also appear in the map built next, or
    // AndroidInjection.inject throws when that activity is created.
    this.testsActivityBuilderFactory = (Provider) testsActivityBuilderProvider;

    // Injector builder factories keyed by activity class.
    this.activityInjectorFactoriesMap =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(
                32)
            .put(WelcomeActivity.class, welcomeActivityBuilderFactory)
            .put(RegisterActivity.class, registerActivityBuilderFactory)
            .put(LoginActivity.class, loginActivityBuilderFactory)
            .put(ChangePwdOneActivity.class, changePwdOneActivityBuilderFactory)
            .put(ChangePwdTwoActivity.class, changePwdTwoActivityBuilderFactory)
            .put(ChangePwdSuccessActivity.class, changePwdSuccessActivityBuilderFactory)
            .put(CaptureActivity.class, captureActivityBuilderFactory)
            .put(SelfInfoActivity.class, selfInfoActivityBuilderFactory)
            .put(MyFileActivity.class, myFileActivityBuilderFactory)
            .put(MyCertificateActivity.class, myCertificateActivityBuilderFactory)
            .put(MoreActivity.class, moreActivityBuilderFactory)
            .put(OrderDetailActivity.class, orderDetailActivityBuilderFactory)
            .put(CourseDetailActivity.class, courseDetailActivityBuilderFactory)
            .put(SearchActivity.class, searchActivityBuilderFactory)
            .put(ImageShowActivity.class, imageShowActivityBuilderFactory)
            .put(AdvancedActivity.class, advancedActivityBuilderFactory)
            .put(NoticeActivity.class, noticeActivityBuilderFactory)
            .put(GovDynamicActivity.class, govDynamicActivityBuilderFactory)
            .put(ScanResultActivity.class, scanResultActivityBuilderFactory)
            .put(WebViewActivity.class, webViewActivityBuilderFactory)
            .put(HelpActivity.class, helpActivityBuilderFactory)
            .put(QuestionActivity.class, questionActivityBuilderFactory)
            .put(H5PayActivity.class, h5PayActivityBuilderFactory)
            .put(H5AuthActivity.class, h5AuthActivityBuilderFactory)
            .put(PaySuccessActivity.class, paySuccessActivityBuilderFactory)
            .put(MainActivity.class, mainActivityBuilderFactory)
            .put(MyStudyActivity.class, myStudyActivityBuilderFactory)
            .put(MyExamActivity.class, myExamActivityBuilderFactory)
            .put(MyOrderActivity.class, myOrderActivityBuilderFactory)
            .put(VideoActivity.class, videoActivityBuilderFactory)
            .put(TestActivity.class, testActivityBuilderFactory)
            .put(TestsActivity.class, testsActivityBuilderFactory)
            .build();

    // The dispatcher over the map above finds a factory by the activity's exact runtime class, so
    // a subclass of a listed activity has no entry of its own. The map is sized for 32 entries,
    // one per put. Adding an activity needs a field pair, a provider block, a put and a matching
    // change to that count.
    this.activityInjectorFactory = DispatchingAndroidInjector_Factory.create(activityInjectorFactoriesMap);

    // This needs activityInjectorFactory to be assigned already. App receives the activity
    // dispatcher only through this injector, so App's members stay unset until inject(App) runs.
    this.appInjector = AppMembersInjectorFactory.create(activityInjectorFactory);

    // This must stay ahead of every provider below that takes applicationProvider. Each create
    // call receives the field's current value, so moving this assignment lower would hand those
    // factories null.
    this.applicationProvider = InstanceFactory.create(builder.application);

    // DoubleCheck memoizes the result. The first get() builds the AppController, and every later
    // call from any subcomponent returns that same object for the life of this component; a second
    // DaggerAppComponent gets its own.
    this.appControllerProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppControllerFactory.create(builder.appModule, applicationProvider));

    // There is a single UserSession per component, built from the Application. Nearly every
    // injector and every EducationApi provider below takes this provider.
    this.userSessionProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserSessionFactory.create(builder.appModule, applicationProvider));

    // Wrapping in DoubleCheck makes exactly one ThreadPoolAppExecutor per component, whatever
    // ExecutorProvider.provider() returns on its own.
    this.threadPoolExecutorProvider = DoubleCheck.provider(ExecutorProvider.provider());

    // This takes threadPoolExecutorProvider, assigned on the line above. The value is read at this moment, so
    // the two assignments must keep this order.
    this.appExecutorProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppExecutorFactory.create(builder.appModule, threadPoolExecutorProvider));

    // There is one ApiProviderImpl per component, memoized the same way.
    this.apiProviderImplProvider = DoubleCheck.provider(ApiProviderFactory.provider());

    // The same ordering rule as the executor pair applies: apiProviderImplProvider must already be assigned
    // when this factory is created.
    this.schedulersProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiProviderFactory.create(builder.appModule, apiProviderImplProvider));

    // There is one ApiService per component, built from the Application. It feeds every
    // HttpRequests provider in the subcomponents.
    this.apiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiServiceFactory.create(builder.appModule, applicationProvider));

    // There is one HeaderManager per component. It is the second input to every HttpRequests
    // provider.
    this.headerManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideHeaderManagerFactory.create(builder.appModule, applicationProvider));
  }

  /**
   * App.onCreate calls this straight after build(). Application.onCreate runs before any activity
   * is created, so the dispatcher is in place for the first AndroidInjection.inject.
   */
  @Override
  public void inject(App app) {
    // This fills App's members through appInjector, which carries the activity dispatcher
    // assembled in initialize.
    appInjector.injectMembers(app);
  }

  /**
   * The builder collects the one WelcomeActivity to inject, and seedInstance must run before
   * build(). The factory creates a fresh builder for every injection, so no state carries over
   * between activities.
   */
  private final class WelcomeActivityBuilder extends WelcomeActivitySubcomponent.Builder.BaseBuilder {
    /**
     * This stays null until seedInstance runs. buildSubcomponent only tests it for null, and no
     * subcomponent reads the seeded activity, because all of their inputs are the component's
     * fields.
     */
    private WelcomeActivity activity;

    /**
     * build() is the AndroidInjector entry point and returns the same subcomponent that
     * buildSubcomponent() creates.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public WelcomeActivitySubcomponent.Builder buildSubcomponent() {
      // This throws only when seedInstance was never called, because a null argument is already
      // rejected there with NullPointerException.
      if (activity == null) {
        // getCanonicalName gives the qualified name, so the message reads
        // com.edu.education.ui.start.WelcomeActivity must be set.
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new subcomponent, so building twice from one builder yields two
      // independent injectors for the same activity.
      return new WelcomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity activity) {
      // A null activity is rejected here, and a second call replaces the stored activity.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The builder is seeded with one RegisterActivity. Its subcomponent builds its own
   * EducationRepository chain in addition to using the two app-level providers.
   */
  private final class RegisterActivityBuilder extends RegisterActivitySubcomponent.Builder.BaseBuilder {
    /**
     * This is kept only for the null check; RegisterActivitySubcomponentImpl never reads it.
     */
    private RegisterActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public RegisterActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        // For example, the message here reads com.edu.education.ui.login.RegisterActivity must be
        // set.
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      // Constructing the subcomponent runs its initialize, so every RegisterActivity injection
      // creates a new scheduler, HTTP, API and repository provider chain.
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The seeding contract is the same for LoginActivity, whose subcomponent also builds its own
   * repository chain.
   */
  private final class LoginActivityBuilder extends LoginActivitySubcomponent.Builder.BaseBuilder {
    private LoginActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public LoginActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      // build() hands this object back as an AndroidInjector, so LoginActivitySubcomponentImpl's
      // inject is the method finally called on the seeded activity.
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for ChangePwdOneActivity, whose injector takes the repository chain as
   * well.
   */
  private final class ChangePwdOneActivityBuilder extends ChangePwdOneActivitySubcomponent.Builder.BaseBuilder {
    private ChangePwdOneActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public ChangePwdOneActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(ChangePwdOneActivity.class.getCanonicalName() + " must be set");
      }
      // Four providers and a members injector are created here for each ChangePwdOneActivity. The
      // only thing this chain shares with the next screen's chain is the app-level singletons.
      return new ChangePwdOneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePwdOneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for ChangePwdTwoActivity, with the same shape as
   * ChangePwdOneActivityBuilder.
   */
  private final class ChangePwdTwoActivityBuilder extends ChangePwdTwoActivitySubcomponent.Builder.BaseBuilder {
    private ChangePwdTwoActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public ChangePwdTwoActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(ChangePwdTwoActivity.class.getCanonicalName() + " must be set");
      }
      // This chain is independent of ChangePwdOneActivity's, though both draw on the same memoized
      // AppExecutor, ApiProvider, ApiService, HeaderManager, AppController and UserSession.
      return new ChangePwdTwoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePwdTwoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for ChangePwdSuccessActivity, whose subcomponent injects only the
   * AppController and UserSession providers.
   */
  private final class ChangePwdSuccessActivityBuilder extends ChangePwdSuccessActivitySubcomponent.Builder.BaseBuilder {
    private ChangePwdSuccessActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public ChangePwdSuccessActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(ChangePwdSuccessActivity.class.getCanonicalName()
            + " must be set");
      }
      // This subcomponent assigns a single members injector, the lightest construction among the
      // three password screens.
      return new ChangePwdSuccessActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePwdSuccessActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for CaptureActivity, whose subcomponent needs no repository chain.
   */
  private final class CaptureActivityBuilder extends CaptureActivitySubcomponent.Builder.BaseBuilder {
    private CaptureActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public CaptureActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(CaptureActivity.class.getCanonicalName() + " must be set");
      }
      // This is the same two-provider subcomponent as the success screen's; the seeded
      // CaptureActivity is never passed to it.
      return new CaptureActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CaptureActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for SelfInfoActivity, whose subcomponent builds a repository chain.
   */
  private final class SelfInfoActivityBuilder extends SelfInfoActivitySubcomponent.Builder.BaseBuilder {
    private SelfInfoActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public SelfInfoActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(SelfInfoActivity.class.getCanonicalName() + " must be set");
      }
      // This builds a repository chain for this one SelfInfoActivity.
      return new SelfInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelfInfoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for MyFileActivity, whose subcomponent builds a repository chain.
   */
  private final class MyFileActivityBuilder extends MyFileActivitySubcomponent.Builder.BaseBuilder {
    private MyFileActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MyFileActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MyFileActivity.class.getCanonicalName() + " must be set");
      }
      // A new subcomponent is made per MyFileActivity, so two open file screens hold separate
      // provider chains.
      return new MyFileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFileActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for MyCertificateActivity, whose subcomponent builds a repository chain.
   */
  private final class MyCertificateActivityBuilder extends MyCertificateActivitySubcomponent.Builder.BaseBuilder {
    private MyCertificateActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MyCertificateActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MyCertificateActivity.class.getCanonicalName()
            + " must be set");
      }
      // As with MyFileActivity, each certificate screen gets its own subcomponent and chain.
      return new MyCertificateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCertificateActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for MoreActivity, whose subcomponent builds a repository chain.
   */
  private final class MoreActivityBuilder extends MoreActivitySubcomponent.Builder.BaseBuilder {
    private MoreActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MoreActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MoreActivity.class.getCanonicalName() + " must be set");
      }
      // This creates MoreActivity's subcomponent, and its initialize creates the whole chain.
      return new MoreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for OrderDetailActivity, whose subcomponent builds a repository chain.
   */
  private final class OrderDetailActivityBuilder extends OrderDetailActivitySubcomponent.Builder.BaseBuilder {
    private OrderDetailActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public OrderDetailActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(OrderDetailActivity.class.getCanonicalName() + " must be set");
      }
      // There is one subcomponent per OrderDetailActivity, so opening two order details makes two
      // chains.
      return new OrderDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for CourseDetailActivity, whose subcomponent builds a repository chain.
   */
  private final class CourseDetailActivityBuilder extends CourseDetailActivitySubcomponent.Builder.BaseBuilder {
    private CourseDetailActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public CourseDetailActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        // For example, the message here reads com.edu.education.ui.home.CourseDetailActivity must
        // be set.
        throw new IllegalStateException(CourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for SearchActivity, whose subcomponent uses only the two app-level
   * providers.
   */
  private final class SearchActivityBuilder extends SearchActivitySubcomponent.Builder.BaseBuilder {
    private SearchActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public SearchActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      // The SearchActivity subcomponent made here reads only two component fields.
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for ImageShowActivity, whose subcomponent uses only the two app-level
   * providers.
   */
  private final class ImageShowActivityBuilder extends ImageShowActivitySubcomponent.Builder.BaseBuilder {
    private ImageShowActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public ImageShowActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(ImageShowActivity.class.getCanonicalName() + " must be set");
      }
      return new ImageShowActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageShowActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for AdvancedActivity, whose subcomponent builds a repository chain.
   */
  private final class AdvancedActivityBuilder extends AdvancedActivitySubcomponent.Builder.BaseBuilder {
    private AdvancedActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public AdvancedActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(AdvancedActivity.class.getCanonicalName() + " must be set");
      }
      // This builds AdvancedActivity's subcomponent, which needs the full chain.
      return new AdvancedActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdvancedActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for NoticeActivity, whose subcomponent builds a repository chain.
   */
  private final class NoticeActivityBuilder extends NoticeActivitySubcomponent.Builder.BaseBuilder {
    private NoticeActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public NoticeActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(NoticeActivity.class.getCanonicalName() + " must be set");
      }
      return new NoticeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NoticeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for GovDynamicActivity, whose subcomponent builds a repository chain.
   */
  private final class GovDynamicActivityBuilder extends GovDynamicActivitySubcomponent.Builder.BaseBuilder {
    private GovDynamicActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public GovDynamicActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(GovDynamicActivity.class.getCanonicalName() + " must be set");
      }
      return new GovDynamicActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GovDynamicActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for ScanResultActivity, whose subcomponent uses only the two app-level
   * providers.
   */
  private final class ScanResultActivityBuilder extends ScanResultActivitySubcomponent.Builder.BaseBuilder {
    private ScanResultActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public ScanResultActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(ScanResultActivity.class.getCanonicalName() + " must be set");
      }
      return new ScanResultActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScanResultActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for WebViewActivity, whose subcomponent uses only the two app-level
   * providers.
   */
  private final class WebViewActivityBuilder extends WebViewActivitySubcomponent.Builder.BaseBuilder {
    private WebViewActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public WebViewActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for HelpActivity, whose subcomponent builds a repository chain.
   */
  private final class HelpActivityBuilder extends HelpActivitySubcomponent.Builder.BaseBuilder {
    private HelpActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public HelpActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      // Every HelpActivity gets its own subcomponent and repository chain from here.
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for QuestionActivity, whose subcomponent builds a repository chain.
   */
  private final class QuestionActivityBuilder extends QuestionActivitySubcomponent.Builder.BaseBuilder {
    private QuestionActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public QuestionActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(QuestionActivity.class.getCanonicalName() + " must be set");
      }
      return new QuestionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The H5PayActivity subcomponent injects nothing, but this builder still refuses to build
   * without a seeded activity.
   */
  private final class H5PayActivityBuilder extends H5PayActivitySubcomponent.Builder.BaseBuilder {
    private H5PayActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public H5PayActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(H5PayActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent made here has no initialize; the builder reference it receives is only
      // asserted non-null.
      return new H5PayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(H5PayActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * As with H5PayActivityBuilder, seeding is enforced even though the resulting injection does
   * nothing.
   */
  private final class H5AuthActivityBuilder extends H5AuthActivitySubcomponent.Builder.BaseBuilder {
    private H5AuthActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public H5AuthActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(H5AuthActivity.class.getCanonicalName() + " must be set");
      }
      return new H5AuthActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(H5AuthActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This is the builder for PaySuccessActivity, whose subcomponent uses only the two app-level
   * providers.
   */
  private final class PaySuccessActivityBuilder extends PaySuccessActivitySubcomponent.Builder.BaseBuilder {
    private PaySuccessActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public PaySuccessActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(PaySuccessActivity.class.getCanonicalName() + " must be set");
      }
      return new PaySuccessActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaySuccessActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The MainActivity subcomponent built here carries its own fragment dispatcher for three
   * fragment classes.
   */
  private final class MainActivityBuilder extends MainActivitySubcomponent.Builder.BaseBuilder {
    /**
     * As in the other builders, this is kept for the null check only; the fragment builders inside
     * the subcomponent are separate objects.
     */
    private MainActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MainActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Constructing MainActivitySubcomponentImpl creates three fragment builder providers, their
      // map and a dispatcher, all owned by this one activity's subcomponent.
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The MyStudyActivity subcomponent carries a fragment dispatcher for MyStudyFragment.
   */
  private final class MyStudyActivityBuilder extends MyStudyActivitySubcomponent.Builder.BaseBuilder {
    private MyStudyActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MyStudyActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MyStudyActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent made here holds the dispatcher that MyStudyFragment injection goes
      // through.
      return new MyStudyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyStudyActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The MyExamActivity subcomponent carries a fragment dispatcher for MyExamFragment.
   */
  private final class MyExamActivityBuilder extends MyExamActivitySubcomponent.Builder.BaseBuilder {
    private MyExamActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MyExamActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MyExamActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent made here holds the dispatcher for MyExamFragment.
      return new MyExamActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyExamActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The MyOrderActivity subcomponent carries a fragment dispatcher for MyOrderFragment.
   */
  private final class MyOrderActivityBuilder extends MyOrderActivitySubcomponent.Builder.BaseBuilder {
    private MyOrderActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MyOrderActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MyOrderActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent made here holds the dispatcher for MyOrderFragment.
      return new MyOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyOrderActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The VideoActivity subcomponent carries both a fragment dispatcher and a repository chain that
   * its fragments reuse.
   */
  private final class VideoActivityBuilder extends VideoActivitySubcomponent.Builder.BaseBuilder {
    private VideoActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public VideoActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(VideoActivity.class.getCanonicalName() + " must be set");
      }
      // The VideoActivity subcomponent made here is both the activity's injector and the enclosing
      // instance that its fragment builders need.
      return new VideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The TestActivity subcomponent carries a fragment dispatcher and a repository chain shared with
   * TestFragment.
   */
  private final class TestActivityBuilder extends TestActivitySubcomponent.Builder.BaseBuilder {
    private TestActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public TestActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(TestActivity.class.getCanonicalName() + " must be set");
      }
      // This builds the subcomponent whose repository provider TestFragment later borrows.
      return new TestActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TestActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The TestsActivity subcomponent carries a dispatcher for two fragment classes and a repository
   * chain they share.
   */
  private final class TestsActivityBuilder extends TestsActivitySubcomponent.Builder.BaseBuilder {
    private TestsActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public TestsActivitySubcomponent.Builder buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(TestsActivity.class.getCanonicalName() + " must be set");
      }
      // This builds the subcomponent whose repository provider both test fragments borrow.
      return new TestsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TestsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * This injects a WelcomeActivity with the two app-level providers only. Each injection holds
   * nothing beyond its injector.
   */
  private final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent.Builder {
    /**
     * This is set once in initialize and read only by inject.
     */
    private MembersInjector<WelcomeActivity> membersInjector;

    private WelcomeActivitySubcomponentImpl(WelcomeActivityBuilder builder) {
      // The assertion caveat is the same as in the component constructor. Here initialize never
      // reads builder, so with assertions off a null builder would pass silently.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomeActivityBuilder builder) {
      // The component's fields are read at construction time. They are already set, because
      // initialize on the component finished before any builder could be created.
      this.membersInjector =
          WelcomeActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    /**
     * The dispatcher calls this after the builder has been seeded and built.
     */
    @Override
    public void inject(WelcomeActivity activity) {
      // Whatever the injector fetches from the two providers is the single instance that each
      // DoubleCheck memoized for the component.
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Each RegisterActivity gets a fresh chain, in which SchedulerTransformer and HttpRequests feed
   * EducationApi, and those feed EducationRepository. None of these providers is wrapped in
   * DoubleCheck, so nothing caches them at this level.
   */
  private final class RegisterActivitySubcomponentImpl implements RegisterActivitySubcomponent.Builder {
    /**
     * This is built from component singletons and read only by the repository factory below.
     */
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    /**
     * This is read only when educationApiProvider is created.
     */
    private Provider<HttpRequests> httpRequestsProvider;

    /**
     * This is read only when educationRepositoryProvider is created.
     */
    private Provider<EducationApi> educationApiProvider;

    /**
     * This is the one chain output handed to the activity's injector.
     */
    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<RegisterActivity> membersInjector;

    private RegisterActivitySubcomponentImpl(RegisterActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivityBuilder builder) {
      // The transformer is built from the AppExecutor and ApiProvider singletons held in
      // appExecutorProvider and schedulersProvider.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      // The requests provider is built from the ApiService and HeaderManager singletons held in
      // apiServiceProvider and headerManagerProvider.
      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      // This must follow httpRequestsProvider, whose current value is passed here. The noOp
      // injector gives the EducationApi no field injection, and BaseParams_Factory.create()
      // supplies a fresh params factory for this chain.
      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      // This takes the scheduler and EducationApi providers assigned above, so it must come after
      // both; moving it up would pass null.
      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // This is assigned last because it takes the repository provider.
      this.membersInjector =
          RegisterActivityMembersInjector.create(appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(RegisterActivity activity) {
      // Everything RegisterActivity receives comes through the injector made last in initialize;
      // the four chain providers are reached only through it.
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The chain is the same as in RegisterActivitySubcomponentImpl and is rebuilt for each
   * LoginActivity.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<LoginActivity> membersInjector;

    private LoginActivitySubcomponentImpl(LoginActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivityBuilder builder) {
      // These are the same scheduler inputs every chain uses: the component's one AppExecutor and
      // one ApiProvider.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      // The HTTP layer shares the component's single ApiService and HeaderManager with every other
      // screen.
      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      // BaseParams_Factory.create() runs once per chain, so this EducationApi provider holds its
      // own params factory next to the shared UserSession provider.
      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      // The AppController and UserSession given to the repository are the same memoized objects
      // the activity receives through its own injector.
      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // The argument order of AppController, UserSession, then EducationRepository is the same for
      // every three-argument activity injector here.
      this.membersInjector =
          LoginActivityMembersInjector.create(appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each ChangePwdOneActivity.
   */
  private final class ChangePwdOneActivitySubcomponentImpl implements ChangePwdOneActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<ChangePwdOneActivity> membersInjector;

    /**
     * Only ChangePwdOneActivityBuilder calls this private constructor, so a subcomponent always
     * comes from a builder that passed its null check.
     */
    private ChangePwdOneActivitySubcomponentImpl(ChangePwdOneActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangePwdOneActivityBuilder builder) {
      // This SchedulerTransformer provider belongs to this subcomponent alone but is fed by the
      // shared executor and scheduler singletons; the per-screen wrappers are all that differ
      // between screens.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          ChangePwdOneActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(ChangePwdOneActivity activity) {
      // The activity passed here is the instance that was seeded; this class never stores it.
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each ChangePwdTwoActivity.
   */
  private final class ChangePwdTwoActivitySubcomponentImpl implements ChangePwdTwoActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<ChangePwdTwoActivity> membersInjector;

    /**
     * The builder is asserted and otherwise unused; initialize reads only the component's fields.
     */
    private ChangePwdTwoActivitySubcomponentImpl(ChangePwdTwoActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangePwdTwoActivityBuilder builder) {
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      // This screen's EducationApi provider is separate from ChangePwdOneActivity's, even though
      // both wrap the same UserSession provider.
      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          ChangePwdTwoActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(ChangePwdTwoActivity activity) {
      // This fills ChangePwdTwoActivity's fields through an injector built from AppController,
      // UserSession and this chain's repository provider.
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * This subcomponent has no repository chain; only the AppController and UserSession providers
   * reach ChangePwdSuccessActivity.
   */
  private final class ChangePwdSuccessActivitySubcomponentImpl implements ChangePwdSuccessActivitySubcomponent.Builder {
    /**
     * This is the only field; with no chain, the subcomponent holds a single reference.
     */
    private MembersInjector<ChangePwdSuccessActivity> membersInjector;

    private ChangePwdSuccessActivitySubcomponentImpl(ChangePwdSuccessActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangePwdSuccessActivityBuilder builder) {
      // These are the same two providers every two-argument screen receives, and both are memoized
      // for the whole component.
      this.membersInjector =
          ChangePwdSuccessActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    @Override
    public void inject(ChangePwdSuccessActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * CaptureActivity receives only the two app-level providers.
   */
  private final class CaptureActivitySubcomponentImpl implements CaptureActivitySubcomponent.Builder {
    private MembersInjector<CaptureActivity> membersInjector;

    private CaptureActivitySubcomponentImpl(CaptureActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CaptureActivityBuilder builder) {
      // Because the component providers are passed directly, the scanner screen shares its session
      // object with every other screen.
      this.membersInjector = CaptureActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    @Override
    public void inject(CaptureActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each SelfInfoActivity.
   */
  private final class SelfInfoActivitySubcomponentImpl implements SelfInfoActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<SelfInfoActivity> membersInjector;

    private SelfInfoActivitySubcomponentImpl(SelfInfoActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelfInfoActivityBuilder builder) {
      // The per-screen chain starts here. The DoubleCheck singletons it reads are created on their
      // first get(), wherever that happens, and reused afterwards.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // The injector for SelfInfoActivity takes AppController, UserSession and then the repository
      // provider, in that parameter order.
      this.membersInjector =
          SelfInfoActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(SelfInfoActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each MyFileActivity.
   */
  private final class MyFileActivitySubcomponentImpl implements MyFileActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<MyFileActivity> membersInjector;

    private MyFileActivitySubcomponentImpl(MyFileActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyFileActivityBuilder builder) {
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      // Every chain shares one ApiService; the HttpRequests provider that wraps it is the part
      // rebuilt here.
      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // If the repository assignment above were moved below this line, the injector would capture
      // null.
      this.membersInjector =
          MyFileActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(MyFileActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each MyCertificateActivity.
   */
  private final class MyCertificateActivitySubcomponentImpl implements MyCertificateActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<MyCertificateActivity> membersInjector;

    private MyCertificateActivitySubcomponentImpl(MyCertificateActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyCertificateActivityBuilder builder) {
      // This is the first of four providers for the certificate screen, and none of them is
      // wrapped in DoubleCheck.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // The repository provider comes from this subcomponent, and the other two come from the
      // component.
      this.membersInjector =
          MyCertificateActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(MyCertificateActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each MoreActivity.
   */
  private final class MoreActivitySubcomponentImpl implements MoreActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<MoreActivity> membersInjector;

    private MoreActivitySubcomponentImpl(MoreActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoreActivityBuilder builder) {
      // MoreActivity's chain mirrors every other flat chain, so a change to the chain's shape has
      // to be repeated in each of these subcomponents.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          MoreActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(MoreActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each OrderDetailActivity.
   */
  private final class OrderDetailActivitySubcomponentImpl implements OrderDetailActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<OrderDetailActivity> membersInjector;

    private OrderDetailActivitySubcomponentImpl(OrderDetailActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderDetailActivityBuilder builder) {
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      // The params factory passed here is created by this call and belongs to the order detail
      // chain alone.
      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          OrderDetailActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each CourseDetailActivity.
   */
  private final class CourseDetailActivitySubcomponentImpl implements CourseDetailActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<CourseDetailActivity> membersInjector;

    private CourseDetailActivitySubcomponentImpl(CourseDetailActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CourseDetailActivityBuilder builder) {
      // The four steps are the same as elsewhere; only the component providers they read are
      // shared with other screens.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          CourseDetailActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(CourseDetailActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * SearchActivity receives only the two app-level providers.
   */
  private final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent.Builder {
    /**
     * This is the single field; SearchActivity receives no repository from this subcomponent.
     */
    private MembersInjector<SearchActivity> membersInjector;

    private SearchActivitySubcomponentImpl(SearchActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchActivityBuilder builder) {
      // With two arguments, the injector fills only the AppController and UserSession members.
      this.membersInjector = SearchActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    @Override
    public void inject(SearchActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * ImageShowActivity receives only the two app-level providers.
   */
  private final class ImageShowActivitySubcomponentImpl implements ImageShowActivitySubcomponent.Builder {
    private MembersInjector<ImageShowActivity> membersInjector;

    private ImageShowActivitySubcomponentImpl(ImageShowActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageShowActivityBuilder builder) {
      // This is a two-provider injector, as for SearchActivity.
      this.membersInjector =
          ImageShowActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    @Override
    public void inject(ImageShowActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each AdvancedActivity.
   */
  private final class AdvancedActivitySubcomponentImpl implements AdvancedActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<AdvancedActivity> membersInjector;

    private AdvancedActivitySubcomponentImpl(AdvancedActivityBuilder builder) {
      assert builder != null;
      // Construction alone builds the chain, before the activity's inject is called.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AdvancedActivityBuilder builder) {
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // This is the last step, and it must see the repository provider assigned just above.
      this.membersInjector =
          AdvancedActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(AdvancedActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each NoticeActivity.
   */
  private final class NoticeActivitySubcomponentImpl implements NoticeActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<NoticeActivity> membersInjector;

    private NoticeActivitySubcomponentImpl(NoticeActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NoticeActivityBuilder builder) {
      // NoticeActivity and GovDynamicActivity build separate chains, so the two screens never
      // share an EducationApi provider.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          NoticeActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(NoticeActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each GovDynamicActivity.
   */
  private final class GovDynamicActivitySubcomponentImpl implements GovDynamicActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<GovDynamicActivity> membersInjector;

    private GovDynamicActivitySubcomponentImpl(GovDynamicActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GovDynamicActivityBuilder builder) {
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // AppController and UserSession come from the component, and the repository comes from this
      // subcomponent's chain.
      this.membersInjector =
          GovDynamicActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(GovDynamicActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * ScanResultActivity receives only the two app-level providers.
   */
  private final class ScanResultActivitySubcomponentImpl implements ScanResultActivitySubcomponent.Builder {
    private MembersInjector<ScanResultActivity> membersInjector;

    private ScanResultActivitySubcomponentImpl(ScanResultActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScanResultActivityBuilder builder) {
      // There is no chain: the scan result screen relies on the component's providers alone.
      this.membersInjector =
          ScanResultActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    @Override
    public void inject(ScanResultActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * WebViewActivity receives only the two app-level providers.
   */
  private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent.Builder {
    private MembersInjector<WebViewActivity> membersInjector;

    private WebViewActivitySubcomponentImpl(WebViewActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebViewActivityBuilder builder) {
      // WebViewActivity gets the same two providers as the scan result screen.
      this.membersInjector = WebViewActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    @Override
    public void inject(WebViewActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each HelpActivity.
   */
  private final class HelpActivitySubcomponentImpl implements HelpActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<HelpActivity> membersInjector;

    private HelpActivitySubcomponentImpl(HelpActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HelpActivityBuilder builder) {
      // HelpActivity's chain starts here.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          HelpActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(HelpActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The repository chain is rebuilt for each QuestionActivity.
   */
  private final class QuestionActivitySubcomponentImpl implements QuestionActivitySubcomponent.Builder {
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<QuestionActivity> membersInjector;

    private QuestionActivitySubcomponentImpl(QuestionActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuestionActivityBuilder builder) {
      // QuestionActivity gets a chain equal to HelpActivity's but separate from it.
      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      this.membersInjector =
          QuestionActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, educationRepositoryProvider);
    }

    @Override
    public void inject(QuestionActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * The imported SDK activity has no members filled here. It is in the activity map, so
   * dispatching to it finds a factory, but inject changes nothing.
   */
  private final class H5PayActivitySubcomponentImpl implements H5PayActivitySubcomponent.Builder {
    /**
     * There is no initialize, because there is no field to assign.
     */
    private H5PayActivitySubcomponentImpl(H5PayActivityBuilder builder) {
      // No initialize follows, so the builder is neither stored nor read.
      assert builder != null;
    }

    /**
     * A noOp injector is fetched on every inject call, and the activity object is left as it was.
     */
    @Override
    public void inject(H5PayActivity activity) {
      // A noOp injector leaves the activity exactly as it was.
      MembersInjectors.<H5PayActivity>noOp().injectMembers(activity);
    }
  }

  /**
   * H5AuthActivity is handled like H5PayActivity: it is listed in the map and injecting it does
   * nothing.
   */
  private final class H5AuthActivitySubcomponentImpl implements H5AuthActivitySubcomponent.Builder {
    private H5AuthActivitySubcomponentImpl(H5AuthActivityBuilder builder) {
      // The builder is only asserted; nothing else reads it.
      assert builder != null;
    }

    @Override
    public void inject(H5AuthActivity activity) {
      // This leaves the SDK activity untouched, exactly like H5PayActivity's inject.
      MembersInjectors.<H5AuthActivity>noOp().injectMembers(activity);
    }
  }

  /**
   * PaySuccessActivity receives only the two app-level providers.
   */
  private final class PaySuccessActivitySubcomponentImpl implements PaySuccessActivitySubcomponent.Builder {
    private MembersInjector<PaySuccessActivity> membersInjector;

    private PaySuccessActivitySubcomponentImpl(PaySuccessActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaySuccessActivityBuilder builder) {
      // The payment success screen gets AppController and UserSession only, both memoized for the
      // whole component.
      this.membersInjector =
          PaySuccessActivityMembersInjector.create(appControllerProvider, userSessionProvider);
    }

    @Override
    public void inject(PaySuccessActivity activity) {
      membersInjector.injectMembers(activity);
    }
  }

  /**
   * Each MainActivity gets its own fragment builders and dispatcher, so the fragment subcomponents
   * are inner objects of this instance.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent.Builder {
    /**
     * This is the alias of homeFragmentBuilderProvider, typed for the fragment map.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> homeFragmentBuilderFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>> courseFragmentBuilderFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>> myFragmentBuilderFactory;

    /**
     * This is the typed view that creates a HomeFragmentBuilder on each get().
     */
    private Provider<HomeFragmentSubcomponent.Builder.BaseBuilder> homeFragmentBuilderProvider;

    private Provider<CourseFragmentSubcomponent.Builder.BaseBuilder> courseFragmentBuilderProvider;

    private Provider<MyFragmentSubcomponent.Builder.BaseBuilder> myFragmentBuilderProvider;

    /**
     * This maps each of the three fragment classes to its builder provider and is rebuilt on every
     * MainActivity injection.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoriesMap;

    /**
     * This is handed to MainActivity through membersInjector, and the fragment subcomponents are
     * reached only through it.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private MembersInjector<MainActivity> membersInjector;

    private MainActivitySubcomponentImpl(MainActivityBuilder builder) {
      assert builder != null;
      // initialize runs at construction, so the fragment map exists before MainActivity's inject
      // is called.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityBuilder builder) {
      // The fragment builder providers must be assigned before the map below reads them. Each
      // get() returns a fresh builder for one fragment.
      this.homeFragmentBuilderProvider =
          new dagger.internal.Factory<HomeFragmentSubcomponent.Builder.BaseBuilder>() {
            // As in the component, the anonymous Factory is an inner class. Here its enclosing
            // instance is this MainActivity subcomponent, which HomeFragmentBuilder needs.
            @Override
            public HomeFragmentSubcomponent.Builder.BaseBuilder get() {
              return new HomeFragmentBuilder();
            }
          };

      // This uses the same raw-cast alias as the activity factories, because the map's value type
      // cannot be reached from the typed provider without it.
      this.homeFragmentBuilderFactory = (Provider) homeFragmentBuilderProvider;

      // CourseFragment's builder provider is made the same way.
      this.courseFragmentBuilderProvider =
          new dagger.internal.Factory<CourseFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public CourseFragmentSubcomponent.Builder.BaseBuilder get() {
              return new CourseFragmentBuilder();
            }
          };

      this.courseFragmentBuilderFactory = (Provider) courseFragmentBuilderProvider;

      // MyFragment's builder provider is the third of three.
      this.myFragmentBuilderProvider =
          new dagger.internal.Factory<MyFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public MyFragmentSubcomponent.Builder.BaseBuilder get() {
              return new MyFragmentBuilder();
            }
          };

      this.myFragmentBuilderFactory = (Provider) myFragmentBuilderProvider;

      // Each put reads an alias assigned above, so all three alias lines must come before this
      // statement.
      this.fragmentInjectorFactoriesMap =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
                  3)
              .put(HomeFragment.class, homeFragmentBuilderFactory)
              .put(CourseFragment.class, courseFragmentBuilderFactory)
              .put(MyFragment.class, myFragmentBuilderFactory)
              .build();

      // The dispatcher covers only HomeFragment, CourseFragment and MyFragment; any other fragment
      // class in this activity has no factory.
      this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesMap);

      // MainActivity receives the fragment dispatcher but no repository, because each fragment
      // subcomponent builds its own.
      this.membersInjector =
          MainActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, fragmentInjector);
    }

    @Override
    public void inject(MainActivity activity) {
      // This fills MainActivity's AppController, UserSession and fragment dispatcher members.
      membersInjector.injectMembers(activity);
    }

    /**
     * A full repository chain is built per HomeFragment, with the app-level providers reached
     * through the two enclosing instances.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent.Builder {
      /**
       * These fields belong to the fragment's subcomponent, not to MainActivity's, and each
       * HomeFragment injection makes new ones.
       */
      private Provider<SchedulerTransformer> schedulerTransformerProvider;

      private Provider<HttpRequests> httpRequestsProvider;

      private Provider<EducationApi> educationApiProvider;

      private Provider<EducationRepository> educationRepositoryProvider;

      private MembersInjector<HomeFragment> membersInjector;

      private HomeFragmentSubcomponentImpl(HomeFragmentBuilder builder) {
        assert builder != null;
        // This is reached only through HomeFragmentBuilder, after its null check.
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeFragmentBuilder builder) {
        // appExecutorProvider and schedulersProvider here are component fields, reached through
        // two enclosing instances.
        this.schedulerTransformerProvider =
            SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

        this.httpRequestsProvider =
            HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

        // BaseParams_Factory.create() again yields a factory private to this fragment's chain.
        this.educationApiProvider =
            EducationApiFactory.newFactory(
                MembersInjectors.<EducationApi>noOp(),
                httpRequestsProvider,
                BaseParams_Factory.create(),
                userSessionProvider);

        this.educationRepositoryProvider =
            EducationRepositoryFactory.create(
                MembersInjectors.<EducationRepository>noOp(),
                appControllerProvider,
                schedulerTransformerProvider,
                userSessionProvider,
                educationApiProvider);

        // Only the repository is injected, so HomeFragment gets no AppController or UserSession
        // provider.
        this.membersInjector = HomeFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(HomeFragment fragment) {
        // App's fragment callback injects only fragments marked Injectable, so this runs for a
        // HomeFragment only if it is one.
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * Because it is nested in the MainActivity subcomponent, this builder is reached only through
     * that activity's fragment dispatcher.
     */
    private final class HomeFragmentBuilder extends HomeFragmentSubcomponent.Builder.BaseBuilder {
      /**
       * This stays null until seedInstance runs; as with the activity builders, the subcomponent
       * never reads it.
       */
      private HomeFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public HomeFragmentSubcomponent.Builder buildSubcomponent() {
        // This throws only when seedInstance was skipped, since a null fragment is rejected there.
        if (fragment == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        // Each HomeFragment injection builds a new subcomponent and chain.
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment fragment) {
        // A null fragment fails here with NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * A full repository chain is built per CourseFragment, independent of the activity.
     */
    private final class CourseFragmentSubcomponentImpl implements CourseFragmentSubcomponent.Builder {
      /**
       * This is the same four-provider chain as HomeFragment's, kept separate for each
       * CourseFragment.
       */
      private Provider<SchedulerTransformer> schedulerTransformerProvider;

      private Provider<HttpRequests> httpRequestsProvider;

      private Provider<EducationApi> educationApiProvider;

      private Provider<EducationRepository> educationRepositoryProvider;

      private MembersInjector<CourseFragment> membersInjector;

      private CourseFragmentSubcomponentImpl(CourseFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CourseFragmentBuilder builder) {
        // This CourseFragment chain shares no provider object with MainActivity's subcomponent or
        // with HomeFragment's.
        this.schedulerTransformerProvider =
            SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

        this.httpRequestsProvider =
            HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

        this.educationApiProvider =
            EducationApiFactory.newFactory(
                MembersInjectors.<EducationApi>noOp(),
                httpRequestsProvider,
                BaseParams_Factory.create(),
                userSessionProvider);

        this.educationRepositoryProvider =
            EducationRepositoryFactory.create(
                MembersInjectors.<EducationRepository>noOp(),
                appControllerProvider,
                schedulerTransformerProvider,
                userSessionProvider,
                educationApiProvider);

        // CourseFragment, like HomeFragment, receives the repository provider alone.
        this.membersInjector = CourseFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(CourseFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * The seeding contract is the same as HomeFragmentBuilder's, and the builder is reached only
     * through MainActivity's dispatcher.
     */
    private final class CourseFragmentBuilder extends CourseFragmentSubcomponent.Builder.BaseBuilder {
      private CourseFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public CourseFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          // The message names the fragment's qualified class,
          // com.edu.education.ui.home.CourseFragment.
          throw new IllegalStateException(CourseFragment.class.getCanonicalName() + " must be set");
        }
        // A new subcomponent is made for each CourseFragment injection.
        return new CourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CourseFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * A full repository chain is built per MyFragment.
     */
    private final class MyFragmentSubcomponentImpl implements MyFragmentSubcomponent.Builder {
      private Provider<SchedulerTransformer> schedulerTransformerProvider;

      private Provider<HttpRequests> httpRequestsProvider;

      private Provider<EducationApi> educationApiProvider;

      private Provider<EducationRepository> educationRepositoryProvider;

      private MembersInjector<MyFragment> membersInjector;

      private MyFragmentSubcomponentImpl(MyFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyFragmentBuilder builder) {
        // MyFragment's own chain is built per injection, like the other two fragments' chains.
        this.schedulerTransformerProvider =
            SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

        this.httpRequestsProvider =
            HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

        this.educationApiProvider =
            EducationApiFactory.newFactory(
                MembersInjectors.<EducationApi>noOp(),
                httpRequestsProvider,
                BaseParams_Factory.create(),
                userSessionProvider);

        this.educationRepositoryProvider =
            EducationRepositoryFactory.create(
                MembersInjectors.<EducationRepository>noOp(),
                appControllerProvider,
                schedulerTransformerProvider,
                userSessionProvider,
                educationApiProvider);

        // MyFragment receives the repository provider alone.
        this.membersInjector = MyFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(MyFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * The builder is for MyFragment, with the same seeding contract.
     */
    private final class MyFragmentBuilder extends MyFragmentSubcomponent.Builder.BaseBuilder {
      /**
       * This is held for the null check in buildSubcomponent.
       */
      private MyFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public MyFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(MyFragment.class.getCanonicalName() + " must be set");
        }
        return new MyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * MyStudyActivity gets a fragment dispatcher but no repository, while MyStudyFragment builds its
   * own chain.
   */
  private final class MyStudyActivitySubcomponentImpl implements MyStudyActivitySubcomponent.Builder {
    /**
     * This is the raw alias of myStudyFragmentBuilderProvider, the map's only value.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> myStudyFragmentBuilderFactory;

    private Provider<MyStudyFragmentSubcomponent.Builder.BaseBuilder> myStudyFragmentBuilderProvider;

    /**
     * This is a one-entry map from MyStudyFragment to its builder provider.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoriesMap;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private MembersInjector<MyStudyActivity> membersInjector;

    private MyStudyActivitySubcomponentImpl(MyStudyActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyStudyActivityBuilder builder) {
      // This creates MyStudyFragmentBuilder instances bound to this subcomponent.
      this.myStudyFragmentBuilderProvider =
          new dagger.internal.Factory<MyStudyFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public MyStudyFragmentSubcomponent.Builder.BaseBuilder get() {
              return new MyStudyFragmentBuilder();
            }
          };

      // This must come before the map put below, which reads this alias.
      this.myStudyFragmentBuilderFactory = (Provider) myStudyFragmentBuilderProvider;

      this.fragmentInjectorFactoriesMap =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
                  1)
              .put(MyStudyFragment.class, myStudyFragmentBuilderFactory)
              .build();

      // This is a single-entry dispatcher, so only MyStudyFragment can be injected through it.
      this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesMap);

      // MyStudyActivity gets the dispatcher as the third argument, where the flat screens get a
      // repository.
      this.membersInjector =
          MyStudyActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, fragmentInjector);
    }

    @Override
    public void inject(MyStudyActivity activity) {
      membersInjector.injectMembers(activity);
    }

    /**
     * A full repository chain is built per MyStudyFragment.
     */
    private final class MyStudyFragmentSubcomponentImpl implements MyStudyFragmentSubcomponent.Builder {
      private Provider<SchedulerTransformer> schedulerTransformerProvider;

      private Provider<HttpRequests> httpRequestsProvider;

      private Provider<EducationApi> educationApiProvider;

      private Provider<EducationRepository> educationRepositoryProvider;

      private MembersInjector<MyStudyFragment> membersInjector;

      private MyStudyFragmentSubcomponentImpl(MyStudyFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyStudyFragmentBuilder builder) {
        // MyStudyFragment builds its own chain; nothing is shared with the hosting activity, which
        // has no chain.
        this.schedulerTransformerProvider =
            SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

        this.httpRequestsProvider =
            HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

        this.educationApiProvider =
            EducationApiFactory.newFactory(
                MembersInjectors.<EducationApi>noOp(),
                httpRequestsProvider,
                BaseParams_Factory.create(),
                userSessionProvider);

        this.educationRepositoryProvider =
            EducationRepositoryFactory.create(
                MembersInjectors.<EducationRepository>noOp(),
                appControllerProvider,
                schedulerTransformerProvider,
                userSessionProvider,
                educationApiProvider);

        // Only the repository provider reaches the fragment.
        this.membersInjector = MyStudyFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(MyStudyFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one MyStudyFragment and is reached through this
     * subcomponent's fragment map; seedInstance must run before build.
     */
    private final class MyStudyFragmentBuilder extends MyStudyFragmentSubcomponent.Builder.BaseBuilder {
      private MyStudyFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public MyStudyFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(MyStudyFragment.class.getCanonicalName() + " must be set");
        }
        // Each injection gets its own fragment subcomponent.
        return new MyStudyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyStudyFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * MyExamActivity gets a fragment dispatcher but no repository, while MyExamFragment builds its
   * own chain.
   */
  private final class MyExamActivitySubcomponentImpl implements MyExamActivitySubcomponent.Builder {
    /**
     * This is the raw alias for the map, as in MyStudyActivity's subcomponent.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> myExamFragmentBuilderFactory;

    private Provider<MyExamFragmentSubcomponent.Builder.BaseBuilder> myExamFragmentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoriesMap;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private MembersInjector<MyExamActivity> membersInjector;

    private MyExamActivitySubcomponentImpl(MyExamActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyExamActivityBuilder builder) {
      // This is created per MyExamActivity injection, so each exam screen has its own fragment
      // builder provider.
      this.myExamFragmentBuilderProvider =
          new dagger.internal.Factory<MyExamFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public MyExamFragmentSubcomponent.Builder.BaseBuilder get() {
              return new MyExamFragmentBuilder();
            }
          };

      this.myExamFragmentBuilderFactory = (Provider) myExamFragmentBuilderProvider;

      this.fragmentInjectorFactoriesMap =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
                  1)
              .put(MyExamFragment.class, myExamFragmentBuilderFactory)
              .build();

      // This is a single-entry dispatcher, so only MyExamFragment can be injected through it.
      this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesMap);

      // The dispatcher is the third argument here, as for MyStudyActivity.
      this.membersInjector =
          MyExamActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, fragmentInjector);
    }

    @Override
    public void inject(MyExamActivity activity) {
      membersInjector.injectMembers(activity);
    }

    /**
     * A full repository chain is built per MyExamFragment.
     */
    private final class MyExamFragmentSubcomponentImpl implements MyExamFragmentSubcomponent.Builder {
      private Provider<SchedulerTransformer> schedulerTransformerProvider;

      private Provider<HttpRequests> httpRequestsProvider;

      private Provider<EducationApi> educationApiProvider;

      private Provider<EducationRepository> educationRepositoryProvider;

      private MembersInjector<MyExamFragment> membersInjector;

      private MyExamFragmentSubcomponentImpl(MyExamFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyExamFragmentBuilder builder) {
        // MyExamFragment builds its own chain, because the activity has none to share.
        this.schedulerTransformerProvider =
            SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

        this.httpRequestsProvider =
            HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

        this.educationApiProvider =
            EducationApiFactory.newFactory(
                MembersInjectors.<EducationApi>noOp(),
                httpRequestsProvider,
                BaseParams_Factory.create(),
                userSessionProvider);

        this.educationRepositoryProvider =
            EducationRepositoryFactory.create(
                MembersInjectors.<EducationRepository>noOp(),
                appControllerProvider,
                schedulerTransformerProvider,
                userSessionProvider,
                educationApiProvider);

        this.membersInjector = MyExamFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(MyExamFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one MyExamFragment. seedInstance must come before build,
     * and a null fragment is rejected there.
     */
    private final class MyExamFragmentBuilder extends MyExamFragmentSubcomponent.Builder.BaseBuilder {
      private MyExamFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public MyExamFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(MyExamFragment.class.getCanonicalName() + " must be set");
        }
        // A new fragment subcomponent is made per injection.
        return new MyExamFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyExamFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * MyOrderActivity gets a fragment dispatcher but no repository, while MyOrderFragment builds its
   * own chain.
   */
  private final class MyOrderActivitySubcomponentImpl implements MyOrderActivitySubcomponent.Builder {
    /**
     * This is the alias for the one-entry map below.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> myOrderFragmentBuilderFactory;

    private Provider<MyOrderFragmentSubcomponent.Builder.BaseBuilder> myOrderFragmentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoriesMap;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private MembersInjector<MyOrderActivity> membersInjector;

    private MyOrderActivitySubcomponentImpl(MyOrderActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyOrderActivityBuilder builder) {
      // This creates MyOrderFragmentBuilder instances tied to this subcomponent.
      this.myOrderFragmentBuilderProvider =
          new dagger.internal.Factory<MyOrderFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public MyOrderFragmentSubcomponent.Builder.BaseBuilder get() {
              return new MyOrderFragmentBuilder();
            }
          };

      this.myOrderFragmentBuilderFactory = (Provider) myOrderFragmentBuilderProvider;

      this.fragmentInjectorFactoriesMap =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
                  1)
              .put(MyOrderFragment.class, myOrderFragmentBuilderFactory)
              .build();

      // This is a single-entry dispatcher, so only MyOrderFragment can be injected through it.
      this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesMap);

      // The dispatcher is the third argument here.
      this.membersInjector =
          MyOrderActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, fragmentInjector);
    }

    @Override
    public void inject(MyOrderActivity activity) {
      membersInjector.injectMembers(activity);
    }

    /**
     * A full repository chain is built per MyOrderFragment.
     */
    private final class MyOrderFragmentSubcomponentImpl implements MyOrderFragmentSubcomponent.Builder {
      private Provider<SchedulerTransformer> schedulerTransformerProvider;

      private Provider<HttpRequests> httpRequestsProvider;

      private Provider<EducationApi> educationApiProvider;

      private Provider<EducationRepository> educationRepositoryProvider;

      private MembersInjector<MyOrderFragment> membersInjector;

      private MyOrderFragmentSubcomponentImpl(MyOrderFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyOrderFragmentBuilder builder) {
        // MyOrderFragment's own chain starts here.
        this.schedulerTransformerProvider =
            SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

        this.httpRequestsProvider =
            HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

        this.educationApiProvider =
            EducationApiFactory.newFactory(
                MembersInjectors.<EducationApi>noOp(),
                httpRequestsProvider,
                BaseParams_Factory.create(),
                userSessionProvider);

        this.educationRepositoryProvider =
            EducationRepositoryFactory.create(
                MembersInjectors.<EducationRepository>noOp(),
                appControllerProvider,
                schedulerTransformerProvider,
                userSessionProvider,
                educationApiProvider);

        this.membersInjector = MyOrderFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(MyOrderFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one MyOrderFragment, with the same seeding rules as the
     * other fragment builders.
     */
    private final class MyOrderFragmentBuilder extends MyOrderFragmentSubcomponent.Builder.BaseBuilder {
      private MyOrderFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public MyOrderFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          // For example, the message reads com.edu.education.ui.my.MyOrderFragment must be set.
          throw new IllegalStateException(MyOrderFragment.class.getCanonicalName() + " must be set");
        }
        return new MyOrderFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyOrderFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Unlike MainActivity's fragments, the fragments here reuse this subcomponent's repository
   * chain. The providers in that chain are not wrapped in DoubleCheck, so sharing a provider does
   * not by itself mean sharing one repository instance.
   */
  private final class VideoActivitySubcomponentImpl implements VideoActivitySubcomponent.Builder {
    private Provider<AndroidInjector.Factory<? extends Fragment>> courseIntroduceFragmentBuilderFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>> courseListFragmentBuilderFactory;

    private Provider<CourseIntroduceFragmentSubcomponent.Builder.BaseBuilder> courseIntroduceFragmentBuilderProvider;

    private Provider<CourseListFragmentSubcomponent.Builder.BaseBuilder> courseListFragmentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoriesMap;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    /**
     * Unlike the subcomponents that leave the chain to their fragments, these four chain fields
     * live on the activity's subcomponent so a fragment can read them.
     */
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    /**
     * This is read by VideoActivity's injector and by CourseListFragment's;
     * CourseIntroduceFragment uses nothing.
     */
    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<VideoActivity> membersInjector;

    private VideoActivitySubcomponentImpl(VideoActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideoActivityBuilder builder) {
      // There are two fragment builder providers, and both builders are inner classes of this
      // subcomponent.
      this.courseIntroduceFragmentBuilderProvider =
          new dagger.internal.Factory<CourseIntroduceFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public CourseIntroduceFragmentSubcomponent.Builder.BaseBuilder get() {
              return new CourseIntroduceFragmentBuilder();
            }
          };

      // This is the alias for the map; it is split over two lines but works like the others.
      this.courseIntroduceFragmentBuilderFactory =
          (Provider) courseIntroduceFragmentBuilderProvider;

      this.courseListFragmentBuilderProvider =
          new dagger.internal.Factory<CourseListFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public CourseListFragmentSubcomponent.Builder.BaseBuilder get() {
              return new CourseListFragmentBuilder();
            }
          };

      this.courseListFragmentBuilderFactory = (Provider) courseListFragmentBuilderProvider;

      // There are two puts, matching the two aliases above.
      this.fragmentInjectorFactoriesMap =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
                  2)
              .put(CourseIntroduceFragment.class, courseIntroduceFragmentBuilderFactory)
              .put(CourseListFragment.class, courseListFragmentBuilderFactory)
              .build();

      // The fragment dispatcher is built before the repository chain below. This works because a
      // fragment subcomponent is only constructed when a fragment is injected, and by then
      // educationRepositoryProvider is set for CourseListFragment's injector to read.
      this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesMap);

      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      // This is the provider that CourseListFragment's injector reads when its subcomponent is
      // built, so reassigning it after initialize would change what later fragments receive.
      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // VideoActivity receives four providers: AppController, UserSession, the fragment dispatcher
      // and the repository.
      this.membersInjector =
          VideoActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, fragmentInjector, educationRepositoryProvider);
    }

    @Override
    public void inject(VideoActivity activity) {
      membersInjector.injectMembers(activity);
    }

    /**
     * Injecting a CourseIntroduceFragment does nothing, but the fragment is still in the map, so
     * dispatching to it finds a factory.
     */
    private final class CourseIntroduceFragmentSubcomponentImpl implements CourseIntroduceFragmentSubcomponent.Builder {
      /**
       * There is no initialize, because there is nothing to assign.
       */
      private CourseIntroduceFragmentSubcomponentImpl(CourseIntroduceFragmentBuilder builder) {
        // The builder is only asserted; this subcomponent keeps no reference to it.
        assert builder != null;
      }

      @Override
      public void inject(CourseIntroduceFragment fragment) {
        // The fragment is left unchanged.
        MembersInjectors.<CourseIntroduceFragment>noOp().injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one CourseIntroduceFragment; the seeded fragment serves
     * only the null check.
     */
    private final class CourseIntroduceFragmentBuilder extends CourseIntroduceFragmentSubcomponent.Builder.BaseBuilder {
      private CourseIntroduceFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public CourseIntroduceFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CourseIntroduceFragment.class.getCanonicalName()
              + " must be set");
        }
        // This creates a subcomponent with no fields.
        return new CourseIntroduceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CourseIntroduceFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * CourseListFragment builds no chain of its own and borrows the enclosing activity's
     * repository provider.
     */
    private final class CourseListFragmentSubcomponentImpl implements CourseListFragmentSubcomponent.Builder {
      /**
       * This is the only field; there is no chain here.
       */
      private MembersInjector<CourseListFragment> membersInjector;

      private CourseListFragmentSubcomponentImpl(CourseListFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CourseListFragmentBuilder builder) {
        // This reads the enclosing VideoActivity subcomponent's educationRepositoryProvider
        // instead of building a chain of its own, so the fragment and its activity draw from one
        // provider.
        this.membersInjector =
            CourseListFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(CourseListFragment fragment) {
        // This injects CourseListFragment from the activity subcomponent's repository provider.
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one CourseListFragment, and that subcomponent captures this
     * VideoActivity subcomponent's repository provider.
     */
    private final class CourseListFragmentBuilder extends CourseListFragmentSubcomponent.Builder.BaseBuilder {
      private CourseListFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public CourseListFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CourseListFragment.class.getCanonicalName() + " must be set");
        }
        return new CourseListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CourseListFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * TestFragment draws from this activity's repository provider instead of building its own.
   */
  private final class TestActivitySubcomponentImpl implements TestActivitySubcomponent.Builder {
    private Provider<AndroidInjector.Factory<? extends Fragment>> testFragmentBuilderFactory;

    private Provider<TestFragmentSubcomponent.Builder.BaseBuilder> testFragmentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoriesMap;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    /**
     * The chain fields sit on the activity subcomponent so that TestFragment can read
     * educationRepositoryProvider.
     */
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<TestActivity> membersInjector;

    private TestActivitySubcomponentImpl(TestActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TestActivityBuilder builder) {
      // A new TestFragmentBuilder is created on each get(), bound to this subcomponent.
      this.testFragmentBuilderProvider =
          new dagger.internal.Factory<TestFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public TestFragmentSubcomponent.Builder.BaseBuilder get() {
              return new TestFragmentBuilder();
            }
          };

      this.testFragmentBuilderFactory = (Provider) testFragmentBuilderProvider;

      // This is a one-entry map, so only TestFragment is dispatched.
      this.fragmentInjectorFactoriesMap =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
                  1)
              .put(TestFragment.class, testFragmentBuilderFactory)
              .build();

      // As in VideoActivity, the dispatcher may be built before the repository chain, because
      // fragment subcomponents are constructed only at fragment injection time.
      this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesMap);

      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      // TestActivity's injector and TestFragment's injector both read this same provider field.
      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // TestActivity receives four providers: AppController, UserSession, the fragment dispatcher
      // and the repository.
      this.membersInjector =
          TestActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, fragmentInjector, educationRepositoryProvider);
    }

    @Override
    public void inject(TestActivity activity) {
      membersInjector.injectMembers(activity);
    }

    /**
     * This injects one TestFragment from the enclosing TestActivity subcomponent's repository
     * provider and builds no chain of its own.
     */
    private final class TestFragmentSubcomponentImpl implements TestFragmentSubcomponent.Builder {
      private MembersInjector<TestFragment> membersInjector;

      private TestFragmentSubcomponentImpl(TestFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TestFragmentBuilder builder) {
        // This reads the enclosing TestActivity subcomponent's educationRepositoryProvider, which
        // is set by the time any fragment is injected.
        this.membersInjector = TestFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(TestFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one TestFragment; seedInstance must come before build.
     */
    private final class TestFragmentBuilder extends TestFragmentSubcomponent.Builder.BaseBuilder {
      private TestFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public TestFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          // For example, the message reads com.edu.education.ui.test.TestFragment must be set.
          throw new IllegalStateException(TestFragment.class.getCanonicalName() + " must be set");
        }
        return new TestFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TestFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * TestSingleFragment and TestMulFragment both borrow this subcomponent's repository provider.
   */
  private final class TestsActivitySubcomponentImpl implements TestsActivitySubcomponent.Builder {
    /**
     * This is the alias of testSingleFragmentBuilderProvider, used for the map.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> testSingleFragmentBuilderFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>> testMulFragmentBuilderFactory;

    private Provider<TestSingleFragmentSubcomponent.Builder.BaseBuilder> testSingleFragmentBuilderProvider;

    private Provider<TestMulFragmentSubcomponent.Builder.BaseBuilder> testMulFragmentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoriesMap;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    /**
     * This is kept on the activity subcomponent so both fragment subcomponents can read
     * educationRepositoryProvider.
     */
    private Provider<SchedulerTransformer> schedulerTransformerProvider;

    private Provider<HttpRequests> httpRequestsProvider;

    private Provider<EducationApi> educationApiProvider;

    private Provider<EducationRepository> educationRepositoryProvider;

    private MembersInjector<TestsActivity> membersInjector;

    private TestsActivitySubcomponentImpl(TestsActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TestsActivityBuilder builder) {
      // This is the TestSingleFragment builder provider; its builders are inner classes of this
      // subcomponent.
      this.testSingleFragmentBuilderProvider =
          new dagger.internal.Factory<TestSingleFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public TestSingleFragmentSubcomponent.Builder.BaseBuilder get() {
              return new TestSingleFragmentBuilder();
            }
          };

      this.testSingleFragmentBuilderFactory = (Provider) testSingleFragmentBuilderProvider;

      // The TestMulFragment builder provider is made the same way.
      this.testMulFragmentBuilderProvider =
          new dagger.internal.Factory<TestMulFragmentSubcomponent.Builder.BaseBuilder>() {
            @Override
            public TestMulFragmentSubcomponent.Builder.BaseBuilder get() {
              return new TestMulFragmentBuilder();
            }
          };

      this.testMulFragmentBuilderFactory = (Provider) testMulFragmentBuilderProvider;

      // Both aliases above must be set before this map is built.
      this.fragmentInjectorFactoriesMap =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(
                  2)
              .put(TestSingleFragment.class, testSingleFragmentBuilderFactory)
              .put(TestMulFragment.class, testMulFragmentBuilderFactory)
              .build();

      // The dispatcher covers only TestSingleFragment and TestMulFragment.
      this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesMap);

      this.schedulerTransformerProvider =
          SchedulerTransformerFactory.newInstance(appExecutorProvider, schedulersProvider);

      this.httpRequestsProvider =
          HttpRequestsFactory.newInstance(apiServiceProvider, headerManagerProvider);

      this.educationApiProvider =
          EducationApiFactory.newFactory(
              MembersInjectors.<EducationApi>noOp(),
              httpRequestsProvider,
              BaseParams_Factory.create(),
              userSessionProvider);

      // This one provider is read by TestsActivity's injector and by both fragment injectors.
      this.educationRepositoryProvider =
          EducationRepositoryFactory.create(
              MembersInjectors.<EducationRepository>noOp(),
              appControllerProvider,
              schedulerTransformerProvider,
              userSessionProvider,
              educationApiProvider);

      // There are four providers, in the same order as TestActivity's and VideoActivity's
      // injectors.
      this.membersInjector =
          TestsActivityMembersInjector.create(
              appControllerProvider, userSessionProvider, fragmentInjector, educationRepositoryProvider);
    }

    @Override
    public void inject(TestsActivity activity) {
      membersInjector.injectMembers(activity);
    }

    /**
     * This injects one TestSingleFragment from the enclosing subcomponent's repository provider.
     */
    private final class TestSingleFragmentSubcomponentImpl implements TestSingleFragmentSubcomponent.Builder {
      private MembersInjector<TestSingleFragment> membersInjector;

      private TestSingleFragmentSubcomponentImpl(TestSingleFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TestSingleFragmentBuilder builder) {
        // This reads the enclosing subcomponent's repository provider rather than building one.
        this.membersInjector =
            TestSingleFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(TestSingleFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one TestSingleFragment, with the same seeding rules as the
     * other fragment builders.
     */
    private final class TestSingleFragmentBuilder extends TestSingleFragmentSubcomponent.Builder.BaseBuilder {
      private TestSingleFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public TestSingleFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(TestSingleFragment.class.getCanonicalName()
              + " must be set");
        }
        return new TestSingleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TestSingleFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * This injects one TestMulFragment from the same enclosing provider as TestSingleFragment.
     */
    private final class TestMulFragmentSubcomponentImpl implements TestMulFragmentSubcomponent.Builder {
      private MembersInjector<TestMulFragment> membersInjector;

      private TestMulFragmentSubcomponentImpl(TestMulFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TestMulFragmentBuilder builder) {
        // It borrows the same provider as TestSingleFragment, which shares the provider but not
        // necessarily the instance.
        this.membersInjector = TestMulFragmentMembersInjector.create(educationRepositoryProvider);
      }

      @Override
      public void inject(TestMulFragment fragment) {
        membersInjector.injectMembers(fragment);
      }
    }

    /**
     * This builds the subcomponent for one TestMulFragment, with the same seeding rules as the
     * other fragment builders.
     */
    private final class TestMulFragmentBuilder extends TestMulFragmentSubcomponent.Builder.BaseBuilder {
      private TestMulFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      public TestMulFragmentSubcomponent.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(TestMulFragment.class.getCanonicalName() + " must be set");
        }
        // Each TestMulFragment injection gets a new subcomponent, though the provider it captures
        // is shared.
        return new TestMulFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TestMulFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * The builder collects the Application. appModule has no setter, so build() supplies it.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * This stays null until the first build(), which creates it; there is no way to supply a
     * different module.
     */
    private AppModule appModule;

    /**
     * This stays null until application(...) or setApplication runs.
     */
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      // This delegates to setApplication, which rejects null.
      return setApplication(application);
    }

    @Override
    public AppComponent build() {
      // appModule is assigned only here, so a new AppModule is made on the first build. Later
      // builds from the same builder reuse that module.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The Application has no default, so building without calling application() throws here.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own memoized singletons. Two builds from one
      // builder share the Application and the AppModule but not the DoubleCheck instances.
      return new DaggerAppComponent(this);
    }

    /**
     * It returns this for chaining, typed as the concrete builder.
     */
    public AppComponentBuilder setApplication(Application application) {
      // A null Application fails here with NullPointerException rather than later in build().
      // Calling this again replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
      // Returning this lets application(...) satisfy the AppComponent.Builder return type with the
      // concrete builder.
      return this;
    }
  }
}
