package com.edu.education.http.pojo.entity;

/**
 * First password-reset step; user_id is passed on to the second step.
 */
public class ForgetStepOneEntity {

    private int user_id;

    public int getUser_id() {
        return user_id;
    }
}
