package com.dralalio.app.android.controller;

/**
 * 将json的data对象转换为指定类型的数据
 */
public interface JsonConverter {
    <V> V convert(String json, Class<V> type);
}
