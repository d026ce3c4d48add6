/*
 * Binds one CYZSSuit to a night market suit cell, with the surrounding NightMarketDetail as the
 * extra parameter. bindTo sets a fixed 2:3 image, the goods count, the price, the collect icon and
 * count with their listener, the status and discount labels, the icon, the buy button, and the
 * item click listener. mStatusEndTxt is shared by two steps in order: setSuitStatus first shows
 * "未开始" or hides the label, then setTimeleftData replaces it with "已售罄" when goodsCount is 0. When
 * both conditions hold, sold out is what is shown. The collect views are package-visible so that
 * NightMarketGroupSuitCollectListener can update them.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

/**
 * 夜市组套组
 */
public class NightMarketGroupSuitViewHolder extends CYZSExtraViewHolder<CYZSSuit,NightMarketDetail> {


    private TextView mStatusEndTxt;
    private FitImageView mImageView;
    private TextView mSuitGoodsNumTxt;
    private TextView mPriceTxt;
    private TextView mPriceDiscountTxt;
    private View mCollectLay;
    /**
     * Package-visible so the collect listener can change the icon and count after a toggle.
     */
    ImageView mCollectImg;
    TextView mCollectTxt;
    private ChuanyiTagView mTagView;
    private TextView buyTextView;

    public NightMarketGroupSuitViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_night_market_detail_suit);
    }

    @Override
    public void findView(View convertView) {
        mStatusEndTxt = (TextView) convertView.findViewById(R.id.text_status_end);
        mImageView = (FitImageView) convertView.findViewById(R.id.cdv_image);
        mTagView = (ChuanyiTagView) convertView.findViewById(R.id.activity_goods_item_tag_img);
        mCollectLay = convertView.findViewById(R.id.lay_collect);
        mCollectImg = (ImageView) convertView.findViewById(R.id.img_collect);
        mCollectTxt = (TextView) convertView.findViewById(R.id.txt_collect);
        mSuitGoodsNumTxt = (TextView) convertView.findViewById(R.id.text_suit_goods_num);
        mPriceDiscountTxt = (TextView) convertView.findViewById(R.id.text_price_discount);
        mPriceTxt = (TextView) convertView.findViewById(R.id.text_price);
        buyTextView = (TextView) convertView.findViewById(R.id.detail_like_tv);
    }

    @Override
    public void bindTo(final CYZSSuit data, int position, NightMarketDetail extraParam) {
        final NightMarketDetail detailData = extraParam;
        setImageParams();
        ImageLoadUtils.loadImageSized(data.image, mImageView, 400);
        mSuitGoodsNumTxt.setText(data.goodsCount + "件商品");
        // A count of 0 makes the label INVISIBLE, which keeps its space in the layout; the "0件商品"
        // text is still set.
        mSuitGoodsNumTxt.setVisibility(data.goodsCount == 0?View.INVISIBLE:View.VISIBLE);
        mPriceTxt.setText(mContext.getResources().getString(R.string.temair_rmb, String.valueOf(data.price)));
        mCollectTxt.setText(String.valueOf(data.collectCount));
        mCollectImg.setImageResource(data.isCollected?R.drawable.temair_collected:R.drawable.temair_collect);
        // A new listener is made on each bind so that it captures the current suit and detail.
        mCollectLay.setOnClickListener(new NightMarketGroupSuitCollectListener(this,data,extraParam));
        setSuitStatus(data);
        // This must follow setSuitStatus, because it may overwrite the status label with the
        // sold-out text.
        setTimeleftData(data);
        setCYZSIcon(data);
        setBuyButtonState(detailData);

        itemView.setOnClickListener(new NightMarketSuitClickListener(this,detailData,data));
    }

    private void setCYZSIcon(CYZSSuit data) {
        CYZSIcon icon = AppContext.icons.get(data.iconId);
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            mTagView.applyIconLayout(0, icon);
            mTagView.setVisibility(View.VISIBLE);
        } else {
            mTagView.setVisibility(View.GONE);
        }
    }

    private void setBuyButtonState(NightMarketDetail detailData){
        if(detailData.buyButton == null || detailData.buyButton.isShow != 1) {
            buyTextView.setVisibility(View.GONE);
            return;
        }
        buyTextView.setVisibility(View.VISIBLE);
        int defaultTextColor = ContextCompat.getColor(mContext, R.color.theme_color);
        int textColor = StringUtils.parseColorOrDefault(detailData.buyButton.titleColor,defaultTextColor);
        buyTextView.setTextColor(textColor);
        if (!TextUtils.isEmpty(detailData.buyButton.title))
            buyTextView.setText(detailData.buyButton.title);
        int defaultBgColor = ContextCompat.getColor(mContext,R.color.transparent);
        int bgColor = StringUtils.parseColorOrDefault(detailData.buyButton.buttonBackColor,defaultBgColor);
        buyTextView.setBackground(buildBuyBackground(bgColor));

    }

    private void setSuitStatus(CYZSSuit data) {
        // While the discount has not started, the shared label reads 未开始.
        if(data.timeLimitDiscount != null && data.timeLimitDiscount.startTimeLeft > 0){
            mStatusEndTxt.setVisibility(View.VISIBLE);
            mStatusEndTxt.setText("未开始");
        }else{
            mStatusEndTxt.setVisibility(View.GONE);
        }
    }

    private void setTimeleftData(final CYZSSuit data){
        if(data.goodsCount == 0){
            mStatusEndTxt.setVisibility(View.VISIBLE);
            mStatusEndTxt.setText("已售罄");
        }
        // The label can show while the discount is upcoming (startTimeLeft is positive) or running
        // (startTimeLeft is 0 and endTimeLeft is positive). For example, startTimeLeft 0 with
        // endTimeLeft 0 means the discount has ended, and the label is hidden.
        if(data.timeLimitDiscount != null
                && (data.timeLimitDiscount.startTimeLeft > 0 || (data.timeLimitDiscount.startTimeLeft == 0 && data.timeLimitDiscount.endTimeLeft > 0))){
            if(data.timeLimitDiscount.discount > 0){
                setSuitDiscount(data);
            }else{
                mPriceDiscountTxt.setVisibility(View.GONE);
            }
        }else{
            mPriceDiscountTxt.setVisibility(View.GONE);
        }
    }

    private void setSuitDiscount(final CYZSSuit data) {
        // The discount field is scaled by 0.1, so 85 gives 8.5. A value of 100 or more gives 10 or
        // more, and the label is then hidden.
        double discount = data.timeLimitDiscount.discount * 0.1;
        if(discount > 0 && discount < 10) {// 必须小于十折以及不为零折
            mPriceDiscountTxt.setVisibility(View.VISIBLE);
            String sDiscout = StringUtils.roundDecimal(discount, 1);
            if (sDiscout.contains(".0")) {
                // A trailing ".0" is cut off, so 80 becomes "8" and the label reads 搭配购 8 折.
                sDiscout = sDiscout.substring(0, sDiscout.length() - 2);
            }
            mPriceDiscountTxt.setText("搭配购 " + sDiscout + " 折");
        }else{
            mPriceDiscountTxt.setVisibility(View.GONE);
        }
    }

    private void setImageParams() {
        // The width is half of the screen minus the padding, minus the small padding. For example,
        // (1080 - 30) / 2 - 15 gives 510. The ratio is always 2:3.
        int cdvWidth = (AppContext.mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.temair_padding_dim))/2
                - mContext.getResources().getDimensionPixelSize(R.dimen.temair_padding_small_dim);
        mImageView.setWidthFromRatio(cdvWidth,2,3);
    }

    /**
     * Builds a new solid drawable with 2dp rounded corners on each bind, filled with the given
     * colour.
     */
    private GradientDrawable buildBuyBackground(int color){
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(ScreenUtils.dpToPx(2.0F));
        return bg;
    }
}
