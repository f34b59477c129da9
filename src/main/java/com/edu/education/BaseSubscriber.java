/*
 * Subscriber for single-result network flows that drives a RequestCallback's lifecycle hooks and
 * routes failures to an AppController. Data goes to callback.onEnd and then to the subclass's
 * onData. Errors first end the callback, then are dispatched by network state and by exception
 * type.
 */
package com.edu.education;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 网络请求订阅者的基类
 * 出错时交给controller处理
 */

public abstract class BaseSubscriber<T> implements Subscriber<T> {

    /**
     * Every callback path calls into controller, so it must not be null.
     */
    private final AppController controller;
    private RequestCallback callback;

    public BaseSubscriber(AppController controller, RequestCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for up to Integer.MAX_VALUE items at once, so the publisher can emit without any
        // further request calls.
        s.request(Integer.MAX_VALUE);
        if (callback != null) {
            callback.onStart();
            callback.onRetry();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Both end hooks run before dispatch, so loading UI stops whatever the error turns out to
        // be.
        if (callback != null) {
            callback.onEnd();
        }
        if (callback != null) {
            callback.onFinish();
        }
        //如果状态是有网络的
        if (NetworkUtils.isNetworkAvailable(controller.getContext())) {
            if (e instanceof ConnectException
                    || e instanceof SocketTimeoutException
                    || e instanceof UnknownHostException
                    || e instanceof SocketException) {
                controller.showWeakNetworkToast();
            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // Known error types go to the controller; any other type is handed to
                // callback.onError, and only when a callback exists.
                switch (apiException.getErrorType()) {
                    case STOP_SERVICE:
                        controller.handleStopService(e.getMessage());
                        break;
                    case UPDATE_VERSION:
                        controller.handleUpdateVersion(e.getMessage());
                        break;
                    case CODE_LOGOUT:
                        controller.logout(e.getMessage());
                        break;
                    case DEFAULT:
                        controller.showMessage(e.getMessage());
                        break;
                    default:
                        if (callback != null) {
                            callback.onError(apiException);
                        }
                        break;
                }
            } else {
                // Any other throwable ends here, for example a JSONException thrown by a response
                // parser.
                controller.showNetworkErrorToast();
            }
        } else {
            controller.checkContext();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T data) {
        if (callback != null) {
            callback.onEnd();
        }
        onData(data);
    }

    protected abstract void onData(T data);
}
