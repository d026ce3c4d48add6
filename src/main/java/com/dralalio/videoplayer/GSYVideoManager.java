package com.dralalio.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import com.dralalio.videoplayer.utils.Debuger;
import com.dralalio.videoplayer.utils.StorageUtils;

import java.io.File;
import java.util.Map;

/**
 * The one media player of the app, shared by all player views. The view that started the current
 * media (its listener) gets the player's events; starting media from another view takes it over.
 * The MediaPlayer is kept for the app's life and only reset between videos, so getMediaPlayer()
 * is never null.
 */
public class GSYVideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    private static GSYVideoManager sInstance;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private GSYVideoPlayer mListener;
    private boolean mNeedMute;
    private boolean mPrepared;
    private int mBufferPercent;

    private GSYVideoManager() {
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /** The view that owns the current media, or null. */
    public GSYVideoPlayer listener() {
        return mListener;
    }

    /**
     * Resets the player and prepares url for owner; owner's onPrepared/onError follow
     * asynchronously.
     */
    void prepare(GSYVideoPlayer owner, Context context, String url, Map<String, String> headers, boolean looping) {
        mListener = owner;
        mPrepared = false;
        mBufferPercent = 0;
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(context.getApplicationContext(), Uri.parse(url), headers);
            mMediaPlayer.setLooping(looping);
            applyVolume();
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("prepare failed: " + e);
            owner.onError();
        }
    }

    void setDisplay(GSYVideoPlayer owner, Surface surface) {
        if (owner == mListener) {
            mMediaPlayer.setSurface(surface);
        }
    }

    /** Mutes or unmutes the sound, now and for later videos. */
    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        applyVolume();
    }

    private void applyVolume() {
        float volume = mNeedMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
    }

    boolean isPrepared() {
        return mPrepared;
    }

    int getBufferPercent() {
        return mBufferPercent;
    }

    void setSpeed(float speed) {
        if (mPrepared && Build.VERSION.SDK_INT >= 23) {
            boolean playing = mMediaPlayer.isPlaying();
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            // Setting params on a paused player starts it.
            if (!playing) {
                mMediaPlayer.pause();
            }
        }
    }

    /** Playback position of the current media in ms; 0 before it is prepared. */
    public long getPlayPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    /** Stops the current media and drops its owner; the player goes back to idle. */
    public void releaseMediaPlayer() {
        mPrepared = false;
        mListener = null;
        mMediaPlayer.reset();
    }

    /** Pauses the owning view's playback (e.g. while a panel covers it). */
    public static void onPause() {
        GSYVideoPlayer listener = instance().mListener;
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    /** Resumes what onPause paused. */
    public static void onResume() {
        GSYVideoPlayer listener = instance().mListener;
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    /** Deletes the files of the video cache folder. */
    public static void clearAllDefaultCache(Context context) {
        deleteFiles(StorageUtils.getIndividualCacheDirectory(context));
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteFiles(f);
            }
            f.delete();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        if (mListener != null) {
            mListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Debuger.printfLog("media error " + what + " " + extra);
        // Calls in the wrong state (e.g. getDuration while idle) report errors too; only a view
        // that owns media hears them.
        if (mListener != null) {
            mPrepared = false;
            mListener.onError();
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mListener.onBufferingStart();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mListener.onBufferingEnd();
            }
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferPercent = percent;
    }
}
