/*
 * Draws a two-thumb price range slider over a piecewise scale: the first third of the track covers
 * 0–100, the middle third 100–300 and the last third 300–800+. Thumb positions are kept both in
 * pixels (leftX, rightX) and as percentages (leftPercent, rightPercent). onMeasure, resetPositions
 * and the value setters derive pixels from the percentages, while touches move the pixels
 * directly. onDraw converts the pixels back into prices, draws the track, labels and thumbs, and
 * reports the range to the listener. A touch goes through hitTest on ACTION_DOWN, which picks the
 * thumb that ACTION_MOVE then drags, and each step ends with invalidate.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.math.BigDecimal;

public class PriceSeekBar extends View {


    /**
     * Set to 1 while that thumb is pressed and 0 otherwise; the same value is copied into
     * minTextScale or maxTextScale.
     */
    private int leftHighlight = 0;
    private int rightHighlight = 0;
    /**
     * Spacing for the scale labels below the bar, set in onMeasure to a third of width minus half
     * a thumb.
     */
    private int segmentWidth = 0;
    /**
     * Set to 200dp in init, then replaced by the spec width in onMeasure.
     */
    private int width;
    private int measuredHeight = 0;
    /**
     * Prices computed from the thumb positions in each onDraw and passed to the listener.
     */
    private double minValue = 0.0;
    private double maxValue = 0.0;
    /**
     * Labels drawn above the thumbs; every onDraw rebuilds them from the prices.
     */
    private String minText = "0";
    private String maxText = "￥800+";
    /**
     * Thumb centre x in pixels; a percentage p maps to p / 100 * trackLength + thumbSize / 2.
     */
    private double leftX = 0.0;
    private double rightX = 0.0;
    /**
     * Track length usable by the thumb centres: width minus one thumb, so half a thumb is reserved
     * at each end.
     */
    private int trackLength = 0;
    /**
     * hitTest code from the last ACTION_DOWN; ACTION_MOVE reads it to decide which thumb to drag.
     */
    private int touchTarget = 0;
    /**
     * Stored positions from 0 to 100, changed by setMinValue and setMaxValue; the defaults select
     * the full range.
     */
    private double leftPercent = 0.0;
    private double rightPercent = 100.0;
    private boolean changed = false;
    private Context context = null;

    private Bitmap leftThumb, rightThumb;       //滑动按钮
    private Drawable trackDrawable, rangeDrawable; //背景轨道，选中范围背景
    private int barHeight;  //背景轨道宽度
    private int barTop;     //背景轨道绘制基准坐标
    private int barBottom;  //背景轨道绘制基准坐标，barTop + barHeight
    private int leftThumbY, rightThumbY;    //两个滑动按钮 Y 坐标基准值
    private int gap;    //滑动按钮之间的间隙

    private Paint minPaint;
    private Paint maxPaint;

    private int labelWidth; //最小，最大标签宽度
    private int textHeight; //最小，最大标签高度
    private int paddingTop;
    private int thumbSize;  //滑动按钮宽度
    private int margin;

    public PriceSeekBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //背景轨道，选中范围背景
        Resources resources = getResources();
        trackDrawable = ResourcesCompat.getDrawable(resources, R.drawable.price_seek_bar_scale, null);
        {
            // The selected range is a left-to-right gradient between two color resources, not a
            // resource drawable.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gradientDrawable.setColors(new int[] { ContextCompat.getColor(context, R.color.pink_ff3f79), ContextCompat.getColor(context, R.color.red_fc5454) });
            rangeDrawable = gradientDrawable;
        }

        // Every size is converted from dp once here; width is later overwritten in onMeasure.
        width = ScreenUtils.dpToPx(200);
        barHeight = ScreenUtils.dpToPx(4);
        paddingTop = ScreenUtils.dpToPx(15);
        int ximg = ScreenUtils.dpToPx(25); //滑动按钮宽度
        thumbSize = ximg;
        int yimg = ScreenUtils.dpToPx(20);
        textHeight = yimg;

        labelWidth = ScreenUtils.dpToPx(33);

        margin = ScreenUtils.dpToPx(27);
        gap = ScreenUtils.dpToPx(15);

        // In dp this is about 15 + 20/2 - 4/2 + 25 = 48, so the bar runs from about 48dp to 52dp.
        barTop = paddingTop + textHeight / 2 - barHeight / 2 + ScreenUtils.dpToPx(25);
        barBottom = barTop + barHeight;

        // Thumbs are drawn starting half a gap, about 7dp, above the bar top.
        leftThumbY = barTop - gap / 2;
        rightThumbY = leftThumbY;

        leftThumb = BitmapFactory.decodeResource(resources, R.drawable.price_seek_ball_bg);

        // Both thumbs draw the same decoded bitmap.
        rightThumb = leftThumb;

        // The label paints get their text size on every draw, from the highlight scale.
        minPaint = new Paint();
        minPaint.setTextAlign(Paint.Align.CENTER);
        minPaint.setFakeBoldText(true);
        minPaint.setAntiAlias(true);
        minPaint.setColor(ContextCompat.getColor(context, R.color.black_333333));

        maxPaint = new Paint();
        maxPaint.setTextAlign(Paint.Align.CENTER);
        maxPaint.setAntiAlias(true);
        maxPaint.setFakeBoldText(true);
        maxPaint.setColor(ContextCompat.getColor(context, R.color.black_333333));
    }

    /**
     * 是否高亮显示
     */
    public void setLeftHighlight(int paramBoolean) {
        // The value also acts as a size multiplier: in onDraw, 1 enlarges the min label by 4dp and
        // lifts it by 3dp, and 0 restores it.
        this.leftHighlight = paramBoolean;
        minTextScale = paramBoolean;
        refresh();
    }

    /**
     * 是否高亮显示
     */
    public void setRightHighlight(int paramBoolean) {
        // Does the same as setLeftHighlight, for the max label.
        this.rightHighlight = paramBoolean;
        maxTextScale = paramBoolean;
        refresh();
    }

    public PriceSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    public PriceSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 测量宽高
     */
    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // Width is the spec size whatever the mode; height fits the bar, labels and thumbs unless
        // the mode is EXACTLY.
        width = measureWidth(paramInt1);
        int height = measureHeight(paramInt2);
        rightX = width - thumbSize / 2;
        leftX = thumbSize / 2;
        // trackLength has to be set before the percentages are turned back into pixels below.
        trackLength = width - thumbSize;

        // Re-derives thumb positions from the percentages so they follow a size change. For
        // example, width 600px and thumb 75px give trackLength 525, and rightPercent 100 puts
        // rightX at 525 + 37 = 562.
        leftX = roundDecimal((leftPercent / 100.0D) * trackLength) + thumbSize / 2;
        rightX = roundDecimal((rightPercent / 100.0D) * trackLength) + thumbSize / 2;

        // With width 600 and thumb 75, (600 - 37) / 3 = 187, so the 100 and 300 scale labels are
        // placed from 187 and 374 px.
        segmentWidth = (width - thumbSize / 2) / 3;
        measuredHeight = paddingTop + textHeight + barHeight * 4;
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int specModeWidth = View.MeasureSpec.getMode(widthMeasureSpec); //获取测量模式
        int specSizeWidth = View.MeasureSpec.getSize(widthMeasureSpec); //获取测量宽度

        return specSizeWidth;
    }

    private int measureHeight(int heightMeasureSpec) {
        int specModeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // The natural height reaches whichever is lower: the scale labels under the bar or the
        // bottom of the thumb bitmap.
        int realHeight = Math.max(barTop + textHeight + gap, leftThumbY + leftThumb.getHeight());

        if (specModeHeight == View.MeasureSpec.EXACTLY) {
            realHeight = specSizeHeight;
        }
        return realHeight;
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
                            int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    }

    private int minTextScale;
    private int maxTextScale;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint used only for the thumb bitmaps, created anew on each frame.
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        int priceTextSize = ScreenUtils.dpToPx(10);
        paint.setColor(Color.WHITE);
        paint.setTextSize(priceTextSize);

        //轨道
        trackDrawable.setBounds(thumbSize / 2, barTop, width - thumbSize / 2, barBottom);
        trackDrawable.draw(canvas);

        int leftXPos = (int) leftX;
        int rightXPos = (int) rightX;
        // The range fill spans exactly between the two thumb centres.
        rangeDrawable.setBounds(leftXPos, barTop, rightXPos, barBottom);
        rangeDrawable.draw(canvas);

        //0到33%，划分为0-100
        //34%到66%，划分为100-300
        //67%到100%，划分为300-800
        double leftPercentTmp = roundDecimal((((leftX - thumbSize / 2) * 100.0D) / trackLength));//百分比量
        double rightPercentTmp = roundDecimal((((rightX - thumbSize / 2) * 100.0D) / (trackLength)));//百分比量
        // Maps percent to price segment by segment. For example, 50% falls in the middle third:
        // (50 - 33) * 200 / 33 + 100 ≈ 203.03, shown as "203".
        if (leftPercentTmp >= 0.0D && leftPercentTmp <= 33.0D) {
            minValue = leftPercentTmp * 100.0D / 33.0D;//实际价格
            minText = Integer.toString((int) minValue);
        } else if (leftPercentTmp > 33.0D && leftPercentTmp <= 66.0D) {
            minValue = (leftPercentTmp - 33.0D) * 200.0D / 33.0D + 100.0D;//实际价格
            minText = Integer.toString((int) minValue);
        } else if (leftPercentTmp > 66.0D && leftPercentTmp <= 100.0D) {
            // At 100% this gives 34 * 500 / 33 + 300 ≈ 815, which the cap below turns into 800
            // with the text "800+".
            minValue = (leftPercentTmp - 66.0D) * 500.0D / 33.0D + 300.0D;//实际价格
            minText = Integer.toString((int) minValue);
        }

        if (minValue > 800.0D) {
            minValue = 800.0D;//实际价格
            minText = "800+";
        }

        // When the left thumb sits exactly half a thumb left of the right one, its label is hidden
        // and its price taken from maxValue, which still holds the previous frame's value.
        if (leftX == rightX - thumbSize / 2) {
            minText = "";
            minValue = maxValue;
        }

        // This is the position ACTION_MOVE sets when the left thumb is pushed into the right one.
        // If the right thumb is also at its stored percentage position, the left label copies the
        // max label from the previous frame.
        if (leftX == rightX - thumbSize / 2 + gap / 3
                && rightX == roundDecimal((rightPercent / 100.0D)
                * trackLength) + thumbSize / 2) {
            minValue = maxValue;//实际价格
            minText = maxText;
        }

        //设置最大值

        if (rightPercentTmp >= 0.0D && rightPercentTmp <= 33.0D) {
            // Applies the same three-segment mapping to the right thumb.
            maxValue = rightPercentTmp * 100.0D / 33.0D;//实际价格
            maxText = Integer.toString((int) maxValue);
        } else if (rightPercentTmp > 33.0D && rightPercentTmp <= 66.0D) {
            maxValue = 100.0D + (rightPercentTmp - 33.0D) * 200.0D
                    / 33.0D;//实际价格
            maxText = Integer.toString((int) maxValue);
        } else if (rightPercentTmp > 66.0D && rightPercentTmp <= 100.0D) {
            maxValue = 300.0D + (rightPercentTmp - 66.0D) * 500.0D
                    / 33.0D;//实际价格
            maxText = Integer.toString((int) maxValue);
        }

        if (maxValue > 800.0D) {
            maxValue = 800.0D;//实际价格
            maxText = "800+";
        }

        // Mirror case for the right thumb: the position ACTION_MOVE sets when it is dragged onto
        // the left thumb hides its label and reuses minValue.
        if (rightX == leftX + thumbSize / 2 - gap / 3) {
            maxText = "";
            maxValue = minValue;
        }

        // Labels are 10dp, plus 4dp while their thumb is pressed.
        minPaint.setTextSize(ScreenUtils.dpToPx(10) + minTextScale * ScreenUtils.dpToPx(4));
        maxPaint.setTextSize(ScreenUtils.dpToPx(10) + maxTextScale * ScreenUtils.dpToPx(4));
        // Labels are offset from the thumb centres and raised by 3dp while pressed.
        canvas.drawText(minText, ((int) leftX) + thumbSize / 8 - gap / 4, paddingTop + textHeight / 2 - minTextScale * ScreenUtils.dpToPx(3), minPaint);
        canvas.drawText(maxText, (int) rightX - labelWidth / 4, paddingTop + textHeight / 2 - maxTextScale * ScreenUtils.dpToPx(3), maxPaint);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setColor(ContextCompat.getColor(context, R.color.red_book));
        paint2.setTextSize(priceTextSize);
        // Fixed scale labels below the bar, placed from the segment width computed in onMeasure.
        canvas.drawText("\uffe50", thumbSize / 3 + gap / 2, barTop + textHeight + gap / 2, paint2); //0
        canvas.drawText("\uffe5100", segmentWidth * 1 + gap / 2, barTop + textHeight + gap / 2, paint2); //100
        canvas.drawText("\uffe5300", segmentWidth * 2 + gap / 2, barTop + textHeight + gap / 2, paint2); //300
        canvas.drawText("\uffe5800+", segmentWidth * 3  - gap / 2, barTop + textHeight + gap / 2, paint2); //800

        // Thumb bitmaps are drawn shifted left of their centres, the right one by a full gap.
        canvas.drawBitmap(leftThumb, (int) leftX - gap / 2, leftThumbY, paint); //左侧滑动按钮
        canvas.drawBitmap(rightThumb, ((int) rightX) - gap, rightThumbY, paint); //右侧滑动按钮

        // The listener fires on every drawn frame, including those caused by setMinValue, layout
        // passes and highlight changes, not only those caused by drags.
        if (listener != null) {
            listener.onPriceRangeChanged(this, minValue, maxValue);
        }
    }

    private PriceSeekListener listener;

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        // On DOWN, changed is reset only when a listener is set. The touched side is then
        // highlighted, and a tap on an area makes that thumb jump to the touch x.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onSeekStart();
                changed = false;
            }
            touchTarget = hitTest(paramMotionEvent);
            if (touchTarget == 1) {
                setLeftHighlight(1);
            } else if (touchTarget == 2) {
                setRightHighlight(1);
            } else if (touchTarget == 3) {
                setLeftHighlight(1);
                // Clamps to the track ends. With width 600 and thumb 75, x 20 gives 37 and x 590
                // gives 525 + 37 = 562.
                if ((paramMotionEvent.getX() < 0)
                        || (paramMotionEvent.getX() <= thumbSize / 2)) {
                    leftX = thumbSize / 2;
                } else if (paramMotionEvent.getX() > width - thumbSize / 2) {
                    leftX = trackLength + thumbSize / 2;
                } else {
                    leftX = roundDecimal(paramMotionEvent.getX());
                }
            } else if (touchTarget == 4) {
                setRightHighlight(1);

                if (paramMotionEvent.getX() >= width - thumbSize / 2) {
                        rightX = trackLength + thumbSize / 2;
                } else {
                    rightX = roundDecimal(paramMotionEvent.getX());
                }
            }
            refresh();
        }

        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // When dragging the left thumb, an x at or below one thumb width snaps it back to
            // leftPercent, which is forced to 0. An x that reaches the right thumb stops it at
            // rightX - thumbSize/2 + gap/3, the position onDraw checks for.
            if (touchTarget == 1) {
                if (((paramMotionEvent.getX() >= 0.0D)) && ((paramMotionEvent.getX() > thumbSize))) {
                    if (paramMotionEvent.getX() >= width - thumbSize) {
                        if (roundDecimal(paramMotionEvent.getX()) + thumbSize / 2 - rightX >= 0.0D) {
                            leftX = rightX - thumbSize / 2 + gap/3;
                        } else {
                            // Near the right end with room left, rightPercent is forced to 100,
                            // the right thumb moves there, and the left thumb is placed one thumb
                            // width before it.
                            if (rightPercent != 100.0D) {
                                rightPercent = 100.0D;
                            }
                            rightX = roundDecimal((rightPercent / 100.0D) * trackLength) + thumbSize / 2;
                            leftX = rightX - thumbSize;
                        }
                    } else if (roundDecimal(paramMotionEvent.getX()) + thumbSize / 2 - rightX >= 0.0D) {
                        leftX = rightX - thumbSize / 2 + gap/3;
                    } else {
                        leftX = roundDecimal(paramMotionEvent.getX());
                    }
                } else {
                    if (leftPercent != 0.0D) {
                        leftPercent = 0.0D;
                    }
                    leftX = roundDecimal((leftPercent / 100.0D) * trackLength) + thumbSize / 2;
                }
            } else if (touchTarget == 2) {
                if (paramMotionEvent.getX() <= thumbSize) {
                    if (roundDecimal(paramMotionEvent.getX()) - leftX - thumbSize / 2 <= 0.0f) {
                        rightX = leftX + thumbSize / 2 - gap/3;
                    } else {
                            // Near the left edge with room left, the left thumb is reset to
                            // leftPercent and the right thumb is placed one thumb width after it.
                            leftX = roundDecimal((leftPercent / 100.0D) * trackLength) + thumbSize / 2;
                            rightX = leftX + thumbSize;
                    }

                } else if (paramMotionEvent.getX() > width - thumbSize / 2) {

                        rightX = trackLength + thumbSize / 2;
                } else if (roundDecimal(paramMotionEvent.getX()) - leftX - thumbSize / 2 <= 0.0f) {
                    rightX = leftX + thumbSize / 2 - gap/3;
                } else {
                        rightX = roundDecimal(paramMotionEvent.getX());
                }
            }
            refresh();
        }

        // UP and CANCEL both clear the highlights, but only UP calls onSeekEnd.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            setRightHighlight(0);
            setLeftHighlight(0);
            if (listener != null) {
                listener.onSeekEnd();
            }
        }

        if (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            setRightHighlight(0);
            setLeftHighlight(0);
        }

        // Every event is consumed, so the view keeps receiving the gesture's MOVE and UP events.
        return true;
    }

    /**
     * 当用户点击到滑按钮时，触发事件
     */
    public int hitTest(MotionEvent paramMotionEvent) { //1左按钮，2右按钮，3左区域,4右区域，0块内按钮周围，5按钮外区域
        // The hit band runs from one gap above the bar to two gaps and two label heights below its
        // top; a y outside it returns 5.
        int top = barTop - gap;
        int bottom = barTop + gap * 2 + textHeight * 2;
        if (paramMotionEvent.getY() < top || paramMotionEvent.getY() > bottom) {
            return 5;
        }
        // Thumbs are tested before areas, and the left thumb before the right, so when the thumbs
        // overlap a touch resolves to the left one.
        if ((paramMotionEvent.getX() >= leftX - gap - thumbSize)
                && (paramMotionEvent.getX() <= leftX + gap + thumbSize)) {
            return 1;
        } else if ((paramMotionEvent.getX() >= rightX - gap - thumbSize)
                && (paramMotionEvent.getX() <= rightX + thumbSize + thumbSize)) {
            return 2;
        }
        // Area hits split the track at the midpoint between the thumbs: the left side returns 3
        // and the right side returns 4.
        if (((paramMotionEvent.getX() >= 0.0D) && (paramMotionEvent.getX() < leftX - thumbSize / 2))
                || ((paramMotionEvent.getX() > leftX + thumbSize / 2) && (paramMotionEvent.getX() <= (rightX + leftX) / 2.0D))) {
            return 3;
        } else if (((paramMotionEvent.getX() > (rightX + leftX) / 2.0D) && (paramMotionEvent.getX() < rightX - thumbSize / 2))
                || ((paramMotionEvent.getX() > rightX + thumbSize / 2) && (paramMotionEvent.getX() <= width))) {
            return 4;
        }
        // Any remaining x inside the view lies next to a thumb edge and returns 0, which neither
        // DOWN nor MOVE acts on.
        if ((paramMotionEvent.getX() >= 0.0D) && (paramMotionEvent.getX() <= width)) {
            return 0; //块内按钮周围
        }
        return 5;
    }

    //刷新界面
    private void refresh() {
        invalidate();
    }

    /**
     * Moves both thumbs back to the pixel positions of the stored percentages, dropping any drag
     * positions; the prices update on the next onDraw.
     */
    public void resetPositions() {
        leftX = roundDecimal((leftPercent / 100.0D) * trackLength) + thumbSize / 2;
        rightX = roundDecimal((rightPercent / 100.0D) * trackLength) + thumbSize / 2;
        refresh();
    }

    /**
     * Before the first onMeasure, trackLength is 0, but onMeasure re-derives leftX from the stored
     * percentage anyway.
     */
    public void setMinValue(double value){
        leftPercent = priceToPercent(value, true);
        leftX = roundDecimal((leftPercent / 100.0D) * trackLength) + thumbSize / 2;
        changed = true;
        refresh();
    }

    public void setMaxValue(double value){
        rightPercent = priceToPercent(value, false);
        rightX = roundDecimal((rightPercent / 100.0D) * trackLength) + thumbSize / 2;
        changed = true;
        refresh();
    }

    /**
     * Inverse of the mapping in onDraw: 200 gives (200 - 100) * 33 / 200 + 33 = 49.5%. A price
     * above 800 gives 100% for the right thumb and 0% for the left.
     */
    private double priceToPercent(double currentPrice, boolean isLeft){
        double currentPercent = 0;
        if (currentPrice >= 0.0D && currentPrice <= 100.0D) {
            currentPercent = currentPrice * 33.0D / 100.0D;//百分比量
        } else if (currentPrice <= 300.0D) {
            currentPercent = (currentPrice - 100.0D) * 33.0D
                    / 200.0D + 33.0D;//百分比量
        } else if (currentPrice <= 800.0D) {
            currentPercent = (currentPrice - 300.0D) * 33.0D
                    / 500.0D + 66.0D;//百分比量
        }else{
            if(!isLeft){
                currentPercent = 100.0D;
            }
        }

        return currentPercent;
    }

    /**
     * 设置当滑动条变化时的监听
     */
    public void setListener(PriceSeekListener paramPriceSeekListener) {
        listener = paramPriceSeekListener;
    }

    /**
     * Rounds half-up to two decimals through a BigDecimal of the exact double; for example, 37.125
     * becomes 37.13.
     */
    public static double roundDecimal(double value){
        BigDecimal bigDecimal = new BigDecimal(value)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }
}
