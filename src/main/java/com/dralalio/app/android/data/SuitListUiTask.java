/*
 * Runnable holding a parsed suit page and the CardSuitListCallback that created it; when run, it
 * reports the suit count with the loader's append and total counts to that handler's callback.
 */
package com.dralalio.app.android.data;

import java.util.List;

class SuitListUiTask implements Runnable {

    final CardSuitListCallback owner;
    final List suits;

    SuitListUiTask(CardSuitListCallback owner, List suits) {
        this.owner = owner;
        this.suits = suits;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(suits.size(),
            owner.owner.getAppendNum(owner.refresh, suits, 1),
            owner.owner.getTotalNum(), owner.owner.dataList));
    }
}
