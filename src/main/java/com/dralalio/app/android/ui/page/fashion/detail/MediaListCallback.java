/*
 * Fetches the list of media for the pager activity. A non-empty result replaces the activity's
 * mediaList and posts MediaListRunnable with the new size, which builds the ViewPager. A null or
 * empty list leaves the existing list and pager unchanged, and loading is not hidden on that path.
 * On failure, loading is hidden and the toolbar shown; RetryClickListener hides the toolbar again
 * before reloading.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.accounts.NetworkErrorException;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class MediaListCallback extends JsonResponseHandler {
    final FashionTopicViewPagerActivity activity;

    MediaListCallback(FashionTopicViewPagerActivity fashionTopicViewPagerActivity) {
        this.activity = fashionTopicViewPagerActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            ArrayList<FashionMediaModel> mediaList = FashionMediaModel.parseListFromJSON(data, "", 0);
            // The list is cleared only when the new one has entries, so an empty response never
            // wipes pages already shown.
            if (mediaList != null && !mediaList.isEmpty()) {
                this.activity.mediaList.clear();
                this.activity.mediaList.addAll(mediaList);
                // Size is taken now and handed to the runnable, which uses it for both the index
                // search and the pager count.
                this.activity.runOnUiThread(new MediaListRunnable(this, this.activity.mediaList.size()));
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String msg) {
        this.activity.hideLoading();
        this.activity.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Same as a failure, plus the generic network error toast.
     */
    @Override
    public void onNetworkError(NetworkErrorException e) {
        this.activity.hideLoading();
        this.activity.toolbar.setVisibility(View.VISIBLE);
        ImageLoadUtils.showResToast(R.string.network_error_prompt);
    }
}
