package com.edu.education;

/**
 * 接口请求回调
 *
 * @param <T> 结果类型
 */
public abstract class SimpleRequestCallback<T> implements DataCallback<T> {

    /**
     * 请求开始
     */
    @Override
    public void onStart() {

    }

    /**
     * 请求结束
     */
    @Override
    public void onEnd() {

    }

    /**
     * 请求结束
     */
    @Override
    public void onFinish() {

    }

    /**
     * 重新请求
     */
    @Override
    public void onRetry() {

    }

    /**
     * 请求失败
     */
    @Override
    public void onError(ApiException e) {

    }
}
