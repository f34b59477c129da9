/*
 * Holds type and phone strings, fixed at construction.
 */
package com.edu.education.http.pojo.params;

public class SmsParam {
    private String type;
    private String phone;

    public SmsParam(String type, String phone) {
        this.type = type;
        this.phone = phone;
    }
}
