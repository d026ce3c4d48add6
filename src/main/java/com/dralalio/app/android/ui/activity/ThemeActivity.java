/*
 * Shows a pull-to-refresh list of media items with a header tip above it. The loader's dataList is
 * shared with the adapter, and loads, refreshes and load-more requests all go through the loader
 * with callbacks from the base class. The first refreshAdapter with a page loader scrolls to the
 * requested position. Back starts the main screen instead when the screen was opened from the
 * message list.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.MediaAdapter;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.MediaListLoader;
import com.dralalio.app.android.data.MediaPageLoader;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 时尚速递
 */
public class ThemeActivity extends BaseListActivity {

    /**
     * Loader whose dataList the adapter shows; it is built in initAdapter only when mediaTag is
     * non-empty.
     */
    private BaseDataLoader dataSource;
    private AdvertController advertController;
    /**
     * List position to select after the first load; 0 or a value at or beyond the item count means
     * no selection.
     */
    int mediaPosition;
    private String mediaTag;
    protected boolean backToNewsList;  //是否返回消息列表
    /**
     * Stays true until the first refreshAdapter with a page loader, so the load-type change and
     * the position jump happen once.
     */
    private boolean needsRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so mediaTag and mediaPosition are set before base-class setup
        // runs.
        readIntentExtras();

        super.onCreate(savedInstanceState);

        pullRefreshList.getRefreshableView().setDivider(null);
        // dataSource is used here, after super.onCreate, and is non-null only if initAdapter built
        // it from a non-empty mediaTag.
        dataSource.setPreferenceName(getRefreshKey());
        dataSource.setDataListener(createIndexListener());
    }

    private void readIntentExtras() {
        Intent data = getIntent();
        if (data.hasExtra("media_tag")) {
            mediaTag = data.getStringExtra("media_tag");
        }

        if (data.hasExtra("media_position_tag")) {
            mediaPosition = data.getIntExtra("media_position_tag", 0);
        }

        // Without this extra the value is false, and back uses the base behaviour.
        backToNewsList = getIntent().getBooleanExtra("cyzs_back_news_list", false);//从消息列表进入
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
        // The loader is made once and only with a tag, and the adapter is bound to the loader's
        // own dataList, so each load changes what the list shows.
        if (dataSource == null && !TextUtils.isEmpty(mediaTag)) {
            dataSource = new MediaListLoader(this, mediaTag);
        }

        if (adapter == null) {
            adapter = new MediaAdapter(this, dataSource.dataList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headViewCount = pullRefreshList.getRefreshableView().getHeaderViewsCount();
        LogUtil.debug("媒体 onListItemClick pos = " + position + ", headViewCount = " + headViewCount);
        // Positions include the list's header views, so the header count is subtracted and a tap
        // on a header is ignored; for example, with 1 header, position 3 opens media index 2.
        if (position >= headViewCount) {
            openMediaAt(position - headViewCount);
        }
    }

    private void openMediaAt(int index) {
        CYZSMedia media = getMediaAt(index);
        ProfileNavigator.openTopicMedia(this, media);
        // Media of type 16 also report an advert click, and the controller is created on first
        // use.
        if(media != null && media.type == 16){
            if(null == advertController){
                advertController = new AdvertController(this);
            }
            advertController.clickAdvert(media.mediaId, 3, new ThemeAdClickCallback(this));
        }
    }

    private CYZSMedia getMediaAt(int index) {
        CYZSMedia media;
        int mediaCount = dataSource.dataList.size();
        // An index out of range gives null instead of throwing, and that null is still passed to
        // openTopicMedia.
        if (index < 0 || index >= mediaCount) {
            media = null;
        } else {
            media = (CYZSMedia) dataSource.dataList.get(index);
        }
        return media;
    }

    @Override
    public void onSecondLoad() {
        // Refreshes only when unread media were counted, then clears the count.
        if (AppContext.unreadMediaCount > 0) {
            refreshData();
            AppContext.unreadMediaCount = 0;
        }
    }

    @Override
    protected void requestData() {
        // createCallback gets true only when unread media exist, and the counter is reset after
        // the load is started.
        if (AppContext.unreadMediaCount > 0) {
            dataSource.load(createCallback(dataSource, true));
            AppContext.unreadMediaCount = 0;
        } else {
            dataSource.load(createCallback(dataSource, false));
        }
    }

    @Override
    protected void loadMoreData() {
        dataSource.loadMore(createCallback(dataSource));
    }

    @Override
    public void refreshData() {
        dataSource.refresh(createCallback(dataSource));
    }


    @Override
    protected void refreshAdapter() {
        super.refreshAdapter();
        // Runs once, and only for a MediaPageLoader: it sets load type 10 and posts the selection
        // when mediaPosition is between 1 and count-1. For example, 5 with 20 items posts it,
        // while 0 or 20 does not.
        if (needsRefresh && dataSource instanceof MediaPageLoader) {
            needsRefresh = false;
            ((MediaPageLoader) dataSource).setLoadType(10);
            if (mediaPosition > 0 && mediaPosition < adapter.getCount()) {
                runOnUiThread(new ThemeListSelectRunnable(this));
            }
        }
    }

    @Override
    protected String getRefreshKey() {
        return "theme_sp";
    }

    @Override
    public boolean onBackIntercepted() {
        // Opened from the message list, it starts the main screen and returns false without asking
        // the base class.
        boolean result = false;
        //如果是从消息列表进入的，我们需要重新开启MainActivity
        if (backToNewsList) {
            MainActivity.start(this);
        } else {
            result = super.onBackIntercepted();
        }
        return result;
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout parentLayout) {
        // Inflated with no parent, then added at full width with the header_tip_height dimension
        // as its height.
        View headerView = layoutInflater.inflate(R.layout.fragment_pao_ballcomm_headertip, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_tip_height));
        if (headerView != null) {
            TextView mContent = (TextView) headerView.findViewById(R.id.tvHeaderTip);
            mContent.setText(R.string.fashion_speed_tip_text);
            parentLayout.addView(headerView, params);
        }
    }



    @Override
    public void goBack(View view) {
        super.goBack(view);
    }
}
