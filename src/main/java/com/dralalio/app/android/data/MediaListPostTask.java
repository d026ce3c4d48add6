/*
 * Runnable that, when run, merges one parsed page into its MediaListCallback's list controller and
 * reports the page size, merged list, has-more flag and result type to that callback's receiver.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class MediaListPostTask
    implements Runnable
{

    final MediaListCallback parent;
    final ArrayList list;

    @Override
    public void run()
    {
        parent.callback.onResult(DataResult.success(list.size(), parent.listController.mergeList(parent.isRefresh, list, 1), parent.listController.hasMore(), parent.listController.resultType));
    }

    MediaListPostTask(MediaListCallback callback, ArrayList list)
    {
        parent = callback;
        this.list = list;
    }
}
