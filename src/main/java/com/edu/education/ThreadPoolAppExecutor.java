/*
 * Executor over a ThreadPoolExecutor with three core threads, five maximum and a ten-second
 * keep-alive; threads are named android_0, android_1 and so on. With an unbounded
 * LinkedBlockingQueue, tasks wait in the queue once three threads are busy, and the pool never
 * grows toward five.
 */
package com.edu.education;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolAppExecutor implements AppExecutor {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

    private final ThreadFactory threadFactory = new ThreadNameFactory();

    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            3, 5, 10, keepAliveUnit, workQueue, threadFactory);

    @Override
    public void execute(Runnable command) {
        // Null is rejected with IllegalArgumentException, not the NullPointerException
        // ThreadPoolExecutor would throw.
        if (command == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(command);
    }


    private static class ThreadNameFactory implements ThreadFactory {

        private int threadCount = 0;

        @Override
        public Thread newThread(Runnable r) {
            String threadName = "android_" + threadCount++;
            return new Thread(r, threadName);
        }
    }
}
