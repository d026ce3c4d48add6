// Stand-in for the Huawei push SDK class com.huawei.android.pushagent.api.PushException.
package com.huawei.android.pushagent.api;

/** A Huawei push failure. */
public class PushException extends Exception {
    public PushException(String message) {
        super(message);
    }
}
