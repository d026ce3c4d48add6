/*
 * Plays one video in a full-screen player and offers sharing to several social platforms. The
 * static launch methods put the URL, title, format, share texts and a type-specific content id
 * into the Intent. onCreate reads them back, moves the player into a black container that fills
 * the window, and starts playback, holding the shared-element enter transition on API 21 and
 * later. Lifecycle methods pause and resume the video; on destroy a completion statistic may be
 * sent, and then all videos are released. The player calls show and cancel as its share panel
 * opens and closes, and each share method rebuilds its parameters from the launching Intent.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.video.ShareActionListener;
import com.dralalio.app.android.video.StandardCYZSVideoPlayer;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.videoplayer.GSYVideoManager;
import com.dralalio.videoplayer.GSYVideoPlayer;
import com.dralalio.videoplayer.listener.StandardVideoAllCallBack;
import com.dralalio.videoplayer.utils.CommonUtil;
import com.dralalio.videoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.Map;

public class MediaPlayerActivity extends BaseActivity implements ShareActionListener{

    /**
     * Player view from the layout; setupFullscreen moves it out of that layout into a window-level
     * container, so every later call goes to the relocated view.
     */
    private StandardCYZSVideoPlayer videoPlayer;
    private String videoUrl;
    /**
     * Format extra from the Intent; only a non-empty value other than m3u8, in any letter case,
     * makes the second setUp argument true.
     */
    private String videoFormat;
    private String title;
    private String shareLink;

    /**
     * Handle returned by bindShareListener; onBackPressed calls its cancel to close an open share
     * panel instead of leaving.
     */
    private ShareActionListener fullscreenHandle;
    private OrientationUtils orientationUtils;
    String contentId;//内容Id
    int sourceType;//统计来源 1：mediaId 2：threadId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        videoPlayer = (StandardCYZSVideoPlayer) findViewById(R.id.media_player__video_player);
        // The order matters: parseIntent fills videoUrl and title, setupFullscreen passes them to
        // the player, and startPlayback needs the player already set up. When the URL extra is
        // empty, parseIntent calls finish, but onCreate still runs the remaining steps.
        parseIntent();
        setupFullscreen();
        startPlayback();
        VideoPlayController.sEnabled = true;
    }

    private void parseIntent() {
        String url = getIntent().getStringExtra("VIDEO_URL");
        if (getIntent() != null && !TextUtils.isEmpty(url)) {
            videoUrl = ImageLoadUtils.toAbsoluteUrl(url);
            title = getIntent().getStringExtra("VIDEO_TITLE");
            shareLink = getIntent().getStringExtra("shareLink");
            videoFormat = getIntent().getStringExtra("VIDEO_FORMAT");
            int type = getIntent().getIntExtra("type",0);
            // The type decides which extra holds the content id and the statistics source: 3 reads
            // mediaId, 18 reads threadId, 21 reads cardId. A card leaves sourceType at 0, so
            // onDestroy sends no completion statistic for it, and any other type sets neither
            // field.
            if (type == 3) {
                contentId = getIntent().getStringExtra("mediaId");
                sourceType = 1;
            } else if (type == 18) {//帖子
                contentId = getIntent().getStringExtra("threadId");
                sourceType = 2;
            } else if (type == 21) {//卡片
                contentId = getIntent().getStringExtra("cardId");
            }
        } else {
            ImageLoadUtils.showToast(getString(R.string.non_play_url));
            finish();
        }
    }

    private void setupFullscreen() {
        CommonUtil.hideSupportActionBar(this, true, true);
        CommonUtil.hideNavKey(this);
        ((ViewGroup)videoPlayer.getParent()).removeView(videoPlayer);
        videoPlayer.startWindowFullscreen(this, true, true);
        // The container is added to the window's content view, so it covers the whole activity
        // layout with a centred black background.
        ViewGroup vp = (ViewGroup)CommonUtil.scanForActivity(this).findViewById(Window.ID_ANDROID_CONTENT);
        final FrameLayout.LayoutParams fullParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout mFullLayout = new FrameLayout(this);
        mFullLayout.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams lpFull = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpFull.gravity = Gravity.CENTER;
        mFullLayout.addView(videoPlayer, lpFull);
        fullParent.gravity = Gravity.CENTER;
        vp.addView(mFullLayout, fullParent);
        videoPlayer.getTitleView().setVisibility(View.VISIBLE);
        videoPlayer.getTitleView().setText(title);
        videoPlayer.setIfCurrentIsFullscreen(true);
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setNeedShowWifiTip(true);
        videoPlayer.setExtraOption(false);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);
        // Both share flags are true only when a share link was passed.
        videoPlayer.setShareInfo(title, hasShareLink(), hasShareLink());
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(true);
        // Example for the second argument: "mp4" gives true, while "m3u8", "M3U8", or an empty or
        // missing format gives false.
        videoPlayer.setUp(videoUrl, !TextUtils.isEmpty(videoFormat) && !"m3u8".equalsIgnoreCase(videoFormat), "");
        fullscreenHandle = videoPlayer.bindShareListener(this);
        videoPlayer.getBackButton().setOnClickListener(new CloseClickListener(this));
        videoPlayer.setVideoAllCallBack(new VideoPlayCallback(this));
    }

    private boolean hasShareLink() {
        return ! TextUtils.isEmpty(shareLink);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a paused video whose overlay view is hidden is resumed, so returning while the
        // overlay is up keeps the video paused.
        if (videoPlayer.getOverlayView().getVisibility() != View.VISIBLE && videoPlayer.isPaused()) {//处于暂停状态时恢复播放
            videoPlayer.togglePlay();
        }
    }

    @Override
    protected void onPause() {
        if (videoPlayer.isPlaying()) {//正在播放就暂停
            videoPlayer.togglePlay();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A completion statistic is sent only for media or thread sources with a positive
        // duration. Under 30, the video counts as finished within 1 of the end; otherwise within
        // 10. For example, duration 100 with position 92 qualifies since 90 <= 92, but position 85
        // does not. The player is read here, before releaseAllVideos runs below.
        if (sourceType > 0 && GSYVideoManager.instance().getMediaPlayer().getDuration() > 0) {
            if(GSYVideoManager.instance().getMediaPlayer().getDuration() < 30 ?
                    (GSYVideoManager.instance().getMediaPlayer().getDuration() - 1 <= videoPlayer.getCurrentPositionWhenPlaying()) :
                    (GSYVideoManager.instance().getMediaPlayer().getDuration() - 10 <= videoPlayer.getCurrentPositionWhenPlaying())) {//播放结束
                StatisticsController.getInstance(this).statClickTypedId(270,sourceType,"8",contentId);
            }
        }
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 17, and any result other than RESULT_OK, are not forwarded to
        // LoginHelper.
        if (requestCode != 17 && resultCode == RESULT_OK) {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void launchFull(Context context, String videoUrl, String videoTitle, String videoFormat, String title, String content, String mImage, String shareLink, int type, String contentId) {
        // Same as launchWithView with no shared view, so no shared-element animation is used.
        launchWithView(null, context, videoUrl, videoTitle, videoFormat, title, content, mImage, shareLink, type, contentId);
    }

    @Deprecated
    public static void launchWithFormat(Context context, String videoUrl, String ssTitle) {
        // Always passes m3u8 as the format, so the player gets false as its second setUp argument;
        // no share data or content id is sent.
        launchWithView(null, context, videoUrl, ssTitle, "m3u8", "", "", "", "", 0, "");
    }

    public static void launch(Context context, String videoUrl, String ssTitle, String videoFormat) {
        // Empty share texts and type 0 mean no content id extra is written and onDestroy sends no
        // completion statistic.
        launchWithView(null, context, videoUrl, ssTitle, videoFormat, "", "", "", "", 0, "");
    }

    public static void launchWithView(View sharedView, Context context, String videoUrl, String ssTitle, String videoFormat, String title, String content, String mImage, String shareLink, int type, String contentId) {
        // Precondition: context must be an Activity, because it is cast to one below; any other
        // Context throws ClassCastException once the URL is non-empty. An empty URL only shows a
        // toast and starts nothing.
        if (TextUtils.isEmpty(videoUrl)) {
            ImageLoadUtils.showToast(context.getString(R.string.non_play_url));
            return ;
        }
        Activity activity = (Activity)context;
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra("VIDEO_URL", videoUrl);
        intent.putExtra("VIDEO_TITLE", ssTitle);
        intent.putExtra("VIDEO_FORMAT", videoFormat);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("image", mImage);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("type", type);
        // Mirrors parseIntent and buildShareParams: the same type picks the same extra key in all
        // three places, so they must change together.
        if (type == 3) {
            intent.putExtra("mediaId", contentId);
        } else if (type == 18) {//帖子
            intent.putExtra("threadId", contentId);
        } else if (type == 21) {//卡片
            intent.putExtra("cardId", contentId);
        }
        if (sharedView != null) {
            // On API 21 and later, the shared view moves into the player through the transition
            // name IMG_TRANSITION, which startPlayback gives the player; older versions use a zoom
            // animation instead.
            if (Build.VERSION.SDK_INT >= 21) {
                Pair<View, String> pairImageView = Pair.create(sharedView, "IMG_TRANSITION");
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairImageView);
                ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle());
            } else {
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_out);
            }
        } else {
            activity.startActivity(intent);
        }
    }

    private void startPlayback() {
        if (Build.VERSION.SDK_INT >= 21) {
            // The enter transition is held until the player carries the IMG_TRANSITION name and
            // playback has started, so the shared element can be matched to it.
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, "IMG_TRANSITION");
            videoPlayer.startPlayLogic();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onBackPressed() {
        if (videoPlayer.isShareShowing()) {
            // While the share panel is open, back only closes the panel, through the handle from
            // bindShareListener.
            fullscreenHandle.cancel();
        } else {
            // The playback callback is cleared before finishing, so the player stops reporting
            // events to this activity.
            videoPlayer.setVideoAllCallBack((StandardVideoAllCallBack)null);
            super.onBackPressed();
            if (Build.VERSION.SDK_INT < 21) {
                // Matches the zoom animation used when the screen is opened on older versions.
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_out);
            }
        }
    }

    @Override
    public void replay() {

    }

    @Override
    public void show() {
        GSYVideoManager.onPause();//当分享按钮显示时 暂停播放
    }

    @Override
    public void cancel() {
        GSYVideoManager.onResume();//当分享按钮隐藏时 继续播放
    }

    /**
     * 获取分享参数
     */
    private Map<String,String> buildShareParams(){
        // Built fresh from the launching Intent on each share call. The title, content and image
        // extras here are the share texts, separate from the VIDEO_TITLE shown in the player. The
        // type is stored as a string, so 18 becomes "18".
        Map<String,String> shareParam = new HashMap<>();
        shareParam.put("title", getIntent().getStringExtra("title"));
        shareParam.put("content", getIntent().getStringExtra("content"));
        shareParam.put("image", getIntent().getStringExtra("image"));
        shareParam.put("shareLink", getIntent().getStringExtra("shareLink"));
        shareParam.put("type", getIntent().getIntExtra("type", 0) + "");
        if(getIntent().getIntExtra("type", 0) == 3){
            shareParam.put("mediaId", getIntent().getStringExtra("mediaId"));
        }else if(getIntent().getIntExtra("type", 0) == 18){
            shareParam.put("threadId", getIntent().getStringExtra("threadId"));
        }else if(getIntent().getIntExtra("type", 0) == 21){
            shareParam.put("cardId", getIntent().getStringExtra("cardId"));
        }
        return shareParam;
    }

    /**
     * 获取卡片id参数
     */
    private String getCardId(Map<String,String> shareParam){
        // Null unless the type was 21, since only then is cardId put into the map.
        return shareParam.get("cardId");
    }

    @Override
    /** 微信好友 */
    public void shareToWeChat() {
        Map<String,String> shareParam = buildShareParams();
        // Differs from shareToCircle only in the third argument: 0 here, 1 there.
        ShareUtils.share(MediaPlayerActivity.this, shareParam, 0, getIntent().getIntExtra("type", 0), getCardId(shareParam),false);
    }

    @Override
    /** 微信朋友圈 */
    public void shareToCircle() {
        Map<String,String> shareParam = buildShareParams();
        ShareUtils.share(MediaPlayerActivity.this, shareParam, 1, getIntent().getIntExtra("type", 0), getCardId(shareParam),false);
    }

    @Override
    /** QQ好友 */
    public void shareToQQ() {
        Map<String,String> shareParam = buildShareParams();
        shareParam.remove("Share_Platform");
        ShareUtils.shareToOther(MediaPlayerActivity.this, shareParam, getIntent().getIntExtra("type", 0), getCardId(shareParam), new EmptyPlayerCallback(this));
    }

    @Override
    /** QQ空间 */
    public void shareToQZone() {
        Map<String,String> shareParam = buildShareParams();
        shareParam.put("Share_Platform", "2");
        ShareUtils.shareWithListener(MediaPlayerActivity.this, shareParam, getIntent().getIntExtra("type", 0), getCardId(shareParam), new EmptyPlayerListener(this));
    }

    @Override
    /** 新浪微博 */
    public void shareToSine() {
        Map<String,String> shareParam = buildShareParams();
        // Works on a copy, so the platform and content changes for Sina leave shareParam
        // unchanged; the cast holds because buildShareParams creates a HashMap.
        Map<String,String> sinaParam = ShareUtils.copyMap((HashMap<String,String>) shareParam);
        sinaParam.put("Share_Platform", "1");
        // The title and content are joined by a space, so "Tips" and "Watch" give "Tips Watch"; a
        // missing value is added as the text null.
        sinaParam.put("content", sinaParam.get("title") + " " + sinaParam.get("content"));
        // If the user's oauth info has no entry for key 1, a login flow starts and nothing is
        // shared in this call.
        if(AppContext.user.oauthInfo.indexOfKey(1) < 0){
            LoginHelper.startLogin(MediaPlayerActivity.this, 1, 3, 21, false, null, false);
        }else{
            ShareUtils.shareWithListener(MediaPlayerActivity.this, sinaParam, getIntent().getIntExtra("type", 0), getCardId(shareParam), null);
        }
    }

}
