/*
 * Fills the goods-detail header section with the name, description, price, original price and
 * discount badge, plus one of three deal blocks: a time-limited discount, an exclusive price or a
 * flash sale. It also fills the promise row, price forecast, comment/sold/liked counts, up to two
 * promotions and a special-service image. initView inflates the layout and caches the child views.
 * bind then takes a GoodsDetailInfoModel and runs the section binders in a fixed order. The
 * discount binders overwrite the plain price text, and updatePriceStyle reads the same model flags
 * last. Countdown timers keep running across binds until onDetachedFromWindow cancels them.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.ui.page.goods.detail.dialog.GoodsDetailPromotionDialog;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.common.widget.ShapeTextView;

/**
 * 商品详情头部--商品展示及价格部门
 */
public class GoodsDetailInfoLay extends FrameLayout {

    /**
     * 4:领券购买的标签
     */
    private TextView userTagText;

    /**
     * 4:领券购买的价格
     */
    private TextView discountPriceText;

    /**
     * 4:普通购买的价格
     */
    private TextView normalPriceText;

    /**
     * 4:距离领券购买结束时间的倒计时
     */
    GoodsUserPriceTimeoutTextView countDownText;

    /**
     * 4:倒计时标签
     */
    private TextView timeoutLabelText;

    /**
     * 4: 领券购买的布局
     */
    View countDownLayout;

    /**
     * ---------------------------------------------------------------------------------------
     * 5、价格布局
     */
    private View priceContainer;

    /**
     * 5、商品名称，说明
     */
    private TextView titleText, descriptionText;

    /**
     * 5、商品价格
     */
    private TextView priceText;

    /**
     * 5、商品原价
     */
    private TextView originPriceText;

    /**
     * 5.1、折扣标签
     */
    private ShapeTextView discountBadge;

    /**
     * 6.1、售价下面分割线
     */
    View priceDivider;

    /**
     * 5.1、海淘标签
     */
    private ShapeTextView overseasBadge;

    /**
     * 5.2、秒杀布局
     */
    private GoodsDetailSeckillLay secKillLayout;

    /**
     * 5.3、限时折扣
     */
    GoodsDetailDiscountView discountView;

    /**
     * ---------------------------------------------------------------------------------------
     * 5、商品承诺布局(包括 预售、海淘)
     */
    private View promiseLayout;
    /**
     * 5、商品承诺-标题
     */
    private TextView promiseTitleText;
    /**
     * 5、商品承诺--发货提示
     */
    private TextView shippingTipText;
    /**
     * 5、商品承诺--连接内容描述
     */
    private TextView promiseLinkText;

    /**
     * ---------------------------------------------------------------------------------------
     * 6、评论，收藏，销量
     */
    private TextView soldText, likeText, commentText;

    /**
     * ---------------------------------------------------------------------------------------
     * 7、促销
     */
    private RelativeLayout promotionsLayout;
    /**
     * Row 2 is made visible only when the model carries a second promotion.
     */
    private LinearLayout promotionRow1, promotionRow2;
    private TextView promotionType1Text, promotionType2Text, promotionName1Text, promotionName2Text;
    GoodsDetailPromotionDialog promotionDialog;

    /**
     * ---------------------------------------------------------------------------------------
     * 2、特殊服务
     */
    private View specialServiceLayout;
    private FitImageView specialServiceImage;

    /**
     * ---------------------------------------------------------------------------------------
     * 9、价格预测
     */
    private View priceForecastLayout;
    private FitImageView forecastImage;
    private TextView forecastText;
    /**
     * secKillCountDown holds the SeckillCountDownTimer started for a type-0 time-limited discount,
     * and timeLimitCountDown holds the PriceCountDownTimer for a type-1 exclusive price; each is
     * cancelled before being replaced and again on detach.
     */
    private CountDownTimer secKillCountDown, timeLimitCountDown;
    /**
     * Set by initView and used for color lookups in setDiscountStyle and updatePriceStyle.
     */
    Context context;
    boolean isDiscountShown;

