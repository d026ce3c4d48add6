/*
 * Shows a pull-to-refresh list of a shopkeeper's broadcasts, optionally filtered by a category
 * picked from a drop-down popup under the title. Intent extras set shopUserId and categoryId, and
 * initAdapter binds one ShopkeeperBroadcastData list to the adapter. onCreate starts the first
 * refresh, and pull-down, pull-up and loadFirstPage all work through that same data object;
 * pull-down and loadFirstPage also fetch the category map until it is filled. Picking a category
 * updates the data filter, the adapter mode and the title, then reloads from page 1. Opening a
 * detail screen and returning patches the clicked row in place.
 */
package com.dralalio.app.android.ui.activity;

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
import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ShopkeeperBroadcastAdapter;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.controller.BroadcastController;
import com.dralalio.app.android.controller.DataLoadListener;
import com.dralalio.app.android.data.ShopkeeperBroadcastData;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.fragment.FragmentListener;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 店主播报页
 */

public class ShopKeeperBroadcastActivity extends BaseListActivity {

    /**
     * Shop whose broadcasts are listed; stays null when the intent has no "shop_user_id" extra,
     * and is handed to both the data object and the adapter.
     */
    private String shopUserId;
    private TextView titleView;
    private Drawable checkedIcon;
    private Drawable upArrowIcon;
    private Drawable downArrowIcon;
    /**
     * Maps each category key, including "0" for all, to its row in the popup, so selection marks
     * can be moved without searching the layout.
     */
    private HashMap<String, TextView> categoryViews;
    private BroadcastController broadcastController;
    PopupWindow popupWindow;

    /**
     * Category key to display name, filled by loadCategories in server order; LinkedHashMap keeps
     * that order for the popup rows.
     */
    LinkedHashMap<String, String> categories;
    /**
     * Current filter; "0" means no category filter and is also the key of the "all" row in the
     * popup.
     */
    String categoryId = "0";
    /**
     * Data index of the last opened broadcast, used in onActivityResult to find the row the detail
     * screen changed.
     */
    private int clickedPosition;
    ShopkeeperBroadcastData broadcastData;

    /**
     * Set by a category change or by a "cyzs_follow_user" broadcast, and consumed once in
     * onResumeLoad to jump the list back to its first row.
     */
    boolean needScrollToTop;
    /**
     * Number of list header rows, subtracted from click positions to get data indices.
     */
    private int headerCount;
    private FragmentListener refreshCallback;
    /**
     * Id of the newest loaded broadcast, captured at onStop; keeps its old value when the list is
     * empty at that time.
     */
    private String lastSeenBroadcastId;

