/*
 * Dagger factory whose get builds a new ThreadPoolAppExecutor, and so a new thread pool, on every
 * call. provider() returns the one shared factory.
 */
package com.edu.education;

import dagger.internal.Factory;

public final class ExecutorProvider implements Factory {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    @Override
    public Object get() {
        return createExecutor();
    }

    public ThreadPoolAppExecutor createExecutor() {
        return new ThreadPoolAppExecutor();
    }

    public static Factory<ThreadPoolAppExecutor> provider() {
        return INSTANCE;
    }

}
