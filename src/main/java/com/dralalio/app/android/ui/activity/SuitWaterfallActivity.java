/*
 * Shows a pull-to-refresh waterfall of one card's items, with a header of banner image and
 * description and a small title bar. The card id from the launch intent feeds queryParams,
 * analytics and TopicListLoader, which supplies both the list data and the header's title,
 * description and banner. initAdapter adds the header once, onInitComplete adds the title bar, and
 * onRefreshStateChanged fills both from the loader when a refresh ends.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.TopicListLoader;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 动态瀑布流页
 */
public class SuitWaterfallActivity extends BaseWaterfallActivity {

    private String cardId;

    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, SuitWaterfallActivity.class);
        intent.putExtra("extra_card_id", cardId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so cardId and queryParams are set by the time the base
        // class's onCreate runs.
        readCardId();
        super.onCreate(savedInstanceState);
    }

    private void readCardId() {
        Intent intent = getIntent();
        cardId = intent.getStringExtra("extra_card_id");
        // For card id "abc" this gives "cardId=abc&type=2".
        queryParams = "cardId=" + cardId + "&type=2";

        Analytics.getInstance().setActivityVariable(this, "suitsListCard", cardId);
    }

    @Override
    protected void initAdapter() {
        // Loader and adapter are created only on the first call; the header is added in the same
        // guarded block, so repeat calls add no second header.
        if (dataSource == null) {
            dataSource = new TopicListLoader(this, cardId);
        }

        if (adapter == null) {
            initHeaderView();
            adapter = new SuitListAdapter(this, dataSource.dataList, 26, cardId);
        }
    }

    @Override
    protected void onInitComplete() {
        View topLayout = layoutInflater.inflate(R.layout.title_bar_small, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.title_bar_small_height));
        // A bottom margin of one divider height leaves a line visible under the title bar.
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.divide_line_height));

        // headerTitleView and headerClickView are set only here, and onRefreshStateChanged uses
        // them.
        if (topLayout != null) {
            headerTitleView = (TextView) topLayout.findViewById(R.id.title);
            headerClickView = topLayout.findViewById(R.id.share_icon);
            bottomLayout.addView(topLayout, params);
        }
    }

    private View headerView;
    private FitImageView headerImageView;
    private TextView headerDescView;
    private TextView headerTitleView;
    private View headerClickView;

    protected void initHeaderView() {
        headerView = layoutInflater.inflate(R.layout.header_view_cyzs, null);
        headerImageView = (FitImageView) headerView.findViewById(R.id.image_view);
        headerDescView = (TextView) headerView.findViewById(R.id.description);

        addHeaderView(headerView);
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void loadFirstPage() {
        // Unlike loadNextPage, the first-page load has no isLoading check; it resets the loading
        // flag and sets state 2 before starting.
        setLoading(false);
        setState(2);
        dataSource.load(createLoadCallback(false));
    }

    @Override
    protected void loadNextPage() {
        // Skipped while a load is running, so repeated scroll triggers do not start overlapping
        // page loads.
        if (!isLoading())
            dataSource.loadMore(createLoadCallback(true));
    }

    @Override
    protected void onRefreshStateChanged(boolean refreshing) {
        // Runs only when refreshing stops, once the loader holds the new title, description and
        // banner.
        if (!refreshing) {
            // These casts rely on dataSource being the TopicListLoader created in initAdapter.
            headerTitleView.setText(((TopicListLoader) dataSource).title);
            // Header hidden only when the description is empty and there is no banner image; an
            // empty description with a banner whose image is set still shows it.
            if (TextUtils.isEmpty(((TopicListLoader) dataSource).description)
                    && (((TopicListLoader) dataSource).banner == null
                    || TextUtils.isEmpty(((TopicListLoader) dataSource).banner.getImage()))) {
                headerView.setVisibility(View.GONE);
            } else {
                headerView.setVisibility(View.VISIBLE);
                headerDescView.setText(((TopicListLoader) dataSource).description);
                CYZSImage banner = ((TopicListLoader) dataSource).banner;
                if (banner != null) {
                    headerImageView.setVisibility(View.VISIBLE);
                    // Height follows the banner's width:height ratio at full screen width.
                    headerImageView.setWidthFromRatio(AppContext.getScreenWidth(), banner.width, banner.height);
                    ImageLoadUtils.loadImageSized(banner.image, headerImageView, 600);
                    headerImageView.setOnClickListener(new WaterfallImageClickListener(this, banner));
                    headerClickView.setOnClickListener(new WaterfallShareClickListener(this, banner));
                } else {
                    headerImageView.setVisibility(View.GONE);
                    headerClickView.setOnClickListener(new WaterfallShareDefaultClickListener(this));
                }
            }
        }

    }

    @Override
    protected String getPageUrlPath() {
        return "suitsListCard";
    }
}
