package com.edu.education;

import io.reactivex.Scheduler;

/**
 * Scheduler that request results are observed on; see ApiProviderImpl.
 */
public interface ApiProvider {

    Scheduler getScheduler();
}
