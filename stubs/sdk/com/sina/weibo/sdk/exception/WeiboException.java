// Stand-in for the Sina Weibo SDK (old API) class com.sina.weibo.sdk.exception.WeiboException.
package com.sina.weibo.sdk.exception;

/** A Weibo SDK failure. */
public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