    /**
     * Each constructor forwards to the matching FrameLayout constructor and then calls initView,
     * so the child views exist right after construction however the view is created.
     */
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
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsDetailInfoLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with this view as the parent, so the findViewById calls below search this
        // view's own children.
        LayoutInflater.from(context).inflate(R.layout.lay_info_goods_detail, this);
        countDownLayout = findViewById(R.id.usercount_down_layout);
        userTagText = (TextView) findViewById(R.id.user_label);
        discountPriceText = (TextView) findViewById(R.id.discount_price);
        normalPriceText = (TextView) findViewById(R.id.normal_price);
        countDownText = (GoodsUserPriceTimeoutTextView) findViewById(R.id.usercount_down);
        timeoutLabelText = (TextView) findViewById(R.id.timeout_label);
        priceContainer = findViewById(R.id.goods_layout);
        // The strike-through is set once here on both "old price" texts, and later setText calls
        // keep it.
        ImageLoadUtils.setStrikeThrough(normalPriceText);
        titleText = (TextView) findViewById(R.id.title);
        descriptionText = (TextView) findViewById(R.id.description);
        priceDivider = findViewById(R.id.goods_divide);
        priceText = (TextView) findViewById(R.id.price);
        originPriceText = (TextView) findViewById(R.id.origin_price);
        discountBadge = (ShapeTextView) findViewById(R.id.price_discount_badge);
        overseasBadge = (ShapeTextView) findViewById(R.id.overseas_badge);
        secKillLayout = (GoodsDetailSeckillLay) findViewById(R.id.usercount_down_layout_sec_kill);
        discountView = (GoodsDetailDiscountView) findViewById(R.id.discounted_time_detail);
        ImageLoadUtils.setStrikeThrough(originPriceText);
        promiseLayout = findViewById(R.id.goods_promise_ll);
        promiseTitleText = (TextView) findViewById(R.id.goods_promise_title);
        shippingTipText = (TextView) findViewById(R.id.goods_promise_content);
        promiseLinkText = (TextView) findViewById(R.id.goods_promise_link);
        priceForecastLayout = findViewById(R.id.price_forecast);
        forecastImage = (FitImageView) findViewById(R.id.price_forecast_background);
        forecastText = (TextView) findViewById(R.id.price_forecast_text);
        soldText = (TextView) findViewById(R.id.order_count);
        likeText = (TextView) findViewById(R.id.collection);
        commentText = (TextView) findViewById(R.id.comment);
        promotionsLayout = (RelativeLayout) findViewById(R.id.promotion_layout);
        promotionRow1 = (LinearLayout) findViewById(R.id.promotion_row1);
        promotionRow2 = (LinearLayout) findViewById(R.id.promotion_row2);
        promotionType1Text = (TextView) findViewById(R.id.promotion_type1);
        promotionType2Text = (TextView) findViewById(R.id.promotion_type2);
        promotionName1Text = (TextView) findViewById(R.id.promotion_name1);
        promotionName2Text = (TextView) findViewById(R.id.promotion_name2);
        specialServiceLayout = findViewById(R.id.special_service);
        specialServiceImage = (FitImageView) findViewById(R.id.special_service_image);
    }

    /**
     * 绑定商品信息部门
     */
    public void bind(GoodsDetailInfoModel info) {
        // A null model returns at once and leaves the previous content on screen.
        if (info == null) return;
        titleText.setText(TextUtils.isEmpty(info.name) ? "" : info.name);
        if (!TextUtils.isEmpty(info.description)) {
            descriptionText.setText(info.description);
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.showPrice)) {
            priceText.setText(info.showPrice);
        } else {
            // Without a preformatted showPrice, the numeric price is formatted through the
            // goods_price_2 string resource.
            priceText.setText(getResources().getString(R.string.goods_price_2, info.price));
        }
        // The original price appears only when it is non-zero and above the current price, so
        // equal prices show no struck-through value.
        if (info.originPrice != 0 && info.originPrice > info.price) {
            originPriceText.setVisibility(VISIBLE);
            originPriceText.setText(getResources().getString(R.string.goods_price_1, info.originPrice));
        } else {
            originPriceText.setVisibility(GONE);
        }
        // The ratio in tenths ("折"): a price of 79 against an original of 100 gives 7.9. A zero
        // original price yields 0, which the range check treats as no discount, and so does any
        // ratio of 10 or more.
        double discount = info.originPrice != 0 ? info.price / info.originPrice * 10 : 0;
        if (discount > 0 && discount < 10) {
            String discountStr = StringUtils.roundDecimal(discount, 1);
            // When the rounded string contains ".0", its last two characters are cut, so "8.0"
            // becomes "8" and the badge reads "8折".
            if (discountStr.contains(".0")) {
                discountStr = discountStr.substring(0, discountStr.length() - 2);
            }
            discountBadge.setSolidColor(getResources().getColor(R.color.orange));
            discountBadge.setText(discountStr + "折");
            // Gives the plain badge its final colors, a light orange fill with orange text.
            setDiscountStyle(false);
            discountBadge.setVisibility(View.VISIBLE);
        } else {
            discountBadge.setVisibility(View.GONE);
        }
        overseasBadge.setVisibility(info.isOverseasShopping() ? VISIBLE : GONE);

        // The discount binders run after the plain price is set, because a started type-0 discount
        // rewrites the price text, the original price and the badge.
        updateDiscountMode(info);
        bindPromise(info);
        bindPriceForecast(info);

        // bindPromotions must run before bindSpecialService, which checks the promotions layout's
        // visibility to decide on a top margin.
        bindComments(info);
        bindPromotions(info);
        bindSpecialService(info);

        // The style is taken from the model flags, not from the view state left by the binders.
        updatePriceStyle(info);
    }


    private void updateDiscountMode(GoodsDetailInfoModel info) {
        // A type-1 exclusive price wins over a flash sale, and a usable flash sale wins over the
        // rest. The last branch sends a type-0 or other-type discount, or a null one, to
        // bindTimeLimit, which hides both discount blocks when it is null.
        if (info.timeLimitDiscount != null && info.timeLimitDiscount.type == 1) {//type == 1 优先显示专享价
            bindTimeLimit(info);
        } else if (info.secKill != null && info.secKill.dataCanUse()) {
            bindSecKill(info);//判断秒杀信息在显示时间内
        } else {
            bindTimeLimit(info);
        }
    }

    private void updatePriceStyle(GoodsDetailInfoModel info) {
        // The dark background is used only for a started type-0 discount when no usable flash sale
        // exists; every other case gets white.
        if (isNormalTimeLimitActive(info)) {
            if (isSecKillActive(info)) {
                priceContainer.setBackgroundResource(R.color.white);
            } else {
                priceContainer.setBackgroundResource(R.color.bg_info_dark);
            }
        } else {
            priceContainer.setBackgroundResource(R.color.white);
        }

        // A usable exclusive price or flash sale gets 10dp top padding; all other cases get 15dp.
        if (isPrimaryTimeLimit(info) || isSecKillActive(info)) {
            priceContainer.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        } else {
            priceContainer.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        }

        if (isPriceHighlighted(info)) {
            priceText.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            priceText.setTextColor(context.getResources().getColor(R.color.dark));
        }
    }

    /**
     * 是否高亮价格：限时购已开始，且不是跨境、预售商品
     */
    private boolean isPriceHighlighted(GoodsDetailInfoModel info) {
        return isNormalTimeLimitActive(info) && !info.isOverseasShopping() && !info.futureGoods;
    }

    /**
     * Type 0 counts as active only once its start countdown is 0 or less.
     */
    private boolean isNormalTimeLimitActive(GoodsDetailInfoModel info) {
        return info.timeLimitDiscount != null && info.timeLimitDiscount.dataCanUse() && info.timeLimitDiscount.type == 0 && info.timeLimitDiscount.startTimeLeft <= 0;
    }

    private boolean isPrimaryTimeLimit(GoodsDetailInfoModel info) {
        return info.timeLimitDiscount != null && info.timeLimitDiscount.dataCanUse() && info.timeLimitDiscount.type == 1;
    }

    private boolean isSecKillActive(GoodsDetailInfoModel info) {
        return info.secKill != null && info.secKill.dataCanUse();
    }

    private void bindTimeLimit(GoodsDetailInfoModel info) {
        if (info.timeLimitDiscount == null) {
            discountView.setVisibility(GONE);
            countDownLayout.setVisibility(GONE);
            return;
        }
        switch (info.timeLimitDiscount.type) {
            case 0://标识商品为限时购    显示第3项 discountView
                countDownLayout.setVisibility(GONE);
                // startTimeLeft counts seconds, as the multiply by 1000 for postDelayed shows.
                long startTime = info.timeLimitDiscount.startTimeLeft;
                if (startTime <= 0) {
                    startTimeLimitCountDown(info);
                } else {
                    discountView.setVisibility(GONE);
                    // Before the start time, the discount view stays hidden. A
                    // DetailInfoRefreshTask holding this view and the model is posted on
                    // discountView for when the delay passes; startTimeLeft 90 posts it 90000 ms
                    // later.
                    discountView.postDelayed(new DetailInfoRefreshTask(this, info), startTime * 1000);
                }
                break;
            case 1:    // 标识商品为专享商品      显示第4项 countDownLayout
                discountView.setVisibility(GONE);
                // The divider is hidden while the exclusive-price block may show, and shown again
                // below when the block cannot start.
                priceDivider.setVisibility(GONE);
                discountPriceText.setText(getResources().getString(R.string.goods_price_1, info.timeLimitDiscount.price));
                userTagText.setText(info.timeLimitDiscount.userTag + "：");
                normalPriceText.setText("普通购买价：￥" + info.timeLimitDiscount.presentPrice);
                // The countdown starts only once the start time has passed; until then the block
                // stays hidden and the divider is shown.
                if (info.timeLimitDiscount.startTimeLeft <= 0) {
                    startCountDown(info);
                } else {
                    countDownLayout.setVisibility(GONE);
                    priceDivider.setVisibility(VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 限时折扣倒计时
     */
    final void startTimeLimitCountDown(GoodsDetailInfoModel goodsDetailInfoModel) {
        // endTimeLeft is in seconds. Zero or less only hides the discount view and leaves the
        // price and badge as bind set them.
        long endTime = goodsDetailInfoModel.timeLimitDiscount.endTimeLeft;
        if (endTime > 0) {
            discountView.setVisibility(VISIBLE);
            // Writes the discounted price back into the model. The price text, the original-price
            // check and the ratio below, and any later reader of this model, all see the
            // discounted price.
            goodsDetailInfoModel.price = goodsDetailInfoModel.timeLimitDiscount.price;
            priceText.setText(getResources().getString(R.string.goods_price_1, goodsDetailInfoModel.price));
            if (goodsDetailInfoModel.originPrice != 0 && goodsDetailInfoModel.originPrice > goodsDetailInfoModel.price) {
                originPriceText.setVisibility(VISIBLE);
                originPriceText.setText(getResources().getString(R.string.goods_price_1, goodsDetailInfoModel.originPrice));
            } else {
                originPriceText.setVisibility(GONE);
            }
            double discount = goodsDetailInfoModel.originPrice != 0 ? (goodsDetailInfoModel.price / goodsDetailInfoModel.originPrice * 10) : 0;
            // When the ratio falls outside the 0–10 range, the badge keeps whatever bind gave it.
            if (discount > 0 && discount < 10) {
                String discountStr = StringUtils.roundDecimal(discount, 1);
                if (discountStr.contains(".0")) {
                    discountStr = discountStr.substring(0, discountStr.length() - 2);
                }
                discountBadge.setText("限时" + discountStr + "折");
                setDiscountStyle(true);
                discountBadge.setVisibility(View.VISIBLE);
            }
            // The remaining seconds are split into day, hour, minute and second parts for the
            // first display. The timer then runs for endTime*1000 ms with 1000 ms ticks, so 3600
            // seconds gives 3600000 ms.
            String[] time = DateUtils.splitDurationDhms(endTime);
            discountView.setTime(time);
            // The previous timer is cancelled first, so calling this again does not leave two
            // timers running on the same view.
            if (secKillCountDown != null) secKillCountDown.cancel();
            secKillCountDown = new SeckillCountDownTimer(this, endTime * 1000, 1000);
            secKillCountDown.start();
        } else {
            discountView.setVisibility(GONE);
        }
    }

    /**
     * true gives the time-limited look, an orange fill with white text; false gives the plain
     * look, a light orange fill with orange text.
     */
    private void setDiscountStyle(boolean isTimeLimit) {
        if (isTimeLimit) {
            discountBadge.setSolidColor(context.getResources().getColor(R.color.orange));
            discountBadge.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            discountBadge.setSolidColor(context.getResources().getColor(R.color.light_orange));
            discountBadge.setTextColor(context.getResources().getColor(R.color.orange));
        }

    }

    private void startCountDown(GoodsDetailInfoModel goodsDetailInfoModel) {
        // Same pattern as startTimeLimitCountDown, but for the exclusive-price block: an
        // hours/minutes/seconds split and the timeLimitCountDown timer.
        long time = goodsDetailInfoModel.timeLimitDiscount.endTimeLeft;
        if (time > 0) {
            countDownLayout.setVisibility(VISIBLE);
            String[] times = DateUtils.splitDurationHms(time);
            countDownText.setTime(times);
            if (timeLimitCountDown != null) timeLimitCountDown.cancel();
            timeLimitCountDown = new PriceCountDownTimer(this, time * 1000, 1000);
            timeLimitCountDown.start();
        } else {
            countDownLayout.setVisibility(GONE);
            priceDivider.setVisibility(VISIBLE);
        }
    }

    private void bindSecKill(GoodsDetailInfoModel info) {
        // A usable flash sale hides the divider and passes the sale data and the original price to
        // secKillLayout, with an end listener built from this view.
        if (isSecKillActive(info)) {
            priceDivider.setVisibility(GONE);
            secKillLayout.bindSeckill(info.secKill, info.originPrice);
            secKillLayout.setSeckillEndListener(new DetailActivitySeckillEndListener(this));
        } else {
            secKillLayout.setVisibility(GONE);
            priceDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * 绑定跨境承诺信息
     */
    private void bindPromise(GoodsDetailInfoModel info) {
        // Overseas shopping takes precedence over presale, and presale shows only with futureDays
        // above zero. Each shown branch sets its own click listener on the whole promise row.
        if (info.isOverseasShopping()) {
            promiseLayout.setVisibility(VISIBLE);
            promiseTitleText.setText("海淘");
            shippingTipText.setText(info.overseasShoppingShippingTip);
            promiseLinkText.setText("海淘承诺>");
            promiseLayout.setOnClickListener(new OverseasPromiseClickListener(this, info));
        } else if (info.futureGoods) {
            if (info.futureDays > 0) {
                promiseTitleText.setText("预售");
                promiseLinkText.setText("预售承诺>");
                promiseLayout.setVisibility(VISIBLE);
                shippingTipText.setText(info.futureGoodsShippingTip);
                promiseLayout.setOnClickListener(new FuturePromiseClickListener(this));
            } else {
                promiseLayout.setVisibility(GONE);
            }
        } else {
            promiseLayout.setVisibility(GONE);
        }
    }


    /**
     * 价格预测
     */
    private void bindPriceForecast(GoodsDetailInfoModel info) {
        if (info.priceForecast != null) {
            priceForecastLayout.setVisibility(VISIBLE);
            // The background image is used only when it reports usable dimensions, and it is sized
            // to the screen width. With the image present the text padding is removed; without it
            // the text gets 10dp bottom padding.
            if (info.priceForecast.backgroundImage != null && info.priceForecast.backgroundImage.isWHImageCanUse()) {
                forecastImage.setVisibility(VISIBLE);
                CYZSImage bg = info.priceForecast.backgroundImage;
                forecastImage.setFitSize(AppContext.mScreenWidth, bg.width, bg.height);
                ImageLoadUtils.loadImageNoHolder(bg.image, forecastImage, 600);
                forecastText.setPadding(0, 0, 0, 0);
            } else {
                forecastImage.setVisibility(GONE);
                forecastText.setPadding(0, 0, 0, ScreenUtils.dpToPx(10));
            }
            setPriceForecastText(info.priceForecast.content, info.priceForecast.priceColor, info.priceForecast.contentColor);
        } else {
            priceForecastLayout.setVisibility(GONE);
        }
    }

    /**
     * 设置价格预测
     *
     * @param content          内容，{}内的部分高亮显示
     * @param hightlightColor  高亮显示的颜色
     * @param forecastontColor 预测的文字颜色
     */
    private void setPriceForecastText(String content, String hightlightColor, String forecastontColor) {
        // The defaults are white text and a light_yellow highlight. Color.parseColor throws
        // IllegalArgumentException for a string it rejects; that exception is printed and the
        // default kept.
        int bgColor = Color.WHITE;
        int highlightColor = getResources().getColor(R.color.light_yellow);
        if (!TextUtils.isEmpty(forecastontColor)) {
            try {
                bgColor = Color.parseColor(forecastontColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(hightlightColor)) {
            try {
                highlightColor = Color.parseColor(hightlightColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        forecastText.setTextColor(bgColor);
        // Only the first {…} pair is highlighted. For "drops {20} soon", start is 6 and "}" sits
        // at 9, so end is 8. In the brace-free "drops 20 soon", the span 6..8 covers "20".
        int start = content.indexOf("{");
        // "}" 在去掉 "{" 后的文本中的位置
        int end = content.indexOf("}") - 1;
        String replace = content.replaceAll("\\{", "").replaceAll("\\}", "");
        // Any other shape, such as a missing brace, "}" before "{" or "}" at index 0, falls back
        // to the raw content with its braces left in.
        if (start >= 0 && end > 0 && end > start && start < replace.length() && end <= replace.length()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(replace);
            ssb.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            forecastText.setText(ssb);
        } else {
            forecastText.setText(content);
        }
    }

    /**
     * --------------------------------------------------------------------------------------
     */

    private void bindComments(GoodsDetailInfoModel info) {
        // Null statistics make the comment text INVISIBLE rather than GONE, so the row keeps its
        // space.
        if (info.commentStatistics != null) {
            commentText.setVisibility(View.VISIBLE);
            if (info.commentStatistics.commentCount > 0) {
                String percent = StringUtils.roundDecimal(info.commentStatistics.getGoodPercent(), 1);
                // This local variable shadows the field of the same name, which is why the next
                // line goes through this.commentText.
                String commentText = getResources().getString(R.string.good_comment, percent);
                this.commentText.setText(commentText);
            } else {
                commentText.setText("暂无评价");
            }
        } else {
            commentText.setVisibility(View.INVISIBLE);
        }
        // Counts of zero or less show placeholder text instead of a formatted number.
        String sold = info.soldInOuter > 0 ? getResources().getString(R.string.goods_detail_sold, info.soldInOuter) : "暂无销量";
        soldText.setText(sold);
        String liked = info.collectCount > 0 ? getResources().getString(R.string.goods_detail_liked, info.collectCount) : "暂无喜欢";
        likeText.setText(liked);
    }

    private void bindPromotions(final GoodsDetailInfoModel info) {
        // A null or empty list returns without touching promotionsLayout, so its visibility stays
        // as it was before.
        if (info.getPromotions() == null || info.getPromotions().size() == 0) {
            return;
        }
        promotionsLayout.setVisibility(VISIBLE);
        // At most two promotions are shown; extra entries are ignored.
        for (int i = 0; i < info.getPromotions().size() && i < 2; i++) {
            switch (i) {
                case 0:
                    promotionType1Text.setText("【" + info.getPromotions().get(i).getType() + "】");
                    promotionName1Text.setText(info.getPromotions().get(i).getName());
                    break;
                case 1:
                    promotionRow2.setVisibility(VISIBLE);
                    promotionType2Text.setText("【" + info.getPromotions().get(i).getType() + "】");
                    promotionName2Text.setText(info.getPromotions().get(i).getName());
                    break;
                default:
                    break;
            }
        }
        promotionsLayout.setOnClickListener(new PromotionDialogClickListener(this, info));
    }

    private void bindSpecialService(GoodsDetailInfoModel detail) {
        // Reads detail.ownerInfo without a check, so the model must carry a non-null owner here.
        if (detail.ownerInfo.specialService != null && detail.ownerInfo.specialService.isWHImageCanUse()) {
            if (promotionsLayout.getVisibility() == VISIBLE) {
                // The cast requires the special-service view to sit in a parent that uses
                // LinearLayout params; the margin is added only when promotions are visible above
                // it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) specialServiceLayout.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dpToPx(10);
            }
            specialServiceLayout.setVisibility(VISIBLE);
            specialServiceImage.setFitSize(AppContext.getScreenWidth(), detail.ownerInfo.specialService.width, detail.ownerInfo.specialService.height);
            ImageLoadUtils.loadImageHolder(detail.ownerInfo.specialService.image, specialServiceImage, 0, R.drawable.bg_placeholder_sepcial_service);
        } else {
            specialServiceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // All three countdowns are cancelled when the view leaves the window, so none keeps
        // ticking onto a detached view.
        if (secKillCountDown != null) secKillCountDown.cancel();
        if (timeLimitCountDown != null) timeLimitCountDown.cancel();
        secKillLayout.cancelCountDown();
    }

}
