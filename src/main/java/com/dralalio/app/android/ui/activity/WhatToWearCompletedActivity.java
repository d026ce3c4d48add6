/*
 * Shows the three outfits recommended for tomorrow, together with weather, temperature and city,
 * and lets the user share the result or open one outfit's detail page. The data arrives through
 * the static recommendDetail field, which must be set before this activity starts. onCreate closes
 * the page when that field is null; otherwise it wires the views, and onResume fills them each
 * time the page comes to the foreground. Both share paths build the same text from
 * WhatToWearActivity's static cityName and temperature plus the category description, and both use
 * the first outfit's image. When onWxShareSuccess runs, an event is reported and the user is sent
 * back to WhatToWearActivity.
 */
package com.dralalio.app.android.ui.activity;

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
import com.dralalio.app.android.util.HiddenPositions;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.ShareManager;
import com.dralalio.app.android.util.ShareUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.util.WxShareHelper;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 明天穿什么结果页
 */
public class WhatToWearCompletedActivity extends BaseActivity{

    private ImageView exitButton;
    private View shareWeixinView;
    private View shareQqView;

    private CYZSDraweeView suitImageView1;
    private CYZSDraweeView suitImageView2;
    private CYZSDraweeView suitImageView3;
    private TextView suitNameView1;
    private TextView suitNameView2;
    private TextView suitNameView3;
    private TextView shareTextView;
    private TextView weatherView;
    private TextView temperatureView;
    private TextView cityView;

    /**
     * Indexed by weather - 1, so weather code 1 maps to the first name and 17 to the last; code 0
     * is treated as unset and leaves the view unchanged.
     */
    private String[] weatherNames = {"晴天", "多云", "阴天", "阵雨","雷阵雨","雨夹雪","小雨","中雨","大雨","暴雨"
            ,"小雪","中雪","大雪","暴雪","雾","沙尘暴","雾霾"};

