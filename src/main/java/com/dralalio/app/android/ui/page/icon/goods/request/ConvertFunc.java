/*
 * Rx map step applied to each page of similar goods. It records the page view once, stores the
 * list on the request for non-refresh loads, and has the model convert itself, saving the returned
 * product ids on the request.
 */
package com.dralalio.app.android.ui.page.icon.goods.request;

import com.dralalio.app.android.ui.page.icon.goods.model.GoodsListModel;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

import rx.functions.Func1;

import java.util.List;

final class ConvertFunc<T, R> implements Func1 {
    final RelatedGoodsRequest request;
    final boolean isRefresh;

    @Override
    public Object call(Object it) {
        return convert((GoodsListModel) it);
    }

    public final GoodsListModel convert(GoodsListModel listModel) {
        // trackPending starts true and is cleared here, so the view event fires only for the first
        // page converted.
        if(RelatedGoodsRequest.isTrackPending(request)) {
            RelatedGoodsRequest.setTrackPending(request, false);
            AnalyticsEvents.trackDynamicsIconClick(request.getCategoryId(), listModel.getBloggerName(), listModel.getBloggerId(), listModel.getArticleContent(), request.getSourceName(), request.getSourceId(), "relatedgoodspage_view");
        }
        if(!isRefresh) {
            request.setGoodsList(listModel);
        }
        // convertPending is true only for this request's first conversion, because it is cleared
        // right after.
        List productIds = listModel.convert(RelatedGoodsRequest.isConvertPending(request), request.getSortOrder(), isRefresh);
        request.setProductIds(productIds);
        RelatedGoodsRequest.setConvertPending(request, false);
        return listModel;
    }

    ConvertFunc(RelatedGoodsRequest request, boolean isRefresh) {
        this.request = request;
        this.isRefresh = isRefresh;
    }
}
