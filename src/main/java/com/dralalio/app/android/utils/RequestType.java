/*
 * Chooses the API version and base URL in RequestParamBuilder, and only SHOPPING differs from the
 * other three.
 */
package com.dralalio.app.android.utils;

public enum RequestType {
    DEFAULT,        // 默认
    SHOPPING,
    FORUM,
    SMARTY
}
