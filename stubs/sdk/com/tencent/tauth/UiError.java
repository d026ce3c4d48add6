// Stand-in for the Tencent Open (QQ) SDK class com.tencent.tauth.UiError.
package com.tencent.tauth;

/** A QQ SDK error: code, message and detail. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
