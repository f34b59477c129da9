package com.edu.education;

/**
 * Keeps userSession for subclasses and hands network and callback to BasePresenter unchanged.
 */
public class BaseRepository extends BasePresenter {

    protected final UserSession userSession;

    public BaseRepository(AppController network, SchedulerTransformer callback, UserSession userSession) {
        super(network, callback);
        this.userSession = userSession;

    }

}
