/*
 * Binds a GoodsDetailInfoModel to the info block at the top of a goods detail page: name,
 * description, price and struck-through original price, a discount badge, overseas and promise
 * rows, a price forecast banner, review and sales counts, and a brand image. bindData is the
 * single entry point. It fills the plain texts, then calls the section binders, and calls
 * updatePriceStyle last so background, padding and price colour match what the binders chose. Two
 * CountDownTimer fields drive the time-limited discount and the user-price countdowns. Each is
 * cancelled before it is replaced and again when the view leaves the window.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

public class GoodsDetailInfoLay extends FrameLayout {
    Context context;
    private TextView userTagText;
    private TextView userPriceText;
    private TextView userOriginPriceText;
    /**
     * Package-private, like userPriceLay, priceLay and timeLeftView, so other classes in this
     * package can reach these views directly.
     */
    GoodsUserPriceTimeoutTextView userPriceTimeoutText;
    private TextView userPriceTimeoutDescText;
    View userPriceLay;
    private View topLay;
    private TextView nameText;
    private TextView descriptionText;
    private TextView priceText;
    private TextView originPriceText;
    private ShapeTextView discountText;
    private ShapeTextView overseasShippingText;
    View priceLay;
    GoodsDetailDiscountView timeLeftView;
    private GoodsDetailSeckillLay seckillLay;
    private View promiseLay;
    private TextView promiseNameText;
    private TextView promiseDescText;
    private TextView promiseLinkText;
    private View priceForecastLay;
    private FitImageView priceForecastBgImage;
    private TextView priceForecastContentText;
    private TextView saleCountText;
    private TextView collectCountText;
    private TextView percentCountText;
    private View brandAuthLay;
    private FitImageView brandAuthImage;

    //タイムアウトのカウントダウン
    private CountDownTimer timeLimitTimer;
    //ユーザー価格のカウントダウン
    private CountDownTimer userPriceTimer;
    boolean dirty;
    public GoodsDetailInfoLay(Context context) {
        super(context);
        initView(context);

    }

    public GoodsDetailInfoLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailInfoLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only this four-argument FrameLayout constructor needs API 21. Like the other three, it does
     * nothing beyond calling initView.
     */
    @TargetApi(21)
    public GoodsDetailInfoLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout into this FrameLayout and caches every child view. Each bind method
     * assumes this has run, which every constructor ensures.
     */
    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.goods_detail_info_lay, this);
        userPriceLay = findViewById(R.id.user_price_lay);
        userTagText = (TextView) findViewById(R.id.txt_user_tag);
        userPriceText = (TextView) findViewById(R.id.txt_user_price);
        userOriginPriceText = (TextView) findViewById(R.id.txt_user_origin_price);
        userPriceTimeoutText = (GoodsUserPriceTimeoutTextView) findViewById(R.id.txt_user_price_timeout);
        userPriceTimeoutDescText = (TextView) findViewById(R.id.txt_user_price_timeout_desc);
        topLay = findViewById(R.id.goods_info_top_lay);
        ImageLoadUtils.setStrikeThrough(userOriginPriceText);

        nameText = (TextView) findViewById(R.id.goods_name);
        descriptionText = (TextView) findViewById(R.id.goods_description);

        priceLay = findViewById(R.id.price_lay);
        priceText = (TextView) findViewById(R.id.txt_price);
        originPriceText = (TextView) findViewById(R.id.txt_origin_price);
        discountText = (ShapeTextView) findViewById(R.id.txt_discount);
        overseasShippingText = (ShapeTextView) findViewById(R.id.txt_overseas_shipping);

        seckillLay = (GoodsDetailSeckillLay) findViewById(R.id.seckill_price_lay);
        timeLeftView = (GoodsDetailDiscountView) findViewById(R.id.txt_discount_timeleft);
        ImageLoadUtils.setStrikeThrough(originPriceText);

        promiseLay = findViewById(R.id.promise_lay);
        promiseNameText = (TextView) findViewById(R.id.txt_promise_name);
        promiseDescText = (TextView) findViewById(R.id.txt_promise_desc);
        promiseLinkText = (TextView) findViewById(R.id.txt_promise_link);

        priceForecastLay = findViewById(R.id.price_porecast_lay);
        priceForecastBgImage = (FitImageView) findViewById(R.id.price_porecast_bg);
        priceForecastContentText = (TextView) findViewById(R.id.price_porecast_content);

        saleCountText = (TextView) findViewById(R.id.sale_count);
        collectCountText = (TextView) findViewById(R.id.collect_count);
        percentCountText = (TextView) findViewById(R.id.percent_count);

        brandAuthLay = findViewById(R.id.brand_auth_lay);
        brandAuthImage = (FitImageView) findViewById(R.id.brand_auth);
    }
    /**
     * A null model leaves every view in whatever state it already had.
     */
    public void bindData(GoodsDetailInfoModel detailModel){
        if(detailModel != null){
            nameText.setText(TextUtils.isEmpty(detailModel.name)? "" : detailModel.name);
            if(!TextUtils.isEmpty(detailModel.description)){
                descriptionText.setText(detailModel.description);
                descriptionText.setVisibility(View.VISIBLE);
            }else{
                descriptionText.setVisibility(View.GONE);
            }

            priceText.setText(getResources().getString(R.string.good_price, detailModel.price));

            // The original price is shown only when it is set and strictly above the selling
            // price, so equal or lower values hide it.
            if(detailModel.originPrice != 0 && detailModel.originPrice > detailModel.price){
                originPriceText.setVisibility(View.VISIBLE);
                originPriceText.setText(getResources().getString(R.string.good_price, detailModel.originPrice));
            }else{
                originPriceText.setVisibility(View.GONE);
            }
            //价格折扣计算
            double discount = 0;
            // Skipping the division when originPrice is 0 keeps discount at 0, which the check
            // below treats as "no badge".
            if(detailModel.originPrice != 0){
                discount = detailModel.price / detailModel.originPrice * 10;
            }

            // The badge is only for a real markdown strictly between 0 and 10 tenths. A discount
            // of 6.8 shows as 6.8折, while 0 (no price) or 10 and above (no saving) hide it.
            if(discount > 0 && discount < 10){
                String discountStr = StringUtils.roundDecimal(discount, 1);
                // After rounding to one decimal, a string such as "7.0" loses its last two
                // characters and shows as 7折.
                if(discountStr.contains(".0")){
                    discountStr = discountStr.substring(0, discountStr.length() - 2);
                }
                discountText.setFillColor(getResources().getColor(R.color.cyzs_purple_8A5899));
                discountText.setText(discountStr + "折");
                // Called after setFillColor, so the unfilled style (transparent fill, purple text)
                // is what remains for the plain discount badge.
                setDiscountStyle(false);
                discountText.setVisibility(View.VISIBLE);
            }
            else{
                discountText.setVisibility(View.GONE);
            }

            overseasShippingText.setVisibility(detailModel.isOverseasShopping()? View.VISIBLE : View.GONE);

            // bindDiscount may overwrite the price, discount badge and price row set above, so it
            // must run after them. updatePriceStyle must run last.
            bindDiscount(detailModel);

            bindPromise(detailModel);

            bindPriceForecast(detailModel);

            bindCommentAndSale(detailModel);

            bindBrandAuth(detailModel);

            updatePriceStyle(detailModel);
        }
    }

    //タイムアウト　ユーザー価格　秒殺
    private void bindDiscount(GoodsDetailInfoModel detailModel){
        // Decides which promotion owns the price area. A type 1 user-price discount wins over a
        // seckill, and an active seckill wins over any other time-limited discount. With neither,
        // bindTimeLimitDiscount runs, which also hides the countdown views when there is no
        // discount at all.
        if(detailModel.timeLimitDiscount == null || detailModel.timeLimitDiscount.type != 1){
            if(detailModel.secKill != null && detailModel.secKill.dataCanUse()){
                bindSecKill(detailModel);
            }else{
                bindTimeLimitDiscount(detailModel);
            }
        }else{
            bindTimeLimitDiscount(detailModel);
        }
    }

    /**
     * 更新定价信息的展示样式
     * @param detailModel
     */
    private void updatePriceStyle(GoodsDetailInfoModel detailModel){
        // The tinted background is used only while a type 0 discount is running and no seckill is
        // active. Every other case gets white.
        if(isTimeLimitOngoing(detailModel)){
            if(isSecKillActive(detailModel)){
                topLay.setBackgroundResource(R.color.white);
            }else{
                topLay.setBackgroundResource(R.color.cyzs_white_F6F1F7);
            }

        }else{
            topLay.setBackgroundResource(R.color.white);
        }


        // A user-price discount or an active seckill shows its own banner at the top, so the top
        // padding drops from 15dp to 10dp.
        if(isUserPriceTimeLimit(detailModel) || isSecKillActive(detailModel)){
            topLay.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        }else{
            topLay.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        }

        // The price turns purple only for a running type 0 discount, and never for overseas or
        // pre-sale goods.
        if(isPriceHighlighted(detailModel)){
            priceText.setTextColor(context.getResources().getColor(R.color.cyzs_purple_8A5899));
        }else{
            priceText.setTextColor(context.getResources().getColor(R.color.cyzs_gray_333333));
        }
    }

    /**
     * 价格文本是否高亮
     * @param detailModel
     * @return
     */
    private boolean isPriceHighlighted(GoodsDetailInfoModel detailModel){
        return isTimeLimitOngoing(detailModel) && !detailModel.isOverseasShopping() && !detailModel.futureGoods;
    }

    /**
     * 判断限时优惠是否正在进行
     * @param detailModel
     * @return
     */
    private boolean isTimeLimitOngoing(GoodsDetailInfoModel detailModel){
        // The discount counts as ongoing only once it has started, i.e. startTimeLeft is 0 or
        // less.
        return detailModel.timeLimitDiscount != null && detailModel.timeLimitDiscount.dataCanUse()
                && detailModel.timeLimitDiscount.type == 0 && detailModel.timeLimitDiscount.startTimeLeft <= 0;

    }

    /**
     * 是否是用户价限时优惠
     * @param detailModel
     * @return
     */
    private boolean isUserPriceTimeLimit(GoodsDetailInfoModel detailModel){
        // Unlike isTimeLimitOngoing, this ignores startTimeLeft, so a user-price discount that has
        // not started yet still counts.
        return detailModel.timeLimitDiscount != null && detailModel.timeLimitDiscount.dataCanUse()
                && detailModel.timeLimitDiscount.type == 1;
    }

    /**
     * 是否是有效的秒杀
     * @param detailModel
     * @return
     */
    private boolean isSecKillActive(GoodsDetailInfoModel detailModel){
        return detailModel.secKill != null && detailModel.secKill.dataCanUse();
    }

    private void bindTimeLimitDiscount(GoodsDetailInfoModel detailModel){
        if(detailModel.timeLimitDiscount != null){
            // Types other than 0 and 1 fall through the switch and leave every view as it was.
            switch (detailModel.timeLimitDiscount.type) {
                case 0:
                    userPriceLay.setVisibility(View.GONE);
                    long startTimeLeft = detailModel.timeLimitDiscount.startTimeLeft;
                    // startTimeLeft is in seconds, as the *1000 for postDelayed's milliseconds
                    // shows. For example, 30 schedules ShowInfoRunnable 30000 ms later and keeps
                    // the countdown hidden until then.
                    if (startTimeLeft > 0) {
                        timeLeftView.setVisibility(View.GONE);
                        timeLeftView.postDelayed(new ShowInfoRunnable(this, detailModel), startTimeLeft * 1000);
                    } else {
                        startTimeLimitCountDown(detailModel);
                    }
                    break;
                case 1:
                    timeLeftView.setVisibility(View.GONE);
                    priceLay.setVisibility(View.GONE);
                    userPriceText.setText(getResources().getString(R.string.good_price, detailModel.timeLimitDiscount.price));
                    userTagText.setText(detailModel.timeLimitDiscount.userTag + "：");
                    userOriginPriceText.setText("普通购买价：￥" + detailModel.timeLimitDiscount.presentPrice);
                    // Before the user price starts, the normal price row is shown again instead of
                    // the user-price banner.
                    if (detailModel.timeLimitDiscount.startTimeLeft > 0) {
                        userPriceLay.setVisibility(View.GONE);
                        priceLay.setVisibility(View.VISIBLE);
                    } else {
                        startUserPriceCountDown(detailModel);
                    }
                    break;
            }
        }else{
            // With no discount data, both countdown areas are hidden so a previous bind cannot
            // leave them visible.
            timeLeftView.setVisibility(View.GONE);
            userPriceLay.setVisibility(View.GONE);
        }
    }
    /**
     * タイムアウト
     * @param detailModel
     */
    final void startTimeLimitCountDown(final GoodsDetailInfoModel detailModel){
        // endTimeLeft is a number of seconds. At 0 or below the discount is over and only the
        // countdown view is hidden.
        long endTimeLeft = detailModel.timeLimitDiscount.endTimeLeft;
        if(endTimeLeft > 0){
            timeLeftView.setVisibility(View.VISIBLE);
            // Writes the discount price back into the model, so later readers of detailModel.price
            // see the discounted value, not the list price.
            detailModel.price = detailModel.timeLimitDiscount.price;
            priceText.setText(getResources().getString(R.string.good_price, detailModel.price));
            if(detailModel.originPrice != 0 && detailModel.originPrice > detailModel.price){
                originPriceText.setVisibility(View.VISIBLE);
                originPriceText.setText(getResources().getString(R.string.good_price, detailModel.originPrice));
            }else{
                originPriceText.setVisibility(View.GONE);
            }
            //価格割引の計算
            double discount = 0;
            if(detailModel.originPrice != 0){
                discount = detailModel.price / detailModel.originPrice * 10;
            }

            // Same rounding rule as bindData, but prefixed with 限时 and drawn filled. When the
            // ratio is out of range, the badge keeps whatever visibility bindData gave it.
            if(discount > 0 && discount < 10){
                String discountStr = StringUtils.roundDecimal(discount, 1);
                if(discountStr.contains(".0")){
                    discountStr = discountStr.substring(0, discountStr.length() - 2);
                }
                discountText.setText("限时" + discountStr + "折");
                setDiscountStyle(true);
                discountText.setVisibility(View.VISIBLE);
            }
            timeLeftView.setTime(DateUtils.splitDurationDhms(endTimeLeft));

            // Cancelling first keeps a single timer ticking when this runs more than once, such as
            // a rebind or the delayed start.
            if(timeLimitTimer != null){
                timeLimitTimer.cancel();
            }
            // Ticks once per second for endTimeLeft seconds. For example, 3600 becomes 3600000 ms
            // with a 1000 ms interval.
            timeLimitTimer = new PrimaryCountdownTimer(this, endTimeLeft * 1000L, 1000);
            timeLimitTimer.start();
        }else{
            timeLeftView.setVisibility(View.GONE);
        }
    }

    /**
     * true gives a filled purple badge with white text for time-limited discounts. false gives a
     * transparent badge with purple text.
     */
    private void setDiscountStyle(boolean hasTimeLeft){
        if(hasTimeLeft){
            discountText.setFillColor(context.getResources().getColor(R.color.cyzs_purple_8A5899));
            discountText.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            discountText.setFillColor(context.getResources().getColor(R.color.white_transparent_00));
            discountText.setTextColor(context.getResources().getColor(R.color.cyzs_purple_8A5899));
        }
    }

    /**
     * ユーザー価格カウントダウン
     * @param detailModel
     */
    private void startUserPriceCountDown(GoodsDetailInfoModel detailModel){
        long endTimeLeft = detailModel.timeLimitDiscount.endTimeLeft;
        if(endTimeLeft > 0){
            userPriceLay.setVisibility(View.VISIBLE);
            // Uses splitDurationHms here, while the type 0 countdown uses splitDurationDhms.
            userPriceTimeoutText.setTime(DateUtils.splitDurationHms(endTimeLeft));

            // As with timeLimitTimer, the old timer is cancelled before it is replaced so only one
            // updates the view.
            if(userPriceTimer != null){
                userPriceTimer.cancel();
            }
            userPriceTimer = new SecondaryCountdownTimer(this, endTimeLeft * 1000L, 1000);
            userPriceTimer.start();
        }else{
            // An already-ended user price falls back to the normal price row.
            userPriceLay.setVisibility(View.GONE);
            priceLay.setVisibility(View.VISIBLE);
        }
    }

    private void bindSecKill(GoodsDetailInfoModel detailModel){
        // bindSecKill is passed the original price along with the seckill data so the seckill
        // layout can show it, and the normal price row is hidden meanwhile.
        if(isSecKillActive(detailModel)){
            priceLay.setVisibility(View.GONE);
            seckillLay.bindSeckill(detailModel.secKill, detailModel.originPrice);
            // A fresh ActivityFinishCallback holding this view is registered on each bind.
            seckillLay.setSeckillEndListener(new ActivityFinishCallback(this));
        }else{
            seckillLay.setVisibility(View.GONE);
            priceLay.setVisibility(View.VISIBLE);
        }

    }

    private void bindPromise(GoodsDetailInfoModel detailModel){
        // Overseas goods take precedence. A pre-sale item that is also overseas shows the overseas
        // promise only.
        if(detailModel.isOverseasShopping()){
            promiseLay.setVisibility(View.VISIBLE);
            promiseNameText.setText("海淘");
            promiseDescText.setText(detailModel.overseasShoppingShippingTip);
            promiseLinkText.setText("海淘承诺>");
            promiseLay.setOnClickListener(new OverseasPromiseClickListener(this, detailModel));
        }else if(detailModel.futureGoods){
            // Pre-sale goods with no positive futureDays get no promise row.
            if(detailModel.futureDays > 0){
                promiseNameText.setText("预售");
                promiseLinkText.setText("预售承诺>");
                promiseLay.setVisibility(View.VISIBLE);
                promiseDescText.setText(detailModel.futureGoodsShippingTip);
                promiseLay.setOnClickListener(new FuturePromiseClickListener(this));
            }else{
                promiseLay.setVisibility(View.GONE);
            }

        }else{
            promiseLay.setVisibility(View.GONE);
        }
    }

    private void bindPriceForecast(GoodsDetailInfoModel detailModel){
        if(detailModel.priceForecast != null){
            priceForecastLay.setVisibility(View.VISIBLE);
            // The background is drawn only when the image reports usable width and height.
            // Otherwise it is hidden and the text gets a 10dp bottom padding in its place.
            if(detailModel.priceForecast.backgroundImage != null && detailModel.priceForecast.backgroundImage.isWHImageCanUse()){
                priceForecastBgImage.setVisibility(View.VISIBLE);
                CYZSImage forecastImage = detailModel.priceForecast.backgroundImage;
                // Sizes the image to the full screen width, with its height following the image's
                // own width and height ratio.
                priceForecastBgImage.setWidthFromRatio(AppContext.getScreenWidth(), forecastImage.width, forecastImage.height);
                ImageLoadUtils.loadImageSized(forecastImage.image, priceForecastBgImage, 600);
                priceForecastContentText.setPadding(0, 0, 0, 0);
            }else{
                priceForecastBgImage.setVisibility(View.GONE);
                priceForecastContentText.setPadding(0, 0, 0, ScreenUtils.dpToPx(10));
            }
            setPriceForecastContent(detailModel.priceForecast.content, detailModel.priceForecast.priceColor, detailModel.priceForecast.contentColor);
        }else{
            priceForecastLay.setVisibility(View.GONE);
        }
    }
    private void setPriceForecastContent(String text, String priceColorStr, String contentColorStr){
        // These defaults stay in force when a colour string is empty or when Color.parseColor
        // rejects it with IllegalArgumentException.
        int contentColor = Color.WHITE;
        int priceColor = getResources().getColor(R.color.cyzs_purple_D075EA);
        try{
            if(!TextUtils.isEmpty(contentColorStr)){
                contentColor = Color.parseColor(contentColorStr);
            }
        }catch(IllegalArgumentException e) {
            e.printStackTrace();
        }
        try{
            if(!TextUtils.isEmpty(priceColorStr)){
                priceColor = Color.parseColor(priceColorStr);
            }
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }

        priceForecastContentText.setTextColor(contentColor);

        // 内容中用{}标出价格部分
        int priceStart = text.indexOf("{");
        int priceEnd = text.indexOf("}");
        String contentText = text.replaceAll("\\{", "").replaceAll("\\}", "");
        // Removing the "{" shifts every later character left by one, so the closing index is
        // reduced to match. With "Now {$99} only", priceStart is 4, "}" is at 8 and becomes 7, and
        // the span 4 to 7 in "Now $99 only" covers "$99".
        priceEnd -= 1;

        // Only the first brace pair is coloured, though replaceAll strips every brace. Without a
        // valid pair the raw text, braces included, is shown unstyled.
        if(priceStart >= 0 && priceEnd > 0 && (priceEnd > priceStart) && priceStart < contentText.length() && priceEnd <= contentText.length()){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentText);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(priceColor), priceStart, priceEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceForecastContentText.setText(spannableStringBuilder);
        }else{
            priceForecastContentText.setText(text);
        }



    }

    private void bindCommentAndSale(GoodsDetailInfoModel detailModel){
        if(detailModel.commentStatistics != null){
            percentCountText.setVisibility(View.VISIBLE);
            // A goodPercent rounded to one decimal is formatted into good_percent_tips. When there
            // are no comments yet, 暂无评价 is shown in its place.
            if(detailModel.commentStatistics.commentCount > 0){
                String formatText = StringUtils.roundDecimal(detailModel.commentStatistics.getGoodPercent(), 1);
                String percentTips = getResources().getString(R.string.good_percent_tips, formatText);
                percentCountText.setText(percentTips);
            }else{
                percentCountText.setText("暂无评价");
            }
        }else{
            // INVISIBLE rather than GONE keeps the space for the percentage so the neighbouring
            // counts do not move.
            percentCountText.setVisibility(View.INVISIBLE);
        }

        // Zero or negative counts show placeholder text instead of a formatted number, and the
        // same applies to collectCount below.
        String saleCount = detailModel.soldInOuter > 0 ? getResources().getString(R.string.good_sale_count, detailModel.soldInOuter) : "暂无销量";
        saleCountText.setText(saleCount);
        String collectCount = detailModel.collectCount > 0? getResources().getString(R.string.good_collect_count, detailModel.collectCount) : "暂无喜欢";
        collectCountText.setText(collectCount);
    }

    private void bindBrandAuth(GoodsDetailInfoModel detailModel){
        // The brand image row appears only for a specialService image with usable dimensions,
        // scaled to screen width like the forecast background.
        if(detailModel.ownerInfo.specialService != null && detailModel.ownerInfo.specialService.isWHImageCanUse()){
            brandAuthLay.setVisibility(View.VISIBLE);
            brandAuthImage.setWidthFromRatio(AppContext.getScreenWidth(), detailModel.ownerInfo.specialService.width, detailModel.ownerInfo.specialService.height);
            ImageLoadUtils.loadImageHolder(detailModel.ownerInfo.specialService.image, brandAuthImage, 0, R.drawable.def_loading_img);
        }else{
            brandAuthLay.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timers are cancelled here because a CountDownTimer keeps firing on its own schedule
        // and would go on updating views that are no longer shown.
        if(timeLimitTimer != null){
            timeLimitTimer.cancel();
        }
        if(userPriceTimer != null){
            userPriceTimer.cancel();
        }
        // The seckill layout's countdown is stopped along with the two timers owned here.
        seckillLay.cancelCountDown();
    }
}
