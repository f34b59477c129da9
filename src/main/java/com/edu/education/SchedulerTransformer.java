package com.edu.education;

public class SchedulerTransformer {

    private final AppExecutor provider;

    private final ApiProvider schedulers;

    public SchedulerTransformer(AppExecutor provider, ApiProvider schedulers) {
        this.provider = provider;
        this.schedulers = schedulers;
    }

    /**
     * Returns a new chain. Callers must use the returned value, not the one passed in.
     */
    public <T> acg<T> applySchedulers(acg<T> observable) {
        return observable.b(afq.a(provider))
                .a(schedulers.getApi());
    }
}
