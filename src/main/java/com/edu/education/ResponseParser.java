/*
 * Rx mapping step that turns a JSON response envelope into its data or an ApiException. A true
 * success flag yields the data field. A false one throws, choosing the code by checking fixed
 * message strings first, then a set of known code values, then errno, then errorCode.
 */
package com.edu.education;

import io.reactivex.functions.Function;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回的response string，成功时返回data
 * 失败时抛出ApiException（利于最后的onError）
 */

public class ResponseParser implements Function<Object, Object> {
    boolean checked = false;

    @Override
    public Object apply(Object s) throws Exception {
        return parseResponse((String) s);
    }

    /**
     * Input must be a JSON object with a boolean success field, or JSONException is thrown before
     * any ApiException.
     */
    public Object parseResponse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        if (!json.getBoolean("success")) {
            // A failed envelope must carry message; getString throws if it is absent.
            String msg = json.getString("message");
            int code = 0;
            // code stays 0 when absent, so such envelopes skip the numeric branches.
            if (json.has("code")) {
                code = json.optInt("code");
            }
            int errno = 0;
            try {
                errno = json.getInt("errno");
            } catch (JSONException ignored) {
            }
            String errorCode = null;
            try {
                errorCode = json.getString("errorCode");
            } catch (JSONException ignored) {
            }
            // Message checks come first, so they win over any code the envelope also has.
            if (msg.equals("回答错误")) {
                throw new ApiException(0, json.has("message") ? json.getString("message") : "");
            } else if (msg.equals("不用计时") || msg.equals("稍后请求")) {
                throw new ApiException("");
            } else if (code == 7) {
                throw new ApiException(7, json.has("message") ? json.getString("message") : "");
            } else if (code == 8) {
                throw new ApiException(8, json.has("message") ? json.getString("message") : "");
            } else if (code == 5) {
                throw new ApiException(5, json.has("message") ? json.getString("message") : "");
            } else if (code == 6) {
                throw new ApiException(6, json.has("message") ? json.getString("message") : "");
            } else if (code == 4) {
                throw new ApiException(4, json.has("message") ? json.getString("message") : "");
            } else if (code == 9) {
                throw new ApiException(9, json.has("message") ? json.getString("message") : "");
            } else if (code == 2) {
                throw new ApiException(2, json.has("message") ? json.getString("message") : "");
            } else if (code == 3) {
                UserSessionManager.getInstance().logout();
                throw new ApiException(3, json.has("message") ? json.getString("message") : "");
            } else if (code == 1) {
                throw new ApiException(1, json.has("message") ? json.getString("message") : "");
            } else if (code == 99) {
                throw new ApiException(99, json.has("message") ? json.getString("message") : "");
            } else if (msg.equals("outOfService")) {
                throw new ApiException(1000, json.has("message") ? json.getString("message") : "");
            } else if (msg.equals("updateVersion")) {
                throw new ApiException(1001, json.has("message") ? json.getString("message") : "");
            } else if (errno != 0) {
                throw new ApiException(errno, msg);
            } else if (!TextUtils.isEmpty(errorCode)) {
                throw new ApiException(errorCode, msg);
            } else {
                throw new ApiException(msg);
            }
        } else {
            //成功只返回data，没有data时返回空串
            Object data = "";
            try {
                // data may be any JSON value; when the key is absent the empty string is returned.
                data = json.get("data");
            } catch (JSONException ignored) {
            }
            return data;
        }
    }
}
