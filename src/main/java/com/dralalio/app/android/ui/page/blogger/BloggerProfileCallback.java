/*
 * Receives the profile request started by BloggerActivity.loadBlogger. On success, onProfileLoaded
 * tracks a view event once, passes the profile to the navibar, hides the error and preloading
 * views, and posts a BloggerProfileUpdater on the activity's main-thread handler. On failure it
 * stops the refresh, shows the retry views and a toast. Both paths hide the loading indicator.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

public final class BloggerProfileCallback extends ModelSubscriber {
    final BloggerActivity activity;

    BloggerProfileCallback(BloggerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onData(CYZSModel data) {
        // The cast relies on the request having been made with BloggerProfileModel.class, as
        // loadBlogger does.
        onProfileLoaded((BloggerProfileModel) data);
    }

    @Override
    public void onFailure(String message, String errorCode) {
        activity.unbindNavibar();
        activity.findCachedView(R.id.requestBad).setVisibility(View.VISIBLE);
        ((RelativeLayout) activity.findCachedView(R.id.requestBadLay)).setVisibility(View.VISIBLE);
        ImageLoadUtils.showToast(message);
        activity.hideLoading();
    }

    public void onProfileLoaded(BloggerProfileModel profile) {
        // A finishing activity is left untouched.
        if (!activity.isFinishing()) {
            if (!BloggerActivity.access$isProfileLoaded$p(activity)) {
                // icon_id is the blogger id, and icon_name is the profile name, or null when the
                // profile is null. The flag set next keeps retries from tracking the event again.
                Analytics.getInstance().trackEvent("iconhome_view", EventParams.create().put("icon_id", Integer.valueOf(BloggerActivity.access$readBloggerId(activity))).put("icon_name", profile != null ? profile.getName() : null));
                BloggerActivity.access$setProfileLoaded$p(activity, true);
            }
            activity.unbindNavibar();
            activity.getNavibarView().setProfile(profile);
            // Reapplies the indicator's current tab to itself; for example, if tab 2 is selected,
            // it is set to 2 again.
            SlidingTabLayout indicatorView = (SlidingTabLayout) activity.findCachedView(R.id.sticky_layout_indicator);
            ((SlidingTabLayout) activity.findCachedView(R.id.sticky_layout_indicator)).setCurrentTab(indicatorView.getCurrentTab());
            ((BloggerTopLayout) activity.findCachedView(R.id.sticky_layout_top_view)).setVisibility(View.VISIBLE);
            activity.findCachedView(R.id.requestBad).setVisibility(View.GONE);
            ((RelativeLayout) activity.findCachedView(R.id.requestBadLay)).setVisibility(View.GONE);
            ((ImageView) activity.findCachedView(R.id.preLoading)).setVisibility(View.GONE);
            activity.hideLoading();
            // The tab refill is posted rather than run now, so it happens after this callback
            // returns. A null profile still clears the error views but posts nothing.
            if (profile != null) {
                BloggerActivity.access$getHandler$p(activity).post(new BloggerProfileUpdater(this, profile));
            }
        }
    }
}
