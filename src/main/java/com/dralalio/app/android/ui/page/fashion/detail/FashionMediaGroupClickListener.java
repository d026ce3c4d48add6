/*
 * Opens the suit list screen for a media group when clicked. The group's suits are turned into
 * keys built with the constant 12 and the owner's sourceTag, and the screen starts at the stored
 * position.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class FashionMediaGroupClickListener implements View.OnClickListener {

    final FashionDetailAdapter4 owner;
    final CYZSMediaGroup mediaGroup;
    final int position;

    FashionMediaGroupClickListener(FashionDetailAdapter4 owner, CYZSMediaGroup mediaGroup, int position) {
        this.owner = owner;
        this.mediaGroup = mediaGroup;
        this.position = position;
    }

    /**
     * Performs the same key conversion and launch as FashionMediaGroupAltClickListener, using the
     * position captured when the listener was built.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DPYXNewDetailActivity.startSuitList(owner.context, SuitUtils.toSuitKeyList(this.mediaGroup.suitList, 12, owner.sourceTag), this.position);
    }
}
