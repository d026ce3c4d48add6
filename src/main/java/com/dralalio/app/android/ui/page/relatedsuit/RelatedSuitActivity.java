/*
 * Grid recycler page listing the suits for one goods item. start puts the goods id in the intent,
 * parseIntent reads it back, and createLoader hands it to RelatedSuitLoader, so parseIntent must
 * run before the loader is made. Every response is treated as the only page. After each load, the
 * nav bar tip shows the suit discount from the loader's model, and each onResume refreshes the
 * cart badge from AppContext.userCartCount.
 */
package com.dralalio.app.android.ui.page.relatedsuit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity;
import com.dralalio.app.android.ui.page.relatedsuit.adapter.RelatedSuitAdapter;
import com.dralalio.app.android.ui.page.relatedsuit.adapter.RelatedSuitAdapterModel;
import com.dralalio.app.android.ui.page.relatedsuit.loader.RelatedSuitLoader;
import com.dralalio.app.android.widget.CartTextView;
import com.dralalio.app.android.widget.navibar.NavibarView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 商品美搭组合
 */
public class RelatedSuitActivity extends BaseGridRecyclerActivity {

    /**
     * Read from the "extra_goods_id" extra; createLoader passes it to RelatedSuitLoader.
     */
    private String goodsId;
    private NavibarView navibarView;
    private CartTextView cartTextView;


    @Override
    protected ResultHandler createDataModel() {
        return createLoader();
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        navibarView = new NavibarView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);

        // The cart badge comes from the nav bar built here, so onBlogPageShown needs
        // setupTopLayout to have run first.
        cartTextView = navibarView.getCartTextView();
        navibarView.setTitle(this.getString(R.string.related_suit_title));
        navibarView.setCallback(new RelatedSuitBackListener(this));

        topLayout.addView(navibarView, layoutParams);
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Expects the extras that start always adds; without them, the bundle is null and
        // getString would throw.
        Bundle bundle = getIntent().getExtras();
        goodsId = bundle.getString("extra_goods_id");
    }

    @Override
    protected int getFooterSpacing() {
        // The header and footer each get 5dp, converted to pixels for the current screen.
        return ScreenUtils.dpToPx(5.0F);
    }

    @Override
    protected int getHeaderSpacing() {
        return ScreenUtils.dpToPx(5.0F);
    }

    @Override
    protected int getItemSpacing() {
        // Grid items sit directly next to each other, with no extra spacing.
        return 0;
    }

    @Override
    protected boolean isClipToPadding() {
        return true;
    }

    @Override
    public boolean hasNextPage(DataMessage dataMessage) {
        // Returns false for any response, so the list is only ever loaded as one page.
        return false;
    }

    @Override
    protected void onLoadResult(boolean isInRefresh, DataMessage message) {

        // The base class handles the result first; the tip then reads the discount from the
        // loader's model.
        super.onLoadResult(isInRefresh, message);

        // dataModel must be the RelatedSuitLoader from createLoader and its model a
        // RelatedSuitAdapterModel, or the casts throw.
        navibarView.showTip(getString(R.string.related_suit_tip,((RelatedSuitAdapterModel) ((RelatedSuitLoader)dataModel).dataModel)
                .getSuitDiscount()), "", "");
    }

    protected RelatedSuitLoader createLoader() {
        return new RelatedSuitLoader(goodsId);
    }

    protected RelatedSuitAdapter createListAdapter() {
        return new RelatedSuitAdapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onBlogPageShown();
    }

    /**
     * 更新购物车标识
     */
    private void onBlogPageShown() {
        // A count of 0 or less hides the badge.
        if (AppContext.userCartCount > 0) {
            cartTextView.setVisibility(View.VISIBLE);
            int num=AppContext.userCartCount;
            // A count of 7 shows "7", while 120 is above 99 and shows the shop_cart_num string
            // instead.
            String text=num>99?getString(R.string.shop_cart_num):String.valueOf(num);
            cartTextView.setText(text);
        } else {
            cartTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the goods id under the same extra key that parseIntent reads.
     */
    public static void start(Context fromContext, String goodsId) {

        Intent intent = new Intent(fromContext, RelatedSuitActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        fromContext.startActivity(intent);
    }


}
