/*
 * Sends a click event for the personal-page tab the user selects. The tab is looked up by position
 * in the user's tab list, and the event is chosen by that tab's id.
 */
package com.dralalio.app.android.ui.page.user.person;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.common.widget.tablayout.OnTabSelectedListener;

class TabSelectListener implements OnTabSelectedListener {

    final PersonalPageActivity activity;
    final CYZSUser user;

    TabSelectListener(PersonalPageActivity activity, CYZSUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onTabSelected(int position) {
        // tabId must parse as an integer. Ids 0, 1 and 3 send the post, reply and works events; id
        // 2 and any other id send nothing. E.g. position 1 holding tabId 3 sends works.
        int tab = Integer.valueOf(user.tabList.get(position).tabId);
        switch (tab) {
            case 0:
                //发帖
                EventStats.trackEventWithType("personal", "", "post", "click", null);
                break;
            case 1:
                //回复
                EventStats.trackEventWithType("personal", "", "reply", "click", null);
                break;
            case 2:
                //收藏
                break;
            case 3:
                //作品
                EventStats.trackEventWithType("personal", "", "works", "click", null);
                break;
        }
    }

    @Override
    public void onTabReselected(int position) {

    }
}
