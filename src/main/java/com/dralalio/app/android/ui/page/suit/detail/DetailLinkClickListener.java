package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Debounced tap on the suit's detail activity entry. It opens suit.detailAct.link through
 * DeepLinkRouter, with the third argument true, and then records the click.
 */
class DetailLinkClickListener extends DebouncedClickListener {

    final CYZSSuit suit;

    final DPYXDetailDoubleScrollFragment fragment;

    DetailLinkClickListener(DPYXDetailDoubleScrollFragment detailFragment, CYZSSuit detailSuit) {
	super();
	fragment = detailFragment;
	suit = detailSuit;
    }

    @Override
    public void onDebouncedClick(View view) {
	DeepLinkRouter.openUri(suit.detailAct.link, fragment.activity, true);
	StatisticsController controller = StatisticsController.getInstance(AppContext.baseContext);
	// The statistic uses code 124 with subtype 0 and label "0". The response goes to a
	// DetailDataCallback that holds this listener.
	controller.statClickSubType(124, 0, "0", new DetailDataCallback(this));
    }
}
