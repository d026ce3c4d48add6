/*
 * Handles a debounced tap on the suit author's avatar. It always opens the author's personal page,
 * then sends statistics that depend on which query parameters the suit's avatarLink carries. The
 * suit and fragment are fixed at construction, so a tap always uses the suit that was bound when
 * the listener was made.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {

    final CYZSSuit suit;

    final DPYXDetailDoubleScrollFragment fragment;

    AvatarClickListener(DPYXDetailDoubleScrollFragment detailFragment, CYZSSuit suit) {
	super();
	fragment = detailFragment;
	this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View view) {
	// Navigation comes before any statistics call, so a link with neither parameter below still
	// opens the page.
	ProfileNavigator.openPersonalPage(fragment.activity, suit.avatarLink, suit.userId, 0, false, 1, suit.userType);
	if (!TextUtils.isEmpty(suit.avatarLink)) {
	    // If the link carries collectionStoreUserId, click code 244 is sent with that id and a
	    // userId_suitId label. For example, userId 7 and suitId 42 give "7_42".
	    String id = DeepLinkRouter.getUriParam(suit.avatarLink, 133, "collectionStoreUserId");
	    if (!TextUtils.isEmpty(id)) {
		StatisticsController controller = StatisticsController.getInstance(AppContext.baseContext);
		controller.statClickDefault(244, id, (new StringBuilder()).append(suit.userId).append("_").append(suit.suitId)
			.toString());
	    }
	    // This check is independent of the one above, so one tap can send both statistics.
	    String personalUserId = DeepLinkRouter.getUriParam(suit.avatarLink, 1, "userId");
	    if (!TextUtils.isEmpty(personalUserId)) {
		StatisticsController controller = StatisticsController.getInstance(AppContext.baseContext);
		controller.statClickDefault(217, "8", "");
	    }
	} else {
	    String personalUserId = DeepLinkRouter.getUriParam(suit.avatarLink, 1, "userId");
	    if (!TextUtils.isEmpty(personalUserId)) {
		StatisticsController controller = StatisticsController.getInstance(AppContext.baseContext);
		controller.statClickDefault(217, "8", "");
	    }
	}
    }
}
