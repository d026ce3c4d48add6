/*
 * Receives the Weibo single sign-on result. Success passes the token string, expiry and uid to
 * loginWithAccessToken with an empty last argument. An error message is shown as a toast, and
 * cancel is only logged.
 */
package com.dralalio.app.android.utils;

class SinaSsoListener
    implements WeiboAuthListener
{

    final LoginHelper helper;

    SinaSsoListener(LoginHelper loginhelper)
    {
        helper = loginhelper;
    }

    @Override
    public void onCancel()
    {
        LogUtil.debug("sina sso cancel");
    }

    @Override
    public void onComplete(WeiboToken weibotoken)
    {
        helper.loginWithAccessToken(weibotoken.token.getToken(), weibotoken.expiresIn, weibotoken.uid, "");
    }

    @Override
    public void onError(String s)
    {
        ImageLoadUtils.showToast(s);
    }
}
