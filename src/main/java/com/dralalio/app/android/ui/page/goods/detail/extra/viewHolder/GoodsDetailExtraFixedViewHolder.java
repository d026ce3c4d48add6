/*
 * Shows a promise image and a feedback entry. bindTo uses the isFutureGoods flag to pick which
 * image to show, reading its address and dimensions from the shared static
 * AppContext.platformServiceInfo. The image is hidden when that info or the chosen image string is
 * absent. The feedback row gets a new click listener on every bind, whether or not the image is
 * shown.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class GoodsDetailExtraFixedViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {
    private FitImageView mServicePromiseImg;
    private View mFacebackLay;

    public GoodsDetailExtraFixedViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_fixed);
    }

    @Override
    public void findView(View view) {
        mServicePromiseImg = (FitImageView) view.findViewById(R.id.goods_detail_extra_fixed_service_promise_img);
        mFacebackLay = view.findViewById(R.id.lay_goods_detail_feedback);
    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int position) {
        // Each branch sets visibility on both of its paths, so a recycled holder never keeps the
        // image state of the previous item.
        if (goodsDetailExtraModel.isFutureGoods) {
            if (AppContext.platformServiceInfo == null || TextUtils.isEmpty(AppContext.platformServiceInfo.futurePromiseImage)) {
                mServicePromiseImg.setVisibility(View.GONE);
            } else {
                // In this branch the width is the full screen width, while the other branch
                // subtracts 1dp; the stored width and height give the aspect ratio.
                mServicePromiseImg.setWidthFromRatio(AppContext.getScreenWidth(), AppContext.platformServiceInfo.futurePromiseWidth,AppContext.platformServiceInfo.futurePromiseHeight);
                ImageLoadUtils.loadImageHolder(AppContext.platformServiceInfo.futurePromiseImage, mServicePromiseImg, 0, R.drawable.bg_img_placeholder);
                mServicePromiseImg.setVisibility(View.VISIBLE);
                // The listener is replaced on each bind and is given this holder.
                mServicePromiseImg.setOnClickListener(new FuturePromiseClickListener(this));
            }
        } else {
            if (AppContext.platformServiceInfo == null || TextUtils.isEmpty(AppContext.platformServiceInfo.promiseImage)) {
                mServicePromiseImg.setVisibility(View.GONE);
            } else {
                mServicePromiseImg.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(1), AppContext.platformServiceInfo.promiseImageWidth,AppContext.platformServiceInfo.promiseImageHeight);
                ImageLoadUtils.loadImageHolder(AppContext.platformServiceInfo.promiseImage,mServicePromiseImg, 0,R.drawable.bg_img_placeholder);
                mServicePromiseImg.setVisibility(View.VISIBLE);
                mServicePromiseImg.setOnClickListener(new PromiseClickListener(this));
            }
        }
        // The listener is built with the current model, so a click uses the item that was bound
        // last.
        mFacebackLay.setOnClickListener(new FeedbackClickListener(this,goodsDetailExtraModel));
    }

}
