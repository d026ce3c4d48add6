package com.dralalio.app.android.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.videoplayer.GSYVideoPlayer;
import com.dralalio.videoplayer.utils.CommonUtil;
import com.dralalio.videoplayer.utils.NetworkUtils;

import java.util.Timer;

/**
 * The app's player view (layout video_layout_custom): GSY controls plus a share panel, which also
 * offers replay once a video ends, a mobile-network confirmation, tap and double-tap handling and
 * a seek dialog while dragging in fullscreen. Inline (not fullscreen) the top and bottom bars stay
 * hidden; the list's tap interceptor takes the player fullscreen instead.
 */
public class StandardCYZSVideoPlayer extends GSYVideoPlayer {

    /** Host callback for clicks on the control bars, with the tag the host gave. */
    public interface OnControlClickListener {
        void onClick(View view, Object tag);
    }

    private static final long HIDE_CONTROLS_DELAY = 2500;

    /** Share panel actions as the panel's buttons call them (a {@link ShareActionWrapper}). */
    ShareActionListener mShareActionListener;
    /** The host's own share listener, wrapped by mShareActionListener. */
    ShareActionListener actionListener;
    Dialog confirmDialog;
    /** Whether the user agreed to play over the mobile network. */
    boolean confirmed;
    /** The seek dialog shown while the seek bar is dragged in fullscreen. */
    Dialog mDialog;
    OnControlClickListener mControlClickListener;
    Object mClickTag;
    TapInterceptor mTapInterceptor;
    /** Error text over the video; a click on it starts the video again. */
    TextView mHintView;

