package com.edu.education;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    Call<agw> postBody(@HeaderMap Map<String, String> headerMap, @Url String url, @Body agu body);


    //通用上传接口
    @Multipart
    @POST
    Call<agw> uploadMultipart(@HeaderMap Map<String, String> headerMap,
                              @Url String url,
                              @Part agp.b multipartFileAddress);
}
