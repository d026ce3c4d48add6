/*
 * Keeps one player and moves it between list rows, each named by an index and a tag, and a
 * fullscreen container. startVideo records the item, resets the player with the stored settings
 * and starts it; setPlayTag and releaseVideo first report the old item through notifyVideoRemoved.
 * Fullscreen is entered either at once in a plain container or through a chain of handler-posted
 * runnables that read this object's package fields. attachToContainer must run before fullscreen
 * can toggle, and an entry must come before any exit, since entering creates the OrientationUtils
 * that exiting uses.
 */
package com.dralalio.app.android.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dralalio.videoplayer.GSYVideoManager;
import com.dralalio.videoplayer.GSYVideoPlayer;
import com.dralalio.videoplayer.listener.StandardVideoAllCallBack;
import com.dralalio.videoplayer.utils.CommonUtil;
import com.dralalio.videoplayer.utils.Debuger;
import com.dralalio.videoplayer.utils.OrientationUtils;
import com.dralalio.videoplayer.video.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

public class VideoPlayController {

    public static boolean sEnabled = false;
    /**
     * 是否需要全屏的时候镶嵌在一起
     */
    boolean mFullscreenInFrame = true;
    /**
     * The parent and layout params the player had when fullscreen was entered; the quit step adds
     * the player back with them.
     */
    ViewGroup mOriginalParent;
    ViewGroup.LayoutParams mOriginalLayoutParams;
    boolean mIsFullscreen;
    /**
     * Only mHideNavKey starts true; the action bar and status bar flags start false.
     */
    boolean mHideActionBar, mHideStatusBar, mHideNavKey = true;
    OrientationUtils mOrientationUtils;
    ViewGroup mFullscreenContainer;
    StandardVideoAllCallBack mVideoCallback;
    /**
     * Bound to the Looper of the thread that builds the controller, so every posted fullscreen
     * step runs on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * The original parent's screen position and size, filled only on animated entry and read again
     * by the animated exit.
     */
    int[] mLocation;
    int[] mVideoSize;
    /**
     * System UI flags saved on entry and restored by the animated exit when nav keys were hidden.
     */
    int mSystemUiVisibility;
    StandardCYZSVideoPlayer mPlayer;
    Activity mActivity;
    private Object mPlayTag;
    /**
     * Together with mPlayIndex at -1, the tag "NULL" means no row holds the player; releaseVideo
     * puts both values back.
     */
    private String mTag = "NULL";
    private int mPlayIndex = -1;
    private boolean mOrientationEnabled = true;
    private boolean mAutoRotate = true;
    private boolean mEnableShare = true;
    private long mLastPosition;
    /**
     * These settings are copied into the player each time setUpPlayer resets it.
     */
    private boolean mLooping;
    private int mSpeed = 1;
    private File mCacheFile;
    private Map<String, String> mHeaders;
    private VideoRemovedListener mVideoRemovedListener;
    protected boolean mNeedShowWifiTip = true;
    /**
     * The item loaded in the player; it is null after setPlayTag, notifyVideoRemoved or
     * releaseVideo until startVideo sets it again.
     */
    VideoItemInfo mCurrentVideo;
    private boolean mSmallVideoShowing;

    public VideoPlayController(final Activity activity) {
        // Creates the one player that switchView, startVideo and the fullscreen steps move between
        // parents.
        mPlayer = new StandardCYZSVideoPlayer(activity);
        mPlayer.setPlayerBackgroundColor(-1);
        mActivity = activity;
    }

