package com.edu.education;

import android.accounts.NetworkErrorException;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HttpRequests {

    private static ApiService apiService;
    private static HeaderManager sessionProvider;


    public HttpRequests(ApiService apiService, HeaderManager sessionProvider) {
        this.apiService = apiService;
        this.sessionProvider = sessionProvider;
    }

    /**
     * 以JSON body发送POST请求，请求头取自sessionProvider
     */
    public static acg<String> postJson(final String url, final String json) {
        // The request runs synchronously inside the subscribe call. The subscription thread
        // decides where network work happens.
        return acg.a(new aci<String>() {
            @Override
            public void a(ach<String> e) throws NetworkErrorException {
                try {
                    // Headers are read at subscription time, not when the chain is built.
                    Map map = sessionProvider.getHeaders();
                    Response<agw> res = apiService.postBody(map, url, agu.create(ago.a("application/json;charset=UTF-8"), json)).execute();
                    if (res.isSuccessful()) {
                        // body().string() reads the whole response into memory.
                        String tmp = res.body().string();

                        //是json串的话规范化一下
                        try {
                            // Round-tripping through JSONObject reformats object bodies. Arrays
                            // and plain text fail here and pass through unchanged.
                            String jsonStr = new JSONObject(tmp).toString();
                            tmp = jsonStr;
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        //请求成功就传递数据过去
                        e.onNext(tmp);
                    } else {
                        // A non-2xx status becomes an error carrying only the server's reason
                        // phrase.
                        throw new NetworkErrorException(res.message());
                    }
                } catch (Exception e1) {
                    // Every failure, including the one just thrown, is rethrown as
                    // "url----message", so the url is always in the error text.
                    throw new NetworkErrorException(url + "----" + e1.getMessage());
                }
                // Reached only after onNext, so a stream either emits one value and completes, or
                // errors.
                e.onComplete();
            }
        }, acd.BUFFER);
    }

    public static acg<String> postJsonWithToken(String url, String json) {
        acg<String> request = null;
        // URLs containing "2016" get their "answer" flattened. For example,
        // {"answer":{"nameValuePairs":{"q":1}}} becomes {"answer":{"q":1}}.
        if (url.contains("2016")) {
            try {
                JSONObject object = new JSONObject(json);
                //answer换成其中的nameValuePairs
                JSONObject anwer = object.optJSONObject("answer");
                JSONObject stander = anwer.optJSONObject("nameValuePairs");
                object.put("answer", stander);
                String realJson = object.toString();
                request = acg.a(new aci<String>() {
                    @Override
                    public void a(ach<String> e) throws NetworkErrorException {
                        Map map = new HashMap<String, String>();
                        // The token is read when the request is subscribed, so a token changed
                        // after building the chain is still picked up.
                        map.put("Authorization", UserSessionManager.getInstance().getToken());
                        try {
                            Response<agw> res = apiService.postBody(map, url, agu.create(ago.a("application/json;charset=UTF-8"), realJson)).execute();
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
                            throw new NetworkErrorException(url + "----" + e1.getMessage());
                        }
                        e.onComplete();
                    }
                }, acd.BUFFER);
                // If json cannot be parsed as a JSON object, this return is skipped and the method
                // returns null.
                return request;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            request = acg.a(new aci<String>() {
                @Override
                public void a(ach<String> e) throws NetworkErrorException {
                    Map map = new HashMap<String, String>();
                    map.put("Authorization", UserSessionManager.getInstance().getToken());
                    try {
                        Response<agw> res = apiService.postBody(map, url, agu.create(ago.a("application/json;charset=UTF-8"), json)).execute();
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
                        throw new NetworkErrorException(url + "----" + e1.getMessage());
                    }
                    e.onComplete();
                }
            }, acd.BUFFER);
        }
        return request;
    }

    public static acg<String> uploadFile(final String url, final File file) {
        return acg.a(new aci<String>() {
            @Override
            public void a(ach<String> e) throws NetworkErrorException {
                Map map = new HashMap<String, String>();
                map.put("Authorization", UserSessionManager.getInstance().getToken());
                try {
                    // The file is streamed as the request body, not read up front.
                    agu requestFile = agu.create(ago.a("multipart/form-data"), file);
                    // The server receives the file under the part name "image" with its original
                    // file name.
                    agp.b body = agp.b.a("image", file.getName(), requestFile);
                    Response<agw> res = apiService.uploadMultipart(map, url, body).execute();
                    if (res.isSuccessful()) {
                        // Unlike the POST methods, the upload response is passed on without JSON
                        // reformatting.
                        String tmp = res.body().string();
                        Log.e("REQUEST", tmp);
                        e.onNext(tmp);
                    } else {
                        throw new NetworkErrorException(res.message());
                    }
                } catch (Exception e1) {
                    throw new NetworkErrorException(url + "----" + e1.getMessage());
                }
                e.onComplete();
            }
        }, acd.BUFFER);
    }
}
