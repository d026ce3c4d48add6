/*
 * Shows the finished recommendation: three suggested suits with names, a tip, and tomorrow's
 * weather, temperature and location, all read from the static recommendDetail; when it is null the
 * activity closes at once. onCreate wires views and click listeners, and onResume rebinds the data
 * on every return. Suit taps go through openSuitDetail, and a successful QZone or Weixin share
 * calls restartWhatToWear.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.app.android.utils.TencentSsoUtils;
import com.dralalio.app.android.utils.WeixinShareManager;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推荐完成界面
 */
public class WhatToWearCompletedActivity extends BaseActivity {

    /**
     * Static, so the listener classes read it directly; it is assigned outside this class and
     * keeps its value across instances.
     */
    public static CYZSRecommendsDetail recommendDetail;
    /**
     * Indexed by weather - 1: code 1 gives weatherNames[0], code 17 the last entry, and code 0
     * leaves the label unchanged.
     */
    private String[] weatherNames = {"晴天", "多云", "阴天", "阵雨", "雷阵雨", "雨夹雪", "小雨", "中雨", "大雨", "暴雨", "小雪", "中雪", "大雪", "暴雪","雾","沙尘暴","雾霾"};

    private CYZSDraweeView firstSuitImage;
    private CYZSDraweeView secondSuitImage;
    private CYZSDraweeView thirdSuitImage;

    private TextView firstNameText;
    private TextView secondNameText;
    private TextView thirdNameText;
    private TextView tipText;

    private TextView weatherText;
    private TextView temperatureText;
    private TextView locationText;

