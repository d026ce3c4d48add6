/*
 * Binds one CYZSGoods item to a night market goods cell, with the surrounding NightMarketDetail
 * passed in as the extra parameter. bindTo runs a fixed sequence of steps: size and load the
 * image, set the name, status and sold-out labels, choose the price and discount display, set the
 * icon and the buy button, and attach a click listener. The order matters because
 * setTimeDiscountData reads the visibility that setGoodsStatus has just given mStatusTxt. Because
 * holders are reused, the steps set views to VISIBLE or GONE in both branches, so a previous
 * item's state does not remain. setUserPriceShow switches the price area between a normal price
 * layout and a user-tag price layout.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class NightMarketGroupGoodsViewHolder extends CYZSExtraViewHolder<CYZSGoods,NightMarketDetail> {

    private TextView mStatusTxt;
    private TextView mStatusEndTxt;
    private FitImageView mImageView;
    private ChuanyiTagView mTagView;
    private View mUserTagLay;
    private TextView mUserTagTxt;
    private TextView mUserPriceTxt;
    private TextView mNameTxt;
    private View mPriceLay;
    private TextView mPriceDiscountTxt;
    private TextView mPriceTxt;
    /**
     * Stays hidden unless the detail's buy button is present and flagged to show.
     */
    private TextView buyTextView;
    private CYZSDraweeView mTagImageView;

    public NightMarketGroupGoodsViewHolder(Context context,ViewGroup parent){
        super(context,parent, R.layout.layout_night_market_detail_goods);
    }

    @Override
    public void findView(View convertView) {

        mStatusTxt = (TextView) convertView.findViewById(R.id.text_status);
        mStatusEndTxt = (TextView) convertView.findViewById(R.id.text_status_end);
        mImageView = (FitImageView) convertView.findViewById(R.id.cdv_image);
        mTagView = (ChuanyiTagView) convertView.findViewById(R.id.activity_goods_item_tag_img);
        mUserTagLay = convertView.findViewById(R.id.lay_user_tag);
        mUserTagTxt = (TextView) convertView.findViewById(R.id.txt_user_tag);
        mUserPriceTxt = (TextView) convertView.findViewById(R.id.txt_user_price);
        mNameTxt = (TextView) convertView.findViewById(R.id.text_name);
        mPriceLay = convertView.findViewById(R.id.lay_price);
        mPriceDiscountTxt = (TextView) convertView.findViewById(R.id.text_price_discount);
        mPriceTxt = (TextView) convertView.findViewById(R.id.text_price);
        buyTextView = (TextView) convertView.findViewById(R.id.detail_like_tv);
        mTagImageView = (CYZSDraweeView)convertView.findViewById(R.id.price_tag_draweeview);
    }

    @Override
    public void bindTo(final CYZSGoods data,int position, NightMarketDetail extraParam) {
        final NightMarketDetail detailData = extraParam;

        // The image width and ratio are fixed before loading, so the loaded image fits the final
        // cell size.
        setImageParams(data);
        ImageLoadUtils.loadImageSized(data.image, mImageView, 400);
        mNameTxt.setText(data.name);
        // This must run before setTimeleftData, because setTimeDiscountData decides whether to
        // show the discounted price from mStatusTxt's visibility.
        setGoodsStatus(data);
        // The sold-out label depends only on isSoldOut and is independent of the discount state.
        mStatusEndTxt.setVisibility(data.isSoldOut?View.VISIBLE:View.GONE);
        setTimeleftData(data);
        setCYZSIcon(data);
        setBuyButtonState(detailData);

        // A new listener is made on each bind so that it captures the current goods and detail,
        // not those of an item this holder showed before.
        itemView.setOnClickListener(new NightMarketGroupGoodsClickListener(this,detailData,data));
    }

    private void setCYZSIcon(CYZSGoods data) {
        // Looks up the icon in the app-wide icons map by iconId. If there is no entry, or the
        // entry has an empty icon string, the tag view is hidden.
        CYZSIcon icon = AppContext.icons.get(data.iconId);
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            mTagView.applyIconLayout(0, icon);
            mTagView.setVisibility(View.VISIBLE);
        } else {
            mTagView.setVisibility(View.GONE);
        }
    }

    private void setGoodsStatus(CYZSGoods data) {
        // The status label shows only while a time-limited discount exists and has not started
        // yet, that is, while startTimeLeft is positive.
        if(data.timeLimitDiscount != null && data.timeLimitDiscount.startTimeLeft > 0){
            mStatusTxt.setVisibility(View.VISIBLE);
        }else{
            mStatusTxt.setVisibility(View.GONE);
        }
    }

    private void setBuyButtonState(NightMarketDetail detailData){
        // Any isShow value other than 1, or a missing buyButton, hides the button; the early
        // return skips all styling.
        if(detailData.buyButton == null || detailData.buyButton.isShow != 1) {
            buyTextView.setVisibility(View.GONE);
            return;
        }
        buyTextView.setVisibility(View.VISIBLE);
        int defaultTextColor = ContextCompat.getColor(mContext, R.color.theme_color);
        // The server colour string is parsed with theme_color as the default value.
        int textColor = StringUtils.parseColorOrDefault(detailData.buyButton.titleColor,defaultTextColor);
        buyTextView.setTextColor(textColor);
        // When the title is empty, the text set by the layout or by an earlier bind stays on the
        // button.
        if (!TextUtils.isEmpty(detailData.buyButton.title))
            buyTextView.setText(detailData.buyButton.title);
        int defaultBgColor = ContextCompat.getColor(mContext,R.color.transparent);
        // The background colour defaults to transparent and is drawn through the rounded drawable
        // from buildBuyBackground.
        int bgColor = StringUtils.parseColorOrDefault(detailData.buyButton.buttonBackColor,defaultBgColor);
        buyTextView.setBackground(buildBuyBackground(bgColor));

    }

    private void setTimeleftData(final CYZSGoods data){
        //设置打标图片
        if(data.priceTagImage != null && !TextUtils.isEmpty(data.priceTagImage.image)){
            mTagImageView.setVisibility(View.VISIBLE);
            // The ratio is width over height, with 200 used when the height is 0 so the division
            // stays defined. For example, 300 by 100 gives 3.0, and 300 by 0 gives 1.5.
            float whRatio = (float)data.priceTagImage.getWidth() / (data.priceTagImage.getHeight() == 0?200:data.priceTagImage.getHeight());
            mTagImageView.setAspectRatio(whRatio);
            ImageLoadUtils.loadImageSized(data.priceTagImage.getImage(),mTagImageView,500);
        }else{
            mTagImageView.setVisibility(View.GONE);
        }

        // There are three price paths. Type 1 shows the user-tag price block, any other type goes
        // through setTimeDiscountData, and when there is no discount the plain price is shown.
        if(data.timeLimitDiscount != null){
            if(data.timeLimitDiscount.type == 1) {
                setUserPriceShow(true);
                mUserTagTxt.setText(data.timeLimitDiscount.userTag);
                // In user-tag mode the discount price goes into the user price text, and
                // setUserPriceShow(true) has already hidden the normal price layout.
                mUserPriceTxt.setText(mContext.getResources().getString(R.string.temair_rmb, String.valueOf(data.timeLimitDiscount.price)));

            } else {
                setTimeDiscountData(data);
            }
        }else{
            // With no time-limited discount, the plain price is shown and the not-started label is
            // hidden.
            mPriceTxt.setText(mContext.getResources().getString(R.string.temair_rmb, String.valueOf(data.price)));
            mStatusTxt.setVisibility(View.GONE);
            // The activity tag appears only when no price tag image is shown, so the two are never
            // visible together.
            if (!TextUtils.isEmpty(data.activityTag) && (data.priceTagImage == null || TextUtils.isEmpty(data.priceTagImage.image))) {
                mPriceDiscountTxt.setVisibility(View.VISIBLE);
                mPriceDiscountTxt.setText(data.activityTag);
            }else{
                mPriceDiscountTxt.setVisibility(View.GONE);
            }
            setUserPriceShow(false);
        }



    }

    private void setTimeDiscountData(final CYZSGoods data) {
        setUserPriceShow(false);
        // This depends on mStatusTxt having just been set by setGoodsStatus. For example, if
        // startTimeLeft is 0 and endTimeLeft is 0, the status is hidden and the window has ended,
        // so the else branch shows the plain price.
        if (mStatusTxt.getVisibility() == View.VISIBLE || (data.timeLimitDiscount != null && data.timeLimitDiscount.startTimeLeft == 0 && data.timeLimitDiscount.endTimeLeft > 0)) {//如果打标已出现,或者时间锁已开始,则显示限时折扣
            mPriceTxt.setText(mContext.getResources().getString(R.string.temair_rmb, String.valueOf(data.timeLimitDiscount.price)));
            // Any difference between the discount price and originPrice counts as a discount and
            // leads to the discount label.
            if (data.timeLimitDiscount.price != data.originPrice) {//有限时折扣
                setGoodsDiscount(data);
            } else {
                if (!TextUtils.isEmpty(data.activityTag) && (data.priceTagImage == null || TextUtils.isEmpty(data.priceTagImage.image))) {//没有打标的情况下才有角标
                    mPriceDiscountTxt.setVisibility(View.VISIBLE);
                    mPriceDiscountTxt.setText(data.activityTag);
                }else{
                    mPriceDiscountTxt.setVisibility(View.GONE);
                }
            }
        } else {
            // This is reached when the discount has not been signalled as upcoming and is not
            // running, so the plain price is shown.
            mPriceTxt.setText(mContext.getResources().getString(R.string.temair_rmb, String.valueOf(data.price)));
            if (!TextUtils.isEmpty(data.activityTag) && (data.priceTagImage == null || TextUtils.isEmpty(data.priceTagImage.image))) {//没有打标的情况下才有角标
                mPriceDiscountTxt.setVisibility(View.VISIBLE);
                mPriceDiscountTxt.setText(data.activityTag);
            }else{
                mPriceDiscountTxt.setVisibility(View.GONE);
            }
        }
    }


    /**
     * With show true, the price layout is hidden, the user-tag layout is shown and the name
     * gravity is TOP. With show false, the reverse applies and the name gravity is BOTTOM.
     */
    private void setUserPriceShow(boolean show) {
        if (show) {
            mPriceLay.setVisibility(View.GONE);
            mUserTagLay.setVisibility(View.VISIBLE);
            mNameTxt.setGravity(Gravity.TOP);
        } else {
            mPriceLay.setVisibility(View.VISIBLE);
            mUserTagLay.setVisibility(View.GONE);
            mNameTxt.setGravity(Gravity.BOTTOM);
        }
    }


    private void setGoodsDiscount(final CYZSGoods data) {
        double discount = 0;
        if (data.originPrice != 0) {
            // The ratio to originPrice, times 10, expresses the discount in tenths of the original
            // price. When originPrice is 0, discount stays 0 and the label is hidden below.
            discount = data.timeLimitDiscount.price / data.originPrice * 10;
        }
        // The label is shown only for values strictly between 0 and 10, and only when no price tag
        // image is shown.
        if(discount > 0 && discount < 10 && (data.priceTagImage == null || TextUtils.isEmpty(data.priceTagImage.image))) {// 必须小于十折以及不为零折
            mPriceDiscountTxt.setVisibility(View.VISIBLE);
            String sDiscout = StringUtils.roundDecimal(discount, 1);
            // A trailing ".0" is cut off, so "8.0" becomes "8" and the label reads 限时8折, while
            // "7.5" is kept as it is.
            if (sDiscout.contains(".0")) {
                sDiscout = sDiscout.substring(0, sDiscout.length() - 2);
            }
            mPriceDiscountTxt.setText("限时" + sDiscout + "折");
        }else{
            mPriceDiscountTxt.setVisibility(View.GONE);
        }
    }

    private void setImageParams(CYZSGoods goods) {
        int w;
        int h;
        // When there is no usable aspect ratio, the image falls back to a 2:3 width to height
        // ratio.
        if (goods.aspectRatio != null && goods.aspectRatio.isWHCanUse()) {
            w = goods.aspectRatio.width;
            h = goods.aspectRatio.height;
        } else {
            w = 2;
            h = 3;
        }
        // The cell width is half of the screen width minus a 5dp gap. For example, with a 1080px
        // screen and 5dp equal to 15px, (1080 - 15) / 2 gives 532.
        int width = (int) ((AppContext.mScreenWidth - ScreenUtils.dpToPx(5.0F)) / 2 + 0.5f);
        mImageView.setWidthFromRatio(width, w, h);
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
