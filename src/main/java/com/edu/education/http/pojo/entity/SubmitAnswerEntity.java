/*
 * Result of an answer submission: an is_pass integer and a score, each with a getter and setter.
 */
package com.edu.education.http.pojo.entity;

public class SubmitAnswerEntity {
    private int is_pass;
    private int score;

    public int getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
