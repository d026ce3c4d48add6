/*
 * Turns the result of a Tencent login into the next LoginHelper step. Success passes the token,
 * the long converted to a string and the third value to loginWithAccessToken. An error falls back
 * to loginWithAuthPage, and cancel does nothing.
 */
package com.dralalio.app.android.utils;

class QqAuthListener
    implements TencentLoginCallback
{

    final LoginHelper helper;

    QqAuthListener(LoginHelper loginhelper)
    {
        helper = loginhelper;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onComplete(String s, long l, String s1)
    {
        helper.loginWithAccessToken(s, String.valueOf(l), s1, "");
    }

    @Override
    public void onError(String s)
    {
        helper.loginWithAuthPage();
    }
}
