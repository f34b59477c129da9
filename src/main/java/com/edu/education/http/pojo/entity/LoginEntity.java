package com.edu.education.http.pojo.entity;

/**
 * Login result; token is sent as the Authorization header of later calls.
 */
public class LoginEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
