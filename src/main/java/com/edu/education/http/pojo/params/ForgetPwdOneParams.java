/*
 * Carries name and id_card, set once in the constructor and never changed.
 */
package com.edu.education.http.pojo.params;

public class ForgetPwdOneParams {
    private String name;
    private String id_card;

    public ForgetPwdOneParams(String name, String id_card) {
        this.name = name;
        this.id_card = id_card;
    }
}
