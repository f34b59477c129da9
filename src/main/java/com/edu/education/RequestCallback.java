package com.edu.education;

/**
 * 接口请求回调
 */
public interface RequestCallback {

    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求失败
     */
    void onError(ApiException e);

    /**
     * 请求结束
     */
    void onEnd();

    /**
     * 请求结束
     */
    void onFinish();

    /**
     * 重新请求
     */
    void onRetry();

}
