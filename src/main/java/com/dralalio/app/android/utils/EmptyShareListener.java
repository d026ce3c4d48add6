/*
 * Share callback with empty action and cancel handlers. SwapShareClickListener hands one to
 * shareToOther, so nothing runs after that share finishes or is cancelled.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.ActionCallback;

class EmptyShareListener
    implements ActionCallback
{

    final SwapShareClickListener clickListener;

    EmptyShareListener(SwapShareClickListener swapshareclicklistener)
    {
        clickListener = swapshareclicklistener;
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
