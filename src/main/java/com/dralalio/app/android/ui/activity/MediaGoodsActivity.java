package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.StringUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * Shows the goods passed in "extra_goods_list", two per row, and keeps their collect state in step
 * with "cyzs_collect_goods" broadcasts. The page finishes at once when the list is null or empty.
 */
public class MediaGoodsActivity extends BaseActivity {

    /**
     * Must agree with the i % 2 test in populateGoods. The odd item of index i is placed in row i
     * / ROW_COUNT, so the two values change together.
     */
    private static final int ROW_COUNT = 2;
    private GestureDetector gestureDetector;

    int itemWidth;
    private LinearLayout goodsContainer;
    ArrayList<CYZSGoods> goodsList = new ArrayList<CYZSGoods>();
    View goodsScroll;

    private BroadcastReceiver goodsReceiver = new MediaGoodsCollectReceiver(this);
    private View closeArrow;

    /**
     * Null or empty input is returned unchanged, so StringUtil.convert only ever sees non-empty
     * text.
     */
    static String convertIfNotEmpty(String s) {
        return !TextUtils.isEmpty(s) ? StringUtil.convert(s) : s;
    }

    /**
     * Updates the collect state of every goods with the given id and redraws the list.
     */
    static void updateCollectState(MediaGoodsActivity activity, String goodsId, boolean isCollected, int collectCount) {
        // Every entry with a matching id is updated, not just the first. Each goods in the list
        // needs a non-null goodsId, or equals throws.
        int count = activity.goodsList.size();
        for (int i = 0; i < count; i++) {
            CYZSGoods goods = activity.goodsList.get(i);
            if (goods.goodsId.equals(goodsId)) {
                goods.isCollected = isCollected;
                goods.collectCount = collectCount;
            }
        }
        // Rebuilds all rows instead of patching one view, so image tags and listeners pick up the
        // new state.
        activity.populateGoods();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early finish below. finish still leads to onDestroy, so the
        // unregister there stays paired.
        registerReceiver(goodsReceiver,new IntentFilter("cyzs_collect_goods"));
        setContentView(R.layout.media_goods_lay);
        goodsContainer = (LinearLayout) findViewById(R.id.goods_container_lay);
        goodsScroll = findViewById(R.id.goods_scroll);
        closeArrow = findViewById(R.id.close_arrow);
        // Integer division; for example, 1080 px / 5 = 216 px.
        itemWidth = ScreenUtils.getScreenWidth(getApplicationContext())/5;

        gestureDetector = new GestureDetector(getApplicationContext(), new MediaGoodsGestureListener(this));

        goodsScroll.setOnTouchListener(new MediaGoodsTouchListener(this));
        ArrayList<CYZSGoods> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("extra_goods_list");
        // The return stops populateGoods from running on an activity that is already finishing.
        if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
            ImageLoadUtils.showToast("亲！没有商品哦！");
            finish();
            return;
        } else
        goodsList.addAll(parcelableArrayListExtra);
        populateGoods();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(goodsReceiver);
    }

    /**
     * Once the detector claims an event, it is passed on as ACTION_CANCEL. Child views then drop a
     * pending press or click instead of acting on it.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // cancel the event once the gesture detector has handled it
        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    protected final String getPageTitle() {
        return "主题套装商品页面";
    }

    /**
     * Even index i inflates a new row and fills its left half. Odd index fills the right half of
     * row i / 2; for example, i = 3 goes to child 1. The loop order guarantees the row exists
     * first. With an odd count, the last row's odd_lay stays INVISIBLE.
     */
    final void populateGoods() {
        // Clearing first lets repeated calls from updateCollectState avoid stacking duplicate
        // rows.
        goodsContainer.removeAllViews();
        int count = goodsList.size();
        Resources r = getResources();
        for (int i = 0; i < count; i++) {
            CYZSGoods goods = goodsList.get(i);
            View view;
            if (i % 2 == 0) {
                view = getLayoutInflater().inflate(R.layout.item_media_goods, null);
                ImageView goodsImg = (ImageView) view.findViewById(R.id.goods_img0);
                TextView goodsName = (TextView) view.findViewById(R.id.goods_name0);
                TextView goodsPrice = (TextView) view.findViewById(R.id.goods_price0);
                TextView saleCount = (TextView) view.findViewById(R.id.sale_count0);
                View oddLay = view.findViewById(R.id.odd_lay);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin;
                // The first row gets its own top margin; later rows share another.
                if (i == 0) margin = (int) r.getDimension(R.dimen.dp_media_goods_line0_margin_top);
                else margin = (int) r.getDimension(R.dimen.dp_media_goods_line_margin_top);
                params.setMargins((int) r.getDimension(R.dimen.dp_media_goods_margin_left), margin, 0, 0);
                view.setLayoutParams(params);
                goodsContainer.addView(view);
                bindGoods(goods, goodsImg, goodsName, goodsPrice, saleCount);
                oddLay.setVisibility(View.INVISIBLE);
            } else {
                view = goodsContainer.getChildAt(i/ROW_COUNT);
                View oddLay = view.findViewById(R.id.odd_lay);
                ImageView goodsImg = (ImageView) view.findViewById(R.id.goods_img1);
                TextView goodsName = (TextView) view.findViewById(R.id.goods_name1);
                TextView goodsPrice = (TextView) view.findViewById(R.id.goods_price1);
                TextView saleCount = (TextView) view.findViewById(R.id.sale_count1);
                oddLay.setVisibility(View.VISIBLE);
                bindGoods(goods,goodsImg,goodsName,goodsPrice,saleCount);
            }
        }

        closeArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindGoods(final CYZSGoods goods, ImageView goodsImg, final TextView goodsName, TextView goodsPrice, TextView saleCount) {
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.image)) {
                ImageLoadUtils.loadImageWithHolder(goods.image,goodsImg,null);
            }
            if (!TextUtils.isEmpty(goods.name)) {
                goodsName.setText(goods.name);
            }

            // A price of zero or less leaves the price text as the layout sets it.
            if (goods.price > 0) {
                goodsPrice.setText("￥" + goods.price);
            }

            saleCount.setText(goods.soldInOuter + "件");
            // The image is clickable only when a buy link exists. The tag carries the converted
            // link and the collect state for the click listener.
            if (!TextUtils.isEmpty(goods.buyLink)) {
                AppConfig.init(this);
                final String buyLink = AppConfig.convertLink(goods.buyLink);
                goodsImg.setTag(new MediaGoodsTag(goods.goodsId, goods.isCollected,buyLink,goods.collectCount));
                goodsImg.setOnClickListener(new MediaGoodsClickListener(this));
            }

        }
    }

}
