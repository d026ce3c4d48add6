/*
 * Opens the suit detail screen for the bound card on a debounced tap, then logs the click.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;

class SuitClickListener extends DebouncedClickListener {
	final CollectSuitVH holder$;

    SuitClickListener(final CollectSuitVH holder$) {
        this.holder$ = holder$;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A tap before the first bind finds no model and does nothing.
        if (holder$.suitModel != null) {
            ArrayList<String> suitKeyList = new ArrayList<>();
            // The detail screen receives a single suit key. clickStatis runs afterwards, so guess
            // cards log the subclass's event.
            suitKeyList.add(SuitUtils.toSuitKey(CYZSGSuitWithAvatar.converToSuit(holder$.suitModel.suitModel), 0, ""));
            DPYXNewDetailActivity.startSuitListFromPage(holder$.mContext, 0, suitKeyList, 0);
            holder$.clickStatis();
        }
    }
}
