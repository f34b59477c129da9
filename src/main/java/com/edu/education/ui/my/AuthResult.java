/*
 * Parses a map-shaped authorization result into three strings. The constructor reads resultStatus
 * directly, splits result on "&" and keeps the text after the first "=" of the result_code and
 * auth_code pairs. The getters return whatever was found, or null.
 */
package com.edu.education.ui.my;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus，以及result中"&"分隔的result_code、auth_code
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * With removeBrackets, the quotes around a value ("200") are dropped.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null, and a map without result sets only
        // resultStatus.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // For auth_code="xyz" the value is "xyz" with its quotes, or xyz when removeBrackets
            // is set. A pair without "=" keeps the whole pair but matches neither key.
            String value = pair.substring(pair.indexOf('=') + 1);
            // The length check leaves a lone quote character as it is.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // A key that appears twice keeps its last value, and a value that contains "&" is cut
            // at that character.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
