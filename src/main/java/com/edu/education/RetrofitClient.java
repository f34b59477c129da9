/*
 * Builds Retrofit service creators on an OkHttp client with 10-second connect, read and write
 * timeouts. create() replaces a static client builder that addInterceptor and cookieJar then
 * modify, so configure the client and call buildService before anyone calls create() again.
 */
package com.edu.education;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 获取Retrofit的ServiceCreator的client
 */

public class RetrofitClient {

    private static OkHttpClient.Builder clientBuilder;

    public static RetrofitClient create() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        return new RetrofitClient();
    }

    public RetrofitClient addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
        return this;
    }

    public RetrofitClient cookieJar(CookieJar cookieJar) {
        clientBuilder.cookieJar(cookieJar);
        return this;
    }

    public RetrofitClient.ServiceCreator buildService() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(ApiPaths.baseUrl)
                .build();
        return new RetrofitClient.ServiceCreator(retrofit);
    }

    /**
     * Inner class, so each creator keeps its RetrofitClient reachable; createService returns
     * Retrofit's proxy implementation of the interface.
     */
    public class ServiceCreator {
        private final Retrofit retrofit;

        public ServiceCreator(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        public <T> T createService(final Class<T> serviceClass) {
            return retrofit.create(serviceClass);
        }
    }

}
