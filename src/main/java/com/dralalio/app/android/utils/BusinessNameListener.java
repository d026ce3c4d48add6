/*
 * Outcome of a business-names fetch: success, or an error type and message.
 */
package com.dralalio.app.android.utils;

public interface BusinessNameListener {

    void onSuccess();

    void onFailure(int errorType, String errorMsg);
}
