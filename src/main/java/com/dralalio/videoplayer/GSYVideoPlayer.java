/*
 * Drives one on-screen player through the shared GSYVideoManager singleton, with mCurrentState as
 * the single gate for every action. setUp stores the url, headers and extra objects and returns to
 * the start state. prepareVideo then resets any other owning view, adds a fresh TextureView,
 * enters the preparing state and asks the manager to prepare with this view as owner. The manager
 * answers through onPrepared, onAutoCompletion, onError and the buffering callbacks, which move
 * the state. Pause, resume, seek and speed act on the player only when this view is the manager's
 * current listener, so a view that has lost the media cannot touch another view's playback.
 */
package com.dralalio.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.videoplayer.listener.StandardVideoAllCallBack;
import com.dralalio.videoplayer.utils.CommonUtil;
import com.dralalio.videoplayer.utils.Debuger;
import com.dralalio.videoplayer.video.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

/**
 * A player view on the shared {@link GSYVideoManager} media player: a TextureView in the surface
 * container, a start button, a seek bar with times, top and bottom bars. Subclasses give the
 * layout and the control UI per state ({@link #setStateAndUi}).
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    /**
     * Values of mCurrentState; isPlaying treats both PLAYING and PLAYING_BUFFERING_START as
     * playing.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Changed only through setStateAndUi here, so subclasses can redraw their controls on every
     * transition.
     */
    public int mCurrentState = CURRENT_STATE_NORMAL;
    public View mStartButton;
    public ViewGroup mTopContainer;
    public ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;

    /**
     * Empty or null means nothing is set up, and prepareVideo and clickStartIcon then do nothing.
     */
    protected String mUrl;
    /**
     * Handed unchanged to each StandardVideoAllCallBack call as the objects argument.
     */
    protected Object[] mObjects;
    protected Map<String, String> mMapHeadData;
    protected boolean mLooping;
    /**
     * 1 means normal speed; onPrepared passes any other value on to the manager.
     */
    protected float mSpeed = 1;
    /**
     * Start offset in ms, used by the next onPrepared and then cleared to 0.
     */
    protected long mSeekOnStart;
    protected StandardVideoAllCallBack mVideoAllCallBack;
    /** True while the user drags the seek bar, so progress ticks leave it alone. */
    protected boolean mTouchingProgressBar;

    public GSYVideoPlayer(Context context) {
        super(context);
        // init runs from the constructor, so getLayoutId is called before any subclass field
        // initializers have run.
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout must hold the start and progress views, because init sets listeners on them
     * straight away.
     */
    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mTopContainer = (ViewGroup) findViewById(R.id.layout_top);
        mBottomContainer = (ViewGroup) findViewById(R.id.layout_bottom);
        mTextureViewContainer = (ViewGroup) findViewById(R.id.surface_container);
        mProgressBar = (SeekBar) findViewById(R.id.progress);
        mCurrentTimeTextView = (TextView) findViewById(R.id.current);
        mTotalTimeTextView = (TextView) findViewById(R.id.total);
        mFullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        mBackButton = (ImageView) findViewById(R.id.back);
        mTitleTextView = (TextView) findViewById(R.id.title);
        // Only these two views get listeners here; the other controls are left to subclasses.
        mStartButton.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Sets the media to play; the extra objects are handed to every callback. The cache flag and
     * folder are accepted for the callers' sake: MediaPlayer streams the url itself.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, Object... objects) {
        // A rejected url leaves the previous setup and state untouched.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        mUrl = url;
        mMapHeadData = mapHeadData;
        mObjects = objects;
        // Back to NORMAL, so the next start click prepares the new url.
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        // No cache folder and no request headers.
        return setUp(url, cacheWithPlay, null, null, objects);
    }

    /** Starts preparing the media set up last; playback begins once it is prepared. */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYVideoPlayer owner = GSYVideoManager.instance().listener();
        // Taking over from another view: that view goes back to NORMAL and drops its TextureView
        // before this view becomes the owner.
        if (owner != null && owner != this) {
            owner.onCompletion();
        }
        // A new TextureView every time; its surface reaches the manager through
        // onSurfaceTextureAvailable and setDisplay, which keeps it only if this view is the owner
        // by then.
        addTextureView();
        // Set before prepare, because onPrepared ignores every other state, and because a
        // synchronous prepare failure calls onError, which must be able to replace this state with
        // ERROR.
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(this, getContext(), mUrl, mMapHeadData, mLooping);
    }

    protected void addTextureView() {
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
        }
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        // Index 0 puts the video beneath the container's other children.
        mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets the state and shows the matching controls. */
    protected void setStateAndUi(int state) {
        // Subclasses override this to show controls per state; they must still record the state,
        // since every check in this class reads mCurrentState.
        mCurrentState = state;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        }
    }

    /** Start button: start, pause, resume or play again, by state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // PREPAREING and buffering ignore the button, so a click during loading does nothing.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        }
    }

    /** Pauses or resumes playback. */
    public void togglePlay() {
        // Unlike clickStartIcon, this never starts a new preparation.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    public boolean isPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
    }

    public boolean isPaused() {
        return mCurrentState == CURRENT_STATE_PAUSE;
    }

    public boolean isComplete() {
        return mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
    }

    private boolean ownsMedia() {
        // Ownership means being the manager's current listener, which prepareVideo sets and
        // release paths clear.
        return GSYVideoManager.instance().listener() == this;
    }

    public void onVideoPause() {
        // Buffering counts as playing here, so a pause during buffering still works.
        if (ownsMedia() && isPlaying()) {
            GSYVideoManager.instance().getMediaPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (ownsMedia() && mCurrentState == CURRENT_STATE_PAUSE) {
            // Resumes only from PAUSE; after completion or an error the start button has to
            // prepare again.
            GSYVideoManager.instance().getMediaPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Called by the manager when the media is prepared: starts playing. */
    void onPrepared() {
        // A late prepare is dropped when the state has moved on, e.g. setUp was called again
        // during preparation and set NORMAL.
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
        if (mSpeed != 1) {
            // The manager applies the speed only once prepared and from API 23 on; its prepared
            // flag is already set when this callback runs.
            GSYVideoManager.instance().setSpeed(mSpeed);
        }
        if (mSeekOnStart > 0) {
            // Seek happens before start, e.g. mSeekOnStart 90000 starts at 1:30; clearing it makes
            // a later replay begin at 0.
            mp.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        mp.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mUrl, mObjects);
        }
    }

    void onAutoCompletion() {
        // AUTO_COMPLETE lets the start button prepare the media again from the beginning.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mUrl, mObjects);
        }
    }

    void onError() {
        // Reached both on a player error and on a prepare that throws; the start button then
        // retries from prepare.
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    void onBufferingStart() {
        // Only a playing view enters the buffering state, so a paused view stays paused.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        }
    }

    void onBufferingEnd() {
        // Returns to PLAYING only from the buffering state set above.
        if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** The media was taken away from this view: back to the start state. */
    void onCompletion() {
        // Used when another view takes the media and by the release paths; the view keeps its url,
        // so it can be started again.
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
    }

    /** Stops whatever plays and resets its view. */
    public static void releaseAllVideos() {
        // The owning view is reset first, while the manager still names it; releaseMediaPlayer
        // then clears the owner.
        GSYVideoPlayer listener = GSYVideoManager.instance().listener();
        if (listener != null) {
            listener.onCompletion();
        }
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    /** Stops this view's media, if it owns the player. */
    public void release() {
        // A view that does not own the media only resets itself and leaves the current owner
        // playing.
        if (ownsMedia()) {
            releaseAllVideos();
        } else {
            onCompletion();
        }
    }

    /** Position in ms while the media is playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        // Other states give 0, so the time text reads zero while preparing, after completion and
        // after an error.
        if (ownsMedia() && (isPlaying() || isPaused())) {
            return (int) GSYVideoManager.instance().getPlayPosition();
        }
        return 0;
    }

    public int getDuration() {
        // The manager also returns 0 until the media is prepared.
        return ownsMedia() ? GSYVideoManager.instance().getDuration() : 0;
    }

    /** Refreshes the seek bar and the time texts. */
    public void updateProgress() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        if (!mTouchingProgressBar) {
            // Progress is a percent of duration, e.g. 30000 of 120000 ms gives 30000 * 100 /
            // 120000 = 25; the long product keeps large positions from overflowing int.
            mProgressBar.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
        }
        // The manager's last buffering percent, shown on the same 0 to 100 scale as the progress.
        mProgressBar.setSecondaryProgress(GSYVideoManager.instance().getBufferPercent());
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
    }

    public void setSeekOnStart(long seekOnStart) {
        // Read at the next onPrepared, not applied to media already playing.
        mSeekOnStart = seekOnStart;
    }

    public void setLooping(boolean looping) {
        // Passed to the manager at the next prepare only.
        mLooping = looping;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // Stored for later prepares; applied now only when this view owns the media.
        if (ownsMedia()) {
            GSYVideoManager.instance().setSpeed(speed);
        }
    }

    public void setVideoAllCallBack(StandardVideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public TextView getTitleView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    @Override
    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ViewGroup getTopContainer() {
        return mTopContainer;
    }

    public ViewGroup getBottomContainer() {
        return mBottomContainer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops updateProgress from moving the thumb under the finger.
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (ownsMedia() && (isPlaying() || isPaused())) {
            // Converts the percent back to ms, e.g. progress 25 of a 120000 ms video seeks to
            // 30000.
            GSYVideoManager.instance().getMediaPlayer().seekTo(seekBar.getProgress() * getDuration() / 100);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // setDisplay ignores the surface unless this view is the current owner.
        GSYVideoManager.instance().setDisplay(this, new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Detaches the surface only if this view owns the media; returning true lets the
        // TextureView release its SurfaceTexture.
        GSYVideoManager.instance().setDisplay(this, null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
