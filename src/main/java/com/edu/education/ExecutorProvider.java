package com.edu.education;

public final class ExecutorProvider implements abk {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    @Override
    public Object get() {
        return createExecutor();
    }

    public ThreadPoolAppExecutor createExecutor() {
        return new ThreadPoolAppExecutor();
    }

    public static abk<ThreadPoolAppExecutor> provider() {
        return INSTANCE;
    }

}
