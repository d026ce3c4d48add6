/*
 * Shows a daily outfit recommendation. It gets a location, asks a data accessor for a
 * recommendation, then fills in the outfit image, weather, temperature, city, description and a
 * scrollable goods panel. Control runs through one Handler: location fixes post message 3 to
 * request data, and a successful response stores recommendsDetail and posts message 1 to bind it.
 * A three-second timeout (message 5) shows the layout and stops location. displayMode is 1 while
 * the page waits and 2 once a response or the timeout has taken over, and only mode 1 accepts
 * responses.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppPreferences;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.controller.ApiController;
import com.dralalio.app.android.controller.RecommendController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.data.WearDataAccessor;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.CategoryUtil;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.WhatWearView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 今天穿什么Activity
 */

public class WhatToWearActivity extends BaseActivity {

    WhatWearView wearView;

    // 加载的图片的view
    CYZSDraweeView wearImage;

    LinearLayout descriptionLayout;

    RelativeLayout whatToWearLayout;

    // 喜欢按钮
    ImageView likeIcon;

    ImageView weatherIcon;

    TextView temperatureText;

    TextView cityText;

    TextView suitDescription;

    // 获取数据的操作类
    WearDataAccessor dataAccessor;

    // 喜欢按钮显示动画
    Animation likeAnimation;

    // 喜欢的图片状态
    boolean isLiked = false;

    boolean startAnimation = true;

    // 返回的详情信息
    public CYZSRecommendsDetail recommendsDetail;

    /**
     * Goods of the current suit in display order; bindGoods keeps it between binds.
     */
    ArrayList<CYZSGoods> goodsList;

    // 推荐的操作控制类
    private RecommendController recommendController;

    DrawerLayout drawerLayout;


    private ScrollView goodsScrollView;

    private LinearLayout goodsContainer;

    boolean isReady;

    // 界面显示的模式
    public int displayMode = 1;

    /**
     * Built in initHandler: 1 and 2 bind the stored recommendation, 3 requests data, 4 restarts
     * location and 5 ends the location wait; onDestroy clears its queue.
     */
    Handler handler12;

    String locationName;

    /**
     * The timeout sets this to false; a response that arrives later then posts the timeout again
     * so location is stopped once more.
     */
    boolean isStarted = true;

    // 天气对应的图标
    private int[] weatherIcons = {
            R.drawable.what_to_wear_tq_1,
            R.drawable.what_to_wear_tq_2,
            R.drawable.what_to_wear_tq_3,
            R.drawable.what_to_wear_tq_4,
            R.drawable.what_to_wear_tq_5,
            R.drawable.what_to_wear_tq_6,
            R.drawable.what_to_wear_tq_7,
            R.drawable.what_to_wear_tq_8,
            R.drawable.what_to_wear_tq_9,
            R.drawable.what_to_wear_tq_10,
            R.drawable.what_to_wear_tq_11,
            R.drawable.what_to_wear_tq_12,
            R.drawable.what_to_wear_tq_13,
            R.drawable.what_to_wear_tq_14,
            R.drawable.what_to_wear_tq_15,
            R.drawable.what_to_wear_tq_16,
            R.drawable.what_to_wear_tq_17
    };

    boolean isScrolled = false;

    boolean isFirstShow = true;

    // 获取当前位置
    LocationManager locationManager;

    /**
     * 181 is outside the valid range of both coordinates and marks "no fix yet"; the listeners
     * request data only once both values are below 180.
     */
    double longitude = 181D;

    double latitude = 181D;

    /**
     * Static fields, so the last non-empty temperature, city and weather outlive this instance;
     * bindRecommend falls back to them in mode 2 and goCompleted copies them.
     */
    public static String temperature;

    public static String cityName;

    /**
     * Kept so stopLocation can unregister exactly these listener objects.
     */
    private LocationListener gpsListener;
    private LocationListener networkListener;
    int lastIndex = 0;

