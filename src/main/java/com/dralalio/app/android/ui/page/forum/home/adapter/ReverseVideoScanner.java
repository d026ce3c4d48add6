/*
 * Picks a video to start only when the player is not playing. It first resumes the controller's
 * current play index if that is still a visible video, or releases it if it has scrolled out of
 * view. With no usable index, it walks the visible children from top to bottom, starts the first
 * video that passes the edge rules, and then refreshes the adapter.
 */
package com.dralalio.app.android.ui.page.forum.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumVideoModel;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * Desc:未在播放时扫描可视范围内要播放的视频
 */
public class ReverseVideoScanner implements Runnable {
    /**
     * This class has no setter, so this scanner keeps 95 dp even after
     * ForumVideoScrollListener.setThresholdDp changes the other two.
     */
    private int threshold = (int) (ScreenUtils.dpToPx(95) + 0.5F);

    private LinearLayoutManager layoutManager;
    private List<CYZSModel> items;
    private VideoPlayController videoPlayer;
    private AbstractRecyclerAdapter adapter;
    private String tag;

    public ReverseVideoScanner(LinearLayoutManager layoutManager, List<CYZSModel> items, VideoPlayController videoPlayer, AbstractRecyclerAdapter adapter, String tag) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.videoPlayer = videoPlayer;
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (videoPlayer.getPlayer().isPlaying()) return;

        int currentPlayIndex = videoPlayer.getPlayIndex();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // 4个case
        /**
         * @case 1:当前不在播放状态, 且当前在可视范围内,继续播放;不在可视范围内则释放
         */
        if (currentPlayIndex >= 0 && isVideoAt(currentPlayIndex)) {
            // Reached only while the current index still holds a video; a stale index that no
            // longer does skips this case and goes on to the scan below.
            if (currentPlayIndex >= firstVisibleItemPosition && currentPlayIndex <= lastVisibleItemPosition) {
                CYZSModel entity = items.get(currentPlayIndex);
                ForumContentListModel contentModel = (ForumContentListModel) entity;
                playVideoAt(contentModel, currentPlayIndex);
            } else {
                videoPlayer.releaseVideo();
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // With no children there is nothing to measure, so the scan stops here.
        if (layoutManager.getChildCount() == 0) return;

        /**
         * @case 2:可视范围第一个view,顶部偏移在阈值内,满足则播放
         */
        int i = 0;
        // i counts child views from 0, while scanIndex counts adapter positions from the first
        // visible one; this assumes that child i shows position firstVisible+i.
        for (int scanIndex = firstVisibleItemPosition; scanIndex <= lastVisibleItemPosition; scanIndex++, i++) {
            View child = layoutManager.getChildAt(i);
            // For example, with a threshold of 285 a first child with its top at -100 qualifies,
            // but one at -300 does not and the loop moves on; note the strict < here.
            if (i == 0 && Math.abs(child.getTop()) < threshold && isVideoAt(scanIndex)) {
                CYZSModel entity = items.get(scanIndex);
                ForumContentListModel contentModel = (ForumContentListModel) entity;
                playVideoAt(contentModel, scanIndex);
                return;
            }

            /**
             * @case 3:可视范围中间的view,是视频则播放
             */
            if (i > 0 && scanIndex < lastVisibleItemPosition && isVideoAt(scanIndex)) {
                // Middle items need no offset test: any video strictly between the first and the
                // last child is started.
                CYZSModel entity = items.get(scanIndex);
                ForumContentListModel contentModel = (ForumContentListModel) entity;
                playVideoAt(contentModel, scanIndex);
                return;
            }

            /**
             * @case 4:可视范围最后一个view,监听top位置,达到阈值内,满足则播放
             */
            if (scanIndex == lastVisibleItemPosition && isVideoAt(scanIndex) && (layoutManager.getHeight() - Math.abs(child.getTop())) > threshold) {
                // Here getHeight() minus the top is how much of the last child shows; with a
                // height of 1800 and a top of 1400 that is 400, which is more than 285, so it
                // plays.
                CYZSModel entity = items.get(scanIndex);
                ForumContentListModel contentModel = (ForumContentListModel) entity;
                playVideoAt(contentModel, scanIndex);
                return;
            }
        }
    }

    private boolean isValidPosition(int position){
        return position >= 0 && position < items.size();
    }

    private boolean isVideoAt(int i) {
        boolean video = isValidPosition(i) && items.get(i) instanceof ForumContentListModel
                && ((ForumContentListModel)items.get(i)).getVideo() != null
                && !TextUtils.isEmpty(((ForumContentListModel)items.get(i)).getVideo().getVideoLink());



        return video;
    }

    /**
     * Uses startVideo rather than playVideoIfChanged, then refreshes the whole adapter so the rows
     * redraw their play state.
     */
    private void playVideoAt(ForumContentListModel contentModel, int index) {
        ForumVideoModel video = contentModel.getVideo();
        videoPlayer.startVideo(video, index, tag, contentModel);
        adapter.notifyDataSetChanged();
    }
}
