/*
 * Supplies the Android main-thread scheduler, so request results are observed on the UI thread.
 */
package com.edu.education;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 本类必须保持无状态
 */
public class ApiProviderImpl implements ApiProvider {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
