/*
 * Shows a photo tag as a one-line title with three icons, in either a selected or an unselected
 * style, filled from a FilterSubItem. When touch handling is enabled, the view reads its own
 * gestures. A release with little movement goes to EditPhotoTagUtils.reverseTag, and a drag goes
 * to EditPhotoTagUtils.moveTag inside the RelativeLayout parent. A long press opens an edit/delete
 * dialog. sendRefreshMessage starts a loop on a main-looper MoveMarkHandler, and
 * startIconAnimation plays the shared animation on one of the three icons of the current style.
 * The style is applied only in setMarkInfo, so setMarkStyle must be called first.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoTagUtils;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

/**
 *
 * 特殊标记Item
 */
public class MoveMarkTextView extends LinearLayout implements View.OnLongClickListener {
    Context context;
    private LayoutInflater inflater;

    private View markButton;

    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;

    private ImageView firstIconAlt;
    private ImageView secondIconAlt;
    private ImageView thirdIconAlt;

    private View unselectedIcon;
    private View selectedIcon;

    private TextView titleView;

    /**
     * A value of 1 selects the selected style, with the alt icons and the selected background. Any
     * other value gives the unselected style. It defaults to 1.
     */
    private int markStyle = 1;
    /**
     * 标记信息
     */
    FilterSubItem markInfo;

    /**
     * Loaded once in bindViews, and the same Animation instance is started on whichever icon
     * startIconAnimation picks.
     */
    private Animation animation;

    private Handler handler;

    /**
     * View-local coordinates of the latest event; moveTag receives their difference from
     * downX/downY.
     */
    private float touchX;
    private float touchY;
    private float downX;
    private float downY;

    /**
     * Screen coordinates of the latest event, compared with downRawX/downRawY in isTap.
     */
    private float rawTouchX;
    private float rawTouchY;

    private float downRawX;
    private float downRawY;

    /**
     * Defaults to false, so until setTouchEnabled(true) every touch goes through LinearLayout's
     * own handling.
     */
    private boolean touchEnabled;

    public MoveMarkTextView(Context context) {
        super(context);
        initView(context);
    }

    public MoveMarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoveMarkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        setOrientation(LinearLayout.HORIZONTAL);

        // Inflating with a null parent drops the layout root's layout_ attributes, so the
        // match-parent/wrap-content params are set explicitly before addView.
        View rootView = inflater.inflate(R.layout.item_mark_text, null);
        if (rootView != null) {
            rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(rootView);
        }

