/*
 * Delivers a SocialContentCallback success on the UI thread, computing the append and total counts
 * from the source when it runs and passing the source's dataList with the page size.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class SocialContentRunnable implements Runnable {
    final SocialContentCallback parent;
    final ArrayList list;

    SocialContentRunnable(SocialContentCallback parent, ArrayList list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        DataMessage dataMessage =
                DataMessage.ofListNoJson(list.size(), parent.source.getAppendNum(
                        parent.isFirstpage, list, 1),
                        parent.source.getTotalNum(), parent.source.dataList);
        parent.callback.onResult(dataMessage);
    }
}
