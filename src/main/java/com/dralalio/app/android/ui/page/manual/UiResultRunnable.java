/*
 * Runnable that, when run, hands a loaded page of suits to the callback's listener. It builds a
 * DataMessage from the page size, the append count, the total and the loader's full dataList.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.data.DataMessage;

import java.util.List;

class UiResultRunnable implements Runnable {
   final ManualSuitPageCallback parent;
   final List suits;

    UiResultRunnable(ManualSuitPageCallback parent,List suits){
        this.parent=parent;
        this.suits=suits;
    }

    @Override
    public void run() {

        parent.listener.onResult(DataMessage.ofListNoJson(suits.size(),
                parent.owner.getAppendNum(parent.isRefresh, (List<CYZSSuit>) suits, 1), parent.owner.getTotalNum(),
                parent.owner.dataList));
    }
}
