/*
 * Lists a shop user's broadcasts, optionally filtered by a category chosen from a popup opened
 * from the title bar. BroadcastListLoader fills the list that ShopkeeperBroadcastAdapter renders.
 * Tapping a row either opens BroadcastDetailActivity for a result or follows the row's deep link,
 * and the returned social type and comment count are merged back into the loaded items. The
 * popup's category names and row views live in two maps that loadCategories creates on its first
 * call and that must exist before the popup is built. A receiver for the local follow broadcast is
 * registered in onCreate and unregistered in onDestroy, and the id of the top item is saved on
 * each stop.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.controller.BroadcastController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 时尚速递资讯列表页面
 */
public class ShopKeeperBroadcastActivity extends BaseListActivity {

    /**
     * 传入参数
     */
    private String shopUserId;

    /**
     * Created in initAdapter; its dataList is the list the adapter renders and the one the click
     * and result handling index into.
     */
    BroadcastListLoader loader;

    // 最上面的，最近看到的那条时尚速递的id
    private String lastSeenId;
    /**
     * The ListView header count captured in initAdapter, subtracted from click positions.
     */
    private int headerCount;

    private BroadcastController controller;
    /**
     * When true, the next refreshAdapter scrolls to the top and clears the flag.
     */
    boolean firstLoad;

    /**
     * Data index of the item opened last, used to find that item again in onActivityResult.
     */
    private int clickedPosition;

    private TextView categoryLabel;

    private Drawable arrowUpIcon;

    private Drawable arrowDownIcon;

    private Drawable selectedIcon;

    PopupWindow categoryPopup;

    /**
     * Maps a category id to its row label in the popup. It is created together with categories on
     * the first loadCategories call.
     */
    private HashMap<String, TextView> categoryViews;

    /**
     * Maps a category id to its display name; a LinkedHashMap keeps insertion order, so the popup
     * rows follow that order.
     */
    LinkedHashMap<String, String> categories;

    /**
     * Created once in refreshData and reused for every later refresh.
     */
    private ListLoadCallback pageCallback;

    // 当前选中的分类 id，"0" 为全部
    String categoryId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readIntent runs before super.onCreate so that shopUserId and categoryId are set when
        // initAdapter builds the loader. The loader is used right after super.onCreate, so it must
        // exist by then.
        readIntent();
        super.onCreate(savedInstanceState);
        ListView listView = pullRefreshList.getRefreshableView();
        listView.setDivider(null);
        loader.setPreferenceName(getRefreshKey());
        loader.setDataListener(createIndexListener());

        // FollowReceiver handles the local cyzs_follow_user action; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cyzs_follow_user");
        BroadcastSender.getLocalBroadcastManager()
                .registerReceiver(followReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (followReceiver != null) {
            BroadcastSender.getLocalBroadcastManager()
                    .unregisterReceiver(followReceiver);
        }
    }

    /**
     * Built when the activity object is constructed, so it already exists when onCreate registers
     * it.
     */
    private BroadcastReceiver followReceiver = new FollowReceiver(this);

