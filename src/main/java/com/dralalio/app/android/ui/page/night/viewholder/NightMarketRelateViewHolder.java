/*
 * Shows a related-activity image row from a RelatedInfo entry. On each bind the image is sized to
 * the screen width minus two small paddings, with its height following the entry's width and
 * height. It is then loaded at the 600 size with a placeholder, and a new
 * NightMarketRelateClickListener is attached for the current entry.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail$RelatedInfo;
/**
 * 相关活动
 */
public class NightMarketRelateViewHolder extends BaseViewHolder<NightMarketDetail$RelatedInfo> {

    private FitImageView mRelateImg;
    private View mTitleLay;

    public NightMarketRelateViewHolder(Context context,ViewGroup parent) {
        super(context,parent, R.layout.layout_night_market_detail_relate);
    }

    @Override
    public void findView(View convertView) {
        mTitleLay = convertView.findViewById(R.id.lay_title);
        mRelateImg = (FitImageView)convertView.findViewById(R.id.img_relate);
    }

    @Override
    public void bindTo(final NightMarketDetail$RelatedInfo data,int position) {
        // For example, with a 1080px screen, 15px padding and a 3:1 entry, the image is 1050px
        // wide and 350px tall.
        mRelateImg.setWidthFromRatio(AppContext.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.temair_padding_small_dim)*2,
                data.width,data.height);
        ImageLoadUtils.loadImageSize600(data.image, mRelateImg, R.drawable.temair_default_placeholder);
        // A new listener is made on each bind so that it captures the current entry, not one this
        // holder showed before.
        mRelateImg.setOnClickListener(new NightMarketRelateClickListener(this,data));
    }

}
