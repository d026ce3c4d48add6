package com.dralalio.app.android.utils;

/**
 * The code passed in is always a non-empty run of at least four digits.
 */
public interface VerifyCodeListener {
    void onCodeReceived(String code);
}
