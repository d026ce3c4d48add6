/*
 * Maps the recommendation reply into the detail source's shared adapterModel. It converts the list
 * into that model and returns the same instance, so the model ThreadDetailParser filled is the one
 * passed on.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostRecommendListModel;

class RecommendParser implements rx.functions.Func1<ForumPostRecommendListModel, ForumPostDetailAdapterModel> {
    final ForumPostDetailDataSource owner;

    RecommendParser(final ForumPostDetailDataSource owner) {
        this.owner = owner;
    }

    @Override
    public ForumPostDetailAdapterModel call(ForumPostRecommendListModel recommendModel) {
        owner.adapterModel.convertRecommend(recommendModel.getList());
        return owner.adapterModel;
    }
}
