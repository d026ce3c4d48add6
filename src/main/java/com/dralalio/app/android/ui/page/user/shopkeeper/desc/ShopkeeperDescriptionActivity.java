/*
 * Shows a shop keeper's profile: avatar and name, brand authorization, style, description, three
 * scores with their trends, location and shipping texts, and a model's image and measurements.
 * onCreate looks up the views, reads the shop keeper id from the intent, hides the content and
 * requests the shop info with a ShopkeeperDescriptionCallback. That callback stores the parsed
 * result in the package-visible shopKeeper field and, if it is non-null, posts BindDataRunnable,
 * whose run calls bindData on the UI thread. bindData fills the views from shopKeeper and hides
 * most of them when their value is empty or zero.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSShopKeeper;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

/**
 * 店铺信息
 * Descriptions: 店铺信息
 */
public class ShopkeeperDescriptionActivity extends BaseActivity {

    //<editor-fold desc="Views">
    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 用户头像
     */
    private CYZSDraweeView avatarView;

    /**
     * 品牌认证图标
     */
    private ImageView brandAuthIcon;
    /**
     * 用户名
     */
    private TextView usernameView;
    /**
     * 成为商家时间
     */
    private TextView enterTimeView;
    /**
     * 品牌名称
     */
    private TextView brandAuthNameView;
    /**
     * 官方授权标志
     */
    private View brandAuthBadge;
    /**
     * 主营风格
     */
    private TextView styleView;
    /**
     * 店铺描述
     */
    private TextView descriptionView;
    /**
     * 整体服务
     */
    private View serviceContainer;
    /**
     * 平均分数
     */
    private RatingBar serviceRatingBar;
    /**
     * 整体服务增减图标
     */
    private ImageView serviceDeltaIcon;
    /**
     * 整体服务增减值
     */
    private TextView serviceDeltaView;
    /**
     * 好评率
     */
    private View goodPercentContainer;
    /**
     * 好评率百分比
     */
    private TextView goodPercentView;
    /**
     * 好评率增减图标
     */
    private ImageView goodPercentDeltaIcon;
    /**
     * 好评率增减百分比
     */
    private TextView goodPercentDeltaView;
    /**
     * 平均发货时间
     */
    private View shippingContainer;
    /**
     * 平均发货天数
     */
    private TextView shippingPointView;
    /**
     * 发货时间增减图标
     */
    private ImageView shippingDeltaIcon;
    /**
     * 发货时间增减值
     */
    private TextView shippingDeltaView;
    /**
     * 店铺所在地
     */
    private TextView locationView;
    /**
     * 默认快递信息
     */
    private TextView defaultShippingView;
    /**
     * 下单须知
     */
    private TextView shippingNoticeView;
    /**
     * 模特图片
     */
    private CYZSDraweeView modelImageView;
    /**
     * 模特名字
     */
    private TextView modelNameView;
    /**
     * 星座
     */
    private TextView birthdayView;
    /**
     * 身高
     */
    private TextView heightView;
    /**
     * 体重
     */
    private TextView weightView;
    /**
     * 尺码
     */
    private TextView modelSizeView;
    //</editor-fold>

