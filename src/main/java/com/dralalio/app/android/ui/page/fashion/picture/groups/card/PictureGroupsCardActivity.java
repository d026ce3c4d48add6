/*
 * Shows one picture card in a two-column waterfall grid, with a navigation bar for back, share and
 * a cart badge. The card id comes from the "cardId" extra that start() sets. createModel reads
 * that extra, tags analytics with it and builds the PictureGroupsCardLoader. After each load,
 * onLoadResult reads the title and canLoadMore from the loader's PictureGroupsCardAdapterModel to
 * update the bar and the footer. The cart badge is refreshed from AppContext.userCartCount on
 * every resume.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseWaterfallRecyclerActivity;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.adapter.PictureGroupsCardAdapter;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.data.PictureGroupsCardLoader;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardAdapterModel;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.navibar.NavibarView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 瀑布流实现模板
 */
public class PictureGroupsCardActivity extends BaseWaterfallRecyclerActivity {
    private NavibarView navibar;
    /**
     * Set in createModel. PictureGroupsCardNavListener reads it as the last argument of the share
     * call.
     */
    String cardId;
    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createCardAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    protected PictureGroupsCardAdapter createCardAdapter() {
        return new PictureGroupsCardAdapter(this);
    }

    protected PictureGroupsCardLoader createModel() {
        // getExtras() is used directly, so the intent must carry extras, as start() guarantees.
        cardId = getIntent().getExtras().getString("cardId");
        Analytics.getInstance().setActivityVariable(this,"pictureGroupCard",cardId);
        return new PictureGroupsCardLoader(cardId);
    }

    @Override
    protected void onLoadResult(boolean isAppend, DataMessage dataMessage) {
        super.onLoadResult(isAppend, dataMessage);
        // dataModel is the PictureGroupsCardLoader from createDataModel(), and its model is a
        // PictureGroupsCardAdapterModel. The title changes only when the model has a non-empty
        // one, so a response without a title keeps the earlier one.
        if(!TextUtils.isEmpty((((PictureGroupsCardAdapterModel)((PictureGroupsCardLoader)dataModel).dataModel).title))){
            navibar.setTitle((((PictureGroupsCardAdapterModel)((PictureGroupsCardLoader)dataModel).dataModel).title));
        }
        // The footer follows canLoadMore of the latest model, so it hides once the loader reports
        // no more pages.
        recyclerView.setFooterVisible(((PictureGroupsCardAdapterModel)((PictureGroupsCardLoader) dataModel).dataModel).canLoadMore);
    }

    /**
     * recyclerView的刷新回调
     */
    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
    }

    /**
     * 设置顶部layout样式，请勿随意更改
     *
     * @param topLayout 顶部布局容器
     */
    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        // navibar stays null until this runs, and onLoadResult and updateCartBadge both
        // dereference it.
        navibar = new NavibarView(this);
        navibar.setFitsSystemWindows(true);
        navibar.showMoreIcon();
        topLayout.addView(navibar);
        // The listener holds this activity so it can reach dataModel and cardId when the more icon
        // is tapped.
        navibar.setCallback(new PictureGroupsCardNavListener(this));
    }

    /**
     * 设置recyclerView的样式及适配器等
     *
     * @param recyclerView recyclerView
     */
    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    }

    @Override
    protected int getColumnCount() {
        return 2;
    }

    /**
     * Column spacing (the base hands it to setHeaderHeight, the decoration's divider width).
     */
    @Override
    protected int onBlogPageShown() {
        return ScreenUtils.dpToPx(5.0F);
    }

    /**
     * Row spacing (the base hands it to setFooterHeight, the decoration's divider height).
     */
    @Override
    protected int getFooterHeight() {
        return ScreenUtils.dpToPx(5.0F);
    }

    @Override
    protected int getItemSpacing() {
        return 0;
    }

    /**
     * Every way into this page should go through here, because createModel needs the "cardId"
     * extra.
     */
    public static void start(Context context, String cardId) {
        Intent starter = new Intent(context,PictureGroupsCardActivity.class);
        starter.putExtra("cardId", cardId);
        context.startActivity(starter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is redrawn on each resume so a cart count changed on another page shows up
        // here.
        updateCartBadge();
    }

    private void updateCartBadge() {
        // For example, a count of 150 shows the max-text string, 42 shows "42", and 0 or below
        // hides the badge.
        if(AppContext.userCartCount > 0){
            navibar.getCartTextView().setVisibility(View.VISIBLE);
            navibar.getCartTextView().setText(AppContext.userCartCount > 99 ?
                    getString(R.string.image_quick_stylist_btn_add_max_text_2) : String.valueOf(AppContext.userCartCount));
        }else{
            navibar.getCartTextView().setVisibility(View.GONE);
        }
    }
}