    private final Handler mHandler = new Handler();
    private final Runnable mHideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                changeUiToPlayingClear();
            }
        }
    };
    private Timer mProgressTimer;
    private GestureDetector mGestureDetector;
    private ProgressBar mLoadingProgressBar;
    private ProgressBar mBottomProgressBar;
    private View mThumbLayout;
    private View mShareLayout;
    private View mShareButton;
    private View[] mShareTargets;
    private View mReplayLayout;
    private TextView mShareTitle;
    private TextView mDialogCurrent;
    private TextView mDialogTotal;
    private ProgressBar mDialogProgress;
    private boolean mNeedShowWifiTip = true;
    private boolean mEnableShare = true;
    private boolean mShareable;
    private boolean mExtraOption = true;
    /** Set when opening the share panel paused the host's playback, so closing it resumes. */
    private boolean mSharePaused;

    public StandardCYZSVideoPlayer(Context context) {
        super(context);
    }

    public StandardCYZSVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_custom;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mLoadingProgressBar = (ProgressBar) findViewById(R.id.loading);
        mBottomProgressBar = (ProgressBar) findViewById(R.id.bottom_progressbar);
        mThumbLayout = findViewById(R.id.thumb);
        mHintView = (TextView) findViewById(R.id.enPlay);
        mShareButton = findViewById(R.id.share);
        mShareLayout = findViewById(R.id.shareLayout);
        mShareTitle = (TextView) findViewById(R.id.shareTitle);
        mShareTargets = new View[] {findViewById(R.id.weChat), findViewById(R.id.circle), findViewById(R.id.qq),
                findViewById(R.id.qZone), findViewById(R.id.sine)};
        mReplayLayout = findViewById(R.id.replayLay);

        mThumbLayout.setOnClickListener(new StartClickListener(this));
        mHintView.setOnClickListener(new PlayClickListener(this));
        ControlClickListener controlClickListener = new ControlClickListener(this);
        mTopContainer.setOnClickListener(controlClickListener);
        mBottomContainer.setOnClickListener(controlClickListener);
        mShareButton.setOnClickListener(new ShareButtonClickListener());
        mShareLayout.setOnClickListener(new ControlClickListener.HideBottomClickListener(this));
        mShareTargets[0].setOnClickListener(new WeChatShareClickListener(this));
        mShareTargets[1].setOnClickListener(new CircleShareClickListener(this));
        mShareTargets[2].setOnClickListener(new QQShareClickListener(this));
        mShareTargets[3].setOnClickListener(new QZoneShareClickListener(this));
        mShareTargets[4].setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.close).setOnClickListener(new ResetClickListener(this));
        findViewById(R.id.replay).setOnClickListener(new ReplayClickListener(this));

        mGestureDetector = new GestureDetector(context, new PlayerGestureListener(this));
        mTextureViewContainer.setOnTouchListener(new SurfaceTouchListener());
        mTopContainer.setVisibility(View.INVISIBLE);
        mBottomContainer.setVisibility(View.INVISIBLE);
    }

    /** Asks first when the video would play over a mobile network. */
    @Override
    public void startPlayLogic() {
        if (needWifiConfirm()) {
            checkNeedShowWifiDialog();
            return;
        }
        super.startPlayLogic();
    }

    private boolean needWifiConfirm() {
        int type = NetworkUtils.getNetWorkType(getContext());
        return mNeedShowWifiTip && !confirmed && type != -1 && type != ConnectivityManager.TYPE_WIFI;
    }

    /**
     * On a mobile network without the user's consent, pauses and asks whether to go on
     * (continuePlay) or not (cancelPlay). Nothing happens on Wi-Fi or with a dialog already open.
     */
    public void checkNeedShowWifiDialog() {
        if (!needWifiConfirm() || confirmDialog != null) {
            return;
        }
        onVideoPause();
        confirmDialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, new ConfirmDialogListener(this))
                .setNegativeButton(R.string.tips_not_wifi_cancel, new CancelDialogListener(this))
                .setCancelable(false)
                .create();
        confirmDialog.show();
    }

    /** The user agreed: resumes a paused video, else starts it. */
    void continuePlay() {
        if (isPaused()) {
            onVideoResume();
        } else {
            super.startPlayLogic();
        }
    }

    /** The user declined: a started video stays paused, any other goes back to its start state. */
    void cancelPlay() {
        if (!isPaused()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        mHandler.removeCallbacks(mHideControlsRunnable);
        mLoadingProgressBar.setVisibility(state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_PLAYING_BUFFERING_START ? View.VISIBLE : View.GONE);
        mThumbLayout.setVisibility(state == CURRENT_STATE_NORMAL ? View.VISIBLE : View.GONE);
        if (state != CURRENT_STATE_ERROR) {
            mHintView.setVisibility(View.GONE);
        }
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            startProgressTimer();
        } else if (state != CURRENT_STATE_PAUSE) {
            cancelProgressTimer();
        }
        switch (state) {
            case CURRENT_STATE_NORMAL:
                mBottomProgressBar.setProgress(0);
                mBottomProgressBar.setVisibility(View.GONE);
                mProgressBar.setProgress(0);
                showStartButton(true, R.drawable.video_click_play_selector);
                break;
            case CURRENT_STATE_PREPAREING:
                showStartButton(false, R.drawable.video_click_play_selector);
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                setBarsVisible(false);
                mBottomProgressBar.setProgress(100);
                showStartButton(true, R.drawable.video_click_play_selector);
                showShareLayout(true);
                break;
            case CURRENT_STATE_ERROR:
                showStartButton(true, R.drawable.video_click_error_selector);
                mHintView.setText(NetworkUtils.getNetWorkType(getContext()) == -1 ? R.string.no_net : R.string.play_video_err);
                mHintView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showStartButton(boolean visible, int imageRes) {
        mStartButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) mStartButton).setImageResource(imageRes);
    }

    /** Top and bottom bars; they only show while fullscreen. */
    private void setBarsVisible(boolean visible) {
        int visibility = visible && mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE;
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
    }

    void changeUiToPlayingShow() {
        setBarsVisible(true);
        showStartButton(mIfCurrentIsFullscreen, R.drawable.video_click_pause_selector);
        mBottomProgressBar.setVisibility(View.GONE);
        mHandler.removeCallbacks(mHideControlsRunnable);
        mHandler.postDelayed(mHideControlsRunnable, HIDE_CONTROLS_DELAY);
    }

    void changeUiToPlayingClear() {
        setBarsVisible(false);
        showStartButton(false, R.drawable.video_click_pause_selector);
        mBottomProgressBar.setVisibility(mExtraOption ? View.VISIBLE : View.GONE);
    }

    void changeUiToPauseShow() {
        mHandler.removeCallbacks(mHideControlsRunnable);
        setBarsVisible(true);
        showStartButton(true, R.drawable.video_click_play_selector);
        mBottomProgressBar.setVisibility(View.GONE);
    }

    void changeUiToPauseClear() {
        setBarsVisible(false);
        showStartButton(false, R.drawable.video_click_play_selector);
        mBottomProgressBar.setVisibility(mExtraOption ? View.VISIBLE : View.GONE);
    }

    /** A click on the control bars keeps them up for another full delay. */
    void handleControlClick() {
        mHandler.removeCallbacks(mHideControlsRunnable);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mHandler.postDelayed(mHideControlsRunnable, HIDE_CONTROLS_DELAY);
        }
    }

    void setBottomVisible(boolean visible) {
        mBottomContainer.setVisibility(visible && mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateProgress() {
        super.updateProgress();
        mBottomProgressBar.setProgress(mProgressBar.getProgress());
    }

    private void startProgressTimer() {
        if (mProgressTimer == null) {
            mProgressTimer = new Timer();
            mProgressTimer.schedule(new ProgressTimerTask(this), 0, 300);
        }
    }

    private void cancelProgressTimer() {
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
            mProgressTimer = null;
        }
    }

    /** Stops this player's media so the next start begins from zero. */
    void resetPlayer() {
        release();
        mSeekOnStart = 0;
    }

    /** Closes the share panel and the error text. */
    void resetControls() {
        hideShareLayout();
        mHintView.setVisibility(View.GONE);
    }

    /**
     * Shows the share panel. At the end of a video (withReplay) it carries the replay button and
     * the share targets only when sharing is on; opened during playback it tells the host, which
     * pauses until the panel closes.
     */
    void showShareLayout(boolean withReplay) {
        mHandler.removeCallbacks(mHideControlsRunnable);
        boolean targets = !withReplay || (mEnableShare && mShareable);
        mReplayLayout.setVisibility(withReplay ? View.VISIBLE : View.GONE);
        for (View target : mShareTargets) {
            target.setVisibility(targets ? View.VISIBLE : View.GONE);
        }
        mShareTitle.setVisibility(targets ? View.VISIBLE : View.GONE);
        mShareLayout.setVisibility(View.VISIBLE);
        if (!withReplay && actionListener != null) {
            mSharePaused = true;
            actionListener.show();
        }
    }

    /** Hides the share panel; if opening it paused the host, the host hears cancel once. */
    void hideShareLayout() {
        mShareLayout.setVisibility(View.GONE);
        if (mSharePaused) {
            mSharePaused = false;
            if (actionListener != null) {
                actionListener.cancel();
            }
        }
    }

    public boolean isShareShowing() {
        return mShareLayout.getVisibility() == View.VISIBLE;
    }

    /** The panel laid over the video (the share panel). */
    public View getOverlayView() {
        return mShareLayout;
    }

    /**
     * Makes listener the host of the share panel; returns the panel's own handle, whose cancel()
     * closes the panel.
     */
    public ShareActionListener bindShareListener(ShareActionListener listener) {
        actionListener = listener;
        mShareActionListener = new ShareActionWrapper(this, listener);
        return mShareActionListener;
    }

    /** Back to the inline look after fullscreen: panel, seek dialog and timers closed. */
    public void restoreNormalState() {
        hideShareLayout();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mHandler.removeCallbacks(mHideControlsRunnable);
        setBarsVisible(false);
    }

    /**
     * Title and share options of the video: shareable lets the end-of-video panel offer the share
     * targets, shareButtonVisible shows the share button in the top bar.
     */
    public void setShareInfo(String title, boolean shareable, boolean shareButtonVisible) {
        mTitleTextView.setText(title);
        mShareable = shareable;
        mShareButton.setVisibility(shareButtonVisible ? View.VISIBLE : View.GONE);
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setEnableShare(boolean enableShare) {
        mEnableShare = enableShare;
    }

    /** Whether a thin progress line shows at the bottom while the controls are hidden. */
    public void setExtraOption(boolean extraOption) {
        mExtraOption = extraOption;
    }

    public void setTapInterceptor(TapInterceptor tapInterceptor) {
        mTapInterceptor = tapInterceptor;
    }

    public void setPlayerBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** This player has no floating small window, so there is none to close. */
    public void hideSmallVideo() {
    }

    @Override
    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        super.setIfCurrentIsFullscreen(ifCurrentIsFullscreen);
        if (!ifCurrentIsFullscreen && mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.video_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.video_shrink;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        mHandler.removeCallbacks(mHideControlsRunnable);
        if (mIfCurrentIsFullscreen && mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.video_progress_dialog);
            mDialogCurrent = (TextView) mDialog.findViewById(R.id.tv_current);
            mDialogTotal = (TextView) mDialog.findViewById(R.id.tv_duration);
            mDialogProgress = (ProgressBar) mDialog.findViewById(R.id.duration_progressbar);
            mDialog.setOnDismissListener(new PlayerDismissListener(this));
            mDialog.show();
        }
        onProgressChanged(seekBar, seekBar.getProgress(), true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mDialog != null) {
            mDialogCurrent.setText(CommonUtil.stringForTime((long) progress * getDuration() / 100));
            mDialogTotal.setText(CommonUtil.stringForTime(getDuration()));
            mDialogProgress.setProgress(progress);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        handleControlClick();
    }

    /** Top bar share button: opens the panel through the bound share handle. */
    private class ShareButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mShareActionListener != null) {
                mShareActionListener.show();
            } else {
                showShareLayout(false);
            }
        }
    }

    /** Feeds touches on the video to the tap and double-tap handling. */
    private class SurfaceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
            return true;
        }
    }
}