    private ImageView closeButton;
    private View restartView;
    private View shareView;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.what_to_wear_completed);
        // The return skips initViews; a finish() inside onCreate makes the framework go on to
        // onDestroy without onResume, so bindData is not reached.
        if (recommendDetail == null) {
            finish();
            return;
        }
        LogUtil.debug("---> now get data --- " + recommendDetail.mRecommendList);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on every resume picks up any change to the static recommendDetail.
        bindData(recommendDetail, firstSuitImage, secondSuitImage, thirdSuitImage, firstNameText, secondNameText, thirdNameText);
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.close_btn);
        restartView = findViewById(R.id.what_to_wear_button);
        shareView = findViewById(R.id.share_button);
        
        firstSuitImage = (CYZSDraweeView) findViewById(R.id.recommend_suit_1_image);
        secondSuitImage = (CYZSDraweeView) findViewById(R.id.recommend_suit_2_image);
        thirdSuitImage = (CYZSDraweeView) findViewById(R.id.recommend_suit_3_image);
        
        firstNameText = (TextView) findViewById(R.id.recommend_suit_1_name);
        secondNameText = (TextView) findViewById(R.id.recommend_suit_2_name);
        thirdNameText = (TextView) findViewById(R.id.recommend_suit_3_name);
        tipText = (TextView) findViewById(R.id.daily_recommend_tip);
        
        weatherText = (TextView) findViewById(R.id.recommend_weather_panel);
        temperatureText = (TextView) findViewById(R.id.recommend_temperature_panel);
        locationText = (TextView) findViewById(R.id.recommend_location_panel);
        
        closeButton.setOnClickListener(new CompletedCloseClickListener(this));
        restartView.setOnClickListener(new ActionClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
        
        firstSuitImage.setOnClickListener(new FirstSuitClickListener(this));
        secondSuitImage.setOnClickListener(new SecondSuitClickListener(this));
        thirdSuitImage.setOnClickListener(new ThirdSuitClickListener(this));
    }

    private void bindData(CYZSRecommendsDetail recommendsDetail, CYZSDraweeView recommendSuit1Image, CYZSDraweeView recommendSuit2Image, CYZSDraweeView recommendSuit3Image, TextView recommendSuit1Name, TextView recommendSuit2Name, TextView recommendSuit3Name) {
        if (recommendsDetail == null) {
            return;
        }
        // With fewer than three recommendations, no suit image or name is set at all, rather than
        // filling only some.
        if (recommendsDetail.mRecommendList.size() >= 3) {
            String url1 = recommendsDetail.mRecommendList.get(0).suit.image;
            String url2 = recommendsDetail.mRecommendList.get(1).suit.image;
            String url3 = recommendsDetail.mRecommendList.get(2).suit.image;
            ImageLoadUtils.loadImageWithHolder(url1, recommendSuit1Image, null);
            ImageLoadUtils.loadImageWithHolder(url2, recommendSuit2Image, null);
            ImageLoadUtils.loadImageWithHolder(url3, recommendSuit3Image, null);
            // Carriage returns are dropped, so a name "a\r\nb" shows as "a\nb".
            recommendSuit1Name.setText(recommendsDetail.mRecommendList.get(0).name.replaceAll("\r", ""));
            recommendSuit2Name.setText(recommendsDetail.mRecommendList.get(1).name.replaceAll("\r", ""));
            recommendSuit3Name.setText(recommendsDetail.mRecommendList.get(2).name.replaceAll("\r", ""));
        }

        SpannableString recommendTip = new SpannableString(resources.getString(R.string.daily_recommend_tip));
        // The span covers index 18 inclusive to 19 exclusive, coloring one character; setSpan
        // throws if the tip string is shorter than 19.
        recommendTip.setSpan(new ForegroundColorSpan(resources.getColor(R.color.custom_font_color_4)), 18, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipText.setText(recommendTip);
        if (recommendsDetail.weather != 0) {
            weatherText.setText(weatherNames[recommendsDetail.weather - 1]);
        }
        if (!TextUtils.isEmpty(recommendsDetail.temperature)) {
            temperatureText.setText(recommendsDetail.temperature);
        }
        if (!TextUtils.isEmpty((CharSequence)recommendsDetail.location)) {
            locationText.setText(recommendsDetail.location);
        }
    }

    @Override
    public void onPreDestroy() {
        // The null check covers an early finish in onCreate, where initViews never ran and
        // closeButton stayed null.
        if (closeButton != null) {
            closeButton.setImageResource(0);
        }
    }

    public void shareToQZone() {
        HashMap<String, String> map = new HashMap<String, String>();
        // City and temperature each get a trailing full-width comma and drop out when empty; city
        // A and temperature B give 【明天穿什么】A，B， followed by the category description.
        String city = TextUtils.isEmpty(WhatToWearActivity.cityName)? "" : WhatToWearActivity.cityName + "，";
        String temperature = TextUtils.isEmpty(WhatToWearActivity.temperature) ? "" : WhatToWearActivity.temperature + "，";
        map.put("shareLink", recommendDetail.shareMultiLink);
        map.put("content", "【明天穿什么】" + city + temperature + recommendDetail.mCategory.description);
        map.put("image", getShareImage());
        TencentSsoUtils.shareNewsToQZone(this, map, new ShareResultListener(this));
        // Logged right after the share is handed to TencentSsoUtils, whatever its outcome; success
        // adds 108 in ShareResultListener.
        ShareUtils.shareClick(107, 10, null);
    }

    public void shareToWeixin() {
        // Code 103 marks the request; a Weixin success logs 104 in onShareWxSucceed.
        shareWithPlatform(1);
        ShareUtils.shareClick(103, 10, null);
    }

    /**
     * Builds the same text as shareToQZone, from WhatToWearActivity's static fields rather than
     * recommendDetail.
     */
    private void shareWithPlatform(int platform) {
        String city = TextUtils.isEmpty(WhatToWearActivity.cityName)? "" : WhatToWearActivity.cityName + "，";
        String temperature = TextUtils.isEmpty(WhatToWearActivity.temperature) ? "" : WhatToWearActivity.temperature + "，";
        WeixinShareManager.getInstance().shareWebPage(recommendDetail.shareMultiLink, "【明天穿什么】" + city + temperature + recommendDetail.mCategory.description, "", getShareImage(), platform, this, true);
    }

    final void restartWhatToWear() {
        Intent intent = new Intent(this, WhatToWearActivity.class);
        intent.putExtra("isShared", true);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a WhatToWearActivity is already in the task, every
        // activity above it, this screen included, is finished instead of staying on the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    void openSuitDetail(CYZSSuit suit) {
        ArrayList<String> ids = new ArrayList<>();
        // The detail screen takes a list of suit keys and a start position; a one-key list at
        // position 0 opens just this suit.
        ids.add(SuitUtils.toSuitKey(suit, 14, ""));
        DPYXNewDetailActivity.startSuitList((Context) this, ids, 0);
        // Must follow the start call so the slide applies to that transition.
        overridePendingTransition(R.anim.dm_enter_right_left, R.anim.dm_quit_right_left);
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        ShareUtils.shareClick(104, 10, null);
        restartWhatToWear();
    }

    private String getShareImage() {
        String shareImage;
        try{
            // Any exception, such as an empty mRecommendList or a null suit, falls back to an
            // empty image string.
            shareImage = recommendDetail.mRecommendList.get(0).suit.image;
        } catch (Exception e){
            e.printStackTrace();
            shareImage = "";
        }
        return shareImage;
    }

}
