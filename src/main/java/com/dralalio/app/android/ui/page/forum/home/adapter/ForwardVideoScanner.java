/*
 * Chooses which feed video to autoplay after a scroll and passes it to
 * VideoPlayController.playVideoIfChanged. It starts at the visible edge on the side the scroll
 * moves towards and steps past an edge item that is hidden beyond threshold pixels. It then tries
 * that position and the next two for an item with a non-empty video link, or else falls back to
 * the first visible item. A pick outside the visible range is dropped; an accepted pick is flagged
 * for autoplay and the whole adapter is refreshed.
 */
package com.dralalio.app.android.ui.page.forum.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumVideoModel;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class ForwardVideoScanner implements Runnable {
    /**
     * Pixels an edge child may be hidden before it is skipped; 95 dp rounded to the nearest pixel
     * unless setThresholdDp replaces it.
     */
    private int threshold = (int) (ScreenUtils.dpToPx(95) + 0.5F);

    /**
     * Set by the scroll listener before each post: true after a positive dy, false after a
     * negative one; it defaults to false.
     */
    public boolean forward;

    private LinearLayoutManager layoutManager;
    private List<CYZSModel> items;
    private VideoPlayController videoPlayer;
    private AbstractRecyclerAdapter adapter;
    private String tag;

    public ForwardVideoScanner(LinearLayoutManager layoutManager, List<CYZSModel> items, VideoPlayController videoPlayer, AbstractRecyclerAdapter adapter, String tag) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.videoPlayer = videoPlayer;
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void run() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        int scanIndex = forward ? firstVisibleItemPosition : lastVisibleItemPosition;
        // Child views are indexed from 0 at the top of the visible area, so the edge child is 0
        // going forward and getChildCount()-1 going backward.
        int scanChildIndex = forward ? 0 : layoutManager.getChildCount() - 1;
        View child = layoutManager.getChildAt(scanChildIndex);
        if (child != null) {
            int childTop = child.getTop();
            boolean valid;
            if (forward) {
                // 向下滑动, scanIndex+1
                if (Math.abs(childTop) > threshold) {
                    // For example, with a threshold of 285 px a first child whose top is at -300
                    // is hidden by more than allowed, so the search starts at the next position
                    // instead.
                    scanIndex++;
                }
                // 依次尝试当前位置及滑动方向上的后两个位置
                if (!isVideoAt(scanIndex)) {
                    scanIndex++;

                    if (!isVideoAt(scanIndex)) {
                        scanIndex++;
                        if (!isVideoAt(scanIndex)) {
                            // After three misses, in either direction, the first visible item is
                            // still chosen if it is a video whose top is hidden by at most
                            // threshold pixels.
                            if (isVideoAt(firstVisibleItemPosition)
                                    && Math.abs(layoutManager.getChildAt(0).getTop()) <= threshold) {
                                //当前view可以播放
                                scanIndex = firstVisibleItemPosition;
                            } else {
                                return;
                            }
                        }
                    }
                }
            } else {
                // 向上滑动, scanIndex-1
                int childBottom = layoutManager.getHeight() - Math.abs(childTop);
                // For the last child, getHeight() minus its top is roughly its visible height:
                // with a height of 1800 and a top of 1600 only 200 px show, which is under 285, so
                // the search starts one position earlier.
                if (childBottom < threshold) {
                    scanIndex--;
                }

                if (!isVideoAt(scanIndex)) {
                    scanIndex--;
                    if (!isVideoAt(scanIndex)) {
                        scanIndex--;
                        if (!isVideoAt(scanIndex)) {
                            if (isVideoAt(firstVisibleItemPosition)
                                    && Math.abs(layoutManager.getChildAt(0).getTop()) <= threshold) {
                                //当前view可以播放
                                scanIndex = firstVisibleItemPosition;
                            } else {
                                return;
                            }
                        }
                    }
                }
            }

            // Stepping can leave the visible range: with positions 4 to 6 visible, a video found
            // at 7 is ignored here.
            if (scanIndex >= 0 && scanIndex >= firstVisibleItemPosition && scanIndex <= lastVisibleItemPosition) {
                valid = true;
            } else {
                valid = false;
            }

            if (valid) {
                CYZSModel model = items.get(scanIndex);
                // Every path that reaches this line ended with isVideoAt true for scanIndex, so
                // the item here is a ForumContentListModel.
                ForumVideoModel video = ((ForumContentListModel)model).getVideo();
                if (video != null && !android.text.TextUtils.isEmpty(video.getVideoLink())) {
                    boolean playSucceed = videoPlayer.playVideoIfChanged(video, scanIndex, tag, model);
                    if (playSucceed || !videoPlayer.getPlayer().isPlaying()) {
                        video.setAutoPlay(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private boolean isValidPosition(int position){
        return position >= 0 && position < items.size();
    }

    /**
     * Out-of-range indices such as -1 or items.size() return false rather than throwing, which
     * lets the stepping above run past either end of the list.
     */
    private boolean isVideoAt(int position) {
        boolean video = false;
        if(isValidPosition(position)){
            CYZSModel item = items.get(position);
            if (item instanceof ForumContentListModel) {
                video =
                        ((ForumContentListModel)item).getVideo() != null
                                && !android.text.TextUtils.isEmpty(((ForumContentListModel)item).getVideo().getVideoLink());
            }
        }
        return video;
    }

    public void setThresholdDp(int dp)
    {
        this.threshold = (int) (ScreenUtils.dpToPx(dp) + 0.5F);
    }

}
