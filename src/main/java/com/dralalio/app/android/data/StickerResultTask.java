/*
 * Runnable posted by StickerCallback. It builds the sticker list message on the UI thread from the
 * callback's loader and refresh flag, so the append count is taken when the task runs.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSSticker;

import java.util.List;

class StickerResultTask implements Runnable {
    final StickerCallback owner;
    final List list;

    StickerResultTask(StickerCallback stickercallback, List list1) {
        super();
        owner = stickercallback;
        list = list1;
    }

    @Override
    public void run() {
        DataMessage<CYZSSticker> datamessage = DataMessage.ofListNoJson(list.size(), owner.owner.getAppendNum(owner.refresh, list, 1), owner.owner.getTotalNum(), owner.owner.dataList);
        owner.listener.onResult(datamessage);
    }

}
