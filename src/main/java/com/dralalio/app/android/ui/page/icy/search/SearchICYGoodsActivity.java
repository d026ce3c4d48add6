/*
 * A goods search screen that can open with a circular reveal from a given point. The static start
 * helpers put the search options in the intent, and the reveal helper also adds a start point and
 * a reveal flag. parseIntent reads these. When a reveal is asked for, revealDone starts false, and
 * refreshData and updateSoftInputMode do nothing until the animation ends. onCreate registers a
 * pre-draw listener on the root view. Its first call removes the listener and starts the reveal,
 * and RevealAnimationListener then sets revealDone and loads the data.
 */
package com.dralalio.app.android.ui.page.icy.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.GoodsAdapter;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;
import com.dralalio.common.util.StringUtils;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;

public class SearchICYGoodsActivity extends SearchShopGoodsActivity implements ViewTreeObserver.OnPreDrawListener {
    private int startX;
    private int startY;
    private boolean revealRequested;
    /**
     * Package-private so RevealAnimationListener can set it; it gates refreshData and
     * updateSoftInputMode.
     */
    boolean revealDone;
    private RelativeLayout revealView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        revealView = (RelativeLayout) findViewById(R.id.root);

        // revealRequested is read after super.onCreate, so it reflects the intent only if
        // parseIntent has run by then.
        if (revealRequested) {
            // The reveal waits for the pre-draw pass so the root view has been measured and its
            // width and height can size the radius.
            loadHotModel().addOnPreDrawListener(this);
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        startX = intent.getIntExtra("extra_animation_start_x", 0);
        startY = intent.getIntExtra("extra_animation_start_y", 0);
        revealRequested = intent.getBooleanExtra("extra_animation_runnable", false);
        // Without a reveal request the gate starts open, so data and the soft input mode are
        // handled at once.
        revealDone = !revealRequested;
    }

    @Override
    protected void configureAdapter(GoodsAdapter adapter) {
        adapter.setFilter(43, "1");
    }

    @Override
    protected void updateSoftInputMode() {
        // While a reveal is pending this call is dropped. A later refreshData from the reveal
        // listener loads the data, but nothing here re-applies the soft input mode.
        if (revealDone) {
            super.updateSoftInputMode();
        }
    }

    @Override
    public void refreshData() {
        if (revealDone) {
            super.refreshData();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_icy_goods;
    }

    protected View initHotLay() {
        return revealView;
    }

    protected ViewTreeObserver loadHotModel() {
        return initHotLay().getViewTreeObserver();
    }

    protected void startReveal() {
        // The circle grows from the tapped point (startX, startY) from radius 0 to the view's
        // diagonal, so it covers the whole view from any start point inside it.
        SupportAnimator revealAnimator = ViewAnimationUtils.createCircularReveal(initHotLay(),
                startX,
                startY,
                0,
                diagonal(initHotLay().getWidth(),
                        initHotLay().getHeight()),
                1);

        // Duration is in milliseconds.
        revealAnimator.setDuration(800);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.addListener(new RevealAnimationListener(this));
        revealAnimator.start();
    }

    /**
     * Hypotenuse of width and height; for example, 300 by 400 gives sqrt(90000 + 160000) = 500.
     */
    private float diagonal(float x, float y) {
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    /**
     * This is the only entry point that sets the animation extras, so only it leads to a reveal;
     * the other helpers leave revealRequested false.
     */
    public static void startWithReveal(Context context, String storeUserId, int x, int y) {
        Intent intent = new Intent(context, SearchICYGoodsActivity.class);
        intent.putExtra("extra_keywords", StringUtils.splitToUniqueList(""));
        intent.putExtra("extra_viewUserId", storeUserId);
        intent.putExtra("extra_sortType", 0);
        intent.putExtra("extra_forceShowGoods", false);
        intent.putExtra("extra_animation_start_x", x);
        intent.putExtra("extra_animation_start_y", y);
        intent.putExtra("extra_animation_runnable", true);

        context.startActivity(intent);
        // The default window transition is disabled so the reveal is the only entry effect; this
        // is skipped when the context is not a BaseActivity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * These helpers chain down to startWithOptions with defaults: sort 0 and forceShowGoods false.
     */
    public static void startForUser(Context context, String userId) {
        startWithKeywords(context, StringUtils.splitToUniqueList(""), userId);
    }

    public static void startWithKeywords(Context context, ArrayList<String> keywords, String userId) {
        startWithSort(context, keywords, userId, 0);
    }

    public static void startWithSort(Context context, ArrayList<String> keywords, String userId, int sort) {
        startWithOptions(context, keywords, userId, sort, false);
    }

    public static void startWithOptions(Context context, ArrayList<String> keywords, String userId, int sort, boolean forceShowGoods) {
        Intent intent = new Intent(context, SearchICYGoodsActivity.class);
        intent.putExtra("extra_keywords", keywords);
        intent.putExtra("extra_viewUserId", userId);
        intent.putExtra("extra_sortType", sort);
        intent.putExtra("extra_forceShowGoods", forceShowGoods);

        context.startActivity(intent);
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so the reveal starts only once, even though pre-draw fires
        // before every frame; returning true lets the frame draw.
        loadHotModel().removeOnPreDrawListener(SearchICYGoodsActivity.this);
        startReveal();
        return true;
    }
}
