/*
 * Handles the result of loading one issue for the detail activity. Every outcome hides the loading
 * indicator, and network, JSON and API errors also show a toast. A non-null result is stored on
 * the activity and bound to the views, then used to pick the starting tab. After that it fills the
 * works count, installs a fresh pager adapter and starts the entry animation, in that order.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListIssue;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class IssueRequestCallback extends SimpleSubscriber<StyListIssue> {

    final StyListIssueDetailActivity activity;

    IssueRequestCallback(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.requestDataError);
        activity.hideLoading();
        // Only network and JSON failures also reveal the title background; API and other errors
        // leave it unchanged.
        activity.titleBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJsonError() {
        ImageLoadUtils.showResToast(R.string.requestDataError);
        activity.hideLoading();
        activity.titleBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiError(AnalysisException analysis) {
        final String message = analysis.getAnalysis().msg.message;

        // The server's message is shown when it is non-empty; a null or empty message falls back
        // to the generic request-error string.
        if (!TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(message);
        } else {
            ImageLoadUtils.showResToast(R.string.requestDataError);
        }

        activity.hideLoading();
    }

    @Override
    public void onOtherError(Throwable throwable) {
        // Any other error only hides loading, with no toast.
        activity.hideLoading();
    }

    @Override
    public void onNext(StyListIssue data) {
        activity.hideLoading();

        // A null result ends here, with loading hidden and nothing bound.
        if (data != null) {
            activity.issue = data;

            activity.bindIssue();

            // An issueType of -1 means no tab was requested up front, so the tab comes from the
            // server's defaultType. For example, defaultType 2 becomes 1 and selectTab(1) is
            // called, while 0 or any other value passes through unchanged.
            if (activity.issueType == -1) {
                // swap the server's default type 1 and 2 to match the tab order
                if (data.defaultType == 2) {
                    data.defaultType = 1;
                } else if (data.defaultType == 1) {
                    data.defaultType = 2;
                }

                activity.selectTab(data.defaultType);
            } else {
                final int issueType = activity.issueType;

                // A requested type is used once and cleared back to -1 before selecting, so a
                // later result on this activity follows the server default.
                activity.issueType = -1;
                activity.selectTab(issueType);
            }

            activity.tabWorksSecondary.setText(String.valueOf(data.topCount));

            activity.viewPager.setAdapter(new IssuePagerAdapter(activity, activity
                    .getSupportFragmentManager()));
            // This reads activity.issueType after selectTab has run, so the page shown is whatever
            // value selectTab leaves in that field.
            activity.viewPager.setCurrentItem(activity.issueType);

            activity.showEntryAnimation();
        }
    }

}
