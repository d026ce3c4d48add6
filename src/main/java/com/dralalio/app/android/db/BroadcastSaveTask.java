/*
 * Batch task handed to the DAO's callBatchTasks by ShopkeeperBroadcastDao.saveAll. It creates or
 * updates each broadcast in the list, in list order.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class BroadcastSaveTask
    implements Callable<Object>
{

    final List broadcasts;

    @Override
    public Object call()
        throws Exception
    {
        // createOrUpdate inserts rows whose id is new and overwrites rows whose id already exists.
        // An exception stops the loop and propagates to the batch caller.
        for(Iterator iterator = broadcasts.iterator(); iterator.hasNext(); ShopkeeperBroadcastDao.dao.createOrUpdate((ShopkeeperBroadcast)iterator.next()));
        return null;
    }

    BroadcastSaveTask(List list)
    {
        broadcasts = list;
    }
}
