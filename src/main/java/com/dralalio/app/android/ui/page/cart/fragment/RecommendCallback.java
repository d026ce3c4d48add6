package com.dralalio.app.android.ui.page.cart.fragment;

import com.dralalio.app.android.R;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendAdapterModel;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendListModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Passes each page of recommendations to recommendHelper, together with whether the cart has
 * items.
 */
class RecommendCallback extends SimpleSubscriber<CartRecommendListModel> {

    final CYZSCartFragment fragment;

    RecommendCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CartRecommendListModel model) {
        super.onSuccess(model);
        // The model is created on the first success and reused for later pages.
        if (fragment.recommendModel == null) {
            fragment.recommendModel = new CartRecommendAdapterModel();
        }
        fragment.recommendModel.convert(model);
        fragment.recommendHelper.onDataLoaded(fragment.recommendModel.findList(), fragment.recommendPage, fragment.skuList != null && !fragment.skuList.isEmpty());
    }

    @Override
    public void onOtherError(Throwable e) {
        // Steps recommendPage back by one, so the next request uses the same page number.
        fragment.recommendPage--;
        fragment.recommendHelper.onLoadError(e);
        ImageLoadUtils.showResToast(R.string.failed_get_cart_list);
        super.onOtherError(e);
    }

}