    /**
     * Static handoff from the opening page; every click handler and share method reads it, so it
     * has to stay non-null while this page is open.
     */
    public static CYZSRecommendsDetail recommendDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.what_to_wear_completed);

        // With no data the page closes at once and initViews is skipped, so the view fields stay
        // null and no click handler is installed.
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
        // Runs on every resume, not only after creation, so images and texts are set again when
        // the user returns from a detail page or a share screen; bindRecommendViews does nothing
        // when the detail is null.
        bindRecommendViews(recommendDetail, suitImageView1, suitImageView2, suitImageView3,
                suitNameView1, suitNameView2,suitNameView3);
    }

    //初始化布局控件
    private void initViews(){
        exitButton = (ImageView)findViewById(R.id.exit);
        shareWeixinView = findViewById(R.id.share_to_weixin);
        shareQqView = findViewById(R.id.share_to_qq);
        suitImageView1 = (CYZSDraweeView)findViewById(R.id.img1);
        suitImageView2 = (CYZSDraweeView)findViewById(R.id.img2);
        suitImageView3 = (CYZSDraweeView)findViewById(R.id.img3);
        suitNameView1 = (TextView)findViewById(R.id.text1);
        suitNameView2 = (TextView)findViewById(R.id.text2);
        suitNameView3 = (TextView)findViewById(R.id.text3);
        shareTextView = (TextView)findViewById(R.id.share_txt);
        weatherView = (TextView)findViewById(R.id.weather);
        temperatureView = (TextView)findViewById(R.id.temperature);
        cityView = (TextView)findViewById(R.id.city);


        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shareWeixinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ensureDelegate();
            }
        });

        shareQqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToQq();
            }
        });

        suitImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two slots, the first has no size check and relies on the list
                // holding at least one entry.
                openSuitDetail(recommendDetail.mRecommendList.get(0).suit);
            }
        });

        suitImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slots two and three open a detail page only when the list is long enough, so on
                // a short list those taps do nothing.
                if (recommendDetail.mRecommendList.size() > 1) {
                    openSuitDetail(recommendDetail.mRecommendList.get(1).suit);
                }
            }
        });

        suitImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recommendDetail.mRecommendList.size() > 2) {
                    openSuitDetail(recommendDetail.mRecommendList.get(2).suit);
                }
            }
        });
    }

    //将推荐列表中前3套搭配的图片和名称以及天气信息设置到页面上
    private void bindRecommendViews(CYZSRecommendsDetail recommendsDetail,
                                    CYZSDraweeView draweeView1, CYZSDraweeView draweeView2,
                                    CYZSDraweeView draweeView3, TextView textView1,
                                    TextView textView2, TextView textView3) {
        if (recommendsDetail != null) {
            // Images and names are set only when there are at least three outfits; with fewer, the
            // three slots keep their layout defaults while the share text and weather still
            // update.
            if (recommendsDetail.mRecommendList.size() >= 3) {
                ImageLoadUtils.loadImageWithHolder(recommendsDetail.mRecommendList.get(0).suit.image,
                        draweeView1, null);
                ImageLoadUtils.loadImageWithHolder(recommendsDetail.mRecommendList.get(1).suit.image,
                        draweeView2, null);
                ImageLoadUtils.loadImageWithHolder(recommendsDetail.mRecommendList.get(2).suit.image,
                        draweeView3, null);
                // Carriage returns are stripped from names, so "A\r\nB" shows as "A\nB".
                textView1.setText(recommendsDetail.mRecommendList.get(0).name.replaceAll("\r", ""));
                textView2.setText(recommendsDetail.mRecommendList.get(1).name.replaceAll("\r", ""));
                textView3.setText(recommendsDetail.mRecommendList.get(2).name.replaceAll("\r", ""));
            }

            SpannableString string = new SpannableString(resources.getString(R.string.what_to_wear_share_string));
            // Colors only the single character at index 18 of the share string, because the end
            // index 19 is exclusive; changing the resource's wording shifts which character is
            // colored.
            string.setSpan(new ForegroundColorSpan(resources.getColor(R.color.pink10)), 18, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            shareTextView.setText(string);

            // Zero means no weather, so the layout text stays; for example weather 3 shows the
            // third name, "阴天".
            if(recommendsDetail.weather != 0){
                weatherView.setText(weatherNames[recommendsDetail.weather - 1]);
            }
            // An empty temperature or location leaves the layout's default text in place.
            if(!TextUtils.isEmpty(recommendsDetail.temperature)) {
                temperatureView.setText(recommendsDetail.temperature);
            }
            if(!TextUtils.isEmpty(recommendsDetail.location)) {
                cityView.setText(recommendsDetail.location);
            }
        }
    }

    public void ensureDelegate() {

        // The keys shareLink, content and image form the payload handed to WxShareHelper.share.
        HashMap cyzsbi = new HashMap();
        String intoSuitTag = "";
        String tempTag = "";

        // Each part gets a trailing full-width comma only when present: city "X" and temperature
        // "20°" give 【明天穿什么】X，20°， followed by the description, while with both empty the tag is
        // followed directly by the description.
        if(!TextUtils.isEmpty(WhatToWearActivity.cityName)) {
            intoSuitTag = WhatToWearActivity.cityName + "，";
        }
        if(!TextUtils.isEmpty(WhatToWearActivity.temperature)) {
            tempTag = WhatToWearActivity.temperature + "，";
        }
        cyzsbi.put("shareLink", recommendDetail.shareMultiLink);
        cyzsbi.put("content", "【明天穿什么】"+intoSuitTag + tempTag
                + recommendDetail.mCategory.description);
        cyzsbi.put("image", getShareImage());

        WxShareHelper.share(this, cyzsbi, new ShareCallback(this));

        // The event is reported right after the share is started, whether or not it later
        // succeeds.
        ShareUtil.reportEvent(107, 10, null);
    }

    public void shareToQq() {
        shareToPlatform(1);
        ShareUtil.reportEvent(103, 10, null);
    }


    /**
     * Builds the same content as ensureDelegate but sends it through ShareManager, passing an
     * empty string as the third argument and the given platform code.
     */
    private void shareToPlatform(int platform){
        String intoSuitTag = "";
        String tempTag = "";

        if(!TextUtils.isEmpty(WhatToWearActivity.cityName)) {
            intoSuitTag = WhatToWearActivity.cityName + "，";
        }
        if(!TextUtils.isEmpty(WhatToWearActivity.temperature)) {
            tempTag = WhatToWearActivity.temperature + "，";
        }

        ShareManager.getInstance().share(recommendDetail.shareMultiLink,
                "【明天穿什么】"+intoSuitTag + tempTag
                        + recommendDetail.mCategory.description,
                "", getShareImage(), platform, this, true);

    }

    final void openWhatToWearActivity() {
        Intent intent = new Intent(WhatToWearCompletedActivity.this, WhatToWearActivity.class);
        intent.putExtra("isShared", true);
        // With CLEAR_TOP, if WhatToWearActivity is already in the back stack, every activity above
        // it, this page included, is closed instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // 打开套装详情页
    private void openSuitDetail(CYZSSuit suit) {
        ArrayList<String> list = new ArrayList<>();
        // The suit is wrapped into one parameter string, and the detail page receives a one-item
        // list that starts at index 0.
        list.add(HiddenPositions.buildParam(suit, 14, ""));
        DPYXNewDetailActivity.startSuitList(this, list, 0);

        // Must come after the start call so the transition applies to the detail page opening.
        overridePendingTransition(R.anim.push_left_in, R.anim.no_animation);
    }

    @Override
    public void onWxShareSuccess() {
        super.onWxShareSuccess();
        ShareUtil.reportEvent(104, 10, null);
        // Reaching this point leaves the result page and returns to WhatToWearActivity.
        openWhatToWearActivity();
    }

    private String getShareImage(){
        String image = "";
        // Any failure, such as a null detail, an empty list or a null suit, is caught and printed,
        // and the share then goes ahead with an empty image string.
        try {
            image = recommendDetail.mRecommendList.get(0).suit.image;
        }catch (Exception e){
            e.printStackTrace();
        }

        return image;
    }

    @Override
    public void onPageDestroy() {
        if (exitButton != null) {
            // Resource id 0 removes the exit button's drawable when the page is destroyed.
            exitButton.setImageResource(0);
        }
    }
}
