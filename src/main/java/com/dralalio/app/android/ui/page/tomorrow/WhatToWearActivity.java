/*
 * Runs the outfit recommendation page, showing a suit image, a like toggle, weather, temperature
 * and city, and a scrollable panel of up to six goods. onCreate has a fixed order: the data source
 * before intent extras are read into it, the Handler before anything posts messages, the views
 * before they are used, and the drawer last, locked closed. Later steps run from numbered Handler
 * messages and from listener classes that call the package-visible methods here. Weather type,
 * temperature and city name are static, so the last values outlive this instance.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.controller.RecommendController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.data.RecommendsDetailSource;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.CategoryCache;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

public class WhatToWearActivity extends BaseActivity {
    WhatWearView wearView;

    CYZSDraweeView suitImage;

    View backView;

    TextView weatherLabel;

    TextView cityTextView;

    TextView temperatureView;

    LinearLayout bottomBar;

    RelativeLayout contentLayout;

    private ScrollView scrollView;

    private LinearLayout goodsContainer;

    Animation loadingAnimation;

    /**
     * Created in onCreate before readIntentParams, which writes sort type and filter flags into
     * it.
     */
    RecommendsDetailSource dataAccessor;

    private RecommendController recommendController;

    Handler handler;

    DrawerLayout drawerLayout;

    boolean isDataLoaded;

    /**
     * False while the side drawer is open (set by DrawerStateListener); buy, menu, location and
     * touch handlers act only while it is true.
     */
    boolean isSuitShown = true;

    /**
     * Filled by bindGoods and reordered in place.
     */
    ArrayList<CYZSGoods> goodsList;

    ImageView cityIcon;

    ImageView likeIcon;

    /**
     * The current recommendation. openCompletedPage, toggleCollect, showLikeCount and bindGoods
     * read its fields directly, so they need it loaded first.
     */
    public CYZSRecommendsDetail recommendDetail;

    Animation slideInAnimation;

    /**
     * 1 by default. With 2, bindRecommendDetail falls back to the static weather, temperature and
     * city when the bean lacks them, and shows the category description.
     */
    public int pageMode = 1;

    /**
     * Last weather value seen, from 1 to 17. It picks weatherIconIds[weatherType - 1] and is
     * static, so it survives across instances.
     */
    public static int weatherType = 1;

    /**
     * Last non-empty temperature and city; onActivityResult also sets cityName, and
     * openCompletedPage copies both into a recommendation with no location.
     */
    public static String temperature, cityName;

    LocationManager locationManager;

    private LocationListener gpsListener;

    private LocationListener networkListener;

    String locationName;

    boolean isFirstLoad = true;

    boolean isLiked = false;

    boolean playEntryAnimation = true;

    /**
     * Scroll distance that moves the goods panel up, computed in initViews and shared by the blank
     * spacer, bindGoods and toggleScrollPosition.
     */
    private int maxScrollOffset = 0;

    boolean isScrollLocked = false;

    // 181 lies outside the valid coordinate range and marks a position not yet known
    double longitude = 181, latitude = 181;

    int stateCode = 0;

    /**
     * Seventeen weather icons; weather value w selects index w - 1, so w must lie between 1 and
     * 17.
     */
    private int[] weatherIconIds = new int[]{R.drawable.what_to_wear_tq_1, R.drawable.what_to_wear_tq_2, R.drawable.what_to_wear_tq_3, R.drawable.what_to_wear_tq_4, R.drawable.what_to_wear_tq_5,
            R.drawable.what_to_wear_tq_6, R.drawable.what_to_wear_tq_7, R.drawable.what_to_wear_tq_8, R.drawable.what_to_wear_tq_9, R.drawable.what_to_wear_tq_10, R.drawable.what_to_wear_tq_11, R.drawable.what_to_wear_tq_12, R.drawable.what_to_wear_tq_13,
            R.drawable.what_to_wear_tq_14, R.drawable.what_to_wear_tq_15, R.drawable.what_to_wear_tq_16, R.drawable.what_to_wear_tq_17};

    boolean isFirstEnter = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.what_to_wear_main);
        recommendController = new RecommendController(this);

        // Must exist before readIntentParams, which calls setters on it.
        if (dataAccessor == null) {
            LogUtil.debug("---> now get  mDataAccessor");
            dataAccessor = new RecommendsDetailSource();
        }
        // Resets state for a fresh load of this instance.
        isFirstLoad = true;
        recommendDetail = null;
        readIntentParams();
        // The Handler is created before initAnimations and startRecommend, both of which post
        // messages to it.
        createHandler();
        initViews();
        initAnimations();
        startRecommend();
        // The drawer is set up after startRecommend, whose null check on drawerLayout skips
        // closing it on this first call.
        initDrawer();
        loadRecommends();
        // Reports the page visit to statistics, with WhatToWearStatsCallback receiving the result.
        StatisticsController.getInstance(AppContext.baseContext).statClickSubType(120, 0, "0",
                new WhatToWearStatsCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages, such as the delayed one from initAnimations, so none run against
        // a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unregisters any location listeners so updates stop after the page is gone.
        stopLocationUpdates();
    }

    private void initViews() {
        wearView = (WhatWearView) findViewById(R.id.drawingView);

        backView = findViewById(R.id.backBlackView);
        backView.setOnClickListener(new CloseClickListener(this));
        suitImage = (CYZSDraweeView) findViewById(R.id.suitImageView);
        likeIcon = (ImageView) findViewById(R.id.iv_suit_like);

        cityIcon = (ImageView) findViewById(R.id.weathery);
        weatherLabel = (TextView) findViewById(R.id.weather);
        cityTextView = (TextView) findViewById(R.id.textView3);
        temperatureView = (TextView) findViewById(R.id.tempature);
        bottomBar = (LinearLayout) findViewById(R.id.ShowInfo);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        ImageView btn_collocation = (ImageView) findViewById(R.id.btn_collocation);
        // Push the top buttons below the translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_back.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) btn_collocation.getLayoutParams();
            if (layoutParams != null) {
                // Each top button moves down by the status bar height; for example, a 10px margin
                // and a 72px bar give 82px.
                layoutParams.topMargin += statusBarHeight;
                btn_back.setLayoutParams(layoutParams);
            }
            if (layoutParams1 != null) {
                layoutParams1.topMargin += statusBarHeight;
                btn_collocation.setLayoutParams(layoutParams1);
            }
        }

        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        View blankView = findViewById(R.id.blankView);

        scrollView = (ScrollView) findViewById(R.id.ScrollView);
        goodsContainer = (LinearLayout) findViewById(R.id.linearLayout);
        LinearLayout fullScreenButton = (LinearLayout) findViewById(R.id.ll_full);
        fullScreenButton.setOnClickListener(new OpenLocationListener(this));

        btn_back.setOnClickListener(new BackClickListener(this));
        likeIcon.setOnClickListener(new ToggleMenuListener(this));
        btn_collocation.setOnClickListener(new OpenDrawerListener(this));
        bottomBar.setOnClickListener(new ShowMenuListener(this));
        // Screen height minus 162dp, 60dp and 50px. On a 1920px screen at density 3 this is 1920 -
        // 486 - 180 - 50 = 1204px.
        maxScrollOffset = AppContext.getScreenHeight() - ScreenUtils.dpToPx(162)
                - ScreenUtils.dpToPx(60) - 50;

        // Slides content up from 162dp below its place over 500ms, starting 700ms after it is
        // started.
        slideInAnimation = new TranslateAnimation(0, 0, ScreenUtils.dpToPx(162), 0);
        slideInAnimation.setDuration(500);
        slideInAnimation.setStartOffset(700);

        // The spacer matches maxScrollOffset, the same distance toggleScrollPosition scrolls to.
        blankView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxScrollOffset));
        scrollView.setOnTouchListener(new TouchDelayListener(this));
    }

    private void createHandler() {
        handler = new WhatToWearHandler(this);
    }

    private void initAnimations() {
        wearView.startAnimations();
        // Message 5 is queued 3000ms later; onDestroy removes it if the page closes first.
        handler.sendEmptyMessageDelayed(5, 3000);
        loadingAnimation = AnimationUtils.loadAnimation(this, 2130968623);
        loadingAnimation.setAnimationListener(new EnterAnimationListener(this));
    }

    /**
     * Registers a listener for each enabled provider, asking for every update (0ms, 0m), then
     * checks for a cached fix. GPS is preferred and the network provider is the fallback. When a
     * cached fix exists, its coordinates are stored, message 3 is sent and the listeners are
     * removed again. Any failure, such as a SecurityException when location permission is missing,
     * is only printed.
     */
    final void requestLocation() {
        try {

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            gpsListener = new GpsLocationListener(this);
            networkListener = new NetworkLocationListener(this);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            }

            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }

            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                handler.sendEmptyMessage(3);
                stopLocationUpdates();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Safe to call repeatedly and before requestLocation: null manager or listeners are skipped.
     */
    final void stopLocationUpdates() {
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
     * A null location leaves the 181 markers or the previous coordinates in place.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    /**
     * Fills the suit image, like icon, weather icon, temperature, city and description from a
     * recommendation. A null bean changes nothing. Each value the bean provides also updates the
     * static copy. When the bean lacks a value and pageMode is 2, the static copy is shown
     * instead.
     */
    final void bindRecommendDetail(CYZSRecommendsDetail bean, CYZSDraweeView imageView, ImageView imageView1, TextView textView, TextView textView1, TextView textView2) {
        if (bean != null) {
            if (bean.suit != null) {
                if (!TextUtils.isEmpty(bean.suit.image)) {
                    ImageLoadUtils.loadImageSize600(bean.suit.image, imageView, null);
                }
                isLiked = bean.suit.isCollected;
                LogUtil.debug("---> now change like icon " + isLiked);
                likeIcon.setImageResource(isLiked ? R.drawable.what_to_wear_like : R.drawable.what_to_wear_dislike);
            }

            if (bean.weather != 0) {
                // For example, weather 3 is stored and shows weatherIconIds[2].
                weatherType = bean.weather;
                imageView1.setImageResource(weatherIconIds[bean.weather - 1]);
            } else if (pageMode == 2) {
                imageView1.setImageResource(weatherIconIds[weatherType - 1]);

            }

            if (!TextUtils.isEmpty(bean.temperature)) {
                temperature = bean.temperature;
                textView.setText(bean.temperature);
            } else if (pageMode == 2) {
                textView.setText(temperature);
            }

            if (!TextUtils.isEmpty(bean.location)) {
                cityName = bean.location;
                textView1.setText(bean.location);
            } else if (pageMode == 2) {
                textView1.setText(cityName);
            }

            // Returns before the description when the category or its description is missing,
            // leaving that text as it was.
            if (bean.mCategory == null || TextUtils.isEmpty(bean.mCategory.description)) {
                return;
            }
            // Mode 2 shows the category description; otherwise the suit's own recommendation text
            // is shown if a suit exists.
            if (pageMode == 2) {
                textView2.setText(bean.mCategory.description);
            } else if (bean.suit != null) {
                textView2.setText(bean.suit.recommendDescription);
            }
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WhatToWearActivity.class);
        context.startActivity(intent);
    }

    /**
     * Copies sort type and the two filter flags from the intent into dataAccessor; missing extras
     * give 0 and false. The animation flag defaults to true.
     */
    private void readIntentParams() {
        Intent mIntent = getIntent();
        int sortType = mIntent.getIntExtra("categoryId", 0);
        boolean isHot = mIntent.getBooleanExtra("isShared", false);
        boolean isNew = mIntent.getBooleanExtra("isUpdate", false);
        playEntryAnimation = mIntent.getBooleanExtra("isStartAnimation", true);
        dataAccessor.setSortType(sortType);
        dataAccessor.setHotOnly(isHot);
        dataAccessor.setNewArrivalsOnly(isNew);
    }

    /**
     * Hands the recommendation to the completed page through its static field, then finishes this
     * page. When the recommendation has no location, the static city, temperature and weather are
     * written into it first, which changes the object itself.
     */
    final void openCompletedPage() {
        WhatToWearCompletedActivity.recommendDetail = recommendDetail;
        if (TextUtils.isEmpty(recommendDetail.location)) {
            WhatToWearCompletedActivity.recommendDetail.location = cityName;
            WhatToWearCompletedActivity.recommendDetail.temperature = temperature;
            WhatToWearCompletedActivity.recommendDetail.weather = weatherType;
        }
        Intent intent = new Intent();
        intent.setClass(this, WhatToWearCompletedActivity.class);
        startActivity(intent);
        finish();
    }

    final void toggleCollect() {
        // The result is handled by CollectSuitCallback; recommendDetail.suit must not be null
        // here.
        recommendController.collectSuit(recommendDetail.suit.userId, recommendDetail.suit.suitId, new CollectSuitCallback(this));
    }

    /**
     * Closes the drawer if it exists. It then either queues messages 0 and 1 (the second after
     * 1000ms) for the animated entry, or re-reads the intent extras, sends message 2 and shows the
     * content at once.
     */
    public void startRecommend() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }

        if (playEntryAnimation) {
            handler.sendEmptyMessage(0);
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            readIntentParams();
            handler.sendEmptyMessage(2);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    final void loadRecommendData() {
        dataAccessor.load(new RecommendDetailCallback(this));
    }

    /**
     * Above 20 the toast formats the stored count; otherwise it formats the count plus one, e.g. 5
     * gives 6 and 25 gives 25.
     */
    final void showLikeCount() {
        int mCount = recommendDetail.suit.collectCount;
        LogUtil.debug("---> now get liked number = " + mCount);
        if (mCount > 20) {
            ImageLoadUtils.showToastDuration(getString(2131231397, mCount),
                    Toast.LENGTH_SHORT);
        } else {
            ImageLoadUtils.showToastDuration(getString(2131231398, mCount + 1),
                    Toast.LENGTH_SHORT);
        }
    }

    /**
     * Rebuilds the goods panel. When the suit is null, goodsList keeps whatever an earlier call
     * left and no "more" button is added.
     */
    final void bindGoods() {
        if (recommendDetail.suit != null) {
            goodsList = recommendDetail.suit.getGoodsList();
            LogUtil.debug("---> 商品详情 goodsList: " + goodsList);
        }
        // With no goods the panel is left as it was, including its previous rows.
        if (goodsList == null || goodsList.isEmpty()) {
            return;
        }
        goodsContainer.removeAllViews();
        // Replaces the contents with the ordered list while keeping the same list object.
        ArrayList<CYZSGoods> goodsList2 = CYZSGoods.getOrderedGoodsList(goodsList);
        goodsList.clear();
        goodsList.addAll(goodsList2);
        LogUtil.debug("---> 商品排序: " + goodsList);
        int count = goodsList.size();
        // At most six goods are shown, whatever the list size.
        if (count > 6) {
            count = 6;
        }
        for (int i = 0; i < count; i++) {
            goodsContainer.addView(createGoodsItem(goodsList.get(i)));
        }
        if (recommendDetail.suit != null && recommendDetail.suit.packageDiscount != null) {
            ImageLoadUtils.addDiscountView(this, goodsContainer, recommendDetail.suit.packageDiscount, recommendDetail.suit.userId, recommendDetail.suit.suitId, recommendDetail.suit.discount, statusCode, statusMessage, pageName);
            count++;
            View discountContainer = goodsContainer.findViewById(R.id.ll_discount_container);
            if (discountContainer != null) {
                ImageLoadUtils.setMargins(discountContainer,
                        ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(10), 0);
            }
        }
        if (recommendDetail.suit != null) {
            goodsContainer.addView(createMoreButton());
            count++;
        }
        // Each shown entry counts 105dp, and the panel is at least maxScrollOffset tall plus 10dp.
        // For example, four goods, a discount and the button give 6 × 105dp, compared against
        // maxScrollOffset.
        int minHeight = ScreenUtils.dpToPx(105) * count;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.max(minHeight, maxScrollOffset)
                + ScreenUtils.dpToPx(10));
        goodsContainer.setLayoutParams(layoutParams);
    }

    /**
     * Builds the full-width 55dp button that opens similar suits; its 10dp side margins and 5dp
     * top and bottom margins match the goods rows.
     */
    private View createMoreButton() {
        TextView moreButton = new TextView(this);
        moreButton.setBackgroundResource(2130838433);
        moreButton.setText(2131231448);
        moreButton.setGravity(Gravity.CENTER);
        moreButton.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
        moreButton.setTextSize(15f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(55));
        int margin = ScreenUtils.dpToPx(10);
        layoutParams.setMargins(margin, margin / 2, margin, margin / 2);
        moreButton.setLayoutParams(layoutParams);
        moreButton.setOnClickListener(new SimilarSuitsClickListener(this));
        return moreButton;
    }

    /**
     * Builds one goods row. A null goods gets the placeholder image and no price, and it still
     * gets a BuyClickListener.
     */
    private View createGoodsItem(CYZSGoods goods) {
        View goodsItemView = layoutInflater.inflate(R.layout.what_to_wear_goods_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtils.dpToPx(10);
        layoutParams.setMargins(margin, margin / 2, margin, margin / 2);
        goodsItemView.setLayoutParams(layoutParams);

        CYZSDraweeView imageView = (CYZSDraweeView) goodsItemView.findViewById(R.id.mall_item_iv);

        if (goods != null && !TextUtils.isEmpty(goods.image)) {
            ImageLoadUtils.loadImageWithHolder(goods.image, imageView, null);
        } else {
            ImageLoadUtils.setPlaceholder(imageView, 2130838141);
        }
        TextView priceText = (TextView) goodsItemView.findViewById(R.id.mall_item_comPrice);
        TextView priceText2 = (TextView) goodsItemView.findViewById(R.id.mall_item_ori_price);
        if (goods == null) {
            priceText.setVisibility(View.GONE);
        } else {
            TextView nameText = (TextView) goodsItemView.findViewById(R.id.mall_item_title);
            nameText.setText(CategoryCache.getCategoryName(goods.categoryId) + " ：" + goods.name);
            priceText.setVisibility(View.VISIBLE);
            // Prices are cast to int, so 99.9 shows as "￥ 99".
            priceText.setText("￥ " + (int) goods.price);
            // The struck-through original price is hidden when it is 0 or equal to the current
            // price.
            if (goods.originPrice == 0 || goods.originPrice == goods.price) {
                priceText2.setVisibility(View.GONE);
            } else {
                priceText2.setText("￥ " + (int) goods.originPrice);
                ImageLoadUtils.setStrikeThrough(priceText2);
            }
        }
        goodsItemView.setOnClickListener(new BuyClickListener(this, goods));
        return goodsItemView;
    }

    /**
     * Toggles between the top and maxScrollOffset: any position short of the offset scrolls to it,
     * and any other position scrolls back to 0. The backgrounds switch so the translucent white
     * sits on the scroll view when expanded and on the bar and panel when collapsed.
     */
    final void toggleScrollPosition() {
        if (scrollView.getScrollY() < maxScrollOffset) {
            scrollView.smoothScrollTo(0, maxScrollOffset);
            AndroidUtils.setBackgroundResourceCompat(bottomBar, R.color.white_transparent_00);
            AndroidUtils.setBackgroundResourceCompat(goodsContainer, R.color.white_transparent_00);
            AndroidUtils.setBackgroundResourceCompat(scrollView, R.color.white_transparent_85);
        } else {
            scrollView.smoothScrollTo(0, 0);
            AndroidUtils.setBackgroundResourceCompat(bottomBar, R.color.white_transparent_85);
            AndroidUtils.setBackgroundResourceCompat(goodsContainer, R.color.white_transparent_85);
            AndroidUtils.setBackgroundResourceCompat(scrollView, R.color.white_transparent_00);
        }
    }

    final void updateBarVisibility() {
        // Uses the same background swap as toggleScrollPosition, but switches at a fixed 100px
        // scroll instead of moving the view.
        if (scrollView.getScrollY() > 100) {
            AndroidUtils.setBackgroundResourceCompat(bottomBar, R.color.white_transparent_00);
            AndroidUtils.setBackgroundResourceCompat(goodsContainer, R.color.white_transparent_00);
            AndroidUtils.setBackgroundResourceCompat(scrollView, R.color.white_transparent_85);
        } else {
            AndroidUtils.setBackgroundResourceCompat(bottomBar, R.color.white_transparent_85);
            AndroidUtils.setBackgroundResourceCompat(goodsContainer, R.color.white_transparent_85);
            AndroidUtils.setBackgroundResourceCompat(scrollView, R.color.white_transparent_00);
        }
    }

    final void loadRecommends() {
        recommendController.getFeature(new RecommendListCallback(this));
    }

    /**
     * Turns a JSON object whose keys are numeric status codes into WhatToWearData items sorted by
     * ItemOrderComparator. A null object returns null and an empty one returns an empty list.
     */
    public static ArrayList<WhatToWearData> parseRemindList(JSONObject j) {
        if (j == null) {
            return null;
        } else {
            ArrayList<WhatToWearData> arrayList = new ArrayList<WhatToWearData>();

            // Keys are numeric status codes, values the matching messages
            Iterator<String> iterator = j.keys();
            while (iterator.hasNext()) {
                WhatToWearData i = new WhatToWearData();
                String key = iterator.next();
                i.message = j.optString(key);
                // A non-numeric key throws NumberFormatException, which ends the parse.
                i.status = Integer.parseInt(key);
                arrayList.add(i);
            }
            Collections.sort(arrayList, new ItemOrderComparator());
            LogUtil.debug("--->  mRemindList: " + arrayList);
            return arrayList;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 13 is the one LocationChooserListActivity.launchForResult uses. The
                // chosen city updates the label, message 4 is sent, and the location label is
                // saved under "user_choose_city".
                case 13:
                    cityName = data.getStringExtra("city_name");
                    if (!TextUtils.isEmpty(cityName)) {
                        cityTextView.setText(cityName);
                    }
                    handler.sendEmptyMessage(4);
                    locationName = data.getStringExtra("location_name");
                    AppSettings.getInstance().putString("user_choose_city", locationName);
                    break;
            }
        }
    }

    public void setDrawerEnabled(boolean enabled) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * The drawer starts locked closed; DrawerStateListener tracks its state afterwards.
     */
    private void initDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.id_drawerLayout);
        drawerLayout.setDrawerListener(new DrawerStateListener(this));
        setDrawerEnabled(false);
    }

    @Override
    public void onPreDestroy() {
        // Releases the icon drawables before the page is destroyed.
        likeIcon.setImageResource(0);
        cityIcon.setImageResource(0);
    }


    @Override
    public void goBack(View view) {
        finish();
        // Also finishes a WhatToWearCompletedActivity if one is on top of the activity stack.
        if (ActivityStack.getInstance().peekTopActivity() instanceof WhatToWearCompletedActivity) {
            ActivityStack.getInstance().finishTopActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back takes the same path as the back button.
        goBack(null);
    }

    @Override
    protected String getPageUrlPath() {
        return "dressplanning";
    }
}
