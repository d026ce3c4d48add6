/*
 * Posted by the scroll listener while the list is being dragged or is settling. It resets the play
 * index through setPlayTag(-1, tag) when the playing item has left the visible range. It does the
 * same when the playing item sits at the scanning edge and is hidden past the threshold. Only the
 * second case also refreshes the adapter.
 */
package com.dralalio.app.android.ui.page.forum.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * Desc:判断播放的视频是否在阈值范围内,不满足则停止播放;
 */
public class VideoStopChecker implements Runnable {
    private int threshold = (int) (ScreenUtils.dpToPx(95) + 0.5F);

    /**
     * Direction copied from the scroll listener: true checks the top child, false checks the
     * bottom child.
     */
    public boolean forward;

    private LinearLayoutManager layoutManager;
    private List<CYZSModel> items;
    private VideoPlayController videoPlayer;
    private AbstractRecyclerAdapter adapter;
    private String tag;

    public VideoStopChecker(LinearLayoutManager layoutManager, List<CYZSModel> items, VideoPlayController videoPlayer, AbstractRecyclerAdapter adapter, String tag) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.videoPlayer = videoPlayer;
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void run() {
        int currentPlayIndex = videoPlayer.getPlayIndex();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // 判断当前播放的视频是否可视范围, 如果不在可视范围内,则reset, 跳过其它判断
        if (currentPlayIndex >= 0 && (currentPlayIndex < firstVisibleItemPosition || currentPlayIndex > lastVisibleItemPosition)) {
            // Out-of-range play index: only the tag is reset here, with no adapter refresh.
            videoPlayer.setPlayTag(-1, tag);
            return;
        }

        // 获取扫描index(向下滑动是第一个index;向上滑动则是最后一个index)
        int scanIndex = forward ? firstVisibleItemPosition : lastVisibleItemPosition;
        // A row at the edge that is not a ForumContentListModel ends the check early.
        if(!isContentAt(scanIndex))return;

        int scanChildIndex = forward ? 0 : layoutManager.getChildCount() - 1;
        View child = layoutManager.getChildAt(scanChildIndex);
        if (child != null) {
            // The bit flags reduce to this: going forward, stop when the top child is hidden by
            // more than threshold; going backward, stop when less than threshold of the bottom
            // child shows. For example, a top at -300 with a threshold of 285 gives 1<<1, so bit 1
            // is set.
            int stopCheckTriggered = forward ? (Math.abs(child.getTop()) > threshold ?1<<1 : 1) :
                    (Math.abs(layoutManager.getHeight() - Math.abs(child.getTop())) < threshold?1<<2 : 1);

            // Only the edge item that is also the current play index gets stopped; a hidden edge
            // item that is not playing is left alone.
            boolean triggeredStop = (forward ? (stopCheckTriggered>>1&1) == 1 :(stopCheckTriggered>>2&1)==1) && scanIndex == currentPlayIndex;
            if (triggeredStop) {
                stopVideo();
            }
        }
    }

    private boolean isValidPosition(int position){
        return position >= 0 && position < items.size();
    }

    private boolean isContentAt(int position){
        return isValidPosition(position) && items.get(position) instanceof ForumContentListModel;
    }

    private void stopVideo() {
        videoPlayer.setPlayTag(-1, tag);
        adapter.notifyDataSetChanged();
    }

    public void setThresholdDp(int dp)
    {
        this.threshold = (int) (ScreenUtils.dpToPx(dp) + 0.5F);
    }

}
