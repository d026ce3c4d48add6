/*
 * Shows a shop owner's home page as a recycler list with a header, title bar and bottom tab bar.
 * Two loaders work together: infoLoader fetches the owner's info, then onDataLoaded starts the
 * list loader held in dataModel. Each list result then loads coupons, updates the header and sets
 * the bottom tabs. Both loaders take userId at creation, so parseIntent must run before
 * createDataProvider.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.ShopKeeperAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.ShopKeeperDataLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.widget.ShopKeeperBottomLay;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店主主页
 */
public class ShopKeeperActivity extends BaseListRecyclerActivity {
    /**
     * Read from the "cyzs_userid" extra and used by both loaders, the header, coupons and sharing.
     */
    String userId;
    private ShopKeeperHeadLay headerLay;
    private ShopKeeperBottomLay bottomLay;
    ShopKeeperTitleView titleView;
    private boolean backToNewsList;
    private ShopGoodsListLoader infoLoader;
    public int fromPageId;
    CouponDialog dialog;
    /**
     * Starts empty.
     */
    List<Coupon> coupons = new ArrayList<>();

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createShopAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createDataProvider();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        // Needs the recyclerView set up by the base class, so it runs after super.onCreate.
        initHeader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initHeader() {
        headerLay = new ShopKeeperHeadLay(this);
        headerLay.setShopId(userId);
        recyclerView.addHeaderView(headerLay);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        userId = intent.getStringExtra("cyzs_userid");
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        fromPageId = intent.getIntExtra("fromPageId", 0);
        // Sets the owner id and type 16 in the query string for this page.
        queryParams = "userId=" + userId + "&type=16";
        Analytics.getInstance().setActivityVariable(this, "profileShopHome", userId);
    }

    @Override
    protected void setupPullToRefresh() {
        super.setupPullToRefresh();
        ptrLayout.addPtrUIHandler(new PullRefreshListener(this));
    }

    @Override
    protected void setupSideLayout(RelativeLayout side) {
        bottomLay = new ShopKeeperBottomLay(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50));
        side.addView(bottomLay, params);
    }

    protected ShopKeeperAdapter createShopAdapter() {
        return new ShopKeeperAdapter(this, new ArrayList<>());
    }

    protected ShopKeeperDataLoader createDataProvider() {
        // The info loader is built once, but a new list loader is returned on every call.
        if (infoLoader == null) {
            infoLoader = new ShopGoodsListLoader(this, userId, fromPageId);
        }
        return new ShopKeeperDataLoader(userId);
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        titleView = new ShopKeeperTitleView(this);
        titleView.setFitsSystemWindows(true);
        titleView.setStatusBarTintEnabled(true);
        titleView.findViewById(R.id.back_btn).setOnClickListener(new ShopSearchClick(this));
        titleView.bindScrollView(recyclerView);
        rootLayout.addView(titleView);
    }

    @Override
    public void refreshData() {
        requestData();
    }

    private void requestData() {
        // A refresh reloads the owner info first; the list is reloaded only once that result
        // reaches onDataLoaded.
        infoLoader.refresh(createDataListener(infoLoader));
    }

    /**
     * getLoader(true) marks this as a refresh of the list.
     */
    private void reloadData() {
        ((ShopKeeperDataLoader) dataModel).refresh(getLoader(true));
    }

    @Override
    protected void loadMoreData() {
        // 店铺无需加载更多数据
    }

    @Override
    protected void onDataLoaded(DataMessage result, BaseDataLoader loader, ListLoadCallback callback, boolean append) {
        AppContext.getAppHandler().removeMessages(1);
        // An error is shown only when no owner info has ever loaded. If an earlier load succeeded,
        // a later failure still goes on to reload the list.
        if (result.isError() && infoLoader.user == null) {
            String message = result.msg;
            if (TextUtils.isEmpty(message)) {
                ImageLoadUtils.showResToast(R.string.load_data_failed);
            } else {
                ImageLoadUtils.showToast(message);
            }
            setState(4);
            recyclerView.onLoadError("", message);
        } else {
            reloadData();
        }
    }

    private void loadCoupons(String id) {
        CouponController.getInstance(AppContext.baseContext).loadCouponInfo(id,
                new CouponCallback(this));
    }

    final CouponListener createCouponCallback() {
        return new CouponClickListener(this);
    }

    public void showShareDialog() {
        // Nothing is shown when no dialog exists or when it is already showing.
        if (dialog != null && !dialog.isShowing()){
            CouponDialog couponDialog = dialog;
            // Instances of Dialog are shown through VdsAgent.showDialog, and any other
            // CouponDialog through its own show.
            if (!(couponDialog instanceof Dialog)) {
                couponDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) couponDialog);
            }
        }
    }

    @Override
    public void onFirstPageChanged(boolean firstPage) {
        super.onFirstPageChanged(firstPage);
        ((ShopKeeperAdapter) adapter).setCouponSelected(infoLoader.user.ownerInfo.isCollectionStore == 1);
        // When the list on a non-first page is empty, one model of adapterItemType 111 is added so
        // that the list has an entry.
        if (!firstPage && ((ShopKeeperListModel) ((ShopKeeperDataLoader) dataModel).dataModel).findList().size() == 0) {
            CYZSModel model = new CYZSModel();
            model.adapterItemType = 111;
            ((ShopKeeperListModel) ((ShopKeeperDataLoader) dataModel).dataModel).findList().add(model);
        }
    }

    @Override
    protected void onLoadResult(boolean refresh, DataMessage result) {
        super.onLoadResult(refresh, result);
        // Runs after every list result, so coupons, header and tabs all follow the latest load.
        loadCoupons(userId);
        updateHeader();
        bottomLay.setTabs(((ShopKeeperDataLoader) dataModel).tabs);
    }

    private void updateHeader() {
        headerLay.setUser(infoLoader.user);
    }

    @Override
    public boolean isAdapterEmpty() {
        // The page counts as empty only when there is no owner info and also no list content;
        // either one alone keeps the page from looking empty.
        return (infoLoader == null || infoLoader.user == null)
                && (dataModel == null || ((ShopKeeperDataLoader) dataModel).dataModel == null
                || ((ShopKeeperListModel) ((ShopKeeperDataLoader) dataModel).dataModel).findList() == null
                || ((ShopKeeperListModel) ((ShopKeeperDataLoader) dataModel).dataModel).findList().size() == 0);
    }


    @Override
    protected int getItemSpacing() {
        return 0;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Matches the empty loadMoreData: the shop page loads everything in one request.
        return false;
    }

    @Override
    protected void scrollToTop() {
        // The title bar is reset before scrolling so that it matches the top state.
        titleView.resetState();
        super.scrollToTop();
    }

    public void doShare(View v) {
        // Sharing needs loaded owner info; before that, the click does nothing.
        if (infoLoader != null && infoLoader.user != null) {
            CYZSShareViewChooser.startUserShare(this,
                    userId,
                    infoLoader.user.shareLink,
                    infoLoader.user.userNickName,
                    infoLoader.user.description,
                    infoLoader.user.ownerInfo.shareImage);
        }
    }

    public static void startShopKeeper(Context context, String userId, int fromPageId, boolean backToNewsList) {
        // The extra keys must match those read in parseIntent.
        Intent intent = new Intent(context, ShopKeeperActivity.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        intent.putExtra("fromPageId", fromPageId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "profile";
    }

    public String getShopUserId() {
        return userId;
    }
}
