/*
 * Footer contract for load-more lists: state callbacks plus the footer view itself.
 */
package com.edu.education;

import android.view.View;

public interface LoadMoreView {
    /**
     * 正在加载数据
     */
    void onLoading();

    /**
     * 没有更多数据
     */
    void onNoMore();

    /**
     * 重置界面，重新加载
     */
    void onReset();

    /**
     * 加载完成
     */
    void onComplete();

    /**
     * 加载更多View
     */
    View getFootView();
}
