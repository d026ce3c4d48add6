/*
 * Turns RecyclerView scroll events into autoplay work by posting three Runnables to a main-looper
 * Handler; the three share the layout manager, item list, controller, adapter and tag given here.
 * Vertical movement while dragging or settling posts the stop checker. Going idle, or moving while
 * already idle, posts the forward scanner, but only when the network type is Wi-Fi. The reverse
 * scanner runs only when scheduleReverseScan is called, and setThresholdDp reaches the forward
 * scanner and the stop checker but not the reverse scanner.
 */
package com.dralalio.app.android.ui.page.forum.home.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.common.util.NetworkChangeListener;
import com.dralalio.videoplayer.GSYVideoManager;
import com.dralalio.videoplayer.utils.NetworkUtils;

import java.util.List;

public class ForumVideoScrollListener extends RecyclerView.OnScrollListener implements NetworkChangeListener {
    private Handler handler;
    private ForwardVideoScanner forwardScanner;
    private VideoStopChecker stopChecker;
    private ReverseVideoScanner reverseScanner;

    /**
     * Last state seen by onScrollStateChanged, which onScrolled reads to choose between a stop
     * check and a forward scan; it starts at 0, which equals RecyclerView.SCROLL_STATE_IDLE.
     */
    private int scrollState;
    private VideoPlayController videoPlayer;

    /**
     * Read once at construction and then replaced by onNetworkTypeChanged; only
     * ConnectivityManager.TYPE_WIFI lets forward scans be posted.
     */
    private int networkType;

    public ForumVideoScrollListener(Context context, LinearLayoutManager layoutManager, List<CYZSModel> items, VideoPlayController videoPlayer, AbstractRecyclerAdapter adapter, String tag) {
        forwardScanner = new ForwardVideoScanner(layoutManager, items, videoPlayer, adapter, tag);
        stopChecker = new VideoStopChecker(layoutManager, items, videoPlayer, adapter, tag);
        reverseScanner = new ReverseVideoScanner(layoutManager, items, videoPlayer, adapter, tag);
        // 获取当前网络状态
        networkType = NetworkUtils.getNetWorkType(context);
        this.videoPlayer = videoPlayer;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Horizontal-only moves are ignored, so a dy of zero leaves both runnables with their
        // previous direction.
        if (dy != 0) {
            forwardScanner.forward = dy >= 0;
            stopChecker.forward = dy >= 0;

            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING
                    || scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scheduleStopCheck();
            }

            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                scheduleForwardScan();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.scrollState = newState;
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //停止滚动每次扫描播放需要播放视频
            scheduleForwardScan();
        }
    }

    private void scheduleForwardScan() {
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            handler.post(forwardScanner);
        }
    }

    private void scheduleStopCheck() {
        handler.post(stopChecker);
    }


    @Override
    public void onNetworkTypeChanged(int newType) {
        networkType = newType;
        // The Wi-Fi dialog is rechecked only while the shared GSY media player reports that it is
        // playing.
        if(videoPlayer != null && videoPlayer.getPlayer() != null && GSYVideoManager.instance().getMediaPlayer().isPlaying()){
            videoPlayer.getPlayer().checkNeedShowWifiDialog();
        }
    }

    public void scheduleReverseScan() {
        handler.post(reverseScanner);
    }

    public void setThresholdDp(int dp)
    {
        forwardScanner.setThresholdDp(dp);
        stopChecker.setThresholdDp(dp);
    }
}
