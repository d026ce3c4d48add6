/*
 * Map step of the recommend load. It stores the raw RecommendModel on the activity, then converts
 * it into the activity's shared RecommendIconModel and returns that.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import com.dralalio.app.android.ui.page.launch.pager.model.RecommendIconModel;
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendModel;

final class RecommendModelConverter implements rx.functions.Func1 {
    @Override
    public Object call(Object o) {
        return convertModel((RecommendModel) o);
    }

    public final RecommendIconModel convertModel(RecommendModel it) {
        // Stored before converting, so RecommendLoadCallback and the next button can read it once
        // the callback runs.
        activity.setRecommendModel(it);
        return it.convert(activity.getIconModel());
    }

    RecommendModelConverter(RecommendActivity activity) {
        this.activity = activity;
    }
    final RecommendActivity activity;
}
