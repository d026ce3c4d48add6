/*
 * ActionCallback handed to ShareUtils.shareByType by BroadcastJoinClickListener when the user
 * already has the required login entry; it keeps that listener as owner.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.ActionCallback;

class BusinessLoginCallback implements ActionCallback
{

    final BroadcastJoinClickListener owner;

    BusinessLoginCallback(BroadcastJoinClickListener broadcastjoinclicklistener)
    {
        owner = broadcastjoinclicklistener;
    }

    @Override
    public void onAction()
    {
    }

    @Override
    public void onCancel()
    {
    }
}
