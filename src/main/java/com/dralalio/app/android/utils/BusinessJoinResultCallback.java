/*
 * Login-finished callback passed to LoginHelper by BroadcastJoinClickListener's click handler; it
 * keeps a reference back to that listener.
 */
package com.dralalio.app.android.utils;

class BusinessJoinResultCallback implements AfterLoginListener
{

    final BroadcastJoinClickListener owner;

    BusinessJoinResultCallback(BroadcastJoinClickListener broadcastjoinclicklistener)
    {
        owner = broadcastjoinclicklistener;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {}

}
