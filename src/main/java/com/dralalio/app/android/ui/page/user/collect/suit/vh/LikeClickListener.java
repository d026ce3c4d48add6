/*
 * Toggles the favorite state of the bound suit when its like count is tapped.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class LikeClickListener implements View.OnClickListener {
	final CollectSuitVH holder$;

	LikeClickListener(final CollectSuitVH holder$) {
        this.holder$ = holder$;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The helper works on a converted CYZSSuit. Its resulting count and state are copied back
        // into the wrapped suit, into both isCollect and isCollected, so a later bind reads the
        // new values.
        CYZSSuit suit = CYZSGSuitModel.convertToSuit(holder$.suitModel.suitModel);
        SuitCollectHelper.toggleSuitCollectSimple(v, holder$.mCollectImage, holder$.mLikeNumTxt, suit);
        holder$.suitModel.suitModel.collectCount = suit.collectCount;
        holder$.suitModel.suitModel.isCollect = suit.isCollected ? 1 : 0;
        holder$.suitModel.suitModel.isCollected = suit.isCollected;
    }
}
