/*
 * Suit card for guess rows. It binds like CollectSuitVH but logs clicks under mayLike, with
 * emptySuit taken from the flag the adapter passes on every bind, which is true when the first row
 * is the no-data row.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.vh;

import android.content.Context;
import android.view.ViewGroup;

import com.dralalio.app.android.EventStats;

import java.util.HashMap;
import java.util.Map;

public class GuessCollectSuitVH extends CollectSuitVH {
    private boolean isCollectSuitEmpty;

    public GuessCollectSuitVH(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setCollectSuitEmpty(boolean collectSuitEmpty) {
        isCollectSuitEmpty = collectSuitEmpty;
    }

    @Override
    protected void clickStatis() {
        Map<String, String> map = new HashMap<>();
        map.put("emptySuit", String.valueOf(isCollectSuitEmpty));
        map.put("suitId", suitModel.suitModel.getSuitId());
        map.put("businessUid", suitModel.suitModel.getUserId());
        EventStats.trackEventWithType("favoriteSuit", "mayLike", "enterSuit", "", map);
    }

}
