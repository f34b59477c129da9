/*
 * Tracks the Subscriptions of network flows per Activity so they can be cancelled together.
 * subscribe returns a BaseSubscriber that records its Subscription under the Activity's hashCode
 * and forwards data to the DataCallback. release cancels and forgets that Activity's whole list.
 */
package com.edu.education;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SubscriptionManager {
    /**
     * Entries are removed only by release, so finished subscriptions stay listed until then.
     */
    private static Map<Integer, List<Subscription>> activeSubscriptions = new HashMap<>();

    /**
     * account by activity
     */
    private static synchronized void addSubscription(int activityHash, Subscription subscription) {
        List<Subscription> list = activeSubscriptions.get(activityHash);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(subscription);
        activeSubscriptions.put(activityHash, list);
    }

    /**
     * 创建按Activity记录订阅的订阅者
     */
    public static <T> Subscriber<T> subscribe(Activity activity, final AppController controller, DataCallback<T> callback) {
        final int activityHash = activity.hashCode();
        return new BaseSubscriber<T>(controller, callback) {
            @Override
            public void onSubscribe(Subscription s) {
                // Recorded before super.onSubscribe requests data, so even a synchronous emission
                // happens with the subscription already tracked.
                addSubscription(activityHash, s);
                super.onSubscribe(s);
            }

            @Override
            protected void onData(T data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        };
    }

    /**
     * Cancels the activity's subscriptions, so no callback runs against a finished screen.
     */
    public static synchronized void release(Activity activity) {
        List<Subscription> list = activeSubscriptions.remove(activity.hashCode());
        if (list != null) {
            for (Subscription subscription : list) {
                subscription.cancel();
            }
        }
    }
}
