/*
 * Shows a two-column waterfall of goods recommended for one conversation context. start puts the
 * context id in the intent and parseIntent reads it back into contextId. The data loader and
 * queryParams both take their id from that field, so it must be set before either of them is
 * built.
 */
package com.dralalio.app.android.ui.page.smartyservice.goods;

import android.widget.TextView;
import android.widget.RelativeLayout;
import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseWaterfallRecyclerActivity;

import java.util.ArrayList;

/**
 * 美搭推荐单品列表 (cyzs://smartServiceRecommendGoods): the goods the smart assistant recommends for
 * one conversation context, paged from smartservice.getGoodsList.
 */
public class SmartyServiceGoodsActivity extends BaseWaterfallRecyclerActivity {

    private String contextId;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return new SmartyServiceGoodsAdapter(this, new ArrayList<>());
    }

    /**
     * Runs after parseIntent, so the loader gets the context id.
     */
    @Override
    protected ResultHandler createDataModel() {
        return new SmartyServiceGoodsDataLoader(contextId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate and uses whatever parseIntent stored; a missing extra
        // gives the text "userContextId=null".
        queryParams = "userContextId=" + contextId;
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // This is null when the intent has no "extra_context_id" extra.
        contextId = intent.getStringExtra("extra_context_id");
    }

    @Override
    protected int getItemSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.suit_list_spacing);
    }

    @Override
    protected void setupTopLayout(RelativeLayout layout) {
        // The title view is inflated with attachToRoot false and then added to the top layout by
        // hand.
        View view = layoutInflater.inflate(R.layout.layout_title, layout, false);
        ((TextView) view.findViewById(R.id.title_message)).setText(R.string.smarty_goods_title);
        layout.addView(view);
    }

    @Override
    protected String getPageUrlPath() {
        // The adapter passes this same label to each card as its source.
        return "smartServiceRecommendGoods";
    }

    /**
     * The extra key must match the one read in parseIntent.
     */
    public static void start(String contextId, Context context) {
        Intent intent = new Intent(context, SmartyServiceGoodsActivity.class);
        intent.putExtra("extra_context_id", contextId);
        context.startActivity(intent);
    }
}
