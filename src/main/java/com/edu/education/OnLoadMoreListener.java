package com.edu.education;

/**
 * 加载更多回调
 */

public interface OnLoadMoreListener {
    //加载更多回调
    void onLoadMore();
}
