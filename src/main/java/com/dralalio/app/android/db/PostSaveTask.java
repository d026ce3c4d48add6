/*
 * Batch body for PostDbHelper.saveAll: it creates or updates each post, in list order, through
 * PostDbHelper's shared DAO and returns null.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSPost;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 讯息保存任务
 */
final class PostSaveTask implements Callable<Object> {
    final List posts;

    PostSaveTask(List list) {
        posts = list;
    }

    @Override
    public Object call() throws Exception {
        for (Object post : posts) {
            // The list is raw, so an element that is not a CYZSPost fails the cast and stops the
            // remaining writes.
            PostDbHelper.dao.createOrUpdate((CYZSPost) post);
        }
        return null;
    }

}
