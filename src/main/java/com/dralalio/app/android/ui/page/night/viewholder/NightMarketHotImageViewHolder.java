/*
 * Shows a group banner image. The holder's view is an AnomalyClickLay created in code, and
 * findView creates a FitImageView and hands it to the layout as its anchor view. findView also
 * fixes the banner width once per holder and gives the layout that width with a 5dp bottom margin.
 * On each bind, the image height comes from the banner's width-to-height ratio at that fixed
 * width. The image is then loaded with a placeholder and a NightMarketBannerImageListener, and a
 * click listener is attached to the image.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
/**
 * 图片
 */
public class NightMarketHotImageViewHolder extends BaseViewHolder<NightMarketGroup$GroupBanner> {

    AnomalyClickLay anomalyClickLay;
    FitImageView imageView;
    int mBannerModeWidth;

    public NightMarketHotImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, new AnomalyClickLay(context));
    }

    @Override
    public void findView(View convertView) {
        // The banner width is the screen width minus twice the small padding. For example, 1080 -
        // 2 * 15 gives 1050.
        mBannerModeWidth = AppContext.mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.temair_padding_small_dim)*2;
        anomalyClickLay = (AnomalyClickLay) convertView;
        // The image view is created once per holder and reused across binds.
        imageView = new FitImageView(mContext);
        anomalyClickLay.setAnchorView(imageView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                mBannerModeWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, 0, 0, ScreenUtils.dpToPx(5.0F));
        anomalyClickLay.setLayoutParams(params);
    }

    @Override
    public void bindTo(final NightMarketGroup$GroupBanner data, int position) {
        // The width stays fixed and the height follows data.width and data.height, so a 2:1 banner
        // at 1050px is 525px tall.
        imageView.setWidthFromRatio(mBannerModeWidth, data.width, data.height);
       ImageLoadUtils.loadImageWithListener(data.image, imageView,R.drawable.temair_default_placeholder, new NightMarketBannerImageListener(this,data));
        // The click listener goes on the image view itself, not on the surrounding layout.
        imageView.setOnClickListener(new NightMarketBannerClickListener(this,data));
    }
}