    /**
     * Any "cyzs_follow_user" broadcast only marks the list for a scroll to top; nothing reloads
     * here.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            needScrollToTop = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so shopUserId and categoryId are already set
        // before any base-class setup runs.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        ((ListView)listView.getRefreshableView()).setDivider(null);
        // broadcastData is used straight after super.onCreate, so it must already exist by this
        // point.
        broadcastData.setPreferenceName(getPreferenceName());
        broadcastData.refresh(getInitLoadListener());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cyzs_follow_user");
        // Registered on the context from AppContextHolder rather than on the activity, and
        // unregistered on that same context in onDestroy so the receiver does not outlive the
        // screen.
        AppContextHolder.get().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            AppContextHolder.get().unregisterReceiver(broadcastReceiver);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Each extra overwrites its default only when present, so a missing "category_id" leaves
        // categoryId at "0".
        if (intent.hasExtra("shop_user_id")) {
            shopUserId = intent.getStringExtra("shop_user_id");
        }
        if (intent.hasExtra("category_id")) {
            categoryId = intent.getStringExtra("category_id");
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener reportPageDuration() {
        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        LogUtil.debug("时尚速递 initAdapter adapter = " + adapter);
        // Both objects are created only once; later calls keep the existing data list and adapter.
        if (broadcastData == null) {
            broadcastData = new ShopkeeperBroadcastData(this, shopUserId);
        }
        if (adapter == null) {
            adapter = new ShopkeeperBroadcastAdapter(this, broadcastData.broadcasts, shopUserId);
        }
        // An empty id or "0" means unfiltered; any other id filters the data and switches the
        // adapter into category mode. For example, "12" sets both, "0" sets neither.
        if (!TextUtils.isEmpty(categoryId) && !("0".equals(categoryId))) {
            broadcastData.setCategoryId(categoryId);
            ((ShopkeeperBroadcastAdapter)adapter).setCategoryMode(true);
        }
        // Read after the list is set up so clicks can be converted from list positions to data
        // indices.
        headerCount = ((ListView)listView.getRefreshableView()).getHeaderViewsCount();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Taken from the first loaded broadcast, and saved under "hasSeeBroadcastId" only when an
        // id is known.
        updateLastSeenBroadcast();
        if (!TextUtils.isEmpty(lastSeenBroadcastId)) {
            AppConfig.getInstance().save("hasSeeBroadcastId", lastSeenBroadcastId);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.debug("媒体 onListItemClick pos = " + position + ", headViewCount = " + headerCount);
        // Header rows are ignored. With headerCount 1, a tap at position 3 opens data index 2.
        if (position >= headerCount) {
            openBroadcast(position - headerCount);
        }
    }

    private void openBroadcast(int position) {
        ShopkeeperBroadcast broadcast = getBroadcast(position);
        if (broadcast != null) {
            clickedPosition = position;
            // Broadcasts without a link open the detail screen with request code 30, whose result
            // is handled in onActivityResult; linked ones are handed to DeepLinkRouter and return
            // nothing here.
            if (TextUtils.isEmpty(broadcast.link)) {
                BroadcastDetailActivity.startForResult(this, broadcast.broadcastId, broadcast.socialShowType, 30);
            }
            else {
                DeepLinkRouter.openUri(broadcast.link, this, true);
            }
        }
    }

    @Override
    protected void addTitleBar(RelativeLayout titleBar) {
    }

    private ShopkeeperBroadcast getBroadcast(int position) {
        int size = broadcastData.broadcasts.size();
        // Out-of-range positions give null instead of throwing. With 5 loaded items, position 5 or
        // -1 returns null.
        return (position >= 0 && position < size) ? broadcastData.broadcasts.get(position) : null;
    }

    private void updateLastSeenBroadcast() {
        // Index 0 is the top of the list, so this records the newest broadcast shown.
        ShopkeeperBroadcast broadcast = getBroadcast(0);
        if (broadcast != null) {
            lastSeenBroadcastId = broadcast.broadcastId;
        }
    }

    @Override
    public void onRefreshData() {
        // Reloads only when the shared flag is set, and clears it so the next call does nothing
        // until the flag is set again.
        if (AppContext.broadcastNeedRefresh) {
            loadFirstPage();
            AppContext.broadcastNeedRefresh = false;
        }
    }

    @Override
    protected void onPullDownLoad() {
        // The global flag only picks the second argument of the refresh listener; both branches
        // refresh, and the flag is cleared once used.
        if (AppContext.broadcastNeedRefresh) {
            broadcastData.refresh(createRefreshListener(broadcastData, true));
            AppContext.broadcastNeedRefresh = false;
        }
        else {
            broadcastData.refresh(createRefreshListener(broadcastData, false));
        }
        // Category fetch runs on every pull-down but only requests from the server while the map
        // is still empty.
        loadCategories();
    }

    @Override
    protected void onPullUpLoad() {
        broadcastData.loadMore(createLoadMoreListener(broadcastData));
    }

    @Override
    public void loadFirstPage() {
        // The callback is built once and reused for every reload.
        if (refreshCallback == null) {
            refreshCallback = new FragmentListener() {

                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadFinish() {
                    isLoading = false;
                    // After page 1 has loaded, the next page to request is 2.
                    pageIndex = 2;
                }
            };
        }
        isLoading = true;
        // isLoading and pageIndex are reset before the reload so paging starts over from page 1.
        pageIndex = 1;
        broadcastData.reload(createReloadListener(broadcastData, false, refreshCallback));
        loadCategories();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen opened with request code 30 are applied.
        if (resultCode == RESULT_OK && requestCode == 30 && data != null) {
            ShopkeeperBroadcast broadcast = getBroadcast(clickedPosition);
            if (broadcast != null) {
                // Each extra defaults to the row's current value, so a missing extra leaves that
                // field unchanged.
                int socialType = data.getIntExtra("broadcast_socal_type", broadcast.socialShowType);
                int commentCount = data.getIntExtra("broadcast_comment_count", broadcast.commentCount);

                if (socialType != broadcast.socialShowType) {
                    // A changed social type is copied to every loaded broadcast whose userId
                    // matches the clicked one, not just the clicked row.
                    for (ShopkeeperBroadcast b : broadcastData.broadcasts) {
                        if (broadcast.userId.equals(b.userId)) {
                            b.socialShowType = socialType;
                        }
                    }
                }
                // The comment count is written only to the clicked row.
                broadcast.commentCount = commentCount;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected String getPreferenceName() {
        return "shop_keeper_broadcast_sp";
    }

    @Override
    protected void initTitle(final RelativeLayout root) {
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        (int)resources.getDimension(R.dimen.header_height));
        // The local titleView is the inflated layout; the field of the same name is set below to
        // the title TextView found inside it.
        if (titleView != null) {
            root.addView(titleView, lp);
            this.titleView = (TextView)root.findViewById(R.id.title_txt);
            this.titleView.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            this.titleView.setText(R.string.discovery_item_broadcast);
            this.titleView.setBackgroundResource(R.drawable.pink_corner_bg);
            this.titleView.setCompoundDrawablePadding(ScreenUtils.dpToPx(6.0F));
            this.titleView.setPadding(50, 2, 50, 2);
            this.titleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The popup is built lazily on the first tap, so its rows reflect the
                    // categories loaded by then.
                    if (popupWindow == null) {
                        showCategoryPopup();
                    }
                    // Each tap toggles the popup. updateTitleArrow(true) goes with closing, false
                    // with opening.
                    if (popupWindow.isShowing()) {
                        updateTitleArrow(true);
                        popupWindow.dismiss();
                    }
                    else {
                        updateTitleArrow(false);
                        popupWindow.showAsDropDown(root);
                    }
                }
            });
        }
    }

    final void showCategoryPopup() {
        View contentView = inflater.inflate(R.layout.broadcast_cate_pop_lay, null);
        // Full-size popup with a half-transparent background. It is built only once, so a later
        // change to categories does not add rows.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.black_transparent_50)));
        LinearLayout containerLayout = (LinearLayout)contentView.findViewById(R.id.broadcast_cate_pop_container);
        // setCompoundDrawables draws nothing unless bounds are set, so each icon gets bounds equal
        // to its intrinsic size.
        checkedIcon = resources.getDrawable(R.drawable.icon_sure_pink);
        checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(), checkedIcon.getIntrinsicHeight());
        upArrowIcon = resources.getDrawable(R.drawable.triangle_up_pink);
        upArrowIcon.setBounds(0, 0, upArrowIcon.getIntrinsicWidth(), upArrowIcon.getIntrinsicHeight());
        downArrowIcon = resources.getDrawable(R.drawable.triangle_down_pink);
        downArrowIcon.setBounds(0, 0, downArrowIcon.getIntrinsicWidth(), downArrowIcon.getIntrinsicHeight());
        View item;
        TextView tv;
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));

        // The "all" row comes first and is keyed "0", matching the unfiltered categoryId.
        item = inflater.inflate(R.layout.broadcast_cate_pop_item, null);
        tv = (TextView)item.findViewById(R.id.broadcast_cate_pop_item_tv);
        categoryViews.put("0", tv);
        tv.setText(getString(R.string.order_all));
        tv.setTag("0");
        tv.setOnClickListener(createCategoryClickListener());
        containerLayout.addView(item, lp);

        // One row per loaded category in map order, each tagged with its key so the click listener
        // can read the chosen id.
        for (Map.Entry<String, String> entry : categories.entrySet()) {
            item = inflater.inflate(R.layout.broadcast_cate_pop_item, null);
            tv = (TextView)item.findViewById(R.id.broadcast_cate_pop_item_tv);
            tv.setText(entry.getValue());
            tv.setTag(entry.getKey());
            categoryViews.put(entry.getKey(), tv);
            tv.setOnClickListener(createCategoryClickListener());
            containerLayout.addView(item, lp);
        }

        // 最后一项去除分割线
        View lastItem = containerLayout.getChildAt(containerLayout.getChildCount() - 1);
        // The last row is the last child added above, which is always present because the "all"
        // row is added first.
        View line = lastItem.findViewById(R.id.broadcast_cate_pop_item_line);
        line.setVisibility(View.GONE);
        // Sets the closed-state arrow, then the current category is marked and written into the
        // title.
        updateTitleArrow(true);

        // 标记选中
        updateCategoryState(categoryId, true);
    }

    @Override
    public void goBack(View v) {
        // The back button in the title bar first closes an open popup; only when no popup is
        // showing does it leave the screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            updateTitleArrow(true);
            popupWindow.dismiss();
        }
        else {
            super.goBack(v);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves the same way: an open popup is closed before the activity is
        // left.
        if (popupWindow != null && popupWindow.isShowing()) {
            updateTitleArrow(true);
            popupWindow.dismiss();
        }
        else {
            super.onBackPressed();
        }
    }

    private ItemClickListener createCategoryClickListener() {
        return new ItemClickListener() {

            @Override
            public void onClick(View v) {
                // The popup closes on every pick, including a pick of the already selected
                // category, which then changes nothing else.
                popupWindow.dismiss();
                updateTitleArrow(true);
                String newCatId = (String)v.getTag();
                if (newCatId.equals(categoryId)) {
                    return;
                }
                // The check mark moves from the old row to the new one, and the new row's name
                // goes into the title.
                updateCategoryState(categoryId, false);
                updateCategoryState(newCatId, true);
                categoryId = newCatId;
                broadcastData.setCategoryId(categoryId);
                ((ShopkeeperBroadcastAdapter)adapter).setCategoryMode(!categoryId.equals("0"));
                // The reload below starts from page 1, and the list jumps to its top on the next
                // onResumeLoad.
                needScrollToTop = true;
                loadFirstPage();
            }
        };
    }

    /**
     * A cagId with no view in categoryViews is ignored. The title shows the default text for "0"
     * and the category name otherwise.
     */
    private void updateCategoryState(String cagId, boolean selected) {
        if (categoryViews.get(cagId) == null) {
            return;
        }
        // A selected row gets the check icon and purple text, an unselected row loses the icon and
        // turns black.
        if (selected) {
            categoryViews.get(cagId).setCompoundDrawables(null, null, checkedIcon, null);
            categoryViews.get(cagId).setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            if (cagId.equals("0")) {
                titleView.setText(R.string.discovery_item_broadcast);
            }
            else {
                titleView.setText(categories.get(cagId));
            }
        }
        else {
            categoryViews.get(cagId).setCompoundDrawables(null, null, null, null);
            categoryViews.get(cagId).setTextColor(resources.getColor(R.color.black));
        }
    }

