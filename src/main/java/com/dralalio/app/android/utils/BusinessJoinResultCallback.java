package com.dralalio.app.android.utils;

/**
 * The login result is ignored, so nothing resumes here after login.
 */
class BusinessJoinResultCallback implements PageCountListener
{

    final BroadcastJoinClickListener owner;

    BusinessJoinResultCallback(BroadcastJoinClickListener broadcastjoinclicklistener)
    {
        owner = broadcastjoinclicklistener;
    }

    @Override
    public void onPageChanged(int i, int j) {}

}
