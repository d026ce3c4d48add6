/*
 * Shows one shop keeper's broadcast posts for a single category in a pull-to-refresh list, using
 * the hooks of BaseListActivity. start puts the user id, category id and category name into the
 * intent, and onCreate reads them back. A tapped row is turned into a data index, and the post
 * opens either through its deep link or in BroadcastDetailActivity with request code 30. When that
 * detail screen returns, the new social show type is copied to every post by the same user, the
 * comment count is set on the tapped post, and the list is redrawn.
 */
package com.dralalio.app.android.ui.activity;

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
import com.dralalio.app.android.adapter.ShopkeeperBroadcastAdapter;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.data.ShopkeeperBroadcastData;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.DeepLinkRouter;

public class SingleCateShopKeeperBroadcastActivity extends BaseListActivity {

    private ShopkeeperBroadcastData broadcastData;
    private String shopUserId;
    private String shopCateId;
    private String shopCateName;

    private int clickedPosition;
    private int headerCount;

    /**
     * Any of the three values may be null; readIntentExtras will then leave the matching field
     * null.
     */
    public static void start(Context context, String shopUserId, String shopCateId, String shopCateName) {
        Intent it = new Intent();
        it.setClass(context, SingleCateShopKeeperBroadcastActivity.class);
        it.putExtra("shop_user_id", shopUserId);
        it.putExtra("shop_cate_id", shopCateId);
        it.putExtra("shop_cate_name", shopCateName);
        context.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the extras before the base onCreate runs, so the ids are already set when the base
        // class calls hooks such as initAdapter and initTitle.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        ((ListView) pullToRefreshListView.getRefreshableView()).setDivider(null);
        // broadcastData is only created in initAdapter, so this line needs the base onCreate to
        // have run that hook already, or it throws on null.
        broadcastData.setDataListener(createDataListener());
    }

    /**
     * A field is set only when its extra is present, so a missing key leaves the field at its
     * current value.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("shop_user_id"))
            shopUserId = intent.getStringExtra("shop_user_id");
        if (intent.hasExtra("shop_cate_id"))
            shopCateId = intent.getStringExtra("shop_cate_id");
        if (intent.hasExtra("shop_cate_name")) {
            shopCateName = intent.getStringExtra("shop_cate_name");
        }
    }

    @Override
    protected PullToRefreshBase.Mode ensureDelegate() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener reportPageDuration() {
        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        LogUtil.debug("时尚速递 initAdapter adapter = " + adapter);
        // Both guards make repeated initAdapter calls reuse the existing data object and adapter.
        // The adapter is given broadcastData.list, the same list whose items onActivityResult
        // later changes before calling notifyDataSetChanged.
        if (broadcastData == null) {
            broadcastData = new ShopkeeperBroadcastData(this, shopUserId);
            broadcastData.setCateId(shopCateId);
        }

        if (adapter == null) {
            adapter = new ShopkeeperBroadcastAdapter(this, broadcastData.list, shopUserId);
            ((ShopkeeperBroadcastAdapter) adapter).setSingleCategory(true);
        }

        // This is cached for onListItemClick, which subtracts it from the clicked position. The
        // value reflects only the headers present when this runs.
        this.headerCount = ((ListView) this.pullToRefreshListView.getRefreshableView()).getHeaderViewsCount();
    }

    @Override
    protected void addExtraHeader(final RelativeLayout title) {
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.debug("媒体 onListItemClick pos = " + position + ", headViewCount = " + headerCount);
        // Header rows are ignored. With one header, position 0 does nothing and position 3 opens
        // data item 2.
        if (position >= headerCount)
            openBroadcast(position - headerCount);
    }

    private void openBroadcast(int postion) {
        ShopkeeperBroadcast broadcast = getBroadcast(postion);
        if (broadcast != null) {
            // The index is stored before launching, so onActivityResult can find the same post
            // when the detail screen returns.
            clickedPosition = postion;
            // An empty or null link opens the detail screen for a result with request code 30,
            // which onActivityResult checks. Any other link goes to DeepLinkRouter and produces no
            // result here.
            if (TextUtils.isEmpty(broadcast.link))
                BroadcastDetailActivity.startForResult(this, broadcast.broadcastId,
                        broadcast.socialShowType, 30);
            else
                DeepLinkRouter.openUri(broadcast.link, this, true);
        }
    }

    private ShopkeeperBroadcast getBroadcast(int pos) {
        int size = broadcastData.list.size();
        // Out-of-range indexes give null rather than throwing. With 5 items, index 5 or -1 returns
        // null.
        return pos < size && pos >= 0 ? broadcastData.list.get(pos) : null;
    }

    @Override
    protected void loadData() {
        // loadData and refreshData pass the same false flag but call load and refresh
        // respectively.
        broadcastData.load(createDataCallback(broadcastData, false));
    }

    @Override
    protected void loadMore() {
        broadcastData.loadMore(createLoadMoreCallback(broadcastData));
    }

    @Override
    public void refreshData() {
        broadcastData.refresh(createDataCallback(broadcastData, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 30) {
            // A null result intent leaves every post unchanged.
            if (data == null) return;
            ShopkeeperBroadcast broadcast = getBroadcast(clickedPosition);
            if (broadcast == null) return;
            // Each value falls back to the post's current value, so a missing extra changes
            // nothing.
            int socialShowType = data.getIntExtra("broadcast_socal_type", broadcast.socialShowType);
            int commentCount = data.getIntExtra("broadcast_comment_count", broadcast.commentCount);
            // 同步更新同一用户的所有动态
            if (socialShowType != broadcast.socialShowType) {
                // Only runs when the type actually changed. Every post whose userId equals the
                // tapped post's userId gets the new type, so one user's posts stay consistent.
                for (ShopkeeperBroadcast bc : broadcastData.list)
                    if (broadcast.userId.equals(bc.userId))
                        bc.socialShowType = socialShowType;
            }
            // The comment count changes only on the tapped post.
            broadcast.commentCount = commentCount;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initTitle(RelativeLayout title) {
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        // A width of -1 is MATCH_PARENT, and the height comes from the header_height dimension.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.header_height));
        if (titleView != null) {
            title.addView(titleView, params);
            // A null or empty category name falls back to the generic broadcast title string.
            if (!TextUtils.isEmpty(shopCateName))
                ((TextView) title.findViewById(R.id.title_txt)).setText(shopCateName);
            else
                ((TextView) title.findViewById(R.id.title_txt)).setText(R.string.discovery_item_broadcast);
        }
    }

    @Override
    protected void onPageChanged(int dir) {
    }
}
