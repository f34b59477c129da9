/*
 * Registration parameters: name, passwords, id_card, phone, company_area, code, captcha and
 * captcha_key.
 */
package com.edu.education.http.pojo.params;

public class RegisterParam {
    private String name;
    private String password;
    private String password_confirmation;
    private String id_card;
    private String phone;
    private String company_area;
    private String code;
    private String captcha;
    private String captcha_key;

    /**
     * All nine arguments are strings taken by position in field order, so swapping two of them,
     * such as password and password_confirmation, compiles without error and stores the wrong
     * values.
     */
    public RegisterParam(String name, String password, String password_confirmation, String id_card, String phone, String company_area, String code, String captcha, String captcha_key) {
        this.name = name;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.id_card = id_card;
        this.phone = phone;
        this.company_area = company_area;
        this.code = code;
        this.captcha = captcha;
        this.captcha_key = captcha_key;
    }
}
