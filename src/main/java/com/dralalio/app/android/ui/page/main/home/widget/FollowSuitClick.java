/*
 * Opens the follow-suit page from the home top layout, resets the global follow-suit state and
 * records the click.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.followSuit.FollowSuitActivity;

class FollowSuitClick extends DebouncedClickListener {

    final HomeSuitTopLay owner;

    FollowSuitClick(HomeSuitTopLay owner){
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        FollowSuitActivity.start(owner.context);
        // followSuitState is a static field on AppContext, so this reset is seen by any other code
        // that reads it.
        AppContext.followSuitState = 0;
        // Event code 262 is shared with MediaLinkClick, and the second argument tells the two
        // apart: "1" here, "6" there.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(262, "1", "");
    }
}
