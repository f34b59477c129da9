/*
 * Pairs an id with a JSONObject of answers; the field keeps a reference to the caller's object,
 * not a copy.
 */
package com.edu.education.http.pojo.params;

import org.json.JSONObject;

public class SubmitAnswerParam {

    private String id;
    private JSONObject answer;

    public SubmitAnswerParam(String id, JSONObject answer) {
        this.id = id;
        this.answer = answer;
    }
}
