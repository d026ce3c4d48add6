package com.dralalio.videoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.videoplayer.utils.CommonUtil;

/**
 * Base of the player views: the fullscreen state and the options around it.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public Context mContext;
    /** Whether the player currently fills the screen. */
    public boolean mIfCurrentIsFullscreen;
    /** Whether the navigation keys are hidden again while fullscreen. */
    public boolean mHideKey = true;
    /** Whether the device shows navigation keys on screen. */
    public boolean mShowVKey;
    protected boolean mRotateViewAuto = true;
    protected boolean mShowFullAnimation;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        initBase(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context);
    }

    private void initBase(Context context) {
        mContext = context;
        mShowVKey = !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public abstract ImageView getFullscreenButton();

    public abstract int getEnlargeImageRes();

    public abstract int getShrinkImageRes();

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Whether the screen follows the device rotation while this player is fullscreen. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    /** Whether the player fades in when it turns fullscreen. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /**
     * Makes this player the fullscreen one: hides the bars asked for and switches the controls to
     * fullscreen. The caller places the view in a full-size parent.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        setIfCurrentIsFullscreen(true);
        getFullscreenButton().setImageResource(getShrinkImageRes());
        if (mShowFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
        return this;
    }
}
