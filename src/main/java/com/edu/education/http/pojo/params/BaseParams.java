/*
 * Builds JSON parameter strings by merging a base JSON object with the fields of a per-call
 * parameter object.
 */
package com.edu.education.http.pojo.params;

import com.edu.education.JsonParserProvider;

import java.util.HashMap;
import java.util.Map;

public class BaseParams {

    private String jsonParams;

    public BaseParams() {
        Map<String, String> baseParams = new HashMap<>();
        jsonParams = JsonParserProvider.getParser().toJson(baseParams);
    }

    /**
     * 将基类参数与接口参数拼接
     */
    public String genJsonParams(Object object) {
        String params = JsonParserProvider.getParser().toJson(object);
        // Drops the closing brace of the base string and the opening brace of the object's JSON,
        // then joins the rest; an object that serialises to {} returns the base string unchanged.
        return "{}".equals(params) ? jsonParams : jsonParams.substring(0, jsonParams.length() - 1) + params.substring(1);
    }

    public String getBaseParams() {
        return jsonParams;
    }
}
