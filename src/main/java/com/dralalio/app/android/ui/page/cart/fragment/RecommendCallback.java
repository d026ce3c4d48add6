package com.dralalio.app.android.ui.page.cart.fragment;

import com.dralalio.app.android.R;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendAdapterModel;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendListModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Passes each page of recommendations to guessGoodsLay, together with whether the cart has
 * items.
 */
class RecommendCallback extends SimpleSubscriber<CartRecommendListModel> {

    final CYZSCartFragment fragment;

    RecommendCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CartRecommendListModel model) {
        // The model is created on the first success and reused for later pages.
        if (fragment.recommendAdapterModel == null) {
            fragment.recommendAdapterModel = new CartRecommendAdapterModel();
        }
        fragment.recommendAdapterModel.convert(model);
        fragment.guessGoodsLay.onDataLoaded(fragment.recommendAdapterModel.findList(), fragment.nextPage, fragment.userSkus != null && !fragment.userSkus.isEmpty());
    }

    @Override
    public void onOtherError(Throwable e) {
        // Steps nextPage back by one, so the next request uses the same page number.
        fragment.nextPage--;
        fragment.guessGoodsLay.onError(e);
        ImageLoadUtils.showResToast(R.string.failed_get_cart_list);
        super.onOtherError(e);
    }

}
