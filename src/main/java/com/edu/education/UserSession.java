/*
 * Operations for storing the user and token, checking whether someone is logged in, and logging
 * out.
 */
package com.edu.education;

import com.edu.education.http.pojo.entity.UserInfoEntity;

public interface UserSession {

    void setUser(UserInfoEntity user);

    void setToken(String token);

    boolean isLoggedIn();

    void logout();
}
