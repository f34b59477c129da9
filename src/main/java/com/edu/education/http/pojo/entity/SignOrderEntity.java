package com.edu.education.http.pojo.entity;

/**
 * The signed Alipay order string.
 */
public class SignOrderEntity {

    private String string;

    public String getString() {
        return string;
    }
}
