/*
 * Shows one hot-link banner: a FitImageView anchored inside an AnomalyClickLay that spans the
 * screen width. findView builds the image and sets the width. bindTo sizes the image from the
 * first item's aspect ratio, loads it with a placeholder and a listener that gets the item and
 * stat id, and sets a click listener for the item.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.FitImageView;

public class ICYSelectHotLinkViewHolder extends CYZSExtraViewHolder<ICYSelectAdvModel, String> {

    //默认属性
    int mBannerModeWidth;

    public ICYSelectHotLinkViewHolder(Context context, ViewGroup parent) {
        super(context, parent, new AnomalyClickLay(context));
    }

    @Override
    public void findView(View view) {
        // The screen width is captured once here, so a holder keeps the width it had when it was
        // created.
        mBannerModeWidth = AppContext.mScreenWidth;
        anomalyClickLay = (AnomalyClickLay) view;
        imageView = new FitImageView(mContext);
        anomalyClickLay.setAnchorView(imageView);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(mBannerModeWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        anomalyClickLay.setLayoutParams(contentParams);
    }

    /**
     * anomalyClickLay and imageView are both assigned in findView, and bindTo relies on them being
     * set.
     */
    AnomalyClickLay anomalyClickLay;
    FitImageView imageView;
    ICYSelectAdvModel data;

    @Override
    public void bindTo(ICYSelectAdvModel value, int position, String statId) {
        if (data != value) {
            data = value;
            // Only element 0 is shown, so the list must hold at least one item.
            final ICYSelectAdvItemModel itemModel = data.list.get(0);
            imageView.setWidthFromRatio(mBannerModeWidth, itemModel.width, itemModel.height);
            // The image-load listener gets the item and the stat id, while the click listener
            // below gets only the item.
            ImageLoadUtils.loadImageWithListener(itemModel.image, imageView, R.drawable.common_image_default_placeholder,
                    new ICYSelectHotLinkImageListener(this, itemModel, statId));
            imageView.setOnClickListener(new ICYSelectHotLinkClickListener(this, itemModel));
        }
    }

}