    /**
     * 1-based index into weatherIcons; the default 1 maps to the first icon.
     */
    public static int weatherType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.what_to_wear_main);

        recommendController = new RecommendController(this);
        // dataAccessor must exist before readIntent, which writes the intent extras into it.
        if (dataAccessor == null) {
            LogUtil.debug("---> now get  mDataAccessor");
            dataAccessor = new WearDataAccessor();
        }
        isStarted = true;
        recommendsDetail = null;
        readIntent();
        // The handler is built before startAnimations and startLocation, which both post to it,
        // and the views are found before startAnimations plays wearView.
        initHandler();
        initViews();
        startAnimations();
        startLocation();
        // This runs before initDrawer, so drawerLayout is still null here and the drawer-close
        // step is skipped.
        ensureDelegate();
        initDrawer();
        loadRemindList();

        ApiController.getInstance(AppContext.instance).loadList(120, 0, "0", new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(Object data) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps the delayed bind (1) and timeout (5) from touching views
        // after destroy.
        if (handler12 != null) {
            handler12.removeCallbacksAndMessages(null);
        }
        stopLocation();
    }

    private void initViews() {
        wearView = (WhatWearView) findViewById(R.id.anim_1);
        wearImage = (CYZSDraweeView) findViewById(R.id.what_to_wear_img);
        likeIcon = (ImageView) findViewById(R.id.like_icon);
        weatherIcon = (ImageView) findViewById(R.id.weather_icon);
        temperatureText = (TextView) findViewById(R.id.temperature);
        cityText = (TextView) findViewById(R.id.city);
        suitDescription = (TextView) findViewById(R.id.what_to_wear_suit_description);
        descriptionLayout = (LinearLayout) findViewById(R.id.what_to_wear_description);
        ImageView exitView = (ImageView) findViewById(R.id.exit);
        ImageView recommendView = (ImageView) findViewById(R.id.recommend);
        whatToWearLayout = (RelativeLayout) findViewById(R.id.what_to_wear);
        LinearLayout cityLay = (LinearLayout) findViewById(R.id.city_lay);

         View bufferView = findViewById(R.id.buffer_view);

        goodsScrollView = (ScrollView) findViewById(R.id.scroll_goods);
        goodsContainer = (LinearLayout) findViewById(R.id.goods_container);


        cityLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChooseLocationActivity.start(
                        WhatToWearActivity.this,
                        pageName,
                        pageType,
                        pageTypeId
                );
            }
        });

        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectSuit();
            }
        });

        recommendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to mode 1, so a new response is accepted and bindRecommend shows the suit's
                // own description; ensureDelegate then rebinds.
                displayMode = 1;
                ensureDelegate();
            }
        });

        descriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCompleted();
            }
        });

        // Height the goods panel scrolls through: screen height minus 162dp and 60dp, minus 50px.
        // On a 1920px screen at density 3 this gives 1920 − 486 − 180 − 50 = 1204px.
        goodsAreaHeight = AppContext.getScreenHeight() - ScreenUtils.dpToPx(162.0F)
                - ScreenUtils.dpToPx(60.0F) - 50;


        // Slides content up from 162dp below over 500ms, after a 700ms delay.
        translateAnimation = new TranslateAnimation(0, 0, ScreenUtils.dpToPx(162.0F), 0);
        translateAnimation.setDuration(500);
        translateAnimation.setStartOffset(700);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, goodsAreaHeight);
        // The spacer is given the full goodsAreaHeight, the same offset toggleScrollColors snaps
        // to.
        bufferView.setLayoutParams(params);


        goodsScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        updateScrollColors();
                        break;
                    case MotionEvent.ACTION_UP:
                        toggleScrollColors();
                        break;
                }
                // Returning false leaves the touch to the ScrollView so it still scrolls; the
                // listener only recolors on move and snaps on release.
                return false;
            }
        });
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        handler12 = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    // Both bind only when a recommendation is stored; with none, the message does
                    // nothing.
                    case 1:
                    case 2:
                        // 显示详情
                        if (recommendsDetail != null) {
                            bindRecommend(recommendsDetail, wearImage, weatherIcon, temperatureText, cityText,
                                    suitDescription);
                            bindGoods();
                        }
                        break;
                    case 3:
                        // 定位成功后, 请求数据
                        requestData();
                        break;
                    case 4: // 选择城市后，重新定位
                        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        startLocation();
                        break;
                    case 5: // 定位超时，停止定位
                        // Only a page still waiting in mode 1 is revealed and moved to mode 2;
                        // after that, requestData ignores late responses.
                        if (displayMode == 1) {
                            // 如果没请求到数据，那么显示对应的UI即可
                            whatToWearLayout.setVisibility(View.VISIBLE);
                            displayMode = 2;
                        }
                        stopLocation();
                        isStarted = false;
                        break;
                }
            }
        };
    }

    /**
     * 开始动画
     */
    private void startAnimations() {
        wearView.play();
        // Location timeout: three seconds after start, message 5 ends the wait whether or not a
        // fix has arrived.
        handler12.sendEmptyMessageDelayed(5, 3000L);
        likeAnimation = AnimationUtils.loadAnimation(this, R.anim.wear_like);
        likeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The liked image is set when the animation starts, so collectSuit only has to
                // start the animation.
                likeIcon.setImageResource(R.drawable.what_to_wear_like);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 开始定位
     */
    final void startLocation() {
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Removes listeners from an earlier call, so a restart by message 4 does not leave
            // duplicate registrations.
            stopLocation();
            // Each listener stores every fix and posts message 3 on every update, so requestData
            // may run many times; only a response received in mode 1 is used.
            gpsListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    updateLocation(location);
                    if (longitude < 180D && latitude < 180D) {
                        handler12.sendEmptyMessage(3);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            networkListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    updateLocation(location);
                    if (longitude < 180D && latitude < 180D) {
                        handler12.sendEmptyMessage(3);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Zero minimum time and distance request every update the provider produces.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        0L, 0F, gpsListener);
            }

            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        0L, 0F, networkListener);
            }

            // A cached fix, tried from GPS first and then from network, triggers the request at
            // once and stops the live listeners.
            Location tempLocation = null;
            tempLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (tempLocation == null) {
                tempLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (tempLocation != null) {
                longitude = tempLocation.getLongitude();
                latitude = tempLocation.getLatitude();
                WhatToWearActivity.this.handler12.sendEmptyMessage(3);
                stopLocation();
            }
        } catch (Exception ex) {
            // Any exception, such as a missing location permission, is only printed; the timeout
            // message still ends the wait.
            ex.printStackTrace();
        }
    }

    /**
     * 停止定位
     */
    final void stopLocation() {
        if (locationManager != null) {
            if (gpsListener != null) {
                locationManager.removeUpdates(gpsListener);
            }
            if (networkListener != null) {
                locationManager.removeUpdates(networkListener);
            }
        }
    }

    /**
     * 更新location条目
     *
     * @param location 位置
     */
    private void updateLocation(Location location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    /**
     * 绑定推荐详情
     */
    final void bindRecommend(CYZSRecommendsDetail detail, CYZSDraweeView goodsImage, ImageView weatherIcon, TextView temperatureText, TextView city,
                             TextView description) {
        if (detail != null) {

            // Image and like state come from the suit; with no suit, both keep their previous
            // state.
            if (detail.suit != null) {
                // 显示图片
                if (!TextUtils.isEmpty(detail.suit.image)) {
                    ImageLoadUtils.loadImageWithHolder(detail.suit.image, goodsImage, null);
                }

                // 喜欢图片的显示状态
                isLiked = detail.suit.isCollected;
                LogUtil.debug("---> now change like icon " + isLiked);
                likeIcon.setImageResource(isLiked ? R.drawable.what_to_wear_like : R.drawable.what_to_wear_dislike);
            }

            // 是否有天气
            if (detail.weather != 0) {
                weatherType = detail.weather;
                weatherIcon.setImageResource(weatherIcons[detail.weather - 1]);
            } else {
                if (displayMode == 2) {
                    weatherIcon.setImageResource(weatherIcons[weatherType - 1]);
                }
            }

            // Non-empty values also update the static fallbacks; an empty value falls back to them
            // only in mode 2 and leaves the view as it is in mode 1.
            if (!TextUtils.isEmpty(detail.temperature)) {
                temperature = detail.temperature;
                temperatureText.setText(detail.temperature);
            } else {
                if (displayMode == 2) {
                    temperatureText.setText(temperature);
                }
            }
            if (!TextUtils.isEmpty(detail.location)) {
                cityName = detail.location;
                city.setText(detail.location);
            } else {
                if (displayMode == 2) {
                    city.setText(cityName);
                }
            }

            // 描述显示的字段
            if (detail.mCategory != null && !TextUtils.isEmpty(detail.mCategory.description)) {
                if (displayMode == 2) {
                    description.setText(detail.mCategory.description);
                } else if (detail.suit != null) {
                    description.setText(detail.suit.recommendDescription);
                }
            }
        }
    }

    /**
     * Uses a plain explicit intent with no extras, so readIntent sees every default and the intro
     * animation runs.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WhatToWearActivity.class);
        context.startActivity(intent);
    }

    // 解析传递过来的参数
    private void readIntent() {
        Intent intent = getIntent();
        // Missing extras give category 0, not shared and not updating.
        int imageId = intent.getIntExtra("categoryId", 0);
        boolean isShared = intent.getBooleanExtra("isShared", false);
        boolean isUpdateData = intent.getBooleanExtra("isUpdate", false);

        // 是否显示动画效果
        startAnimation = intent.getBooleanExtra("isStartAnimation", true);

        dataAccessor.setCategoryId(imageId);
        dataAccessor.setShared(isShared);
        dataAccessor.setUpdate(isUpdateData);
    }

    /**
     * 跳转到穿衣完成界面
     */
    final void goCompleted() {
        // This is the same object, not a copy, so filling in the location below also changes
        // recommendsDetail. Nothing happens while recommendsDetail is null.
        if (recommendsDetail == null) {
            return;
        }
        // The completed screen gets the recommendation through this static field, not through the
        // intent.
        WhatToWearCompletedActivity.recommendDetail = recommendsDetail;

        // 如果没有定位地点，将定位地点、温度、天气传过去
        if (TextUtils.isEmpty(recommendsDetail.location)) {
            WhatToWearCompletedActivity.recommendDetail.location = cityName;
            WhatToWearCompletedActivity.recommendDetail.temperature = temperature;
            WhatToWearCompletedActivity.recommendDetail.weather = weatherType;
        }

        Intent intent = new Intent();
        intent.setClass(WhatToWearActivity.this, WhatToWearCompletedActivity.class);
        startActivity(intent);
        // This screen finishes once the completed screen has been started.
        this.finish();
    }

    final void collectSuit() {
        // A loaded suit is required; its userId and suitId identify it to the controller.
        if (recommendsDetail == null || recommendsDetail.suit == null) {
            return;
        }
        recommendController.collectSuit(recommendsDetail.suit.userId,
                recommendsDetail.suit.suitId, new RecommendController.CollectCallBack() {
                    // The same call is used both ways and success flips the local state: a suit
                    // not yet liked becomes liked with the animation and a count toast, and a
                    // liked one goes back to the dislike image. Failure leaves everything
                    // unchanged.
                    @Override
                    public void onSuccess(Object data) {
                        // 显示收藏了多少人
                        if (!isLiked) {
                            isLiked = true;
                            recommendsDetail.suit.isCollected = true;
                            likeIcon.startAnimation(likeAnimation);
                            showLikedNumber();
                        } else { // 已收藏
                            isLiked = false;
                            recommendsDetail.suit.isCollected = false;
                            likeIcon.setImageResource(R.drawable.what_to_wear_dislike);
                        }

                    }

                    @Override
                    public void onFail(Object data) {
                    }
                });
    }


    public void ensureDelegate() {
        // Closes the drawer only when it exists; it is still null during onCreate.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }

        // With the animation, binding waits one second after the intro starts. Without it, the
        // intent is read into the accessor again, and binding and the layout reveal happen at
        // once.
        if (startAnimation) {
            handler12.sendEmptyMessage(0);
            handler12.sendEmptyMessageDelayed(1, 1000L);
        } else {
            readIntent();
            handler12.sendEmptyMessage(2);
            whatToWearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求数据
     */
    final void requestData() {
        dataAccessor.requestRecommend(new WearDataAccessor.DataResponse() {
            @Override
            public void onResponseSuccess(CYZSRecommendsDetail detail) {
                // Once mode 2 is reached, responses are dropped, so the first accepted response
                // wins.
                if (displayMode == 1) {
                    recommendsDetail = detail;
                    handler12.sendEmptyMessage(1);

                    whatToWearLayout.setVisibility(View.VISIBLE);
                    // Passing true unlocks the drawer (see setDrawerLocked), which initDrawer had
                    // locked closed.
                    setDrawerLocked(true);
                    displayMode = 2;
                    // If the timeout already ran, message 5 is posted again to stop location
                    // updates; in mode 2 it changes nothing else.
                    if (!isStarted) {
                        handler12.sendEmptyMessage(5);
                    }
                }
            }

            @Override
            public void onResponseFailed(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 显示收藏了多少次的toast
     */
    final void showLikedNumber() {
        int count = 0;
        count = recommendsDetail.suit.collectCount;
        LogUtil.debug("---> now get liked number = " + count);
        String likeNote;

        // Above 20 the toast shows the total; otherwise it shows this user's place in the order.
        // For example, collectCount 5 gives 6 and 30 gives 30. The suit was checked non-null in
        // collectSuit.
        if (count > 20) {
            likeNote = this.getString(R.string.liked_number, count);
        } else {
            likeNote = this.getString(R.string.liked_order, count + 1);
        }

        ImageLoadUtils.showToastDuration(likeNote, Toast.LENGTH_SHORT);
    }

    /**
     * 绑定商品详情
     */
    final void bindGoods() {

        // With no suit, goodsList keeps whatever an earlier call stored.
        if (recommendsDetail.suit != null) {
            goodsList = recommendsDetail.suit.getGoodsList();
            LogUtil.debug("---> 商品详情 goodsList: " + goodsList);
        }
        if (goodsList != null && !goodsList.isEmpty()) {

            // Old rows are removed first, so a second bind through message 1 or 2 does not stack
            // duplicates.
            goodsContainer.removeAllViews();


            // The ordered result is copied back, so goodsList stays the same list object but now
            // holds the goods in order.
            ArrayList<CYZSGoods> temp = CYZSGoods.getOrderedGoodsList(goodsList);
            goodsList.clear();
            goodsList.addAll(temp);

            LogUtil.debug("---> 商品排序: " + goodsList);


            // At most six goods are shown; count then tracks every row added, including the
            // optional buy-all row and the more button.
            int size = goodsList.size() > 6 ? 6 : goodsList.size();


            for (int i = 0; i < size; i++) {
                goodsContainer.addView(createGoodsView(goodsList.get(i)));
            }
            int count = size;
            if (recommendsDetail.suit != null && recommendsDetail.suit.packageDiscount != null) {
                ImageLoadUtils.addSuitBuyAllView(WhatToWearActivity.this,
                        goodsContainer,
                        recommendsDetail.suit.packageDiscount,
                        recommendsDetail.suit.userId,
                        recommendsDetail.suit.suitId,
                        recommendsDetail.suit.discount,
                        pageType,
                        pageTypeId,
                        pageName
                );

                View suitBuyAll = goodsContainer.findViewById(R.id.suit_all_buy_lay);
                // The helper adds the buy-all row, so it is found by id, and the margins apply
                // only if it was found.
                if (suitBuyAll != null) {
                    ImageLoadUtils.setMargins(suitBuyAll, ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
                }
                count++;
            }

            if (recommendsDetail.suit != null) {
                View moreView = createMoreButton();
                goodsContainer.addView(moreView);
                count++;
            }


            // Each row is budgeted 105dp, and the container is at least goodsAreaHeight tall plus
            // 10dp. For example, 8 goods with a package discount give 6 + 1 + 1 = 8 rows, or
            // 840dp, used only if that is larger than goodsAreaHeight.
            int height = ScreenUtils.dpToPx(105.0F) * count;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.max(height, goodsAreaHeight) + ScreenUtils.dpToPx(10.0F));
            goodsContainer.setLayoutParams(params);
        }
    }

    /**
     * 创建查看更多相似搭配的按钮view
     *
     * @return 查看更多相似搭配的按钮view
     */
    private View createMoreButton() {
        TextView tvMore = new TextView(this);
        tvMore.setBackgroundResource(R.drawable.more_dp_tv_bg);
        tvMore.setText(R.string.more_similar_dp_tv);

        tvMore.setGravity(Gravity.CENTER);
        tvMore.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
        tvMore.setTextSize(15);
        // 55dp tall, with 10dp side margins and 5dp above and below, the same spacing as the goods
        // rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(55.0F));
        int px10 = ScreenUtils.dpToPx(10.0F);
        params.setMargins(px10, px10 / 2, px10, px10 / 2);
        tvMore.setLayoutParams(params);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return tvMore;
    }

    /**
     * 创建一个商品view
     *
     * @param goods 商品
     * @return 商品view
     */
    private View createGoodsView(final CYZSGoods goods) {
        // Inflated without a parent, so its layout params are set explicitly below.
        View goodsView = inflater.inflate(R.layout.what_to_wear_goods_item, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int px10 = ScreenUtils.dpToPx(10.0F);
        params.setMargins(px10, px10 / 2, px10, px10 / 2);
        goodsView.setLayoutParams(params);


        CYZSDraweeView goodsImage = (CYZSDraweeView) goodsView.findViewById(R.id.goods_img);
        // A null goods or an empty image shows the default picture; a null goods also hides the
        // price, leaves the title unset and ignores clicks.
        if (goods != null && !TextUtils.isEmpty(goods.image)) {
            ImageLoadUtils.loadImageWithHolder(goods.image, goodsImage, null);
        } else {
            ImageLoadUtils.loadImageResource(goodsImage, R.drawable.goods_detail_item_default_img);
        }

        TextView goodsPrice = (TextView) goodsView.findViewById(R.id.goods_price);
        TextView goodsOriginPrice = (TextView) goodsView.findViewById(R.id.goods_origin_price);
        if (goods == null) {
            goodsPrice.setVisibility(View.GONE);
        } else {
            TextView goodsTitle = (TextView) goodsView.findViewById(R.id.goods_tag);
            String categoryName = CategoryUtil.getCategoryName(goods.categoryId);
            goodsTitle.setText(categoryName + " ：" + goods.name);

            goodsPrice.setVisibility(View.VISIBLE);
            // Prices are cast to int, which drops the fraction: 99.9 shows as ￥ 99.
            goodsPrice.setText("￥ " + (int) goods.price);

            // The struck-through original price appears only when it is non-zero and differs from
            // the current price.
            if (goods.originPrice != 0 && goods.originPrice != goods.price) {
                goodsOriginPrice.setText("￥ " + (int) goods.originPrice);
                ImageLoadUtils.setStrikeThrough(goodsOriginPrice);
            } else {
                goodsOriginPrice.setVisibility(View.GONE);
            }
        }

        goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods == null) {
                    return;
                }

                // 商品详情
                GoodsDetailActivity.start(WhatToWearActivity.this, goods.styleNo);
            }
        });

        return goodsView;
    }

    // 滚动区域的高度
    private int goodsAreaHeight = 0;

    Animation translateAnimation;

    /**
     * 根据滚动的状态，改变商品区域背景颜色
     */
    final void toggleScrollColors() {

        // Snaps on release: any position short of goodsAreaHeight opens the panel fully, and a
        // fully scrolled panel snaps back to 0. With 1204, releasing at 300 scrolls to 1204, and
        // releasing at 1204 scrolls to 0.
        if (goodsScrollView.getScrollY() < goodsAreaHeight) {
            goodsScrollView.smoothScrollTo(0, goodsAreaHeight);
            // When open, the description and list turn transparent and the scroll view takes the
            // 85% white backdrop; closing swaps these back.
            BundleUtils.setBackgroundColorRes(descriptionLayout,R.color.white_transparent_00);
            BundleUtils.setBackgroundColorRes(goodsContainer,R.color.white_transparent_00);
            BundleUtils.setBackgroundColorRes(goodsScrollView,R.color.white_transparent_85);
        } else {
            goodsScrollView.smoothScrollTo(0, 0);
            BundleUtils.setBackgroundColorRes(descriptionLayout,R.color.white_transparent_85);
            BundleUtils.setBackgroundColorRes(goodsContainer,R.color.white_transparent_85);
            BundleUtils.setBackgroundColorRes(goodsScrollView,R.color.white_transparent_00);
        }
    }

    /**
     * 滚动的时候，更改滚动的颜色
     */
    final void updateScrollColors() {

        int currY = goodsScrollView.getScrollY();
        // While dragging, a scroll past 100px applies the open-panel colors, and 100px or less
        // applies the closed ones.
        if (currY > 100) {

            BundleUtils.setBackgroundColorRes(descriptionLayout,R.color.white_transparent_00);
            BundleUtils.setBackgroundColorRes(goodsContainer,R.color.white_transparent_00);
            BundleUtils.setBackgroundColorRes(goodsScrollView,R.color.white_transparent_85);

        } else {

            BundleUtils.setBackgroundColorRes(descriptionLayout,R.color.white_transparent_85);
            BundleUtils.setBackgroundColorRes(goodsContainer,R.color.white_transparent_85);
            BundleUtils.setBackgroundColorRes(goodsScrollView,R.color.white_transparent_00);
        }
    }

    final void loadRemindList() {
        recommendController.getRemindList(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFail(Object data) {
            }
        });
    }

    /**
     * 解析出显示列表
     *
     * @param data 解析出列表数据
     * @return 列表
     */
    public static ArrayList<RemindItem> parseRemindList(JSONObject data) {
        // Null input returns null, not an empty list.
        ArrayList<RemindItem> result = null;
        if (data != null) {
            result = new ArrayList<>();
            Iterator keys = data.keys();
            while (keys.hasNext()) {
                RemindItem item = new RemindItem();
                String key = (String) keys.next();
                item.text = data.optString(key);
                // Every key must be a decimal integer; otherwise parseInt throws
                // NumberFormatException.
                item.index = Integer.parseInt(key);
                result.add(item);
            }
            // 排序
            Collections.sort(result, new Comparator<RemindItem>() {
                @Override
                public int compare(RemindItem lhs, RemindItem rhs) {
                    return lhs.index - rhs.index;
                }
            });
            LogUtil.debug("--->  mRemindList: " + result);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 13: // 选择地址
                    // Stored in the static cityName, so bindRecommend and goCompleted use the
                    // picked city.
                    cityName = data.getStringExtra("city_name");
                    if (!TextUtils.isEmpty(cityName)) {
                        cityText.setText(cityName);
                    }
                    // Message 4 restarts location after a city is picked.
                    handler12.sendEmptyMessage(4);
                    locationName = data.getStringExtra("location_name");
                    // The location name is kept in preferences under user_choose_city.
                    AppPreferences.getInstance().putString("user_choose_city", locationName);
                    break;
            }
        }
    }


    public void setDrawerLocked(boolean isLocked) {
        if (drawerLayout != null) {
            // 为true时解锁抽屉，为false时锁定为关闭
            drawerLayout.setDrawerLockMode(isLocked ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    private void initDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.what_to_wear_drawerlayout);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Starts locked closed; requestData unlocks it once a recommendation is accepted.
        setDrawerLocked(false);
    }

    @Override
    public void onPageDestroy() {
        // Resource id 0 clears both images.
        likeIcon.setImageResource(0);
        weatherIcon.setImageResource(0);
    }

    /**
     * 重写返回按钮的事件
     */
    @Override
    public void goBack(View v) {
        this.finish();
        // If the completed screen is on top of the activity stack, it is finished as well.
        if (ActivityStack.getInstance().getTopActivity() instanceof WhatToWearCompletedActivity) {
            ActivityStack.getInstance().finishTopActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as goBack.
        goBack(null);
    }
}
