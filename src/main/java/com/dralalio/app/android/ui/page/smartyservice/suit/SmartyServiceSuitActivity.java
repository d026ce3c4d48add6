/*
 * Waterfall list of recommended suits for one context id, which arrives as an intent extra. The id
 * feeds the query string and the data loader; the adapter receives the page source. A GIF view
 * above the list swaps between two drawables as refreshing starts and stops. Once the list leaves
 * its first page, a header with the loader's content text is added.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseWaterfallRecyclerActivity;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * 美搭组合商品列表
 *
 */
public class SmartyServiceSuitActivity extends BaseWaterfallRecyclerActivity {

    private String contextId;
    private SmartyServiceRecommentHeaderLay recommentHeader;
    private ImageView loadingView;

    protected AbstractRecyclerAdapter createRecyclerAdapter() {
        return createAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createSuitDataLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on contextId having been set by parseIntent before this line; if it is still
        // null, the concatenation yields the text "userContextId=null".
        queryParams = "userContextId=" + contextId;
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        contextId = intent.getStringExtra("extra_context_id");
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLay) {
        layoutInflater.inflate(R.layout.smartyservice_recomment_header_lay, topLay);
    }

    /**
     * Adds a 62 dp square image, centred horizontally with a 14 dp top margin, to the inherited
     * root layout; it starts on the idle drawable.
     */
    @Override
    protected void initViews() {
        super.initViews();
        loadingView = new GifImageView(this);
        loadingView.setImageURI(Uri.parse("android.resource://com.dralalio.app.android/" + R.drawable.vsg));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(62.0F), ScreenUtils.dpToPx(62.0F));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.setMargins(0, ScreenUtils.dpToPx(14.0F), 0, 0);
        rootLayout.addView(loadingView, params);
    }

    protected SmartyServiceSuitAdapter createAdapter() {
        return new SmartyServiceSuitAdapter(this, new ArrayList<>());
    }

    /**
     * Reads contextId when called, so the loader gets whatever parseIntent stored by then.
     */
    protected SmartyServiceSuitDataLoader createSuitDataLoader() {
        return new SmartyServiceSuitDataLoader(contextId);
    }

    /**
     * Switches the loading view to the animated drawable; stopRefreshing switches it back.
     */
    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        loadingView.setImageURI(Uri.parse("android.resource://com.dralalio.app.android/" + R.drawable.load_gif));
    }

    @Override
    protected void stopRefreshing() {
        super.stopRefreshing();
        loadingView.setImageURI(Uri.parse("android.resource://com.dralalio.app.android/" + R.drawable.vsg));
    }

    /**
     * The null check adds the header view only once, so later page changes just update its title.
     * The casts assume dataModel is the loader made by createSuitDataLoader and that its model is
     * a SmartyServiceSuitListModel.
     */
    @Override
    public void onFirstPageChanged(boolean firstPage) {
        super.onFirstPageChanged(firstPage);
        if (!firstPage) {
            if (recommentHeader == null) {
                recommentHeader = new SmartyServiceRecommentHeaderLay(this);
                recyclerView.addHeaderView(recommentHeader);
            }
            recommentHeader.setTitle(((SmartyServiceSuitListModel) ((SmartyServiceSuitDataLoader) dataModel).dataModel).content);
        }
    }

    @Override
    protected int getItemSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.suit_list_spacing);
    }

    @Override
    protected int onBlogPageShown() {
        return getResources().getDimensionPixelSize(R.dimen.suit_list_padding);
    }

    /**
     * The adapter stores the source, which only reaches holders bound afterwards.
     */
    @Override
    public void setPageInfo(int pageInfo, String searchKey) {
        super.setPageInfo(pageInfo, searchKey);
        ((SmartyServiceSuitAdapter)adapter).setSource(pageInfo, searchKey);
    }

    @Override
    protected String getPageUrlPath() {
        return "smartServiceRecommendSuit";
    }

    /**
     * Launch helper that puts the context id under the same extra key parseIntent reads.
     */
    public static void start(String contextId, Context context){
        Intent intent = new Intent(context, SmartyServiceSuitActivity.class);
        intent.putExtra("extra_context_id", contextId);
        context.startActivity(intent);
    }
}
