/*
 * Lists one card's suit entries in a pull-to-refresh list with a header and a small title bar. The
 * card id from the intent drives queryParams, analytics, CardSuitListLoader and the adapter's
 * reference info. onTitleLayoutReady and onListReady create the header views, and onDataLoaded
 * fills them from the loader's title, description and banner. Taps open the detail screen on the
 * whole loaded list, starting at the tapped entry.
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
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.CardSuitListLoader;
import com.dralalio.app.android.ui.adapter.SuitAdapter;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 套装图片列表
 */
public class SuitsCardActivity extends BaseListActivity {
    CardSuitListLoader dataSource; //数据源
    private String cardId; //动态ID需要

    /**
     * Does nothing when cardId is null or empty, so the screen never opens without a card.
     */
    public static void start(Context context, String cardId) {
        if (!TextUtils.isEmpty(cardId)) {
            Intent intent = new Intent(context, SuitsCardActivity.class);
            intent.putExtra("extra_card_id", cardId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so cardId and queryParams are set while the base class
        // creates the screen.
        readCardId();
        super.onCreate(savedInstanceState);
        // Relies on pullRefreshList existing once super.onCreate returns; a null divider removes
        // the lines between rows.
        pullRefreshList.getRefreshableView().setDivider(null);
    }

    private void readCardId() {
        Intent intent = getIntent();
        cardId = intent.getStringExtra("extra_card_id");
        queryParams = "cardId=" + cardId + "&type=2";
        Analytics.getInstance().setActivityVariable(this, "suitsListCard", cardId);
    }

    @Override
    protected void initAdapter() {
        // Created once; the adapter below wraps the loader's dataList, so loaded items appear
        // through it.
        if (dataSource == null) {
            dataSource = new CardSuitListLoader(this, cardId);
        }
        if (adapter == null) {
            // Reference info and source type use the same 26 and cardId that onItemClick passes to
            // SuitUtils.
            adapter = new SuitAdapter(this, dataSource.dataList);
            ((SuitAdapter) adapter).setRefInfo(26, cardId);
            ((SuitAdapter) adapter).setSourceType(26);
        }
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = pullRefreshList.getRefreshableView();
        int headerCount = listView.getHeaderViewsCount();
        // List positions count header views, so they are subtracted: with one header, position 3
        // opens index 2, and taps on the header are ignored.
        if (position >= headerCount) {
            DPYXNewDetailActivity.startSuitList(this, SuitUtils.toSuitKeyList(dataSource.dataList, 26, cardId), position - headerCount);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void requestData() {
        // The first load passes true as the second callback argument; loadMore and refresh use the
        // one-argument form.
        dataSource.load(createCallback(dataSource, true));
    }

    @Override
    protected void loadMoreData() {
        dataSource.loadMore(createCallback(dataSource));
    }

    @Override
    public void refresh() {
        dataSource.refresh(createCallback(dataSource));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void onDataLoaded(DataMessage message, BaseDataLoader loader, ListLoadCallback callback, boolean isForward) {
        super.onDataLoaded(message, loader, callback, isForward);
        // Header is filled only when the loader reports current page 2; other pages leave it
        // unchanged.
        if (loader.getCurrentPage() == 2) {
            headerTitleView.setText(dataSource.title);
            // With no description and no banner image, the description and image are hidden but
            // headerView keeps its visibility; otherwise all three are made visible.
            if (TextUtils.isEmpty(dataSource.description)
                    && (dataSource.banner == null
                    || TextUtils.isEmpty(dataSource.banner.image))) {
                headerDescView.setVisibility(View.GONE);
                headerImageView.setVisibility(View.GONE);
            } else {
                headerDescView.setVisibility(View.VISIBLE);
                headerImageView.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.VISIBLE);
                headerDescView.setText(dataSource.description);

                //--- 图片
                if (dataSource.banner != null && !TextUtils.isEmpty(dataSource.banner.image)) {
                    headerImageView.setVisibility(View.VISIBLE);
                    // Image height follows the banner's width:height ratio at full screen width.
                    headerImageView.setWidthFromRatio(AppContext.getScreenWidth(), dataSource.banner.width, dataSource.banner.height);
                    ImageLoadUtils.loadImageSized(dataSource.banner.image, headerImageView, 600);
                    headerImageView.setOnClickListener(new SuitsCardLinkClickListener(this));
                    headerClickView.setOnClickListener(new SuitsCardShareClickListener(this));
                } else {
                    headerImageView.setVisibility(View.GONE);
                    headerClickView.setOnClickListener(new SuitsCardShareSimpleClickListener(this));
                }
            }
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "suitsListCard";
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout layout) {
        View topLayout = layoutInflater.inflate(R.layout.title_bar_small, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.title_bar_small_height));
        // One divider height of bottom margin keeps a line under the title bar.
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.divide_line_height));

        // Sets headerTitleView and headerClickView, which onDataLoaded needs, so this must run
        // before the first header fill.
        if (topLayout != null) {
            headerTitleView = (TextView) topLayout.findViewById(R.id.title);
            headerClickView = topLayout.findViewById(R.id.share_icon);
            titleLayout.addView(topLayout, params);
        }
    }

    private View headerView;
    private FitImageView headerImageView;
    private TextView headerDescView;
    private TextView headerTitleView;
    private View headerClickView;

    @Override
    protected void onListReady(ListView listView) {
        // Builds the header views that onDataLoaded fills; it is added as a list header, which is
        // why onItemClick subtracts the header count.
        headerView = layoutInflater.inflate(R.layout.header_view_cyzs, null);
        headerImageView = (FitImageView) headerView.findViewById(R.id.image_view);
        headerDescView = (TextView) headerView.findViewById(R.id.description);
        listView.addHeaderView(headerView);
    }

}
