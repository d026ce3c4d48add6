/*
 * Runnable that LinkOpenCallback posts with runOnUiThread to hide the loading indicator on its
 * context, which the callback has already checked is a BaseActivity.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.ui.base.activity.BaseActivity;

class UiHideRunnable
    implements Runnable
{

    final LinkOpenCallback owner;

    UiHideRunnable(LinkOpenCallback linkopencallback)
    {
        this.owner = linkopencallback;
    }

    @Override
    public void run()
    {
        ((BaseActivity)owner.context).hideLoading();
    }
}