    /**
     * Fills a row's player slot when that row is bound. A row that is not the playing one gets its
     * placeholder view back and its play view shown. The playing row takes the shared player from
     * its old parent and hides its play view, unless fullscreen is on, in which case the slot
     * stays empty.
     */
    public void switchView(int index, View previousView, String tag, ViewGroup currentParentView, View currentPlayView) {
        currentParentView.removeAllViews();

        // 清除旧的
        if (!isSameVideo(index, tag)) {
            currentPlayView.setVisibility(View.VISIBLE);
            currentParentView.removeAllViews();
            currentParentView.addView(previousView);
        } else if (!mIsFullscreen) {
            ViewGroup oldParent = (ViewGroup) mPlayer.getParent();
            if (null != oldParent) {
                // removeAllViews on the old parent also removes any siblings the player had there.
                oldParent.removeAllViews();
            }
            currentParentView.addView(mPlayer);
            currentPlayView.setVisibility(View.INVISIBLE);
        }

    }

    public void setPlayTag(int index, String tag) {
        // The previous item is reported as removed before the index and tag change, and
        // mCurrentVideo is left null, so startVideo must set it afterwards.
        notifyVideoRemoved();
        mPlayIndex = index;
        mTag = tag;
        mCurrentVideo = null;
    }

    private void notifyVideoRemoved() {
        // Skips when no row is active or no item is loaded; for example, after releaseVideo
        // mPlayIndex is -1, so a second report sends nothing.
        if (mPlayIndex >= 0 && mCurrentVideo != null) {
            // The duration comes from the global manager's media player, so it reflects whatever
            // that player has loaded.
            mCurrentVideo.onVideoRemoved(System.currentTimeMillis(), getCurrentPlayPosition(),
                    GSYVideoManager.instance().getMediaPlayer().getDuration());
            if (this.mVideoRemovedListener != null) {
                mVideoRemovedListener.onVideoCleared(mCurrentVideo);
            }
            mCurrentVideo = null;
        }
    }

    /**
     * 如果有需要，开始播放
     *
     * @param videoItem
     * @param index
     * @param tag
     * @param tag2
     */
    public boolean playVideoIfChanged(VideoItemInfo videoItem, int index, String tag, Object tag2) {
        // Restarts only when the item reference or the index differs; the tag is not compared. The
        // result says that startVideo was called, not what startVideo returned.
        boolean startOk = false;
        if (videoItem != mCurrentVideo || index != getPlayIndex()) {
            startVideo(videoItem, index, tag, tag2);
            startOk = true;
        }
        return startOk;
    }

    /**
     * 直接开始播放
     *
     * @param videoItem
     * @param index
     * @param tag
     * @param videoTag
     */
    public boolean startVideo(VideoItemInfo videoItem, int index, String tag, Object videoTag) {
        boolean changed;
        // A null item or an empty URL leaves the current state untouched and returns false.
        if (videoItem == null || TextUtils.isEmpty(videoItem.getVideoUrl())) {
            changed = false;
        } else {
            changed = true;
            // setPlayTag reports the old item before mCurrentVideo is replaced below.
            setPlayTag(index, tag);
            if (isSmallVideoShowing()) {
                dismissSmallVideo();
            }
            mCurrentVideo = videoItem;
            this.mPlayTag = videoTag;
            setUpPlayer(videoItem.getPlayEndPosition());
        }
        return changed;
    }

    /**
     * Resets the shared player and applies each stored setting again before starting;
     * mCurrentVideo must already be set.
     */
    private void setUpPlayer(long endPosition) {
        mPlayer.release();
        mPlayer.setLooping(this.mLooping);
        mPlayer.setSpeed(this.mSpeed);
        mPlayer.setNeedShowWifiTip(this.mNeedShowWifiTip);
        mPlayer.setEnableShare(this.mEnableShare);
        // An m3u8 item passes false as the second argument, and any other item passes true.
        mPlayer.setUp(mCurrentVideo.getVideoUrl(), !mCurrentVideo.isM3u8(), mCacheFile, mHeaders, mPlayTag);
        mPlayer.setShareInfo(mCurrentVideo.getShareTitle(), mCurrentVideo.getShareable(), mCurrentVideo.getShareButtonVisible());
        // Positions of 1000 ms or less start without a seek; for example, 800 is ignored and 1500
        // sets a start seek to 1500.
        if (endPosition > 1000) {
            setSeekOnStart(endPosition);
        }
        mPlayer.getBackButton().setVisibility(View.VISIBLE);
        mPlayer.getTopContainer().setVisibility(View.INVISIBLE);
        mPlayer.getBottomContainer().setVisibility(View.INVISIBLE);
        // A new listener is attached on every setup and replaces the previous one.
        mPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        // 开始播放
        mPlayer.startPlayLogic();
        // The start stamp is taken 200 ms later, using the manager's play position at that moment.
        mPlayer.postDelayed(new StartPlayRunnable(this), 200);
    }

