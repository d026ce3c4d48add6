/*
 * Shows one column's content as a recycler list with inline video, a header title and a cart
 * badge, and handles votes on list items. The column id arrives as the "columnId" intent extra and
 * feeds SectionDataLoader. createSectionAdapter builds one VideoPlayController, which the adapter,
 * the scroll listener and the callback classes share through the package-visible videoView field.
 * Vote events from EventBus start an API call whose result SectionVoteCallback applies, using
 * startTime and voteTipView from here. onDestroy releases the player and nulls videoView, so later
 * callbacks skip their work.
 */
package com.dralalio.app.android.ui.page.section;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.event.SectionVoteEvent;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.forum.home.api.ForumContentApi;
import com.dralalio.app.android.ui.page.forum.home.adapter.ForumVideoScrollListener;
import com.dralalio.app.android.ui.page.forum.home.model.VoteResultModel;
import com.dralalio.app.android.ui.page.section.adapter.SectionAdapter;
import com.dralalio.app.android.ui.page.section.loader.SectionDataLoader;
import com.dralalio.app.android.ui.page.section.model.SectionAdapterModel;
import com.dralalio.app.android.utils.ForumRecordCache;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.common.util.NetworkStateMonitor;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.videoplayer.GSYVideoManager;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SectionActivity extends BaseListRecyclerActivity {

    /**
     * The tip view currently on the overlay; SectionVoteCallback removes it and puts a new one
     * there on each quick successful vote.
     */
    View voteTipView;
    VideoPlayController videoView;
    private ForumVideoScrollListener exposureTracker;
    private Subscription requestSubcriber;
    private TextView cartCountView;
    private TextView titleView;

    public static final String TAG = SectionActivity.class.getSimpleName();

    @Override
    protected ResultHandler createDataModel() {
        return createSectionModel();
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createSectionAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static flag shared by every instance; onResume also needs it to be true before it
        // schedules a scan.
        VideoPlayController.sEnabled = true;
        // Without this, eventMainThread never receives SectionVoteEvent; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
    }

    /**
     * The key "columnId" must match the one read in createSectionModel.
     */
    public static void start(String columnId, Context context) {
        Intent i = new Intent(context, SectionActivity.class);
        i.putExtra("columnId", columnId);
        context.startActivity(i);
    }

    protected SectionAdapter createSectionAdapter() {
        // The adapter and setupVideoPlayer both use this same controller, so videoView must be set
        // before setupVideoPlayer runs.
        videoView = new VideoPlayController(this);
        SectionAdapter adapter = new SectionAdapter(SectionActivity.this, videoView);
        setupVideoPlayer(adapter);
        return adapter;
    }

    private void setupVideoPlayer(SectionAdapter adapter) {
        FrameLayout layout = new FrameLayout(SectionActivity.this);
        videoView.attachToContainer(layout);
        videoView.setHideStatusBar(true);
        videoView.setHideActionBar(true);
        videoView.setHideNavKey(true);
        videoView.setFullscreenInFrame(true);
        //是否根据视频尺寸，自动选择横竖屏
        videoView.setOrientationEnabled(true);
        //是否显示Wifi提醒
        videoView.setNeedShowWifiTip(true);
        //设置旋转
        videoView.setAutoRotate(false);
        videoView.setEnableShare(false);
        videoView.setVideoCallback(new SectionVideoCallback(this));
        videoView.setVideoRemovedListener(new SectionPlayStatsListener(this));
        // The cast needs the list's layout manager to be a LinearLayoutManager; any other type
        // throws ClassCastException here.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The listener gets the adapter's items, the controller and the adapter, and serves as
        // both a scroll listener and a network listener.
        exposureTracker = new ForumVideoScrollListener(this, lm, adapter.getItems(), videoView, adapter, TAG);
        recyclerView.addOnScrollListener(exposureTracker);
        NetworkStateMonitor.addListener(exposureTracker);
    }

    @Override
    protected int getItemSpacing() {
        // Returns 10 dp converted to pixels by ScreenUtils.
        return ScreenUtils.dpToPx(10.0F);
    }

    protected SectionDataLoader createSectionModel() {
        // getStringExtra returns null when the activity was started without this extra, and the
        // loader then receives null.
        String columnId = getIntent().getStringExtra("columnId");
        return new SectionDataLoader(columnId);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void setupTopLayout(RelativeLayout topView) {
        // Inflated with no parent, so the params built next set its size: full width, and a height
        // of titlebar_height truncated to an int.
        View view = layoutInflater.inflate(R.layout.layout_section_header, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.titlebar_height));
        topView.addView(view, params);
        // Both views are kept for onLoadResult and updateCartCount, so this method must run before
        // either of them.
        cartCountView = ((TextView) view.findViewById(R.id.header_title_cart_count));
        titleView = (TextView) view.findViewById(R.id.header_title);
        ImageView backView = (ImageView) view.findViewById(R.id.back);
        backView.setOnClickListener(new SectionBackListener(this));
    }

    @Override
    protected void onLoadResult(boolean isRefresh, DataMessage msg) {
        super.onLoadResult(isRefresh, msg);
        // Assumes dataModel is the SectionDataLoader built by createDataModel.
        SectionDataLoader sectionDataLoader = (SectionDataLoader) this.dataModel;
        // The title is set again from the loader's model on every result, refresh or not.
        titleView.setText(((SectionAdapterModel) sectionDataLoader.dataModel).getTitle());
        // Only for results that are not refreshes: the player is muted and the scroll listener
        // schedules its reverse scan.
        if (!isRefresh) {
            GSYVideoManager.instance().setNeedMute(true);
            exposureTracker.scheduleReverseScan();
        }
    }

    private void updateCartCount() {
        // Reads the shared AppContext.userCartCount. For example, 5 shows "5", 100 shows the cname
        // string, and 0 or less hides the badge.
        boolean hasItems = AppContext.userCartCount > 0;
        if (hasItems) {
            cartCountView.setVisibility(View.VISIBLE);
            final int count = AppContext.userCartCount;
            cartCountView.setText(count > 99 ? getString(R.string.cname) : String.valueOf(count));
        } else {
            cartCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshRequested() {
        // Records are trimmed before they are copied into ForumRecordCache, and then the base
        // refresh runs.
        ForumRecordDb.trimRecordsIfNeeded();
        syncCart();
        super.onRefreshRequested();
    }

    private void syncCart() {
        ForumRecordCache.setRecords(ForumRecordDb.getRecords());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCartCount();
        //恢复播放，防止全屏播放时暂停了
        if (videoView.getPlayer().getOverlayView().getVisibility() != View.VISIBLE && videoView.getPlayer().isPaused()) {
            videoView.resumeVideo();
        }

        // The scan is scheduled only when the play index is non-negative, sEnabled is true and the
        // player is not paused.
        if (videoView.getPlayIndex() >= 0 && VideoPlayController.sEnabled) {
            if (!videoView.getPlayer().isPaused()) {
                exposureTracker.scheduleReverseScan();
            }
        }
    }

    @Override
    public void onPause() {
        ForumRecordDb.trimRecordsIfNeeded();
        videoView.pauseVideo();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released first and then the field is cleared, so the null checks in
        // SectionVideoCallback skip any callback that arrives afterwards.
        videoView.getPlayer().release();
        videoView = null;
        NetworkStateMonitor.removeListener(exposureTracker);
        // Cancels only the most recent vote request, because each vote overwrites
        // requestSubcriber.
        RequestUtils.cancelRequest(requestSubcriber);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so vote can touch views directly. A missing extra reads as 0
     * through Bundle.getInt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMainThread(SectionVoteEvent event) {
        vote(event.getExtras().getInt("voteId"), event.getExtras().getInt("optionId"), event.getExtras().getInt("position"), event.getExtras().getInt("choosePosition"));
    }

    public void vote(int voteId, int optionId, int itemPosition, int choosePosition) {
        // Set just before the request so SectionVoteCallback can show the tip only when the reply
        // comes within 1000 ms.
        startTime = System.currentTimeMillis();
        requestSubcriber = ForumContentApi.createSecondaryApiService().vote(voteId, optionId, VoteResultModel.class).subscribe(new SectionVoteCallback(this, itemPosition, optionId, choosePosition));
    }

    long startTime;

    @Override
    public void onBackPressed() {
        // The controller gets the first chance to consume back; the default behaviour runs only
        // when it returns false.
        if (!videoView.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
