/*
 * Debounced handler for a whole suit card. It wraps the card's model in a one-item list and turns
 * it into shopping keys using the card's source type and page. It then opens the suit detail
 * activity at that list's first entry. Afterwards it passes the model's extra id to the card's
 * callback, if one is set.
 */
package com.dralalio.app.android.widget.suit;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;
import java.util.List;

class DetailClickListener extends DebouncedClickListener {
    final CYZSSuitItemLay lay;
    final CYZSGSuitModel model;

    DetailClickListener(CYZSSuitItemLay lay, CYZSGSuitModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        List suitList = new ArrayList<>();
        suitList.add(model);
        // Source type and page come from the card at click time, so a setSource call made after
        // bind still applies.
        ArrayList<String> suitListKeyList = SuitUtils.toShoppingKeyList(suitList, lay.sourceType, lay.sourcePage);
        // Index 0 selects the single suit just added.
        DPYXNewDetailActivity.startSuitList(lay.getContext(), suitListKeyList, 0);
        if (lay.extraIdCallback != null) {
            lay.extraIdCallback.onResult(model.getExtraId());
        }
    }
};
