/*
 * Posts delayed Runnables through an Android Handler while the Handler's queue holds them only
 * weakly. Each posted Runnable gets a TaskNode linked after head in a lock-guarded doubly linked
 * list. That chain keeps the task strongly reachable only as long as the SafeHandler is, while the
 * queued ScheduledRunnable refers to node and task by WeakReference. When a wrapper runs it
 * unlinks its node and then runs the task, or does nothing if the task has been collected.
 */
package com.edu.education;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {
    @VisibleForTesting
    final TaskNode head;

    @Nullable
    private final Handler.Callback callback;
    private final CallbackHandler handler;

    /**
     * One lock shared by every node of this handler, so inserts from posting threads and removals
     * on the Looper thread do not race on the links.
     */
    private Lock lock = new ReentrantLock(); // locks head

    public final boolean postDelayed(Runnable r, long delayMillis) {

        return handler.postDelayed(wrap(r), delayMillis);
    }

    /**
     * Must be constructed on a thread with a Looper, because CallbackHandler uses Handler's
     * no-argument constructor.
     */
    @SuppressWarnings("WeakerAccess")
    public SafeHandler() {
        this.callback = null;
        // Sentinel node with no task; it is never removed and anchors the list.
        this.head = new TaskNode(lock, null);
        this.handler = new CallbackHandler(this);
    }

    private ScheduledRunnable wrap(@NonNull Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        TaskNode taskNode = new TaskNode(lock, runnable);
        // Inserting right after head puts the newest task first in the list; list order has no
        // effect on run order.
        head.insert(taskNode);
        return taskNode.wrapper;
    }

    public void handleMessage2(Message message) {

    }

    private static final class TaskNode {
        @Nullable
        TaskNode next;
        @Nullable
        TaskNode prev;
        @NonNull
        final Runnable runnable;
        @NonNull
        final ScheduledRunnable wrapper;
        @NonNull
        Lock lock;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.wrapper = new ScheduledRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        public ScheduledRunnable remove() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                // Clearing both links makes a second remove harmless and drops the references to
                // neighbours.
                next = prev = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }

        public void insert(@NonNull TaskNode i) {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = i;
                }
                i.next = next;
                next = i;
                i.prev = this;
            } finally {
                lock.unlock();
            }
        }
    }

    private static final class ScheduledRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<TaskNode> nodeRef;

        ScheduledRunnable(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            TaskNode node = nodeRef.get();
            // Unlinks before running, so a task that throws has already left the list.
            if (node != null) {
                node.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private static class CallbackHandler extends Handler {
        private final WeakReference<SafeHandler> safeHandlerRef;

        CallbackHandler(SafeHandler safeHandler) {
            this.safeHandlerRef = new WeakReference<>(safeHandler);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SafeHandler safeHandler = safeHandlerRef.get();
            if (safeHandler != null) {
                if (safeHandler.callback != null) {
                    safeHandler.callback.handleMessage(msg);
                } else {
                    safeHandler.handleMessage2(msg);
                }
            }
        }
    }
}
