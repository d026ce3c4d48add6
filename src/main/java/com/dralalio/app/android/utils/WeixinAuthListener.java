/*
 * Passes a Weixin authorization success string as the fourth argument of loginWithAccessToken,
 * with the first three left empty, and shows any error message as a toast.
 */
package com.dralalio.app.android.utils;

class WeixinAuthListener
    implements AuthListener
{

    final LoginHelper helper;

    WeixinAuthListener(LoginHelper loginhelper)
    {
        helper = loginhelper;
    }

    @Override
    public void onError(String s)
    {
        ImageLoadUtils.showToast(s);
    }

    @Override
    public void onSuccess(String s)
    {
        helper.loginWithAccessToken("", "", "", s);
    }
}
