/*
 * Component contract that injects into App; its builder must receive the Application before build.
 */
package com.edu.education;

import android.app.Application;

public interface AppComponent {
    void inject(App application);

    interface Builder {
        AppComponent.Builder application(Application application);

        AppComponent build();
    }

}
