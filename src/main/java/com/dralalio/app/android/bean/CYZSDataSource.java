/*
 * Tracks one paged data source: the accumulated list and the flags for requested, refreshing,
 * loading-more and no-more-data.
 */
package com.dralalio.app.android.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取数据的来源
 */
public class CYZSDataSource<T extends CYZSModel> {

    public boolean isRequested = false;    // 是否请求过该数据源
    public boolean isRefreshing = false;   // 正在刷新该数据源的数据
    public boolean isLoadMoreing = false;  // 正在加载更多数据源的数据
    public int page = 0;                   // 当前数据获取的page
    public boolean noMoreData = false;     // 没有更多数据

    public List<T> list;

    public CYZSDataSource() {
        list = new ArrayList<>();
    }

    /**
     * A non-empty batch replaces the contents while refreshing and is appended otherwise. An empty
     * batch sets noMoreData and leaves the list as it is. No flags are reset here.
     */
    public void addList(List list){
        if(list.size() > 0) {
            if (isRefreshing) {
                this.list.clear();
            }
            this.list.addAll(list);
        }else{
            noMoreData = true;
        }
    }

    /**
     * 判断是否正在加载
     */
    public boolean isLoading(){
        // True while either a refresh or a load-more is in progress.
        return this.isRefreshing || this.isLoadMoreing;
    }
}
