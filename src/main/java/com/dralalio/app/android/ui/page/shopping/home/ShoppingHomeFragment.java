/*
 * Shopping home tab: a list fragment whose headers are built from a menu model and whose body is a
 * paged daily goods list. fetchData loads the menu through goodsMenuPresenter; GoodsMenuCallback
 * then renders the headers, reloads the search keywords and, when allowed, starts the daily
 * loader. KeywordReceiver feeds in collect changes and keyword changes from broadcasts. The
 * fragment also keeps the search bar keyword, persisted in AppConfig, and the cart badge in the
 * title bar.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.data.DataCallback2;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.base.list.SpacedListFragment;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.shopping.daily.GoodsDailyAdapter;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.ui.page.shopping.daily.loader.GoodsDailyListLoader;
import com.dralalio.app.android.ui.page.shopping.home.bean.EmptyModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.PopularBanner;
import com.dralalio.app.android.ui.page.shopping.home.bean.TodayBanner;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.ui.page.shopping.home.menu.GoodsDailyMenuLoader;
import com.dralalio.app.android.ui.page.shopping.home.menu.GoodsMenuLoader;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuDiscountViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuEmptyViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuFourViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuHorListViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuPopularViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuSingleViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuTodayViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuTwoViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.JsonUtils;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingHomeFragment extends SpacedListFragment {
    /** 菜单异步加载 */
    GoodsMenuLoader goodsMenuPresenter;

    private TextView cartNewsText;
    private TextView searchTitle;
    /** 当前搜索关键字索引 */
    int keywordIndex;
    /**
     * Filled by initSearchKeywords after a menu success; while it is empty selectKeywordById
     * returns early and the search bar opens a fixed tab.
     */
    ArrayList<CYZSSearchKeyword> searchKeywords = new ArrayList<>();

    /** Fragment是否已恢复 */
    boolean resumed;

    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts reach the fragment for
     * its whole lifetime, even while it is hidden or stopped.
     */
    private BroadcastReceiver keywordReceiver = new KeywordReceiver(this);

    @Override
    protected RecyclerListAdapter createAdapter() {
        return createDailyAdapter();
    }

    @Override
    protected DataCallback2 createDataAccessor() {
        // createDailyLoader also creates goodsMenuPresenter, so this must run before fetchData or
        // isListEmpty, which both use the presenter.
        return createDailyLoader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppContext.currentTab = 7;

        // Both actions go to the single KeywordReceiver, which switches on the action string.
        IntentFilter filter = new IntentFilter("cyzs_collect_goods");
        filter.addAction("search_keyword_success");
        BroadcastSender.getLocalBroadcastManager().registerReceiver(keywordReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so the listener is held only between start and stop.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).addLifecycleListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // KeywordReceiver reads this flag and ignores collect broadcasts while it is true; onPause
        // and onStop clear it.
        resumed = true;
        AppContext.currentTab = 7;

        updateCartBadge();
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        resumed = false;
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).removeLifecycleListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(keywordReceiver);
    }

    @Override
    public void onBackground() {
        // Refetches the menu only while the fragment is visible; a hidden tab refetches in
        // onHiddenChanged, and only if its list is empty.
        if (isVisible()) {
            fetchData();
        }
    }

    /**
     * 更新购物车提示
     */
    public void updateCartBadge() {
        // cartNewsText is null until onTitleLayout runs, so calls before then change nothing.
        if (cartNewsText != null) {
            if (AppContext.cartNewsCount > 0) {
                cartNewsText.setVisibility(View.VISIBLE);
                // Counts above 99 show the capped tip string instead of the number: 120 shows the
                // tip, 5 shows "5".
                cartNewsText.setText(AppContext.cartNewsCount > 99 ? getString(R.string.count_news_max_tips) : String.valueOf(AppContext.cartNewsCount));
            } else {
                cartNewsText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView view) {
        super.configureRecyclerView(view);
    }

    protected GoodsDailyAdapter createDailyAdapter() {
        GoodsDailyAdapter adapter = new GoodsDailyAdapter(activity, new ArrayList<GoodsDailyListModel>());
        adapter.setSpacing(7);
        return adapter;
    }

    protected GoodsDailyListLoader createDailyLoader() {
        goodsMenuPresenter = new GoodsMenuLoader();
        // The daily loader returned is a GoodsDailyMenuLoader, while the menu loader is a separate
        // object kept in goodsMenuPresenter.
        return new GoodsDailyMenuLoader();
    }

    @Override
    protected void fetchData() {
        // A new callback is made per fetch, with the presenter passed as its data source.
        goodsMenuPresenter.load(new GoodsMenuCallback(this, goodsMenuPresenter));
    }

    void renderMenu(GoodsMenuModel menuModel) {
        // Headers are rebuilt from scratch on each render so a refresh never duplicates banners.
        recyclerView.clearModels();

        if (menuModel.topBanners != null) {
            for (int i = 0; i < menuModel.topBanners.size(); i++) {
                TopBanner item = menuModel.topBanners.get(i);

                // Invalid banners are skipped, which also keeps bannerViewHolderClass from being
                // reached for types it maps to null.
                if (!isBannerValid(item)) {
                    continue;
                }

                recyclerView.addHeaderView(item, bannerItemType(item), bannerViewHolderClass(item));
            }
        }

        if (menuModel.todayBanners != null) {
            // dataCanUse decides for today banners, while popular banners need at least one image.
            if (menuModel.todayBanners.dataCanUse()) {
                recyclerView.addHeaderView(menuModel.todayBanners, bannerItemType(menuModel.todayBanners), GoodsMenuTodayViewHolder.class);
            }
        }

        if (menuModel.popularBanners != null) {
            if (menuModel.popularBanners.images != null && menuModel.popularBanners.images.size() > 0) {
                recyclerView.addHeaderView(menuModel.popularBanners, bannerItemType(menuModel.popularBanners), GoodsMenuPopularViewHolder.class);
            }
        }

        // A trailing empty header with view type 400, distinct from banner types 101 to 106, 200
        // and 300, always closes the header block, even when no banner qualified.
        recyclerView.addHeaderView(new EmptyModel(), 400, GoodsMenuEmptyViewHolder.class);
        // Jumps back to the top after the headers change.
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void onLoadStarted(boolean isRefresh) {
        // Only load-more applies the aspect ratio, read from the loader's model as the next page
        // starts; a refresh leaves the adapter's ratio as it was.
        if (!isRefresh) {
            ((GoodsDailyAdapter) adapter).setAspectRatio(((GoodsDailyListModel) ((GoodsDailyListLoader) dataAccessor).dataModel).aspectRatio);
        }
    }

    private boolean isBannerValid(TopBanner banner) {
        // Types 1, 5 and 6 need at least one list entry, type 2 needs two and type 4 needs four; a
        // null list or any other type is rejected.
        boolean result = true;
        switch (banner.type) {
            case 1:
                if (banner.list == null || banner.list.size() < 1) {
                    result = false;
                }
                break;
            case 2:
                if (banner.list == null || banner.list.size() < 2) {
                    result = false;
                }
                break;
            case 4:
                if (banner.list == null || banner.list.size() < 4) {
                    result = false;
                }
                break;
            case 5:
                if (banner.list == null || banner.list.size() < 1) {
                    result = false;
                }
                break;
            case 6:
                if (banner.list == null || banner.list.size() < 1) {
                    result = false;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private Class<? extends BaseViewHolder> bannerViewHolderClass(TopBanner banner) {
        // Returns null for types other than 1, 2, 4, 5 and 6; renderMenu calls it only after
        // isBannerValid has passed.
        Class<? extends BaseViewHolder> cls = null;
        switch (banner.type) {
            case 1:
                cls = GoodsMenuSingleViewHolder.class;
                break;
            case 2:
                cls = GoodsMenuTwoViewHolder.class;
                break;
            case 4:
                cls = GoodsMenuFourViewHolder.class;
                break;
            case 5:
                cls = GoodsMenuHorListViewHolder.class;
                break;
            case 6:
                cls = GoodsMenuDiscountViewHolder.class;
                break;
        }
        return cls;
    }

    private int bannerItemType(CYZSModel item) {
        int type = 0;
        if (item instanceof TopBanner) {
            // Top banners get 100 plus their type, so type 4 maps to 104 and each banner layout
            // keeps its own view type; unknown models map to 0.
            type = 100 + (((TopBanner) item).type);
        } else if (item instanceof TodayBanner) {
            type = 200;
        } else if (item instanceof PopularBanner) {
            type = 300;
        }
        return type;
    }

    @Override
    protected void onTitleLayout(RelativeLayout titleLayout) {
        // Inflated with no parent, then added with an explicit size: full width and the
        // header_height dimension.
        View titleView = layoutInflater.inflate(R.layout.shopping_goods_title, null);

        titleLayout.addView(titleView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height)
        ));

        searchTitle = (TextView) titleView.findViewById(R.id.goods_search_title);
        searchTitle.setOnClickListener(new SearchClickListener(this));
        // Found here, so updateCartBadge has no effect before the title is laid out.
        cartNewsText = (TextView) titleView.findViewById(R.id.cart_has_news_txt);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Becoming visible again sets the tab, refreshes the badge and refetches only when nothing
        // usable is shown.
        if (!hidden) {
            AppContext.currentTab = 7;
            // 更新购物车提示
            updateCartBadge();

            if (isListEmpty()) {
                fetchData();
            }
        }
    }

    @Override
    protected boolean isListEmpty() {
        // Empty only when both parts are: no adapter or no daily items, and no usable menu model.
        // A usable menu with no daily goods counts as non-empty, so GoodsMenuCallback.showError
        // keeps the data state.
        return (adapter == null || ((GoodsDailyAdapter) adapter).isDataEmpty())
                && (goodsMenuPresenter.dataModel == null || !((GoodsMenuModel) goodsMenuPresenter.dataModel).dataCanUse());
    }

    @Override
    protected int getHeaderOffset() {
        return 0;
    }

    final void initSearchKeywords() {
        // A null or empty parsed list returns early, leaving the previous keywords, index and
        // title as they were.
        List<CYZSSearchKeyword> keywords = CYZSSearchKeyword.parseListFromJSON(JsonUtils.parseJsonObject(AppConfig.getInstance()
                .getString("main_keywords")));
        if (keywords == null || keywords.isEmpty()) {
            return;
        }

        searchKeywords.clear();
        searchKeywords.addAll(keywords);

        // 根据保存的关键字ID，找到keywordIndex
        String separateKeywordId = AppConfig.getInstance().getString("main_keywords_id");
        int size = searchKeywords.size();
        int index = -1;
        // Looks for the id saved under main_keywords_id; when it is not found the index falls back
        // to 0.
        for (int i = 0; i < size; i += 1) {
            String id = searchKeywords.get(i).keywordId;
            if (!TextUtils.isEmpty(id) && id.equals(separateKeywordId)) {
                index = i;
                break;
            }
        }
        keywordIndex = (index == -1) ? 0 : index;

        // 设置搜索标题
        searchTitle.setText(searchKeywords.get(keywordIndex).name);

        // Saving the chosen id back keeps the stored id pointing at a real keyword, even after a
        // fallback to 0.
        AppConfig.getInstance().putString("main_keywords_id", searchKeywords.get(keywordIndex).keywordId);
    }

    /**
     * Selects the keyword after the one with the given id: with three keywords, matching index 0
     * selects 1, and matching index 2, the last, wraps to 0. An unknown id also selects 0, because
     * the loop then ends with i equal to size and ++i exceeds it.
     */
    void selectKeywordById(String keywordId) {
        // 关键字尚未加载时无可选项
        if (searchKeywords.isEmpty()) {
            return;
        }
        if (!TextUtils.isEmpty(keywordId)) {
            int i = -1;
            int size = searchKeywords.size();
            for (i = 0; i < size; i += 1) {
                String id = searchKeywords.get(i).keywordId;
                if (!TextUtils.isEmpty(id) && id.equals(keywordId)) {
                    break;
                }
            }
            // Found at i, ++i gives the next index, and stepping past the end falls back to 0.
            if (i != -1 && ++i < size) {
                keywordIndex = i;
            } else {
                keywordIndex = 0;
            }
        } else {
            keywordIndex = 0;
        }

        // 设置搜索标题
        searchTitle.setText(searchKeywords.get(keywordIndex).name);

        AppConfig.getInstance().putString("main_keywords_id", searchKeywords.get(keywordIndex).keywordId);

        // Whenever the selection lands on index 0, the saved search tip history is replaced with
        // an empty array.
        if (keywordIndex == 0) {
            AppConfig.getInstance().putStringArray("search_tip_history", new String[]{});
        }

    }

    /**
     * 界面菜单滑动
     */
    public void scrollMenuBy(int position) {
        // Positions count from the first row after the headers, so position 0 scrolls to the first
        // daily goods row.
        recyclerView.scrollToPosition(recyclerView.getHeaderCount() + position);
    }

}
