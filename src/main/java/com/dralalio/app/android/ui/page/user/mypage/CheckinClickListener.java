/*
 * Handles the check-in entry on the user page. When the user has a non-empty check-in link, it
 * hides the check-in tip, records a click statistic and opens the link through DeepLinkRouter.
 * Event "5" is logged whether or not a link exists.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.CYZSUserDao;
import com.dralalio.app.android.utils.DeepLinkRouter;

class CheckinClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    CheckinClickListener(MyPageFragment page) {
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (page.user != null && page.user.checkinLink != null && !TextUtils.isEmpty(page.user.checkinLink)) {
            // The tip is hidden and checkinTip=false is saved only while the tip is visible, so
            // later clicks skip the database write.
            if (page.rootView.findViewById(R.id.my_page_checkin_tip).getVisibility() == View.VISIBLE) {
                page.rootView.findViewById(R.id.my_page_checkin_tip).setVisibility(View.GONE);
                page.user.checkinTip = false;
                CYZSUserDao.saveUser(page.user);
            }
            StatisticsController.getInstance(page.activity).recordClickSubType(144, 0, "", new CheckinCallback(this));
            DeepLinkRouter.openUri(page.user.checkinLink, page.activity, true);
        }
        // Runs even when there is no user or no link.
        page.logEvent("5");
    }
}
