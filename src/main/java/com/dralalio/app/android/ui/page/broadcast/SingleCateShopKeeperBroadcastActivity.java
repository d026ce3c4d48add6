/*
 * Lists a shop user's broadcasts for one category fixed by the launching intent, with the
 * category's name as the title. BroadcastListLoader, limited to that category, fills the list that
 * ShopkeeperBroadcastAdapter renders with category labels hidden. Tapping a row opens
 * BroadcastDetailActivity for a result or follows the row's deep link, and the returned social
 * type and comment count are merged back into the loaded items.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.LogUtil;

public class SingleCateShopKeeperBroadcastActivity extends BaseListActivity {

    private String shopUserId;

    private String cateId;

    private String cateName;

    /**
     * Created in initAdapter; its dataList is what the adapter shows and what clicks and results
     * index into.
     */
    private BroadcastListLoader loader;

    /**
     * The ListView header count captured in initAdapter, subtracted from click positions.
     */
    private int headerCount;

    /**
     * Data index of the item opened last, matched again in onActivityResult.
     */
    private int clickedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent is read first so that initAdapter, which the loader use right after
        // super.onCreate depends on, builds the loader with the right user and category.
        readIntent();
        super.onCreate(savedInstanceState);
        ListView listView = pullRefreshList.getRefreshableView();
        listView.setDivider(null);
        loader.setDataListener(createIndexListener());
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("shop_user_id")) {
            shopUserId = intent.getStringExtra("shop_user_id");
        }
        if (intent.hasExtra("shop_cate_id")) {
            cateId = intent.getStringExtra("shop_cate_id");
        }
        if (intent.hasExtra("shop_cate_name")) {
            cateName = intent.getStringExtra("shop_cate_name");
        }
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
            // The category is set only when the loader is created; a missing shop_cate_id leaves
            // it null.
            loader.setCategoryId(cateId);
        }
        if (adapter == null) {
            adapter = new ShopkeeperBroadcastAdapter(
                    this, loader.dataList, shopUserId);
            ((ShopkeeperBroadcastAdapter) adapter).setHideCategory(true);
        }
        ListView listView = pullRefreshList.getRefreshableView();
        headerCount = listView.getHeaderViewsCount();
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

    @Override
    protected void requestData() {
        loader.load(createCallback(loader, false));
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(loader));
    }

    @Override
    public void refreshData() {
        // Unlike the category list page, refresh neither resets pageIndex nor uses a separate
        // refresh callback.
        loader.refresh(createCallback(loader, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 30 && data != null) {
                // Missing extras fall back to the item's current values. A changed social type is
                // copied to every loaded item from the same user, while the comment count changes
                // only the clicked item.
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
    protected void onTitleLayoutReady(RelativeLayout topBarLayout) {
        View broadcastBarView = layoutInflater.inflate(R.layout.inc_broadcast_top_bar, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.activity_title_bar_height));
        if (broadcastBarView != null) {
            topBarLayout.addView(broadcastBarView, lp);
            // The category name becomes the title; the default title is used when the name is null
            // or empty.
            if (!TextUtils.isEmpty(cateName)) {
                ((TextView)topBarLayout.findViewById(R.id.title_detail)).setText(cateName);
            } else {
                ((TextView)topBarLayout.findViewById(R.id.title_detail)).setText(R.string.fashion_boutique);
            }
        }
    }


    @Override
    protected void postStatus(int scrollY) {

    }

    /**
     * All three extras are always put, so readIntent reads null for any that were passed as null.
     */
    public static void launch(Context context, String shopUserId, String cateId, String cateName) {
        Intent intent = new Intent();
        intent.setClass(context, SingleCateShopKeeperBroadcastActivity.class);
        intent.putExtra("shop_user_id", shopUserId);
        intent.putExtra("shop_cate_id", cateId);
        intent.putExtra("shop_cate_name", cateName);
        context.startActivity(intent);
    }

}
