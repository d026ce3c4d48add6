package com.dralalio.videoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.dralalio.videoplayer.video.GSYBaseVideoPlayer;

/**
 * Turns the activity between portrait and landscape for a fullscreen player: on request
 * (resolveByClick, backToProtVideo) and, while enabled and the player rotates automatically,
 * following the device.
 */
public class OrientationUtils {

    /** How long the move back to portrait is given before the layout changes, in ms. */
    private static final int ROTATE_BACK_TIME = 500;

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int mIsLand;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                followDevice(rotation);
            }
        };
        mOrientationEventListener.enable();
    }

    private void followDevice(int rotation) {
        if (mActivity.isFinishing()) {
            mOrientationEventListener.disable();
            return;
        }
        if (!mEnable || !mVideoPlayer.isRotateViewAuto() || !mVideoPlayer.isIfCurrentIsFullscreen()
                || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
            if (mIsLand != 0) {
                setLand(0);
            }
        } else if (rotation >= 230 && rotation <= 310) {
            if (mIsLand != 1) {
                setLand(1);
            }
        } else if (rotation >= 50 && rotation <= 130) {
            if (mIsLand != 2) {
                setLand(2);
            }
        }
    }

    private void setLand(int land) {
        mIsLand = land;
        int orientation = land == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : land == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        mActivity.setRequestedOrientation(orientation);
        if (mVideoPlayer.getFullscreenButton() != null) {
            mVideoPlayer.getFullscreenButton().setImageResource(land == 0
                    ? mVideoPlayer.getEnlargeImageRes() : mVideoPlayer.getShrinkImageRes());
        }
    }

    /** Switches between portrait and landscape. */
    public void resolveByClick() {
        setLand(mIsLand == 0 ? 1 : 0);
    }

    /**
     * Back to portrait; returns how long to wait for the rotation before changing the layout
     * (0 when already portrait).
     */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            setLand(0);
            return ROTATE_BACK_TIME;
        }
        return 0;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /** Stops following the device. */
    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
