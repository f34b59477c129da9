package com.edu.education;

/**
 * Keeps userSession for subclasses and hands service and schedulerTransformer to BasePresenter unchanged.
 */
public class BaseRepository extends BasePresenter {

    protected final UserSession userSession;

    public BaseRepository(AppController service, SchedulerTransformer schedulerTransformer, UserSession userSession) {
        super(service, schedulerTransformer);
        this.userSession = userSession;

    }

}
