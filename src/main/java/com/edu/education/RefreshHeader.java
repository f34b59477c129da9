/*
 * Contract for a pull-to-refresh header: the list drives it with move distances, release and
 * refresh state, and reads its visible height and view.
 */
package com.edu.education;

import android.view.View;

/**
 * 刷新头
 */

public interface RefreshHeader {
    /**
     * 刷新完成
     */
    void refreshComplete();

    /**
     * 可见高度
     */
    int getVisibleHeight();

    /**
     * 滑动距离
     */
    void onMove(float y, float deltaY);

    /**
     * 下拉刷新松开头还在刷新
     */
    boolean onRelease();

    /**
     * 正在刷新
     */
    void onRefreshing();

    /**
     * 获取头类型
     */
    int getType();

    View getHeaderView();
}
