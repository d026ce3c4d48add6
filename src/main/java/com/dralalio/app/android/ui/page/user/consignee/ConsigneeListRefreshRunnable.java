/*
 * Runnable that LoadConsigneeCallback posts to the UI thread after parsing the address list; it
 * calls onCancel on the list activity.
 */
package com.dralalio.app.android.ui.page.user.consignee;

class ConsigneeListRefreshRunnable
    implements Runnable
{

    final LoadConsigneeCallback callback;

    ConsigneeListRefreshRunnable(LoadConsigneeCallback loadconsigneecallback)
    {
        callback = loadconsigneecallback;
    }

    @Override
    public void run()
    {
        callback.activity.onCancel();
    }
}
