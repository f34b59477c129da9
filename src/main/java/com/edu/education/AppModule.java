/*
 * Supplies objects for injection. Two methods return the injected implementation unchanged under
 * its interface type. Four take the Application, initialise a singleton with it and return that
 * singleton.
 */
package com.edu.education;

import android.app.Application;

public class AppModule {

    AppExecutor provideAppExecutor(ThreadPoolAppExecutor threadPoolAppExecutor) {
        return threadPoolAppExecutor;
    }

    ApiProvider provideApiProvider(ApiProviderImpl apiProvider) {
        return apiProvider;
    }

    ApiService provideApiService(Application application) {
        // The store is initialised with the Application first, because the same instance is then
        // handed to Retrofit as its cookie jar.
        PersistentCookieStore.getInstance().init(application);
        return RetrofitClient.create().cookieJar(PersistentCookieStore.getInstance()).buildService().createService(ApiService.class);
    }

    AppController provideAppController(Application application) {
        AppManager.getInstance().init(application);
        return AppManager.getInstance();
    }

    UserSession provideUserSession(Application application) {
        UserSessionManager.getInstance().init(application);
        return UserSessionManager.getInstance();
    }

    HeaderManager provideHeaderManager(Application application) {
        HeaderManager.getInstance().init(application);
        return HeaderManager.getInstance();
    }

}
