/*
 * Puts a Flowable's subscription work, such as the blocking execute() calls in HttpRequests, on
 * the AppExecutor and delivers results on the scheduler ApiProvider supplies.
 */
package com.edu.education;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformer {

    private final AppExecutor executor;

    private final ApiProvider schedulers;

    public SchedulerTransformer(AppExecutor executor, ApiProvider schedulers) {
        this.executor = executor;
        this.schedulers = schedulers;
    }

    public <T> Flowable<T> applySchedulers(Flowable<T> observable) {
        return observable.subscribeOn(Schedulers.from(executor))
                .observeOn(schedulers.getScheduler());
    }
}
