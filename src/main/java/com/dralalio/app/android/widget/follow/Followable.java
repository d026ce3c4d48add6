package com.dralalio.app.android.widget.follow;

/**
 * 文件描述：能响应关注视图状态的接口
 */
public interface Followable {

    /**
     * 获取对象ID
     * 
     * @return id
     */
    public String getId();

    /**
     * 对象是否是被关注状态
     * 
     * @return false:未关注;true:已关注
     */
    public boolean isFollow();

    /**
     * 更新对象被关注的状态
     * 
     * @param follow false:未关注;true:已关注
     */
    public void setFollow(boolean follow);
}
