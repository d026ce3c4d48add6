/*
 * Click handler for a full-width suit card's cover that opens the suit detail screen over the
 * whole list, starting at the clicked suit.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.List;

class FashionSuitSingleItemDetailListener extends DebouncedClickListener {

    final FashionSuitSingleItemLay lay;
    final List list;
    final CYZSSuit suit;

    FashionSuitSingleItemDetailListener(FashionSuitSingleItemLay lay, List list, CYZSSuit suit) {
        super();
        this.lay = lay;
        this.list = list;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Stays 0 when the suit is not found in the list by reference, so the first suit opens.
        int curIndex = 0;
        for (int i = 0, len = list.size();
             i < len;
             ++i) {
            // Identity comparison, not equals: a copy of the suit would not match.
            if (((CYZSSuit) list.get(i)) == suit) {
                curIndex = i;
                break;
            }
        }
        DPYXNewDetailActivity.startSuitList(
                lay.context, SuitUtils.toSuitKeyList(list,
                        12, lay.source), curIndex);
    }
}