    /**
     * true sets the down arrow, which is used whenever the popup is dismissed or first built;
     * false sets the up arrow when it opens.
     */
    final void updateTitleArrow(boolean opened) {
        titleView.setCompoundDrawables(null, null, opened ? downArrowIcon : upArrowIcon, null);
    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // The flag is cleared before scrolling so the jump to the first row happens only once per
        // request.
        if (needScrollToTop) {
            needScrollToTop = false;
            ((ListView)listView.getRefreshableView()).setSelection(0);
        }
    }

    @Override
    protected void onPageChanged(int newPage) {
    }

    private void loadCategories() {
        // The controller, the category map and the row map are created together on first use.
        if (broadcastController == null) {
            broadcastController = new BroadcastController(this);
            categories = new LinkedHashMap<String, String>();
            categoryViews = new HashMap<String, TextView>();
        }
        // Fetching only while the map is empty means an empty or failed response lets the next
        // pull-down or reload try again.
        if (categories.isEmpty()) {
            broadcastController.getCategories(new DataLoadListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(Object response) {
                    // The response is taken as a list of maps, each read through its "categoryId"
                    // and "categoryName" entries.
                    List<HashMap> cates = (List<HashMap>)response;
                    for (HashMap map : cates) {
                        // A repeated categoryId overwrites the earlier name but keeps its first
                        // position in the map.
                        categories.put(map.get("categoryId").toString(), map.get("categoryName").toString());
                    }
                }
            });
        }
    }

    public static void start(Context context, String shopId) {
        Intent intent = new Intent();
        intent.setClass(context, ShopKeeperBroadcastActivity.class);
        // The shop id is always put, even when null; readIntentExtras still sees the extra and
        // copies that null.
        intent.putExtra("shop_user_id", shopId);
        context.startActivity(intent);
    }

    public static void startWithCategory(Context context, String shopId, String categoryId) {
        Intent intent = new Intent();
        intent.setClass(context, ShopKeeperBroadcastActivity.class);
        // Empty values are left out, so readIntentExtras keeps its defaults: a null shop id and
        // category "0".
        if (!TextUtils.isEmpty(shopId)) {
            intent.putExtra("shop_user_id", shopId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("category_id", categoryId);
        }
        context.startActivity(intent);
    }
}
