/*
 * Handles the recommend page's next button by either leaving with onBackPressed or showing the tag
 * fragment. It goes on to showTagFragment only when a model with tag topics is stored and either
 * icons are loaded or the tag topics are non-empty.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.launch.pager.model.ArticleTag;
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendModel;

import java.util.List;

public final class RecommendNextClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(View it) {
        // With no model, or a model without tag topics, this goes back and stops.
        if (activity.getRecommendModel() != null) {
            RecommendModel recommendModel = activity.getRecommendModel();
            if ((recommendModel != null ? recommendModel.getTagTopics() : null) == null)  {
                activity.onBackPressed();
                return;
            }
        } else {
            activity.onBackPressed();
            return;
        }

        // With no icons loaded, tag topics decide: an empty list goes back and stops, and a
        // non-empty list falls through.
        if (!(activity.getIconModel().getDataList().size() > 0)) {
            RecommendModel recommendModel = activity.getRecommendModel();
            List<ArticleTag> tagTopics;
            Boolean hasTags;
            if (recommendModel != null && (tagTopics = recommendModel.getTagTopics()) != null) {
                hasTags = !tagTopics.isEmpty();
            } else {
                hasTags = null;
            }
            // hasTags stays null when the model or its tag topics read as null at this point; that
            // case throws rather than going back.
            if (hasTags == null) {
                throw new NullPointerException();
            }
            if (!hasTags) {
                activity.onBackPressed();
                return;
            }
        }
        activity.showTagFragment();
    }

    RecommendNextClickListener(RecommendActivity activity) {
        super();
        this.activity = activity;
    }
    final RecommendActivity activity;
}
