/*
 * Model subscriber for a goods detail fragment's info request. On data it shows the scroll
 * container, binds the info, tells the activity which goods is shown, applies tracking, loads the
 * owner's coupons and hides loading. On failure it toasts the message and hides loading.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class GoodsDetailFragmentCallback extends ModelSubscriber {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentCallback(GoodsDetailFragment fragment, BaseModelLoader loader) {
        super(loader);
        this.fragment = fragment;
    }

    @Override
    public void onData(CYZSModel data) {
        // The cast assumes the loader delivers a GoodsDetailInfoModel.
        GoodsDetailInfoModel infoModel = (GoodsDetailInfoModel) data;
        showDetailInfo(infoModel);
    }

    @Override
    public void onFailure(String message, String code) {
        ImageLoadUtils.showToast(message);
        fragment.activity.hideLoading();
    }

    public void showDetailInfo(GoodsDetailInfoModel model) {
        fragment.scrollContainer.setVisibility(View.VISIBLE);

        model.convertCommentList();

        fragment.bindGoodsInfo(model);

        ((GoodsDetailActivity) fragment.activity).onGoodsChanged(model.getGoodsId());
        fragment.applyTrackingInfo(model);
        // ownerInfo must be non-null here, since its user id is read directly.
        fragment.loadCoupons(model.ownerInfo.getUserId());
        fragment.activity.hideLoading();

        // The flag is set just before the call so scrollToCommentsIfPending can act on it now that
        // the content is bound.
        fragment.pendingScroll = true;
        fragment.scrollToCommentsIfPending();
    }
}