    private void readIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("shop_user_id")) {
            shopUserId = intent.getStringExtra("shop_user_id");
        }
        if (intent.hasExtra("category_id")) {
            categoryId = intent.getStringExtra("category_id");
        }
        // String concatenation writes a missing shop_user_id as the text "null".
        queryParams = "userId=" + shopUserId + "&category="+categoryId;
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initAdapter() {
        LogUtil.debug("时尚速递 initAdapter adapter = " + adapter);
        if (loader == null) {
            loader = new BroadcastListLoader(this, shopUserId);
        }
        if (adapter == null) {
            adapter = new ShopkeeperBroadcastAdapter(
                    this, loader.dataList, shopUserId);
        }
        // A specific category, meaning anything but empty or "0", filters the loader and hides
        // each row's category label.
        if (!TextUtils.isEmpty(categoryId) && !"0".equals(categoryId)) {
            loader.setCategoryId(categoryId);
            ((ShopkeeperBroadcastAdapter) adapter).setHideCategory(true);
        }
        ListView listView = pullRefreshList.getRefreshableView();
        // Captured here so that onItemClick can turn list positions into data indexes.
        headerCount = listView.getHeaderViewsCount();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The id of the current top item is stored under hasSeeBroadcastId. If the list is empty,
        // the id from an earlier call is stored again.
        saveLastSeenId();
        if (!TextUtils.isEmpty(lastSeenId)) {
            AppSettings.getInstance().putString("hasSeeBroadcastId", lastSeenId);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.debug("媒体 onListItemClick pos = " + position + ", headViewCount = " + headerCount);
        // Header rows are ignored. With one header, position 3 opens data index 2.
        if (position >= headerCount) {
            openBroadcast(position - headerCount);
        }
    }

    private void openBroadcast(int pos) {
        ShopkeeperBroadcast broadcast = getBroadcast(pos);
        if (broadcast != null) {
            clickedPosition = pos;
            // Items without a link open the detail page with request code 30; items with a link go
            // to DeepLinkRouter and return no result.
            if (TextUtils.isEmpty(broadcast.link)) {
                BroadcastDetailActivity.launchForResult(this, broadcast.broadcastId, broadcast.socialShowType, 30);
            } else {
                DeepLinkRouter.openUri(broadcast.link, this, true);
            }
        }
    }

    @Override
    protected void onLoadingLayoutReady(RelativeLayout emptyView) {

    }

    private ShopkeeperBroadcast getBroadcast(int pos) {
        int size = loader.dataList.size();
        if (pos >= 0 && pos < size) {
            return loader.dataList.get(pos);
        }
        return null;
    }

    private void saveLastSeenId() {
        ShopkeeperBroadcast news = getBroadcast(0);
        if (news != null) {
            lastSeenId = news.broadcastId;
        }
    }

    @Override
    public void onSecondLoad() {
        // The shared hasNewBroadcast flag is cleared after use, so only one screen refreshes for
        // each new broadcast.
        if (AppContext.hasNewBroadcast) {
            refreshData();
            AppContext.hasNewBroadcast = false;
        }
    }

    @Override
    protected void requestData() {
        // The flag picks the callback variant and is cleared once the load has started; the
        // category list is fetched alongside the items.
        if (AppContext.hasNewBroadcast) {
            loader.load(createCallback(loader, true));
            AppContext.hasNewBroadcast = false;
        } else {
            loader.load(createCallback(loader, false));
        }
        loadCategories();
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(loader));
    }

    @Override
    public void refreshData() {
        // Resets paging to page 1 before refreshing, and retries the category fetch if it has not
        // yet succeeded.
        if (pageCallback == null) {
            pageCallback = new ActivityRefreshListener(this);
        }
        isRefreshing = true;
        pageIndex = 1;
        loader.refresh(createCallback(loader, false, pageCallback));
        loadCategories();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Missing extras fall back to the item's current values. A changed social type is
            // copied to every loaded item from the same user, while the comment count changes only
            // the clicked item.
            if (requestCode == 30 && data != null) {
                ShopkeeperBroadcast broadcast = getBroadcast(clickedPosition);
                if (broadcast != null) {
                    int socialType = data.getIntExtra("broadcast_socal_type", broadcast.socialShowType);
                    int commentCount = data.getIntExtra("broadcast_comment_count", broadcast.commentCount);
                    if (socialType != broadcast.socialShowType) {
                        for (ShopkeeperBroadcast item : loader.dataList) {
                            if (broadcast.userId.equals(item.userId)) {
                                item.socialShowType = socialType;
                            }
                        }
                    }
                    broadcast.commentCount = commentCount;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected String getRefreshKey() {
        return "shop_keeper_broadcast_sp";
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout topBarLayout) {
        // The title label becomes the category toggle: it shows the default title and opens or
        // closes the popup through PopupToggleListener.
        View broadcastBarView = layoutInflater.inflate(R.layout.inc_broadcast_top_bar, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.activity_title_bar_height));
        if (broadcastBarView != null) {
            topBarLayout.addView(broadcastBarView, lp);
            categoryLabel = (TextView) topBarLayout.findViewById(R.id.title_detail);
            categoryLabel.setTextColor(resources.getColor(R.color.item_cyzs_name_color));
            categoryLabel.setText(R.string.fashion_boutique);
            categoryLabel.setBackgroundResource(R.drawable.selector_bg_cyzs_category);
            categoryLabel.setCompoundDrawablePadding(ScreenUtils.dpToPx(6f));
            categoryLabel.setPadding(50, 2, 50, 2);
            categoryLabel.setOnClickListener(new PopupToggleListener(this, topBarLayout));
        }
    }

    /**
     * Builds a new popup on every call. categoryViews must already exist from loadCategories, and
     * "0" plus each category key is put into it, replacing older views. A categoryId that is not
     * "0" or one of the loaded keys is left unmarked.
     */
    void showCategoryPopup() {
        View root = layoutInflater.inflate(R.layout.layout_broadcast_category_layout, null);
        categoryPopup = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        categoryPopup.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.half_transparent)));

        LinearLayout categoryContainer = (LinearLayout) root.findViewById(R.id.container);
        // setCompoundDrawables draws with each drawable's own bounds, so the bounds are set to the
        // intrinsic size here.
        selectedIcon = resources.getDrawable(R.drawable.dstick_icon);
        selectedIcon.setBounds(0, 0, selectedIcon.getIntrinsicWidth(), selectedIcon.getIntrinsicHeight());
        arrowDownIcon = resources.getDrawable(R.drawable.arrow_down_cyzs);
        arrowDownIcon.setBounds(0, 0, arrowDownIcon.getIntrinsicWidth(), arrowDownIcon.getIntrinsicHeight());
        arrowUpIcon = resources.getDrawable(R.drawable.arrow_up_cyzs);
        arrowUpIcon.setBounds(0, 0, arrowUpIcon.getIntrinsicWidth(), arrowUpIcon.getIntrinsicHeight());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50f));
        //添加 全部 item
        View view = layoutInflater.inflate(R.layout.layout_cyzs_category, null);
        TextView allCategory = (TextView) view.findViewById(R.id.category_name);
        // The "all" row uses the key "0", the same value categoryId holds when no category is
        // chosen.
        categoryViews.put("0", allCategory);
        allCategory.setText(getString(R.string.common_all));
        allCategory.setTag("0");
        allCategory.setOnClickListener(createCategoryClickListener());
        categoryContainer.addView(view, lp);

        for (Map.Entry<String, String> category : categories.entrySet()) {
            view = layoutInflater.inflate(R.layout.layout_cyzs_category, null);
            TextView item = (TextView) view.findViewById(R.id.category_name);

            item.setText(category.getValue());
            item.setTag(category.getKey());
            categoryViews.put(category.getKey(), item);
            item.setOnClickListener(createCategoryClickListener());

            categoryContainer.addView(view, lp);
        }
        // The divider on the last row is hidden. The "all" row is always present, so the container
        // is never empty here.
        int childCount = categoryContainer.getChildCount();
        View lastChild = categoryContainer.getChildAt(childCount - 1);
        lastChild.findViewById(R.id.line).setVisibility(View.GONE);
        updateCategoryArrow(true);
        updateCategoryState(categoryId, true);
    }


    @Override
    public void goBack(View view) {
        // An open popup is closed first and the title arrow is reset; only with no popup showing
        // does back leave the page.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            updateCategoryArrow(true);
            categoryPopup.dismiss();
        } else {
            super.goBack(view);
        }
    }

    @Override
    public void onBackPressed() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            updateCategoryArrow(true);
            categoryPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private DebouncedClickListener createCategoryClickListener() {
        return new TabClickListener(this);
    }

    /**
     * An id with no view in categoryViews is ignored. "0" restores the default title; any other id
     * shows its category name.
     */
    void updateCategoryState(String id, boolean active) {
        if (categoryViews.get(id) == null) {
            return;
        }
        // Active marks the row with the selected icon and the name color and updates the title.
        // Inactive clears the icon and uses the content color, leaving the title as it is.
        if (active) {
            categoryViews.get(id).setCompoundDrawables(null, null, selectedIcon, null);
            categoryViews.get(id).setTextColor(resources.getColor(R.color.item_cyzs_name_color));
            if (id.equals("0")) {
                categoryLabel.setText(R.string.fashion_boutique);
            } else {
                categoryLabel.setText(categories.get(id));
            }
        } else {
            categoryViews.get(id).setCompoundDrawables(null, null, null, null);
            categoryViews.get(id).setTextColor(resources.getColor(R.color.item_cyzs_content_color));
        }
    }

    void updateCategoryArrow(boolean up) {
        categoryLabel.setCompoundDrawables(null, null, up ? arrowUpIcon : arrowDownIcon, null);
    }

    @Override
    protected void refreshAdapter() {
        super.refreshAdapter();
        // The scroll to the top runs once after the flag is set, then the flag is cleared.
        if (firstLoad) {
            firstLoad = false;
            ListView listView = pullRefreshList.getRefreshableView();
            listView.setSelection(0);
        }
    }

    @Override
    protected void postStatus(int scrollY) {

    }

    private void loadCategories() {
        // A null controller marks the first call, which also creates both maps; the fetch repeats
        // on each call while categories is still empty.
        if (controller == null) {
            controller = new BroadcastController(this);
            categories = new LinkedHashMap<>();
            categoryViews = new HashMap<>();
        }
        if (categories.isEmpty()) {
            controller.getCategoryList(new CategoryListCallback(this));
        }
    }


    /**
     * Always puts shop_user_id, even when it is null.
     */
    public static void launch(Context context, String shopUserId) {
        Intent intent = new Intent();
        intent.setClass(context, ShopKeeperBroadcastActivity.class);
        intent.putExtra("shop_user_id", shopUserId);
        context.startActivity(intent);
    }

    public static void launchWithCategory(Context context, String shopUserId, String categoryId) {
        Intent intent = new Intent();
        intent.setClass(context, ShopKeeperBroadcastActivity.class);
        // Empty values are left out, so readIntent keeps its defaults: a null shop user and
        // category "0".
        if (!TextUtils.isEmpty(shopUserId)) {
            intent.putExtra("shop_user_id", shopUserId);
        }

        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("category_id", categoryId);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "broadcast";
    }

}
