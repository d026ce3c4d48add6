/*
 * Toggles the collect state of a suit when its like count is tapped and copies the result back
 * into the bound row's suit.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class SuitCollectClickListener implements View.OnClickListener {
    final SuitVH suitVh;
    final CYZSGSuitWithAvatar avatar;

    SuitCollectClickListener(SuitVH suitVh, CYZSGSuitWithAvatar avatar) {
        this.suitVh = suitVh;
        this.avatar = avatar;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CYZSSuit suit = CYZSGSuitWithAvatar.converToSuit(avatar);
        SuitCollectHelper.toggleSuitCollectSimple(v, suitVh.collectIconImageView, suitVh.likeCountTextView, suit);
        // The count and state are read from suit after the toggle and copied into avatar, the
        // object SuitVH.bindTo reads; bindTo treats isCollect 1 as collected and 0 as not.
        avatar.collectCount = suit.collectCount;
        avatar.isCollect = suit.isCollected ? 1 : 0;
    }
}
