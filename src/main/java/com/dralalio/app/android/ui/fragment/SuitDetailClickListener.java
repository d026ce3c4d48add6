/*
 * Opens the suit detail page for the big-image pager's current suit, given as a one-item list.
 */
package com.dralalio.app.android.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;

/**
 * 跳转组合详情页
 */
class SuitDetailClickListener extends DebouncedClickListener {
    final ViewPagerBigImgFragment fragment;

    SuitDetailClickListener(ViewPagerBigImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSSuit suit = fragment.getSuitAt(fragment.currentPosition);
        if (suit != null) {
            // The list holds only the key that SuitUtils.toSuitKey builds from the suit with 0 and
            // an empty string. Index 0 starts on that single entry.
            ArrayList<String> ids = new ArrayList<String>();
            ids.add(SuitUtils.toSuitKey(suit, 0, ""));
            DPYXNewDetailActivity.startSuitList((Context) fragment.activity, ids, 0);
        }
    }
}
