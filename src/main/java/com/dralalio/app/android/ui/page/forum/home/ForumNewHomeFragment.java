package com.dralalio.app.android.ui.page.forum.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.AppEventK;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.event.ForumVoteEvent;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseListRecyclerFragment;
import com.dralalio.app.android.ui.page.forum.home.adapter.ForumMultiTypeAdapter;
import com.dralalio.app.android.ui.page.forum.home.adapter.ForumVideoScrollListener;
import com.dralalio.app.android.ui.page.forum.home.api.ForumContentApi;
import com.dralalio.app.android.ui.page.forum.home.loader.ForumContentLoader;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.home.model.VoteResultModel;
import com.dralalio.app.android.utils.ForumRecordCache;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.app.android.widget.CYZSNotifyTextView;
import com.dralalio.common.util.NetworkStateMonitor;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.videoplayer.GSYVideoManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumNewHomeFragment extends BaseListRecyclerFragment {

    public static final String TAG = ForumNewHomeFragment.class.getSimpleName();

    VideoPlayController videoManager;

    private ForumVideoScrollListener exposureTracker;

    private rx.Subscription voteSubscription;

    long voteRequestTime, browseStartTime;
    private CYZSNotifyTextView unreadBadgeView;

    View floatingView;
    int scrollOffset = 0;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createForumAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createDataModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        browseStartTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setAutoLoadMore(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        syncLocalCache();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        EventStats.trackEventWithType("", "", "inspire", "inspireRefresh", null);
    }

    protected ForumMultiTypeAdapter createForumAdapter() {
        videoManager = new VideoPlayController((Activity) getContext());
        ForumMultiTypeAdapter adapter = new ForumMultiTypeAdapter(activity, new ArrayList<>(),
                videoManager);
        setupRecyclerView(adapter);
        return adapter;
    }

    private void setupRecyclerView(ForumMultiTypeAdapter adapter) {
        recyclerView.setBackgroundColor(Color.WHITE);

        FrameLayout coverView = new FrameLayout(getContext());
        videoManager.attachToContainer(coverView);
        videoManager.setHideStatusBar(true);
        videoManager.setHideActionBar(true);
        videoManager.setHideNavKey(true);
        videoManager.setFullscreenInFrame(true);
        videoManager.setOrientationEnabled(true);
        videoManager.setNeedShowWifiTip(true);
        videoManager.setAutoRotate(false);
        videoManager.setEnableShare(false);
        videoManager.setVideoCallback(new ForumVideoCallback(this));
        videoManager.setVideoRemovedListener(new ForumVideoStatsListener(this));

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        exposureTracker = new ForumVideoScrollListener(getContext(), layoutManager, adapter.getItems(), videoManager, adapter, TAG);
        exposureTracker.setThresholdDp(147);
        recyclerView.addOnScrollListener(exposureTracker);
        recyclerView.addOnScrollListener(createScrollListener());
        coverView.setOnKeyListener(new ForumBackKeyListener(this));
    }

    protected ForumContentLoader createDataModel() {
        return new ForumContentLoader();
    }

    @Override
    protected void onLoadStateChanged(boolean isLoading) {
        setBottomButtonVisible(((ForumContentLoader) dataAccessor).canSendThread == 1);
        super.onLoadStateChanged(isLoading);
        if (!isLoading) {
            GSYVideoManager.instance().setNeedMute(true);
            exposureTracker.scheduleReverseScan();
        }
    }

    @Override
    protected void onHeaderLayoutReady(RelativeLayout layout) {
        View rootView = layoutInflater.inflate(R.layout.forum_new_home_toolbar, null);
        layout.addView(rootView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.actionbar_size)
        ));

        unreadBadgeView = (CYZSNotifyTextView) rootView.findViewById(R.id.message_entrance);
        TextView titleView = (TextView) rootView.findViewById(R.id.toolbar_headline);
        ImageView searchView = (ImageView) rootView.findViewById(R.id.open_search);

        searchView.setOnClickListener(new SearchClickListener(this));
        titleView.setText(R.string.forum_home_inspire);
    }

    @Override
    protected int getHeaderHeight() {
        return 0;
    }

    @Override
    protected int getDividerSpacing() {
        return ScreenUtils.dpToPx(5.0f);
    }

    @Override
    protected boolean isTopButtonEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForumVoteEvent even) {
        requestVote(even.getExtras().getInt("voteId"), even.getExtras().getInt("optionId"),
                even.getExtras().getInt("position"), even.getExtras().getInt("choosePosition"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if (event.getType() == EventType.UNREAD_MESSAGE) {
            updateUnreadBadge();
        }
    }

    private void requestVote(int voteId, int optionId, int position, int choosePosition) {
        voteRequestTime = System.currentTimeMillis();
        voteSubscription = ForumContentApi.createSecondaryApiService().vote(voteId, optionId, VoteResultModel.class)
                .subscribe(new VoteCallback(this, position, optionId, choosePosition));
    }

    private void updateUnreadBadge() {
        if (AppContext.unreadNewsCount > 0) {
            unreadBadgeView.setBackgroundResource(R.drawable.icon_new_home_unread_messages);
        } else {
            unreadBadgeView.setBackgroundResource(R.drawable.icon_new_home_messages);

        }
    }

    private void syncLocalCache() {
        ForumRecordCache.setRecords(ForumRecordDb.getRecords());
    }

    @Override
    public void onPause() {
        videoManager.pauseVideo();
        ForumRecordDb.trimRecordsIfNeeded();

        // 有吸顶view需要删掉
        if (floatingView != null) {
            floatingView.clearAnimation();
            toolbarLayout.removeView(floatingView);
            floatingView = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUnreadBadge();
        if (videoManager.getPlayer().getOverlayView().getVisibility() != View.VISIBLE && !VideoPlayController.sEnabled) {
            videoManager.resumeVideo();
        }
        if (videoManager.getPlayIndex() >= 0 && VideoPlayController.sEnabled && !videoManager.isFullscreen()) {
            exposureTracker.scheduleReverseScan();
        }
        VideoPlayController.sEnabled = false;
    }

    @Override
    public void onDestroy() {
        videoManager.releaseVideo();
        videoManager = null;

        NetworkStateMonitor.removeListener(exposureTracker);
        EventBus.getDefault().unregister(this);
        RequestUtils.cancelRequest(voteSubscription);

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            videoManager.pauseVideo();
            reportBrowseDuration();
        } else {
            browseStartTime = System.currentTimeMillis();
            updateUnreadBadge();
            videoManager.resumeVideo();
        }
    }

    private void reportBrowseDuration() {
        if (browseStartTime > 0) {
            Map<String, String> data = new HashMap<>();
            data.put("uniqueid", String.valueOf(browseStartTime));
            data.put("duration", String.valueOf(System.currentTimeMillis() - browseStartTime));
            EventStats.trackEventWithType("", "", "inspire", "listbrowse", data);
        }
    }

    public RecyclerView.OnScrollListener createScrollListener() {
        return new ForumScrollListener(this);
    }

    /**
     * 滑动偏移量与列表高度之比，保留两位小数
     */
    public String getScrollRatio() {
        DecimalFormat format = new DecimalFormat("#.00");
        String result = format.format(scrollOffset * 1.0f / recyclerView.getMeasuredHeight());
        if (result.startsWith("."))
            return "0" + result;
        return result;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(AppEventK bean) {
        Bundle bundle = bean.getExtras();
        if (bundle == null || adapter == null || ((ForumMultiTypeAdapter) adapter).getItems() == null
                || ((ForumMultiTypeAdapter) adapter).getItems().size() == 0) {
            return;
        }
        String keyId = bundle.getString("key_id");
        for (int i = 0; i < ((ForumMultiTypeAdapter) adapter).getItems().size(); i++) {
            if (((ForumMultiTypeAdapter) adapter).getItems().get(i) instanceof ForumContentListModel && String.valueOf(((ForumContentListModel) ((ForumMultiTypeAdapter) adapter).getItems().get(i)).getRelatedId()).equals(keyId)) {
                boolean hasCollect = bundle.getBoolean("key_follow");
                ((ForumContentListModel) ((ForumMultiTypeAdapter) adapter).getItems().get(i)).setHasCollected((byte) (hasCollect ? 1 : 0));
                ((ForumContentListModel) ((ForumMultiTypeAdapter) adapter).getItems().get(i)).setCollectCount(hasCollect ? ((ForumContentListModel) ((ForumMultiTypeAdapter) adapter).getItems().get(i)).getCollectCount() + 1 : ((ForumContentListModel) ((ForumMultiTypeAdapter) adapter).getItems().get(i)).getCollectCount() - 1);
                if (getActivity() != null) {
                    refreshCollectState();
                }
                return;
            }
        }
    }

    public void refreshCollectState() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new RefreshRunnable(this));
        }

    }
}
