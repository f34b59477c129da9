package com.edu.education;

/**
 * 接口请求回调
 *
 * @param <T> 结果类型
 */
public interface DataCallback<T> extends RequestCallback {

    /**
     * 请求成功
     */
    void onSuccess(T data);

}
