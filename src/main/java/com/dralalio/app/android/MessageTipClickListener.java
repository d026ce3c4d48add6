/*
 * Handles a tap on the message banner: when an activity is on top, it dismisses the banner and
 * opens the jump link from that activity through DeepLinkRouter, then records click stat 189.
 */
package com.dralalio.app.android;

import android.app.Activity;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MessageTipClickListener implements View.OnClickListener
{
    final AppMessageFloater owner;
    final String jumpLink;

    MessageTipClickListener(AppMessageFloater owner, String jumpLink)
    {
        this.owner = owner;
        this.jumpLink = jumpLink;
    }

    @Override
    public void onClick(View v)
    {
        Activity top = ActivityStack.getInstance()
                .getTopActivity();
        // With no top activity nothing is opened and the banner stays, but the click stat is still
        // recorded.
        if (top != null)
        {
            owner.dismiss();
            DeepLinkRouter.openUri(jumpLink, top, true);
        }

        // stat
        final StatisticsController statisticsController =
                StatisticsController.getInstance(AppContext.baseContext);
        statisticsController.recordClickWithSubTypeId(
                189, "", "", new MessageTipJumpCallback(this));
    }
}
