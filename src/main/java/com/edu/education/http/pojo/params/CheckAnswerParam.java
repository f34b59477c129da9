/*
 * Pairs an id with an answer, both strings set once in the constructor.
 */
package com.edu.education.http.pojo.params;

public class CheckAnswerParam {
    private String id;
    private String answer;

    public CheckAnswerParam(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }
}