    public View contentView;
    //店铺id
    private String userId;
    //店家信息实体类
    CYZSShopKeeper shopKeeper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, which looks up every view in it.
        setContentView(R.layout.activity_shopkeeper_description);
        findViews();
        // Reads the id that start stores under the same key; getStringExtra returns null when the
        // extra is absent. It must be set before loadData, which sends it to getShopInfo.
        userId = getIntent().getStringExtra("cyzs_userid");
        loadData();
        // Built from the same id after the request has been sent; for userId "42" it reads
        // "userId=42&type=16", and a missing id gives "userId=null&type=16" through string
        // concatenation.
        queryParams = "userId=" + userId + "&type=16";
    }

    /**
     * Looks up all view fields once. contentView must be found before loadData hides it, and the
     * rest before bindData fills them.
     */
    private void findViews() {
        // The scroll view wraps the whole page, so hiding it takes every field off screen at once
        // while the request runs.
        contentView = findViewById(R.id.scrollView);
        titleView = (TextView) findViewById(R.id.textView_title);
        avatarView = (CYZSDraweeView) findViewById(R.id.imageView_avatar);
        brandAuthIcon = (ImageView) findViewById(R.id.imageView_avatar_auth_icon);
        usernameView = (TextView) findViewById(R.id.textView_user_name);
        enterTimeView = (TextView) findViewById(R.id.textView_enter_time);
        brandAuthNameView = (TextView) findViewById(R.id.textView_brand_auth_name);
        // A layout rather than a text view; bindData shows or hides it and brandAuthIcon by the
        // same rule, brandAuth equal to 1.
        brandAuthBadge = findViewById(R.id.layout_brand_auth_name);
        styleView = (TextView) findViewById(R.id.textView_style);
        descriptionView = (TextView) findViewById(R.id.textView_description);
        // Each score container is hidden as a whole when its score is zero, which removes the
        // value and its trend icon and text together.
        serviceContainer = findViewById(R.id.layout_service_container);
        goodPercentContainer = findViewById(R.id.layout_good_percent_container);
        shippingContainer = findViewById(R.id.layout_shipping_container);
        serviceRatingBar = (RatingBar) findViewById(R.id.ratingBar_service);
        serviceDeltaIcon = (ImageView) findViewById(R.id.imageView_service_delta_icon);
        serviceDeltaView = (TextView) findViewById(R.id.textView_service_delta);
        goodPercentView = (TextView) findViewById(R.id.textView_good_percent);
        goodPercentDeltaIcon = (ImageView) findViewById(R.id.imageView_good_percent_delta_icon);
        goodPercentDeltaView = (TextView) findViewById(R.id.textView_good_percent_delta);
        shippingPointView = (TextView) findViewById(R.id.textView_shipping_point);
        shippingDeltaIcon = (ImageView) findViewById(R.id.imageView_shipping_delta_icon);
        shippingDeltaView = (TextView) findViewById(R.id.textView_shipping_delta);
        locationView = (TextView) findViewById(R.id.textView_location);
        defaultShippingView = (TextView) findViewById(R.id.textView_default_shipping);
        shippingNoticeView = (TextView) findViewById(R.id.textView_shipping_notice);
        modelImageView = (CYZSDraweeView) findViewById(R.id.imageView_model);
        modelNameView = (TextView) findViewById(R.id.textView_model_name);
        birthdayView = (TextView) findViewById(R.id.textView_model_birthday);
        heightView = (TextView) findViewById(R.id.textView_model_height);
        weightView = (TextView) findViewById(R.id.textView_model_weight);
        modelSizeView = (TextView) findViewById(R.id.textView_model_size);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Content stays hidden behind the loading indicator until bindData runs. If the request
        // fails or yields no shop keeper, it is never shown.
        contentView.setVisibility(View.GONE);
        showLoading();
        // The callback keeps this activity, writes the parsed result into shopKeeper and posts
        // bindData to the UI thread only when that result is non-null.
        UserController.getInstance(AppContext.baseContext).getShopInfo(userId, new ShopkeeperDescriptionCallback(this));
    }

    /**
     * 刷新数据
     */
    public void bindData() {
        // Reached only through BindDataRunnable after shopKeeper was set to a non-null value, so
        // the fields below are read without checking shopKeeper itself.
        hideLoading();
        contentView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_shop_description);

        // 头像
        ImageLoadUtils.loadImageAlt(shopKeeper.avatar, avatarView);
        // 品牌认证图标
        brandAuthIcon.setVisibility(1 == shopKeeper.brandAuth ? View.VISIBLE : View.GONE);
        // 用户名
        usernameView.setText(shopKeeper.username);

        // 成为商家时间
        if (0 == shopKeeper.enterTime) enterTimeView.setVisibility(View.GONE);
        else enterTimeView.setText(
                resources.getString(R.string.format_shopkeeper_enter_time,
                        DateUtils.formatHyphenDate(shopKeeper.enterTime)));

        // 品牌名称
        if (TextUtils.isEmpty(shopKeeper.brandAuthName)) brandAuthNameView.setVisibility(View.GONE);
        else brandAuthNameView.setText(shopKeeper.brandAuthName);
        // 官方授权标志
        brandAuthBadge.setVisibility(1 == shopKeeper.brandAuth ? View.VISIBLE : View.GONE);

        // 主营风格
        if (TextUtils.isEmpty(shopKeeper.style)) styleView.setVisibility(View.GONE);
        else {
            // The style is placed into a format string, and the span then greys characters 0 to 2
            // (the end index 3 is exclusive) while the rest keeps the view's color. setSpan throws
            // if the formatted text is shorter than three characters.
            SpannableString stylePrefix = new SpannableString(resources.getString(R.string.format_style, shopKeeper.style));
            stylePrefix.setSpan(new ForegroundColorSpan(resources.getColor(R.color.grey_67c)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styleView.setText(stylePrefix);
        }

        // 店铺描述
        if (TextUtils.isEmpty(shopKeeper.description)) descriptionView.setVisibility(View.GONE);
        else {
            SpannableString descPrefix = new SpannableString(resources.getString(R.string.format_shop_description, shopKeeper.description));
            // Same scheme as the style line with five characters greyed; for a formatted text of
            // length 20, indices 0 to 4 turn grey and 5 to 19 keep the default color.
            descPrefix.setSpan(new ForegroundColorSpan(resources.getColor(R.color.grey_67c)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            descriptionView.setText(descPrefix);
        }

        // 整体服务
        if (0 == shopKeeper.servicePoint) {
            // Only a score of exactly zero hides the container; any other value goes to the rating
            // bar and the trend below.
            serviceContainer.setVisibility(View.GONE);
        } else {
            // 平均分数
            serviceRatingBar.setRating(StringUtils.scaleFraction((float) (shopKeeper.servicePoint / 10)));
            // Three cases on the sign of the change: a delta such as -5 sets decrease_icon, green
            // text and "5%"; zero hides the icon and shows 持平; a positive delta only sets the
            // text, so icon and color stay as the layout defines them.
            if (0 > shopKeeper.serviceDelta) {
                // 服务增减图标(下降)
                serviceDeltaIcon.setImageResource(R.drawable.decrease_icon);
                // 服务增减变化值颜色
                serviceDeltaView.setTextColor(resources.getColor(R.color.green_8ae));
                // 服务增减变化值
                serviceDeltaView.setText(Math.abs(shopKeeper.serviceDelta) + "%");
                // 持平时
            } else if (0 == shopKeeper.serviceDelta) {
                // 隐藏变化图标
                serviceDeltaIcon.setVisibility(View.GONE);
                // 服务增减变化值
                serviceDeltaView.setText("持平");
                // 上升时
            } else {
                // 服务增减变化值
                serviceDeltaView.setText(Math.abs(shopKeeper.serviceDelta) + "%");
            }
        }
        // 好评率
        if (0 == shopKeeper.goodPercent) {
            // Same pattern as the service score: zero hides the section, otherwise the rate is
            // shown with a percent sign, so 98 becomes "98%".
            goodPercentContainer.setVisibility(View.GONE);
        } else {

            // 好评率百分比
            goodPercentView.setText(shopKeeper.goodPercent + "%");
            // 下降
            if (0 > shopKeeper.goodPercentDelta) {
                // 好评率增减图标
                goodPercentDeltaIcon.setImageResource(R.drawable.decrease_icon);
                // 好评率增减变化值颜色
                goodPercentDeltaView.setTextColor(resources.getColor(R.color.green_8ae));
                // 好评率百分比变化
                goodPercentDeltaView.setText(Math.abs(shopKeeper.goodPercentDelta) + "%");
                // 持平时
            } else if (0 == shopKeeper.goodPercentDelta) {
                // 隐藏变化图标
                goodPercentDeltaIcon.setVisibility(View.GONE);
                // 增减变化值
                goodPercentDeltaView.setText("持平");
                // 上升时
            } else {
                // A rising rate keeps the layout's icon and color; a delta of 3 shows "3%".
                goodPercentDeltaView.setText(Math.abs(shopKeeper.goodPercentDelta) + "%");
            }
        }

        // 发货时间
        if (0 == shopKeeper.shippingPoint) {
            // Zero days hides the section; otherwise the value is followed by 天, so 2 shows "2天",
            // and the trend follows the same three cases as the service score.
            shippingContainer.setVisibility(View.GONE);
        } else {
            // 发货天数
            shippingPointView.setText(shopKeeper.shippingPoint + "天");
            // 下降
            if (0 > shopKeeper.shippingDelta) {
                // 发货时间图标
                shippingDeltaIcon.setImageResource(R.drawable.decrease_icon);
                // 发货增减变化颜色
                shippingDeltaView.setTextColor(resources.getColor(R.color.green_8ae));
                // 发货增减百分比
                shippingDeltaView.setText(Math.abs(shopKeeper.shippingDelta) + "%");
                // 持平时
            } else if (0 == shopKeeper.shippingDelta) {
                // 隐藏变化图标
                shippingDeltaIcon.setVisibility(View.GONE);
                // 增减变化值
                shippingDeltaView.setText("持平");
                // 上升时
            } else {
                // A positive shipping change only sets the text; 10 shows "10%".
                shippingDeltaView.setText(Math.abs(shopKeeper.shippingDelta) + "%");
            }
        }
        // 店铺所在地
        if (!TextUtils.isEmpty(shopKeeper.location))
            locationView.setText(resources.getString(R.string.format_shop_location, shopKeeper.location));
        else locationView.setVisibility(View.GONE);

        // 默认快递
        if (!TextUtils.isEmpty(shopKeeper.defaultShipping))
            defaultShippingView.setText(resources.getString(R.string.format_default_shipping, shopKeeper.defaultShipping));
        else defaultShippingView.setVisibility(View.GONE);

        // 下单须知
        if (!TextUtils.isEmpty(shopKeeper.shippingNotice))
            shippingNoticeView.setText(resources.getString(R.string.format_shipping_notice, shopKeeper.shippingNotice));
        else shippingNoticeView.setVisibility(View.GONE);

        // The model tips layout is looked up here rather than in findViews and is hidden together
        // with the image when there is no model image; the name, sign, height, weight and size
        // lines below are each hidden on their own condition.
        if (TextUtils.isEmpty(shopKeeper.modelImage)) {
            modelImageView.setVisibility(View.GONE);
            findViewById(R.id.layout_model_tips).setVisibility(View.GONE);
        } else {
            ImageLoadUtils.loadImageWebp(
                    shopKeeper.modelImage, modelImageView, 400);
        }
        // 模特名字
        if (TextUtils.isEmpty(shopKeeper.modelName)) modelNameView.setVisibility(View.GONE);
        else modelNameView.setText("名字：" + shopKeeper.modelName);
        // 星座
        if (0 >= shopKeeper.birthday) birthdayView.setVisibility(View.GONE);
        else birthdayView.setText("星座：" + DateUtils.getZodiacSign(shopKeeper.birthday));
        // 身高
        if (0 >= shopKeeper.height) heightView.setVisibility(View.GONE);
        else heightView.setText("身高：" + shopKeeper.height + "cm");
        // 体重
        if (0 >= shopKeeper.weight) weightView.setVisibility(View.GONE);
        else weightView.setText("体重：" + shopKeeper.weight + "kg");
        // 尺码
        if (TextUtils.isEmpty(shopKeeper.modelSize)) modelSizeView.setVisibility(View.GONE);
        else modelSizeView.setText("尺码：" + shopKeeper.modelSize);
    }

    /**
     * 启动对应页面的方法
     *
     * @param context 上下文
     * @param userId  店家的用户id
     */
    public static void start(Context context, String userId) {
        // Explicit intent for this activity; the id goes under "cyzs_userid", the key onCreate
        // reads back.
        Intent intent = new Intent(context, ShopkeeperDescriptionActivity.class);
        intent.putExtra("cyzs_userid", userId);
        context.startActivity(intent);
    }

    /**
     * Returns the fixed path "profileinfo", the same for every shop keeper id.
     */
    @Override
    protected String getPageUrlPath() {
        return "profileinfo";
    }
}