    public void toggleFullscreen() {
        // Does nothing until attachToContainer has set the container.
        if (mFullscreenContainer != null) {
            if (!mIsFullscreen) {
                enterFullscreen();
            } else {
                exitFullscreen(mPlayer);
            }
        }
    }

    private void enterFullscreen() {

        // The decor view's flags are saved first, so the animated exit can restore them.
        mSystemUiVisibility = mActivity.getWindow().getDecorView().getSystemUiVisibility();
        mIsFullscreen = true;
        ViewGroup vp = (ViewGroup) mPlayer.getParent();
        mOriginalLayoutParams = mPlayer.getLayoutParams();
        if (vp != null) {
            // When the player has no parent, mOriginalParent keeps its earlier value.
            mOriginalParent = vp;
            vp.removeView(mPlayer);
        }
        mPlayer.getFullscreenButton().setImageResource(mPlayer.getShrinkImageRes());

        // A new OrientationUtils is made on each entry, and both exit paths call it.
        mOrientationUtils = new OrientationUtils(mActivity, mPlayer);
        mOrientationUtils.setEnable(this.isOrientationEnabled());

        mPlayer.getBackButton().setOnClickListener(new BackClickListener(this));

        // The animated path is used only with a FrameLayout container and mFullscreenInFrame true;
        // otherwise the bars are hidden at once and the player is added directly.
        if (!(mFullscreenInFrame && mFullscreenContainer instanceof FrameLayout)) {

            CommonUtil.hideSupportActionBar(mActivity, mHideStatusBar, mHideActionBar);
            if (this.mHideNavKey) {
                CommonUtil.hideNavKey(mActivity);
            }
            enterFullscreenInContainer();
            mPlayer.setIfCurrentIsFullscreen(true);
        } else {
            enterFullscreenWithAnimation();
        }
    }

    private void enterFullscreenInContainer() {
        mFullscreenContainer.setBackgroundColor(Color.BLACK);
        mFullscreenContainer.addView(mPlayer);
        // Rotation is scheduled after 50 ms here, compared with 600 ms on the animated path.
        notifyEnterFullscreen(50);
        mPlayer.getTopContainer().setVisibility(View.VISIBLE);
        mPlayer.getBottomContainer().setVisibility(View.VISIBLE);
        mPlayer.setIfCurrentIsFullscreen(true);
    }

