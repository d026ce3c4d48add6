/*
 * Draws a checkbox as a sliding switch and keeps its own checked flag, mChecked, which isChecked,
 * toggle and setChecked all use instead of the CheckBox state. onDraw builds the switch from five
 * bitmaps: the track is clipped to the mask, then the frame and one of two thumb bitmaps go on
 * top, all shifted down by PADDING_PX. A touch drags the thumb between minThumbX and maxThumbX. A
 * release is then either a tap, which goes through performClick, or a slide started by startSlide.
 * During a slide, AnimRunner reposts itself every 16 ms until doAnimationStep reaches an end and
 * posts an AnimStep, which commits the state through setChecked and notifies the listener.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.dralalio.app.android.R;

public class SwitchButton extends CheckBox {
    
    /**
     * Full opacity for the layer drawn in onDraw; setEnabled halves it to 127 by integer division
     * when disabled.
     */
    private static final int ENABLED_ALPHA = 255;
    
    /**
     * Slide speed in dp per second; doAnimationStep turns it into a per-frame distance by
     * multiplying by 16/1000.
     */
    private static final float DRAG_SPEED_DP = 350f;
    /**
     * Blank space above and below the bitmaps; onMeasure adds it twice to the mask height.
     */
    private static final float PADDING_DP = 15;
    
    /**
     * Longest press, in ms, that ACTION_UP still treats as a tap, together with the touch slop
     * below.
     */
    private int mTapTimeout;
    private int mTouchSlop;
    
    private Paint mPaint;
    
    private Bitmap mMask;
    private Bitmap mTrack;
    private Bitmap mFrame;
    private Bitmap mPressedThumb;
    private Bitmap mUnpressedThumb;
    /**
     * Thumb bitmap drawn now: the pressed one from ACTION_DOWN on an enabled switch until
     * ACTION_UP.
     */
    private Bitmap mThumb;
    
    private int mAlpha = 255;
    
    private boolean mChecked;
    
    /**
     * Captured on ACTION_DOWN; drags are measured from these and not from the last move.
     */
    private float mDownX, mDownY, mDownThumbX;
    private ViewParent mParentView;
    
    /**
     * While true AnimRunner keeps rescheduling itself; doAnimationStep clears it at either end of
     * the track.
     */
    private boolean mAnimating;
    private ClickActionX mClickAction;
    
    /**
     * Pixel values derived from the dp constants at construction; they are rounded to whole pixels
     * and then stored as floats.
     */
    private final float DRAG_SPEED_PX;
    private final float PADDING_PX;
    
    public SwitchButton(Context context) {
        this(context, null);
    }
    
    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }
    
    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        Resources res = context.getResources();
        
        int trackResId;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
            // Index 0 of R.styleable.SwitchButton picks the track drawable. Without it,
            // switch_btn_bottom is used.
            trackResId = ta.getResourceId(0, R.drawable.switch_btn_bottom);
            ta.recycle();
        } else {
            trackResId = R.drawable.switch_btn_bottom;
        }
        
        mTapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        ViewConfiguration conf = ViewConfiguration.get(context);
        mTouchSlop = conf.getScaledTouchSlop();
        
        mTrack = BitmapFactory.decodeResource(res, trackResId);
        mPressedThumb = BitmapFactory.decodeResource(res, R.drawable.switch_btn_pressed);
        mUnpressedThumb = BitmapFactory.decodeResource(res, R.drawable.switch_btn_unpressed);
        mFrame = BitmapFactory.decodeResource(res, R.drawable.switch_btn_frame);
        mMask = BitmapFactory.decodeResource(res, R.drawable.switch_btn_mask);
        mThumb = mUnpressedThumb;
        // Thumb limits are thumb centres kept half a thumb inside the mask: a 100 px mask and 40
        // px thumb give minThumbX 20 and maxThumbX 80, so drawX runs from 0 to 60.
        thumbWidth = mPressedThumb.getWidth();
        maskWidth = mMask.getWidth();
        maskHeight = mMask.getHeight();
        minThumbX = thumbWidth / 2;
        maxThumbX = maskWidth - thumbWidth / 2;
        // Chooses the resting side from whatever mChecked holds once the limits above exist.
        thumbX = mChecked ? maxThumbX : minThumbX;
        drawX = toDrawX(thumbX);
        
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest: at density 1.5, 350 dp gives (int)
        // 525.5 = 525 px per second.
        DRAG_SPEED_PX = (int) (DRAG_SPEED_DP * dm.density + 0.5f);
        PADDING_PX = (int) (PADDING_DP * dm.density + 0.5f);
        
        // Bounds of the offscreen layer: exactly the mask area, shifted down by the padding.
        clipRect = new RectF(0, PADDING_PX, mMask.getWidth(), mMask.getHeight() + PADDING_PX);
        // SRC_IN keeps the track only where the mask has already painted pixels.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        mAlpha = enabled ? ENABLED_ALPHA : ENABLED_ALPHA / 2;
        super.setEnabled(enabled);
    }
    
    @Override
    public boolean isChecked() {
        return mChecked;
    }
    
    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
    
    /**
     * Commits the end state 10 ms later; doAnimationStep passes true at the right end and false at
     * the left.
     */
    private void postAnimation(final boolean useAnimSpeed) {
        postDelayed(new AnimStep(useAnimSpeed), 10L);
    }
    
    float minThumbX;
    float maxThumbX;
    float thumbX;
    float drawX;
    private RectF clipRect;
    private PorterDuffXfermode xfermode;
    private float thumbWidth;
    private float maskWidth;
    private float maskHeight;
    
    @Override
    public void setChecked(boolean checked) {
        // Does nothing when the value is unchanged, so neither repositioning nor listener calls
        // happen for a repeat.
        if (mChecked != checked) {
            mChecked = checked;
            thumbX = mChecked ? maxThumbX : minThumbX;
            drawX = toDrawX(thumbX);
            invalidate();
            
            // The notifying guard means a listener that calls setChecked still changes the state
            // and thumb, but sets off no nested listener calls.
            if (!notifying) {
                notifying = true;
                if (mOriginCheckedListener != null) mOriginCheckedListener.onCheckedChanged(this, mChecked);
                if (mCheckedListener != null) mCheckedListener.onCheckedChanged(this, mChecked);
                notifying = false;
            }
        }
    }
    
    private OnCheckedChangeListener mOriginCheckedListener;
    private OnCheckedChangeListener mCheckedListener;
    private boolean notifying;
    
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Kept in a field of this class because setChecked calls the listener itself rather than
        // through CheckBox.
        mOriginCheckedListener = listener;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        // On ACTION_DOWN these differences use the previous gesture's start point; only ACTION_UP
        // relies on them.
        float diffX = Math.abs(x - mDownX);
        float diffY = Math.abs(y - mDownY);
        
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mParentView = getParent();
                if (mParentView != null) {
                    // Stops scrolling parents from taking the gesture over while the thumb is
                    // dragged.
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                mDownX = x;
                mDownY = y;
                if (isEnabled()) {
                    mThumb = mPressedThumb;
                }
                // Dragging starts from the resting position of the current state, not from
                // wherever a running slide has put the thumb.
                mDownThumbX = mChecked ? maxThumbX : minThumbX;
                mToggleOnRelease = !mChecked;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                long eventTime = event.getEventTime();
                long downTime = event.getDownTime();
                // Thumb follows the finger and is clamped to the track: with limits 20..80,
                // starting checked at 80 and moving left 35 px gives 45.
                final float newThumbX = mDownThumbX + event.getX() - mDownX;
                thumbX = newThumbX;
                if (thumbX <= minThumbX) {
                    thumbX = minThumbX;
                }
                if (thumbX >= maxThumbX) {
                    thumbX = maxThumbX;
                }
                
                // The expression equals the midpoint (minThumbX + maxThumbX) / 2; with 20..80 that
                // is 50, so a thumb at 45 counts as on the left.
                boolean onLeft = thumbX < (minThumbX - maxThumbX) / 2 + maxThumbX;
                // On release startSlide receives the inverse, so the thumb slides to whichever
                // half it is in; a long press with no move set this flag from ACTION_DOWN and
                // slides toward the current state.
                mToggleOnRelease = onLeft;
                drawX = toDrawX(thumbX);
                break;
            }
            case MotionEvent.ACTION_UP: {
                mThumb = mUnpressedThumb;
                final long eventTime = event.getEventTime();
                final long downTime = event.getDownTime();
                final boolean focusMoved = diffY >= mTouchSlop || diffX >= mTouchSlop;
                // A tap needs both movement under the touch slop on each axis and a duration under
                // mTapTimeout.
                final boolean tap = !focusMoved && eventTime - downTime < mTapTimeout;
                if (tap) {
                    if (mClickAction == null) {
                        mClickAction = new ClickActionX();
                    }
                    // The click is posted so it runs after this event is handled; when post
                    // returns false it runs at once instead. One ClickActionX is reused for every
                    // tap.
                    if (!post(mClickAction)) {
                        performClick();
                    }
                } else {
                    startSlide(!mToggleOnRelease);
                }
                break;
            }
        }
        invalidate();
        // A disabled switch returns false on ACTION_DOWN, so it does not take the rest of the
        // gesture.
        return isEnabled();
    }
    
    private boolean mToggleOnRelease;
    
    /**
     * Does not call the superclass, so a click only slides the thumb to the opposite of the
     * current state; the state changes when the slide ends.
     */
    @Override
    public boolean performClick() {
        startSlide(!mChecked);
        return true;
    }
    
    private class ClickActionX implements Runnable {
        
        @Override
        public void run() {
            performClick();
        }
    }
    
    /**
     * Converts a thumb centre to the left edge where the bitmaps are drawn.
     */
    private float toDrawX(float val) {
        return val - thumbWidth / 2;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // Everything drawn up to restore goes into one layer, which is faded as a whole by mAlpha.
        canvas.saveLayerAlpha(clipRect, mAlpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(mMask, 0, PADDING_PX, mPaint);
        // Order matters: the mask must already be in the layer for SRC_IN to clip the track to it,
        // and clearing the mode before the frame and thumb lets them draw normally.
        mPaint.setXfermode(xfermode);
        canvas.drawBitmap(mTrack, drawX, PADDING_PX, mPaint);
        mPaint.setXfermode(null);
        canvas.drawBitmap(mFrame, 0, PADDING_PX, mPaint);
        canvas.drawBitmap(mThumb, drawX, PADDING_PX, mPaint);
        canvas.restore();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs; the size is always the mask width by the mask height plus
        // both paddings.
        setMeasuredDimension((int) maskWidth, (int) (maskHeight + PADDING_PX * 2));
    }
    
    /**
     * Advances the slide by one 16 ms frame and stops it at either end.
     */
    private void doAnimationStep() {
        // Assumes a fixed 16 ms frame: at 525 px per second each step moves 8.4 px.
        animPosition += animSpeed * 16.0f / 1000.0f;
        if (animPosition >= maxThumbX) {
            mAnimating = false;
            animPosition = maxThumbX;
            postAnimation(true);
        } else if (animPosition <= minThumbX) {
            mAnimating = false;
            animPosition = minThumbX;
            postAnimation(false);
        }
        thumbX = animPosition;
        drawX = toDrawX(thumbX);
        invalidate();
    }
    
    /**
     * Runs one step and reposts itself every 16 ms; the first run after mAnimating turns false
     * returns without reposting, which ends the loop.
     */
    private class AnimRunner implements Runnable {
        
        @Override
        public void run() {
            if (!mAnimating) {
                return;
            }
            doAnimationStep();
            postDelayed(this, 16L);
        }
    }
    
    private class AnimStep implements Runnable {
        
        private boolean mUseAnimSpeed;
        
        public AnimStep(boolean useAnimationSpeed) {
            mUseAnimSpeed = useAnimationSpeed;
        }
        
        @Override
        public void run() {
            // The flag posted at an end becomes the checked state, which also snaps thumbX to that
            // end.
            setChecked(mUseAnimSpeed);
        }
    }
    
    private float animSpeed;
    private float animPosition;
    
    /**
     * Sets the direction and starts from the current thumb position; the first step runs at once,
     * synchronously, inside this call.
     */
    private void startSlide(boolean mToCheckedState) {
        mAnimating = true;
        animSpeed = mToCheckedState ? DRAG_SPEED_PX : -DRAG_SPEED_PX;
        animPosition = thumbX;
        AnimRunner aa = new AnimRunner();
        aa.run();
    }
}
