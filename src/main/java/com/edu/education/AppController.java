/*
 * Application-wide contract for the shared context, user-facing toasts, logout, and service-stop
 * or update-version handling; AppManager implements it.
 */
package com.edu.education;

import android.app.Application;
import android.content.Context;

public interface AppController {
    void init(Application app);

    Context getContext();

    void showMessage(String message);

    void showWeakNetworkToast();

    void logout(String message);

    void showNetworkErrorToast();

    void handleStopService(String message);

    void checkContext();

    void handleUpdateVersion(String content);
}
