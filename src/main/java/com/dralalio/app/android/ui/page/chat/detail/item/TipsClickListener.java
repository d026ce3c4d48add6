/*
 * Opens a tip's link through DeepLinkRouter with the owner's context, reporting each click to
 * VdsAgent first. It reads tip.link at click time, so it uses the link after any feedback ids were
 * appended in createTipView.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatLink;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TipsClickListener implements View.OnClickListener {

    final ChatTipsItemLay owner;
    final ChatLink tip;

    TipsClickListener(ChatTipsItemLay owner, ChatLink tip){
        this.owner = owner;
        this.tip = tip;
    }

    @Override
    @Instrumented
    public void onClick(View v){
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(tip.link, owner.getContext(), true);
    }
}
