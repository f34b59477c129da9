/*
 * Holds the user, token and phone history in one eagerly created singleton. init must run first
 * with the App instance: it builds the NetworkHelper storage and ACache, then loads the token,
 * user and phone history from the keys acache_user_token, acache_user and acache_phone_history.
 * setToken and setUser update memory and storage together, while isLoggedIn checks only the
 * in-memory token.
 */
package com.edu.education;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.edu.education.http.pojo.entity.UserInfoEntity;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class UserSessionManager implements UserSession {


    private static UserSessionManager instance = new UserSessionManager();
    private UserInfoEntity user;
    private String token;
    private NetworkHelper prefs;
    private Context context;
    private ACache cache;
    private App app;
    private ArrayList<String> phoneHistory;

    public static UserSessionManager getInstance() {
        return instance;
    }

    private UserSessionManager() {
    }

    public void init(Application context) {
        // The parameter is already typed Application, so this check fails only for null, which
        // reaches the exception below.
        if (context instanceof Application) {
            this.context = context;
            // The cast throws ClassCastException unless the application object is an App.
            app = (App) context;
            prefs = new NetworkHelper(context);
            cache = ACache.getDefault(context);
            token = prefs.getString("acache_user_token", "");
            user = prefs.getObject("acache_user", UserInfoEntity.class);
            phoneHistory = prefs.getObject("acache_phone_history", ArrayList.class);

        } else {
            throw new RuntimeException("Context must be Application");
        }
    }

    @Override
    public void setToken(String token) {
        this.token = token;
        prefs.putString("acache_user_token", token);
    }

    @Override
    public void setUser(UserInfoEntity user) {
        this.user = user;
        prefs.putObject("acache_user", user);
    }

    // Sends the user to the login screen when no token is present, unless login is already on top.
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            List<FragmentActivity> stacks = app.getActivityStack();
            // The last element of the activity stack is treated as the top screen, and a null or
            // empty stack skips the redirect.
            if (stacks != null && stacks.size() > 0 && !(stacks.get(stacks.size() - 1) instanceof LoginActivity)) {
                Navigation.toLogin(stacks.get(stacks.size() - 1));
            }
        }

        return token;
    }

    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void logout() {
       // Once the token is emptied, isLoggedIn returns false and the next getToken call redirects
       // to login.
       token = "";
       user = null;
       prefs.remove("acache_user_token");

    }
}
