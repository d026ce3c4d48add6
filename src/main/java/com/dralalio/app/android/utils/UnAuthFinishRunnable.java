/*
 * Runs on the UI thread for UnAuthCallback's success path, finishing the activity and then hiding
 * its loading indicator.
 */
package com.dralalio.app.android.utils;

class UnAuthFinishRunnable
    implements Runnable
{

    final UnAuthCallback callback;

    UnAuthFinishRunnable(UnAuthCallback unauthcallback)
    {
        callback = unauthcallback;
    }

    @Override
    public void run()
    {
        callback.activity.finish();
        callback.activity.hideLoading();
    }
}
