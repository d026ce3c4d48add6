/*
 * Collects event attributes in a HashMap through chained put calls and turns them into a
 * JSONObject for the analytics SDK.
 */
package com.dralalio.app.android.utils.analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * event参数类，用于构造请求Map参数
 */
public class EventParams {
    private Map<String, Object> params = new HashMap<>();

    private EventParams() {
    }

    public static EventParams create() {
        return new EventParams();
    }

    public EventParams put(String key, Object value) {
        // Null keys and null values are skipped without notice. Putting an existing key replaces
        // its value, as HashMap does.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * 生成event事件属性，json格式
     */
    public JSONObject toJson() {
        return new JSONObject(params);
    }
}
