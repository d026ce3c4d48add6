/*
 * Shows a shopkeeper's profile: identity, brand details, service ratings with their changes,
 * shipping info and the model's measurements. onCreate binds every view, reads the user id from
 * the "cyzs_userid" extra and calls loadData, which hides the content, shows a loading state and
 * requests the shopkeeper from DataController. On success the response map is parsed into a
 * CYZSShopKeeper and ensureDelegate fills the views. Each section whose value is empty, zero or
 * not positive is hidden instead of filled. On failure, or when parsing yields null, the content
 * stays hidden.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSShopKeeper;
import com.dralalio.app.android.controller.DataController;
import com.dralalio.app.android.controller.DataLoadListener;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 店主描述信息页
 */

public class ShopkeeperDescriptionActivity extends BaseActivity {

    public View contentView;
    private CYZSDraweeView avatarView;
    private ImageView authIcon;
    private TextView userName;
    private TextView enterTime;
    private TextView brandAuthName;
    private View brandAuthIcon;
    private TextView style;
    private TextView brandDescription;
    private View servicePointView;
    private View goodsPercentLayout;
    private View shipSpeedLayout;
    private RatingBar serviceLevelBar;
    private ImageView serviceArrow;
    private TextView serviceDelta;
    private TextView goodsPercent;
    private ImageView goodsArrow;
    private TextView goodsDelta;
    private TextView shipSpeed;
    private ImageView shipArrow;
    private TextView shipDelta;
    private TextView sendLocation;
    private TextView defaultExpress;
    private TextView logisticsNotification;
    private CYZSDraweeView modelImage;
    private TextView modelName;
    private TextView modelConstellation;
    private TextView modelHeight;
    private TextView modelWeight;
    private TextView modelSize;
    private TextView titleView;
    private String userId;
    /**
     * Parsed profile, set in the load callback and read by ensureDelegate.
     */
    CYZSShopKeeper shopKeeper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_keeper_des);

        // Looks up and caches every view by id; it has to run after setContentView and before
        // loadData, because ensureDelegate writes to these fields.
        reportPageDuration();
        Intent intent = getIntent();
        userId = intent.getStringExtra("cyzs_userid");
        loadData();
    }

    private void reportPageDuration() {
        contentView = findViewById(R.id.content);
        titleView = (TextView)findViewById(R.id.title_txt);
        avatarView = (CYZSDraweeView)findViewById(R.id.user_avatar);
        authIcon = (ImageView)findViewById(R.id.auth_icon);
        userName = (TextView)findViewById(R.id.user_name);
        enterTime = (TextView)findViewById(R.id.enter_time);
        brandAuthName = (TextView)findViewById(R.id.brand_auth_name);
        brandAuthIcon = findViewById(R.id.brand_auth_icon);
        style = (TextView)findViewById(R.id.style);
        brandDescription = (TextView)findViewById(R.id.brand_des);
        servicePointView = findViewById(R.id.service_point);
        goodsPercentLayout = findViewById(R.id.goods_percent_lay);
        shipSpeedLayout = findViewById(R.id.ship_speed_lay);
        serviceLevelBar = (RatingBar)findViewById(R.id.service_level_bar);
        serviceArrow = (ImageView)findViewById(R.id.service_arrow);
        serviceDelta = (TextView)findViewById(R.id.service_delta);
        goodsPercent = (TextView)findViewById(R.id.goods_percent);
        goodsArrow = (ImageView)findViewById(R.id.goods_arrow);
        goodsDelta = (TextView)findViewById(R.id.goods_delta);
        shipSpeed = (TextView)findViewById(R.id.ship_speed);
        shipArrow = (ImageView)findViewById(R.id.ship_arrow);
        shipDelta = (TextView)findViewById(R.id.ship_delta);
        sendLocation = (TextView)findViewById(R.id.send_location);
        defaultExpress = (TextView)findViewById(R.id.default_express);
        logisticsNotification = (TextView)findViewById(R.id.logistics_notification);
        modelImage = (CYZSDraweeView)findViewById(R.id.model_image);
        modelName = (TextView)findViewById(R.id.model_name);
        modelConstellation = (TextView)findViewById(R.id.model_constellation);
        modelHeight = (TextView)findViewById(R.id.model_height);
        modelWeight = (TextView)findViewById(R.id.model_weight);
        modelSize = (TextView)findViewById(R.id.model_size);
    }

    private void loadData() {
        // Content stays hidden until ensureDelegate has filled it, so half-filled views are never
        // shown.
        contentView.setVisibility(View.GONE);
        showLoading();
        DataController.getInstance(AppContext.instance).loadShopKeeper(userId, new DataLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object response) {
                Map shopKeeperMap = (HashMap)response;
                shopKeeper = CYZSShopKeeper.parseCYZSShopKeeper(shopKeeperMap);
                // A null parse result skips filling, leaving the content hidden.
                if (shopKeeper != null) {
                    ensureDelegate();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void ensureDelegate() {
        // Runs only with a non-null shopKeeper; it hides the loading state and reveals the content
        // before writing the fields.
        hideLoading();
        contentView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.more_data);
        ImageLoadUtils.loadImage(shopKeeper.avatar, avatarView);
        // A brandAuth value of exactly 1 shows the auth icon, and any other value hides it; the
        // brand icon below uses the same rule.
        authIcon.setVisibility(1 == shopKeeper.brandAuth ? View.VISIBLE : View.GONE);
        userName.setText(shopKeeper.username);
        // An enterTime of 0 means no entry date, so the line is hidden instead of showing a
        // formatted zero date.
        if (0 == shopKeeper.enterTime) {
            enterTime.setVisibility(View.GONE);
        }
        else {
            enterTime.setText(resources.getString(R.string.enter_time, DateFormatter.formatDay(shopKeeper.enterTime)));
        }
        if (TextUtils.isEmpty(shopKeeper.brandAuthName)) {
            brandAuthName.setVisibility(View.GONE);
        }
        else {
            brandAuthName.setText(shopKeeper.brandAuthName);
        }
        brandAuthIcon.setVisibility(1 == shopKeeper.brandAuth ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(shopKeeper.style)) {
            style.setVisibility(View.GONE);
        }
        else {
            SpannableString styleStr = new SpannableString(resources.getString(R.string.shop_style, shopKeeper.style));
            // Colors only the first three characters of the formatted string; the rest keeps the
            // view's own color.
            styleStr.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_gray_333333)), 0, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setText(styleStr);
        }
        if (TextUtils.isEmpty(shopKeeper.description)) {
            brandDescription.setVisibility(View.GONE);
        }
        else {
            SpannableString desStr =
                    new SpannableString(resources.getString(R.string.brand_des, shopKeeper.description));
            // Same pattern as the style line, but the colored span covers the first five
            // characters.
            desStr.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_gray_333333)), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            brandDescription.setText(desStr);
        }
        if (0.0 == shopKeeper.servicePoint) {
            servicePointView.setVisibility(View.GONE);
        }
        else {
            // servicePoint is divided by 10 before formatting, so a stored 45 becomes a rating of
            // 4.5 before NumberUtil.formatRating is applied.
            serviceLevelBar.setRating(NumberUtil.formatRating((float)(shopKeeper.servicePoint / 10.0)));
            // Negative change: green down arrow, blue12 text and the absolute value, so -3 shows
            // "3%". Zero hides the arrow and shows "持平". Positive keeps the layout's default arrow
            // and color.
            if (0 > shopKeeper.serviceDelta) {
                serviceArrow.setImageResource(R.drawable.arrow_down_green);
                serviceDelta.setTextColor(resources.getColor(R.color.blue12));
                serviceDelta.setText(Math.abs(shopKeeper.serviceDelta) + "%");
            }
            else if (0 == shopKeeper.serviceDelta) {
                serviceArrow.setVisibility(View.GONE);
                serviceDelta.setText("持平");
            }
            else {
                serviceDelta.setText(Math.abs(shopKeeper.serviceDelta) + "%");
            }
        }
        // A goodPercent of 0.0 hides the whole row; the delta below follows the same three cases
        // as the service delta.
        if (0.0 == shopKeeper.goodPercent) {
            goodsPercentLayout.setVisibility(View.GONE);
        }
        else {
            goodsPercent.setText(shopKeeper.goodPercent + "%");
            if (0 > shopKeeper.goodPercentDelta) {
                goodsArrow.setImageResource(R.drawable.arrow_down_green);
                goodsDelta.setTextColor(resources.getColor(R.color.blue12));
                goodsDelta.setText(Math.abs(shopKeeper.goodPercentDelta) + "%");
            }
            else if (0 == shopKeeper.goodPercentDelta) {
                goodsArrow.setVisibility(View.GONE);
                goodsDelta.setText("持平");
            }
            else {
                goodsDelta.setText(Math.abs(shopKeeper.goodPercentDelta) + "%");
            }
        }
        // A shippingPoint of 0.0 hides the shipping row; otherwise the value is shown with a "天"
        // suffix and its delta uses the same three cases.
        if (0.0 == shopKeeper.shippingPoint) {
            shipSpeedLayout.setVisibility(View.GONE);
        }
        else {
            shipSpeed.setText(shopKeeper.shippingPoint + "天");
            if (0 > shopKeeper.shippingDelta) {
                shipArrow.setImageResource(R.drawable.arrow_down_green);
                shipDelta.setTextColor(resources.getColor(R.color.blue12));
                shipDelta.setText(Math.abs(shopKeeper.shippingDelta) + "%");
            }
            else if (0 == shopKeeper.shippingDelta) {
                shipArrow.setVisibility(View.GONE);
                shipDelta.setText("持平");
            }
            else {
                shipDelta.setText(Math.abs(shopKeeper.shippingDelta) + "%");
            }
        }
        // Location, default express and shipping notice each show as a formatted line when
        // non-empty, and are hidden otherwise.
        if (!TextUtils.isEmpty(shopKeeper.location)) {
            sendLocation.setText(resources.getString(R.string.send_location, shopKeeper.location));
        }
        else {
            sendLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shopKeeper.defaultShipping)) {
            defaultExpress.setText(resources.getString(R.string.default_express, shopKeeper.defaultShipping));
        }
        else {
            defaultExpress.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shopKeeper.shippingNotice)) {
            logisticsNotification.setText(resources
                    .getString(R.string.logistics_notification, shopKeeper.shippingNotice));
        }
        else {
            logisticsNotification.setVisibility(View.GONE);
        }
        // Without a model image, both the image and its model_image_lay container are hidden.
        if (TextUtils.isEmpty(shopKeeper.modelImage)) {
            modelImage.setVisibility(View.GONE);
            findViewById(R.id.model_image_lay).setVisibility(View.GONE);
        }
        else {
            ImageLoadUtils.loadImageSized(shopKeeper.modelImage, modelImage, 400);
        }
        if (TextUtils.isEmpty(shopKeeper.modelName)) {
            modelName.setVisibility(View.GONE);
        }
        else {
            modelName.setText("名字：" + shopKeeper.modelName);
        }
        // Zero or negative birthday, height and weight are each treated as missing and hide their
        // line.
        if (0 >= shopKeeper.birthday) {
            modelConstellation.setVisibility(View.GONE);
        }
        else {
            modelConstellation.setText("星座：" + DateFormatter.getConstellation(shopKeeper.birthday));
        }
        if (0 >= shopKeeper.height) {
            modelHeight.setVisibility(View.GONE);
        }
        else {
            modelHeight.setText("身高：" + shopKeeper.height + "cm");
        }
        if (0 >= shopKeeper.weight) {
            modelWeight.setVisibility(View.GONE);
        }
        else {
            modelWeight.setText("体重：" + shopKeeper.weight + "kg");
        }
        if (TextUtils.isEmpty(shopKeeper.modelSize)) {
            modelSize.setVisibility(View.GONE);
        }
        else {
            modelSize.setText("尺码：" + shopKeeper.modelSize);
        }
    }

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ShopkeeperDescriptionActivity.class);
        // The id travels under "cyzs_userid", the key onCreate reads back.
        intent.putExtra("cyzs_userid", userId);
        context.startActivity(intent);
    }

}