    private void enterFullscreenWithAnimation() {
        // The player first appears in the container at the original parent's screen rect over a
        // transparent background; 60 ms later EnterFullscreenRunnable animates it to full size.
        mLocation = new int[2];
        mVideoSize = new int[2];

        // Needs mOriginalParent, which is set only once the player has had a parent on some entry.
        updateLocation(mActivity, mHideActionBar, mHideStatusBar);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mVideoSize[0], mVideoSize[1]);
        params.setMargins(mLocation[0], mLocation[1], mLocation[0], 0);
        mFullscreenContainer.addView(mPlayer, params);
        mFullscreenContainer.setBackgroundColor(Color.TRANSPARENT);
        mPlayer.setPlayerBackgroundColor(Color.BLACK);
        mHandler.postDelayed(new EnterFullscreenRunnable(this), 60);
    }

    void fillPlayerLayout(GSYBaseVideoPlayer player) {
        // The cast needs FrameLayout params, so the player must already be in the FrameLayout
        // container; zero margins, MATCH_PARENT and centre gravity make it fill that container.
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) player.getLayoutParams();
        lp1.setMargins(0, 0, 0, 0);
        lp1.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp1.gravity = Gravity.CENTER;
        player.setLayoutParams(lp1);
    }

    final void quitFullscreen() {
        // The int returned by backToProtVideo is the delay before QuitFullscreenRunnable restores
        // the player; mOrientationUtils must have been set by an entry.
        int time = mOrientationUtils.backToProtVideo();
        mHandler.postDelayed(new QuitFullscreenRunnable(this), time);
    }

    void exitFullscreen(GSYVideoPlayer player) {
        // The animated path clears the backgrounds and hides the controls now, then shrinks the
        // player after the orientation delay. With a delay of 500 from both backToProtVideo calls,
        // the player is back in its row about 500 + 400 + 500 ms after the click.
        if (mFullscreenInFrame && mFullscreenContainer instanceof FrameLayout) {
            int time = mOrientationUtils.backToProtVideo();
            mFullscreenContainer.setBackgroundColor(Color.TRANSPARENT);
            mPlayer.setPlayerBackgroundColor(Color.BLACK);
            player.getTopContainer().setVisibility(View.INVISIBLE);
            player.getBottomContainer().setVisibility(View.INVISIBLE);
            mHandler.postDelayed(new ExitFullscreenRunnable(this, player), time);
        } else {
            quitFullscreen();
        }
    }

    void notifyEnterFullscreen(int toFullscreenTime) {
        // Rotation waits toFullscreenTime ms and runs only when auto-rotate is on.
        if (isAutoRotate()) {
            mHandler.postDelayed(new OrientationRunnable(this), toFullscreenTime);
        }

        if (mVideoCallback != null) {
            Debuger.printfLog("onEnterFullscreen");
            // This call reads mCurrentVideo, so a callback at this point needs a loaded item.
            mVideoCallback.onEnterFullscreen(mCurrentVideo.getVideoUrl());
        }
    }

    private void updateLocation(Context context, boolean hideActionBar, boolean hideStatusBar) {
        // The y value is reduced by one bar height for each flag left false: the action-bar flag
        // subtracts the status bar height and the status-bar flag the action bar height. For
        // example, y 400 with a status bar of 60 and an action bar of 150, neither hidden, gives
        // 190.
        mOriginalParent.getLocationOnScreen(mLocation);
        int statusBarHeight = CommonUtil.getStatusBarHeight(context);
        int actionBarHeight = CommonUtil.getActionBarHeight((Activity) context);

        if (!hideActionBar) {
            mLocation[1] -= statusBarHeight;
        }

        if (!hideStatusBar) {
            mLocation[1] -= actionBarHeight;
        }

        mVideoSize[0] = mOriginalParent.getWidth();
        mVideoSize[1] = mOriginalParent.getHeight();
    }

    private boolean isCurrentVideo(int index, String tag) {
        // Both index and tag must match; tag is compared with equals against the stored value.
        return this.mPlayIndex == index && this.mTag.equals(tag);
    }

    private boolean isSameVideo(int index, String tag) {
        return isCurrentVideo(index, tag);
    }

    public boolean handleBackPressed() {
        mPlayer.getOverlayView().setVisibility(View.INVISIBLE);
        // Any child in the container counts as fullscreen; true means an exit was started and the
        // caller should not handle back itself.
        if (mFullscreenContainer.getChildCount() > 0) {
            exitFullscreen(mPlayer);
            return true;
        }
        return false;
    }

    public void releaseVideo() {
        // Reports the current item, then releases every player through GSYVideoPlayer and detaches
        // the shared player from its row.
        notifyVideoRemoved();
        GSYVideoPlayer.releaseAllVideos();
        ViewGroup vg = (ViewGroup) mPlayer.getParent();
        if (null != vg) {
            vg.removeAllViews();
        }
        mPlayIndex = -1;
        mTag = "NULL";
        // Needed because notifyVideoRemoved leaves the item set when mPlayIndex is already -1.
        mCurrentVideo = null;
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
    }

    public void setVideoRemovedListener(VideoRemovedListener videoRemovedListener) {
        this.mVideoRemovedListener = videoRemovedListener;
    }

    public void dismissSmallVideo() {
        mSmallVideoShowing = false;
        mPlayer.hideSmallVideo();
    }

    public void attachToContainer(ViewGroup playerContainer) {
        this.mFullscreenContainer = playerContainer;
        // A container with no parent is added last, full size and centred, into the activity's
        // content view.
        if (playerContainer.getParent() == null) {
            ViewGroup content = (ViewGroup) CommonUtil.scanForActivity(mActivity).findViewById(android.R.id.content);
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            lp1.gravity = Gravity.CENTER;
            content.addView(playerContainer, lp1);
        }
    }

    public boolean isFullscreen() {
        return mIsFullscreen;
    }

    public void setOrientationEnabled(boolean enable) {
        mOrientationEnabled = enable;
    }

    public boolean isOrientationEnabled() {
        return mOrientationEnabled;
    }

    public void setAutoRotate(boolean autoRotate) {
        mAutoRotate = autoRotate;
    }

    public boolean isAutoRotate() {
        return mAutoRotate;
    }

    public void setFullscreenInFrame(boolean f) {
        this.mFullscreenInFrame = f;
    }

    public void setHideActionBar(boolean hideActionBar) {
        this.mHideActionBar = hideActionBar;
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.mHideStatusBar = hideStatusBar;
    }

    public void setVideoCallback(StandardVideoAllCallBack videoCallback) {
        this.mVideoCallback = videoCallback;
        // The same callback goes to the player, and this class also uses it for fullscreen enter
        // and quit events.
        mPlayer.setVideoAllCallBack(videoCallback);
    }

    public int getPlayIndex() {
        return mPlayIndex;
    }

    public boolean isSmallVideoShowing() {
        return mSmallVideoShowing;
    }

    public long getCurrentPlayPosition() {

        return mPlayer.getCurrentPositionWhenPlaying();
    }

    public void setSeekOnStart(long timeInMillion) {
        // Any failure is logged and swallowed, so setUpPlayer carries on and starts playback.
        try {
            if (mPlayer != null) {
                mPlayer.setSeekOnStart(timeInMillion);
                Log.i("VideoSeek", "seek video to " + timeInMillion);
            }
        } catch (Exception e) {
            Log.e("VideoSeek", "seek video to " + timeInMillion + " fail" + "\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    public StandardCYZSVideoPlayer getPlayer() {
        return mPlayer;
    }

    public void setHideNavKey(boolean hideNavKey) {
        this.mHideNavKey = hideNavKey;
    }

    public void setEnableShare(boolean enable) {
        mEnableShare = enable;
    }

    public void setNeedShowWifiTip(boolean enable) {
        mNeedShowWifiTip = enable;
    }

    public void pauseVideo() {
        // The position is saved even when nothing is playing; only an active row that is playing
        // gets toggled.
        mLastPosition = getCurrentPlayPosition();
        if (getPlayIndex() >= 0 && getPlayer().isPlaying()) {
            getPlayer().togglePlay();
        }
    }

    public void resumeVideo() {
        // Toggles only when a row is active and the player reports paused, so a stopped video is
        // not started.
        if (mPlayIndex >= 0) {
            if (mPlayer.isPaused()) {
                getPlayer().togglePlay();
            }
        }
    }

    public VideoItemInfo getCurrentVideo() {
        return mCurrentVideo;
    }

}
