/*
 * Runnable that MediaListCallback posts to report a media page on the UI thread.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class MediaListUiTask implements Runnable {
    final MediaListCallback owner;
    final ArrayList medias;

    MediaListUiTask(MediaListCallback owner, ArrayList medias) {
        this.owner = owner;
        this.medias = medias;
    }

    @Override
    public void run() {
        // getAppendNum and getTotalNum are read when the task runs, and the message carries the
        // loader's dataList.
        owner.callback.onResult(DataMessage.ofListNoJson(medias.size(), owner.owner.getAppendNum(owner.append, medias, 1), owner.owner.getTotalNum(), owner.owner.dataList));
    }
}
