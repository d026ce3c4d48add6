/*
 * Shows one detail image from GoodsDetailExtraModel.image. It sizes the FitImageView from the
 * image's own width and height before loading it.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class GoodsDetailExtraImageViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {
    private FitImageView mImageView;

    public GoodsDetailExtraImageViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_image);
    }

    @Override
    public void findView(View view) {
        mImageView = (FitImageView) view.findViewById(R.id.goods_detail_extra_image);
    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int i) {
        // The target width is the screen width minus 20dp; for example, 1080px at density 3 leaves
        // 1020px. The stored width and height set the ratio, and image must be non-null.
        mImageView.setWidthFromRatio(AppContext.mScreenWidth - ScreenUtils.dpToPx(20),goodsDetailExtraModel.image.getWidth(),goodsDetailExtraModel.image.getHeight());
        // The requested load size comes from ImageUtils.getFitWidth with 600 passed in, not from
        // the view width computed above.
        ImageLoadUtils.loadImageSized(goodsDetailExtraModel.image.getImage(),mImageView, ImageUtils.getFitWidth(goodsDetailExtraModel.image,600));
    }

}
