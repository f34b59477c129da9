/*
 * Declares Retrofit endpoints where each call supplies its full target through @Url and its
 * headers through @HeaderMap; HttpRequests builds the bodies and executes the returned Calls
 * synchronously.
 */
package com.edu.education;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The body's content type comes from the RequestBody itself, for example application/json in
     * HttpRequests.
     */
    @POST
    Call<ResponseBody> postBody(@HeaderMap Map<String, String> headerMap, @Url String url, @Body RequestBody body);


    //通用上传接口
    @Multipart
    @POST
    Call<ResponseBody> uploadMultipart(@HeaderMap Map<String, String> headerMap,
                              @Url String url,
                              @Part MultipartBody.Part multipartFileAddress);
}
