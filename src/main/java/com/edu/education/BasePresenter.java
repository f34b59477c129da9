/*
 * Base presenter state: the AppController and SchedulerTransformer passed to the constructor, kept
 * final for subclasses, and an initialized flag that starts false.
 */
package com.edu.education;

public class BasePresenter {
    protected final AppController service;
    protected final SchedulerTransformer schedulerTransformer;


    protected boolean initialized = false;

    public BasePresenter(AppController service, SchedulerTransformer schedulerTransformer) {
        this.service = service;
        this.schedulerTransformer = schedulerTransformer;

    }
}
