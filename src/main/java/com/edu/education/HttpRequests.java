/*
 * Turns HTTP POST calls into single-item Flowables of response text. Each Flowable is cold: the
 * request runs synchronously through execute() on whatever thread subscribes, emits the body once
 * and completes. The services are static fields set by the constructor, so the static methods work
 * only after an instance has been built, for example by HttpRequestsFactory, and a later instance
 * replaces them for all callers. Failures surface as onError, with IOExceptions passed unchanged
 * and everything else as NetworkErrorException.
 */
package com.edu.education;

import android.accounts.NetworkErrorException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class HttpRequests {

    /**
     * Shared by all static request methods; it stays null until the first instance is constructed.
     */
    private static ApiService apiService;
    /**
     * Read by postJson only, and set whenever an HttpRequests is constructed.
     */
    private static HeaderManager headerManager;


    public HttpRequests(ApiService apiService, HeaderManager headerManager) {
        this.apiService = apiService;
        this.headerManager = headerManager;
    }

    /**
     * 以JSON body发送POST请求，请求头取自sessionProvider
     */
    public static Flowable<String> postJson(final String url, final String json) {
        // Nothing is sent until subscription, and each new subscription sends the request again.
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                try {
                    // Headers come from headerManager here; the other methods build an
                    // Authorization header from UserSessionManager instead.
                    Map map = headerManager.getHeaders();
                    Response<ResponseBody> res = apiService.postBody(map, url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).execute();
                    if (res.isSuccessful()) {
                        String tmp = res.body().string();

                        //是json串的话规范化一下
                        try {
                            // Reserializes a JSON object body in compact form; an array or
                            // plain-text body fails to parse, the error is printed, and the raw
                            // text is emitted unchanged.
                            String jsonStr = new JSONObject(tmp).toString();
                            tmp = jsonStr;
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        //请求成功就传递数据过去
                        e.onNext(tmp);
                    } else {
                        // Caught by the catch below and rewrapped, so a 404 whose message is Not
                        // Found reaches onError as the URL followed by ----Not Found.
                        throw new NetworkErrorException(res.message());
                    }
                } catch (Exception e1) {
                    // Connection failures pass on as they are, so the subscriber can tell a weak
                    // network; every other failure is rethrown as "url----message".
                    if (e1 instanceof IOException) throw e1;
                    throw new NetworkErrorException(url + "----" + e1.getMessage());
                }
                // Reached only after a successful onNext, because every failure path throws out of
                // subscribe.
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Same flow as postJson but authorized with the session token, which is read at subscription
     * time rather than when the Flowable is built.
     */
    public static Flowable<String> postJsonWithToken(String url, String json) {
        Flowable<String> request = null;
        // For URLs containing 2016 the answer field is flattened before sending, e.g.
        // {"answer":{"nameValuePairs":{"q1":"A"}}} becomes {"answer":{"q1":"A"}}.
        if (url.contains("2016")) {
            try {
                JSONObject object = new JSONObject(json);
                //answer换成其中的nameValuePairs
                JSONObject answer = object.optJSONObject("answer");
                JSONObject nameValuePairs = answer.optJSONObject("nameValuePairs");
                // org.json removes the key when the value put is null, so a missing nameValuePairs
                // drops answer entirely.
                object.put("answer", nameValuePairs);
                // Serialized once here, so every subscription sends the same rewritten body.
                String realJson = object.toString();
                request = Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> e) throws Exception {
                        Map map = new HashMap<String, String>();
                        map.put("Authorization", UserSessionManager.getInstance().getToken());
                        try {
                            // Sends the rewritten realJson, not the caller's json.
                            Response<ResponseBody> res = apiService.postBody(map, url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), realJson)).execute();
                            if (res.isSuccessful()) {
                                String tmp = res.body().string();
                                try {
                                    String jsonStr = new JSONObject(tmp).toString();
                                    tmp = jsonStr;
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                e.onNext(tmp);
                            } else {
                                throw new NetworkErrorException(res.message());
                            }
                        } catch (Exception e1) {
                            if (e1 instanceof IOException) throw e1;
                            throw new NetworkErrorException(url + "----" + e1.getMessage());
                        }
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER);
                return request;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Other URLs send the JSON exactly as given.
            request = Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public void subscribe(FlowableEmitter<String> e) throws Exception {
                    Map map = new HashMap<String, String>();
                    map.put("Authorization", UserSessionManager.getInstance().getToken());
                    try {
                        Response<ResponseBody> res = apiService.postBody(map, url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).execute();
                        if (res.isSuccessful()) {
                            String tmp = res.body().string();
                            try {
                                String jsonStr = new JSONObject(tmp).toString();
                                tmp = jsonStr;
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            e.onNext(tmp);
                        } else {
                            throw new NetworkErrorException(res.message());
                        }
                    } catch (Exception e1) {
                        if (e1 instanceof IOException) throw e1;
                        throw new NetworkErrorException(url + "----" + e1.getMessage());
                    }
                    e.onComplete();
                }
            }, BackpressureStrategy.BUFFER);
        }
        return request;
    }

    public static Flowable<String> uploadFile(final String url, final File file) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                Map map = new HashMap<String, String>();
                map.put("Authorization", UserSessionManager.getInstance().getToken());
                try {
                    // The file is streamed as one multipart part named image, carrying the file's
                    // own name.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                    Response<ResponseBody> res = apiService.uploadMultipart(map, url, body).execute();
                    if (res.isSuccessful()) {
                        String tmp = res.body().string();
                        // Unlike the JSON methods, the upload response is logged and emitted
                        // without reformatting.
                        Log.e("REQUEST", tmp);
                        e.onNext(tmp);
                    } else {
                        throw new NetworkErrorException(res.message());
                    }
                } catch (Exception e1) {
                    if (e1 instanceof IOException) throw e1;
                    throw new NetworkErrorException(url + "----" + e1.getMessage());
                }
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }
}
