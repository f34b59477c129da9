/*
 * Carries id_card and password; the constructor takes them in that order.
 */
package com.edu.education.http.pojo.params;

public class LoginParam {
    private String id_card;
    private String password;
    public LoginParam(String id_card, String password) {
        this.id_card = id_card;
        this.password = password;
    }
}
