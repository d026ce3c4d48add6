/*
 * Debounced handler for a suit card's collect button. It toggles the model's collected state
 * through SuitCollectHelper, passing the card's icon and count views. Then it reports the model's
 * collect state to the card's collect callback, if one is set.
 */
package com.dralalio.app.android.widget.suit;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SuitCollectHelper;

class CollectClickListener extends DebouncedClickListener {

    final CYZSSuitItemLay lay;
    final CYZSGSuitModel model;

    CollectClickListener(CYZSSuitItemLay lay, CYZSGSuitModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        SuitCollectHelper.toggleGSuitCollect(v, lay.collectIcon, lay.collectCountView, model, false);
        if (lay.collectCallback != null) {
            // Read right after the toggle call returns.
            lay.collectCallback.onResult(model.isCollect());
        }
    }
};
