/*
 * Receives the outcome of RecommendActivity's load and updates its views. On failure it shows the
 * message, hides loading and enables the next button. On data it hides loading and refreshes the
 * pager and indicator. It then enables the button unless the stored model has tag topics and a
 * blogger list that is null or non-empty.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalmenia.CirclePageIndicator;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendIconModel;
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

public final class RecommendLoadCallback extends ModelSubscriber {
    @Override
    public void onFailure(String msg, String code) {
        ImageLoadUtils.showToast(msg);
        activity.hideLoading();
        ((TextView) activity.getCachedView(R.id.nextButton)).setEnabled(true);
    }

    @Override
    public void onData(CYZSModel it) {
        // The cast holds because the converter's map step emits the RecommendIconModel returned by
        // convert.
        onRecommendLoaded((RecommendIconModel) it);
    }

    public void onRecommendLoaded(RecommendIconModel model) {
        activity.hideLoading();
        ((ViewPager) activity.getCachedView(R.id.viewPager)).getAdapter().notifyDataSetChanged();
        ((CirclePageIndicator) activity.getCachedView(R.id.pagerIndicator)).setViewPager(((ViewPager) activity.getCachedView(R.id.viewPager)));
        // Returns early, leaving the button as it is, only when bloggers is null or non-empty and
        // tagTopics is non-null. Example: an empty bloggers list enables the button; bloggers [b]
        // with tagTopics null enables it; bloggers [b] with tagTopics [] returns early.
        if (activity.getRecommendModel() != null) {
            RecommendModel recommendModel = activity.getRecommendModel();
            if((recommendModel == null || recommendModel.getBloggers() == null || recommendModel.getBloggers().size() != 0)){
                RecommendModel tagTopicsModel = activity.getRecommendModel();
                if ((tagTopicsModel != null ? tagTopicsModel.getTagTopics() : null) != null ) {
                    return;
                }
            }
        }

        ((TextView) activity.getCachedView(R.id.nextButton)).setEnabled(true);
    }

    RecommendLoadCallback(RecommendActivity activity) {
        super();
        this.activity = activity;
    }
    final RecommendActivity activity;
}
