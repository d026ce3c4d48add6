package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.ui.page.main.followSuit.FollowSuitActivity;

class FollowSuitClick extends SafeClickListener {

    final HomeSuitTopLay owner;

    FollowSuitClick(HomeSuitTopLay owner){
        this.owner = owner;
    }

    @Override
    public void onSafeClick(View v) {
        FollowSuitActivity.start(owner.context);
        // The global follow-suit state is reset to 0 after the page opens. The click is logged as
        // event 262, "1".
        AppContext.followSuitState = 0;
        StatisticsController.getInstance(AppContext.instance).recordClickLogged(262, "1", "");
    }
}
