/*
 * Runnable posted to the UI thread by StyListWorkCallback that merges the parsed page into the
 * loader and delivers the success result to the waiting callback.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class StyListWorkPostTask
    implements Runnable
{

    final StyListWorkCallback parent;
    final ArrayList list;

    @Override
    public void run()
    {
        parent.callback.onResult(DataResult.success(list.size(), parent.loader.mergeList(parent.isRefresh, list, 1), parent.loader.hasMore(), parent.loader.resultType));
    }

    StyListWorkPostTask(StyListWorkCallback callback, ArrayList list)
    {
        parent = callback;
        this.list = list;
    }
}
