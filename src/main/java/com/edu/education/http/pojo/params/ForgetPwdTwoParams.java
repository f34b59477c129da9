/*
 * Carries passwd, passwd_confirm and user_id; the class itself does not compare passwd with
 * passwd_confirm.
 */
package com.edu.education.http.pojo.params;

public class ForgetPwdTwoParams {


    private String passwd;
    private String passwd_confirm;
    private String user_id;

    public ForgetPwdTwoParams(String passwd, String passwd_confirm, String user_id) {
        this.passwd = passwd;
        this.passwd_confirm = passwd_confirm;
        this.user_id = user_id;
    }
}
