package com.dralalio.app.android.data;

/**
 * <p/>
 * 加载接口
 */
public interface ResultCallback<T> {
    /**
     * 加载后返回的数据封装到统一信息签名
     *
     * @param message
     */
    public void onResult(DataMessage<T> message);
}
