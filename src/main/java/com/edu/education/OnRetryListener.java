/*
 * Single no-argument callback for a retry action.
 */
package com.edu.education;

/**
 *  点击重试回调
 */
public interface OnRetryListener {
    void onRetry();
}