        bindViews();
        // Registering the listener also makes the view long-clickable. With touch disabled,
        // super.onTouchEvent detects long presses and reaches onLongClick.
        setOnLongClickListener(this);
    }

    private void bindViews() {
        markButton = findViewById(R.id.subitem_lay);

        unselectedIcon = findViewById(R.id.mark_icons);
        selectedIcon = findViewById(R.id.mark_alt_icons);

        firstIcon = (ImageView) findViewById(R.id.first_icon);
        secondIcon = (ImageView) findViewById(R.id.second_icon);
        thirdIcon = (ImageView) findViewById(R.id.third_icon);

        titleView = (TextView) findViewById(R.id.title_tv);

        firstIconAlt = (ImageView) findViewById(R.id.first_icon_alt);
        secondIconAlt = (ImageView) findViewById(R.id.second_icon_alt);
        thirdIconAlt = (ImageView) findViewById(R.id.third_icon_alt);

        titleView.setMaxLines(1);

        animation = AnimationUtils.loadAnimation(context, R.anim.anim_post_filter_icon);

        handler = new MoveMarkHandler(this, Looper.getMainLooper());
    }

    /**
     * A null markInfo is ignored and the previous binding stays. The click listener is attached
     * only when extra is non-empty and isTouch is true; otherwise any listener set earlier on
     * markButton remains.
     */
    public void setMarkInfo(FilterSubItem markInfo, boolean isTouch) {
        if (markInfo == null) {
            return;
        }
        this.markInfo = markInfo;
        titleView.setText(markInfo.name);
        if (!TextUtils.isEmpty(markInfo.extra) && isTouch) {
            markButton.setOnClickListener(new PostFilterClickListener(this, markInfo));
        }
        // For example, calling setMarkStyle(2) and then setMarkInfo hides the alt icon group and
        // shows the plain icons on the unselected background.
        if (1 == markStyle) {// 选中样式
            unselectedIcon.setVisibility(View.GONE);
            selectedIcon.setVisibility(View.VISIBLE);
            markButton.setBackgroundResource(R.drawable.ic_subitem_bg_selected);
        } else {// 未选中样式
            unselectedIcon.setVisibility(View.VISIBLE);
            selectedIcon.setVisibility(View.GONE);
            markButton.setBackgroundResource(R.drawable.ic_subitem_bg_unselected);
        }
    }

    /**
     * The width is the title paint's text width plus 16dp plus 20px. If measuring throws, the
     * fallback uses 30px per character, so "abc" gives 90 plus 16dp plus 20.
     */
    public float measureTextWidth(String markText) {
        float length;
        try {
            length = titleView.getPaint().measureText(markText) + ScreenUtils.dpToPx(16.0F) + 20.0F;
        } catch (Exception e) {
            length = markText.length() * 30 + ScreenUtils.dpToPx(16.0F) + 20;
        }
        return length;
    }

    public void setMarkStyle(int markStyle) {
        this.markStyle = markStyle;
    }

    public int getMarkStyle() {
        return markStyle;
    }

    public void sendRefreshMessage() {
        if (handler != null) {
            // A loop already running is dropped first, so a view bound again keeps one loop.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The icon loop re-posts itself for good; it ends when the view leaves its window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Index 0, 1 or 2 picks the first, second or third icon, from the alt set when markStyle is 1.
     * Any other index does nothing.
     */
    public void startIconAnimation(int index) {
        switch (index) {
            case 0:
                if (1 == markStyle) {
                    firstIconAlt.startAnimation(animation);
                } else {
                    firstIcon.startAnimation(animation);
                }
                break;
            case 1:
                if (1 == markStyle) {
                    secondIconAlt.startAnimation(animation);
                } else {
                    secondIcon.startAnimation(animation);
                }
                break;
            case 2:
                if (1 == markStyle) {
                    thirdIconAlt.startAnimation(animation);
                } else {
                    thirdIcon.startAnimation(animation);
                }
                break;
            default:
                break;
        }
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Set in onLongClick and cleared on ACTION_UP or ACTION_CANCEL. While it is true, ACTION_MOVE
     * does not move the tag and ACTION_UP does not count as a tap.
     */
    private boolean longPressed = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch enabled, the method returns true for every event, so the view keeps receiving
        // the rest of the gesture after ACTION_DOWN.
        boolean res = true;
        if (!this.touchEnabled) {
            res = super.onTouchEvent(event);
        } else {
            touchX = event.getX();
            touchY = event.getY();

            rawTouchX = event.getRawX();
            rawTouchY = event.getRawY();

            LogUtil.debug("onTouchEvent markTextView x:" + touchX + ",y:" + touchY + ",rawX:" + event.getRawX()
                    + "rawY:" + event.getRawY() + ",action:" + event.getAction());

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = touchX;
                    downY = touchY;

                    downRawX = rawTouchX;
                    downRawY = rawTouchY;

                    // Starts this view's own long-press timer, because super.onTouchEvent is not
                    // called on this path.
                    postLongPress(0);
                    break;
                case MotionEvent.ACTION_UP:
                    boolean tap = isTap();
                    // A tap needs no long press and a release within 5px of the down point on both
                    // axes. Otherwise the release only resets longPressed.
                    if (!longPressed & tap) {
                        //判断为点击事件
                        removeCallbacks(longPressRunnable);
                        // The parent must be a RelativeLayout, or the cast throws.
                        EditPhotoTagUtils.reverseTag(getContext(), markInfo, (RelativeLayout) this.getParent(), this);
                    } else {
                        longPressed = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean move = !isTap();
                    move &= !longPressed;
                    if (move) {
                        //判断为移动事件
                        EditPhotoTagUtils.moveTag(getContext(), markInfo, (RelativeLayout) this.getParent(), this, touchX - downX, touchY - downY);
                        removeCallbacks(longPressRunnable);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    removeCallbacks(longPressRunnable);
                    longPressed = false;
                default:
                    break;
            }
        }
        return res;
    }

    /**
     * 长按监听
     */
    @Override
    public boolean onLongClick(View v) {
        LogUtil.debug("长按View");
        this.longPressed = true;

        ImageLoadUtils.createDialogResIdsShort(context, R.string.edit_photo_dialog_title, null, R.string.edit_photo_dialog_edite, R.string.edit_photo_dialog_delete, null, new EditPhotoDialogListener(this));
        return true;
    }

    private LongClickRunnable longPressRunnable;

    /**
     * The delay is the system long-press timeout minus downTime. With a 500ms timeout and downTime
     * 0, the runnable runs after 500ms. The runnable is created once and reused.
     */
    private void postLongPress(int downTime) {
        if (longPressRunnable == null) {
            longPressRunnable = new LongClickRunnable(this);
        }
        postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout() - downTime);
    }

    /**
     * Both axes must move strictly less than 5 raw pixels. A move of 4px in x and 5px in y is
     * therefore not a tap.
     */
    public boolean isTap() {
        return Math.abs(downRawX - rawTouchX) < 5 && Math.abs(downRawY - rawTouchY) < 5;
    }
}
