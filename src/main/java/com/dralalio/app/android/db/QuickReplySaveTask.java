/*
 * Batch body for QuickReplyDao.saveAll: it creates or updates each reply, in list order, through
 * QuickReplyDao's shared DAO and returns null.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSQuickReply;

import java.util.List;
import java.util.concurrent.Callable;

/**
 *
 *快捷回复保存器
 *
 */
final class QuickReplySaveTask implements Callable<Object> {
    final List replies;

    QuickReplySaveTask(List list) {
        replies = list;
    }

    @Override
    public Object call() throws Exception {
        for (Object reply : replies) {
            // An element that is not a CYZSQuickReply throws ClassCastException, which ends the
            // batch and is logged in saveAll's catch.
            QuickReplyDao.dao.createOrUpdate((CYZSQuickReply) reply);
        }
        return null;
    }

}
