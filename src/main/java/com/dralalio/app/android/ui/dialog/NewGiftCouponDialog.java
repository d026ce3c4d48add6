/*
 * Shows a new-user gift dialog with one styled row per coupon, the summed face value drawn as
 * digit images, and a countdown toward 24:00 in GMT+8. setData must supply the coupons and link
 * before onActivityCreated runs, because that method renders from them. initViews caches the views
 * and wires the two buttons. onActivityCreated then collapses the background to scale 0 and
 * renders the coupons, the total and the countdown in that order, since renderTotalPrice reads the
 * totalPrice that renderCoupons sums. The scale animations grow and shrink the background, and
 * dismiss stops the timer and notifies the dismiss listener.
 */
package com.dralalio.app.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Ref.IntRef;

import org.jetbrains.anko.DimensionsKt;

public final class NewGiftCouponDialog extends BaseDialogStub {
    private List<? extends Coupon> couponList;
    private int totalPrice;
    String link;
    private LinearLayout digitLayout;
    TextView hourText;
    TextView minuteText;
    TextView secondText;
    private LinearLayout couponLayout;
    private View couponListView;
    private CountDownTimer countDownTimer;
    private ActionCallback dismissListener;
    private HashMap viewCache;
    /**
     * Digit drawables in order 0 to 9, so a digit's numeric value is its index in this list;
     * renderTotalPrice depends on that order.
     */
    private final List<Integer> digitImages = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.drawable.main_newgift_number_0, R.drawable.main_newgift_number_1,
            R.drawable.main_newgift_number_2, R.drawable.main_newgift_number_3, R.drawable.main_newgift_number_4, R.drawable.main_newgift_number_5,
            R.drawable.main_newgift_number_6, R.drawable.main_newgift_number_7, R.drawable.main_newgift_number_8, R.drawable.main_newgift_number_9});

    public final void setDismissListener(ActionCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_new_gift_coupon;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Alpha 1 and scale 0 put the background in the collapsed state that showAnimation's
        // 0-to-1 scale grows from.
        ViewHelper.setAlpha(backgroundView, 1);
        ViewHelper.setScaleX(backgroundView, 0);
        ViewHelper.setScaleY(backgroundView, 0);
        renderCoupons();
        renderTotalPrice();
        startCountDown();
    }

    @Override
    protected void initViews(@Nullable View content) {
        // Every lookup tolerates a null content view by leaving the field null, and later methods
        // null-check each field before using it.
        digitLayout = content != null ? (LinearLayout) content.findViewById(R.id.gift_coupon_digit_layout) : null;
        secondText = content != null ? (TextView) content.findViewById(R.id.coupon_second) : null;
        minuteText = content != null ? (TextView) content.findViewById(R.id.coupon_minute) : null;
        hourText = content != null ? (TextView) content.findViewById(R.id.coupon_hour) : null;
        couponLayout = content != null ? (LinearLayout) content.findViewById(R.id.coupon_layout) : null;
        couponListView = content != null ? content.findViewById(R.id.coupon_list_view) : null;
        if (content != null) {
            View confirmBtn = content.findViewById(R.id.btn_confirm);
            if (confirmBtn != null) {
                confirmBtn.setOnClickListener(new CouponConfirmClickListener(this));
            }
        }
        if (content != null) {
            View closeBtn = content.findViewById(R.id.btn_close);
            if (closeBtn != null) {
                closeBtn.setOnClickListener(new CouponCloseClickListener(this));
            }
        }
    }

    /**
     * Rebuilds one 54 dip row per coupon inside couponLayout and recomputes totalPrice as the sum
     * of the shown prices. A null list gives no rows and a total of 0. Each price string must
     * parse with Integer.parseInt, or a NumberFormatException ends the render partway.
     */
    private void renderCoupons() {
        // 清除红包
        if (couponLayout != null) {
            // Clearing first keeps a second render from stacking duplicate rows under the old
            // ones.
            couponLayout.removeAllViews();
        }

        // The total is reset before summing so it counts only the coupons rendered in this pass.
        totalPrice = 0;
        int size = couponList != null ? couponList.size() : 0;
        boolean oneCoupon = size == 1;

        if (couponListView != null) {
            ViewGroup.LayoutParams listLp = couponListView.getLayoutParams();
            if (listLp != null) {
                // More than 4 coupons caps the list area at 250 dp, and 4 or fewer let it wrap its
                // rows; for example, 5 coupons give 250 dp and 3 give WRAP_CONTENT.
                listLp.height = (couponList != null ? couponList.size() : 0) > 4 ? ScreenUtils.dpToPx(250f) : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        kotlin.jvm.functions.Function1 shapeTextStyle = ShapeTextStyler.INSTANCE;
        if (couponList != null) {
            Iterator<? extends Coupon> iterator = couponList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Coupon coupon = iterator.next();
                int nextIndex = index + 1;

                // 直减使用priceStr，满减使用favorablePriceStr
                String priceStr = coupon.type == 0 ? coupon.getPriceStr() : coupon.getFavorablePriceStr();

                // 总面值
                totalPrice += Integer.parseInt(priceStr);

                // $
                SpannableString dollarStr = new SpannableString(getString(R.string.number_prefix_dollar, priceStr));
                // AbsoluteSizeSpan(12, true) sets 12 dip on only the first character of the
                // formatted price, and the rest keeps the 28 sp size set on amountText.
                dollarStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // 布局
                if (couponLayout != null) {
                    RelativeLayout layout = new RelativeLayout(couponLayout.getContext());

                    LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DimensionsKt.dip(layout.getContext(), 54.0F));

                    lp4.bottomMargin = ScreenUtils.dpToPx(6f);
                    // Only the first row gets a top margin: 20 dp when it is the sole coupon,
                    // otherwise 10 dp.
                    if (index == 0) {
                        lp4.topMargin = ScreenUtils.dpToPx(oneCoupon ? 20f : 10f);
                    }

                    layout.setLayoutParams(lp4);

                    // 金额布局
                    Context amountContext = layout.getContext();
                    ShapeTextView amountText = new ShapeTextView(amountContext);
                    // Ids 1 and 2 are local to each row, because RelativeLayout resolves RIGHT_OF
                    // and ALIGN_* rules against siblings in the same parent; every row can
                    // therefore reuse them without clashing.
                    amountText.setId(1);
                    amountText.setTextSize(28f);
                    amountText.setTextColor(ContextCompat.getColor(amountText.getContext(), R.color.white));
                    amountText.setText(dollarStr);
                    layout.addView(amountText);

                    // The amount column has a fixed width of 73 dip, and the condition
                    // text fills the rest of the row to its right.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DimensionsKt.dip(layout.getContext(), 73),
                            ViewGroup.LayoutParams.MATCH_PARENT);

                    amountText.setLayoutParams(new RelativeLayout.LayoutParams(lp));
                    // The shared styler gives the text a main_color fill, 5 dp corners and centred
                    // gravity.
                    shapeTextStyle.invoke(amountText);

                    // 使用条件
                    Context conditionContext = layout.getContext();
                    ShapeTextView conditionText = new ShapeTextView(conditionContext);
                    conditionText.setId(2);
                    conditionText.setTextSize(14f);
                    conditionText.setTextColor(ContextCompat.getColor(conditionText.getContext(), R.color.main_blue));
                    conditionText.setText(coupon.type == 0 ? getString(R.string.dollar_exclude_yen, priceStr) : getString(R.string.fill_less_yen, coupon.getReachPriceStr(), priceStr));
                    layout.addView(conditionText);

                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(lp2);
                    // RIGHT_OF id 1 places the condition text after the amount column, and with
                    // MATCH_PARENT width it takes the rest of the row.
                    lp3.addRule(RelativeLayout.RIGHT_OF, 1);
                    conditionText.setLayoutParams(lp3);
                    shapeTextStyle.invoke(conditionText);

                    // 虚线
                    View lineView = new ImageView(layout.getContext());
                    ((ImageView) lineView).setImageResource(R.drawable.main_newgift_bgline);
                    // The divider is added after the condition text and is also placed RIGHT_OF id
                    // 1, so it sits 3 dip wide over that text's left edge.
                    layout.addView(lineView);

                    int width = DimensionsKt.dip(layout.getContext(), 3);
                    int height = ViewGroup.LayoutParams.MATCH_PARENT;
                    RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                            width, height);
                    lp5.addRule(RelativeLayout.RIGHT_OF, 1);
                    lineView.setLayoutParams(lp5);

                    // 顶部圆点
                    View circleTop = new ImageView(layout.getContext());
                    ((ImageView) circleTop).setImageResource(R.drawable.grid_bg_dotted_circle);
                    layout.addView(circleTop);
                    int width3 = DimensionsKt.dip(layout.getContext(), 10);
                    int height3 = DimensionsKt.dip(layout.getContext(), 10);
                    RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(
                            width3, height3);
                    // A 10 dip dot with -5 dip left and top margins, aligned to the condition
                    // text's left and top, is centred on that text's top-left corner, half outside
                    // it.
                    lp7.leftMargin = DimensionsKt.dip(layout.getContext(), -5);
                    lp7.topMargin = DimensionsKt.dip(layout.getContext(), -5);
                    lp7.addRule(RelativeLayout.ALIGN_LEFT, 2);
                    lp7.addRule(RelativeLayout.ALIGN_TOP, 2);
                    circleTop.setLayoutParams(lp7);

                    // 底部圆点
                    View circleBottom = new ImageView(layout.getContext());
                    ((ImageView) circleBottom).setImageResource(R.drawable.grid_bg_dotted_circle);
                    layout.addView(circleBottom);
                    int width4 = DimensionsKt.dip(layout.getContext(), 10);
                    int height4 = DimensionsKt.dip(layout.getContext(), 10);
                    RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(
                            width4, height4);
                    // The same -5 dip offset on the bottom edge centres this dot on the condition
                    // text's bottom-left corner.
                    lp8.leftMargin = DimensionsKt.dip(layout.getContext(), -5);
                    lp8.bottomMargin = DimensionsKt.dip(layout.getContext(), -5);
                    lp8.addRule(RelativeLayout.ALIGN_LEFT, 2);
                    lp8.addRule(RelativeLayout.ALIGN_BOTTOM, 2);
                    circleBottom.setLayoutParams(lp8);

                    couponLayout.addView(layout);
                }
                index = nextIndex;
            }
        }

    }

    /**
     * Draws totalPrice as one 24 x 22 dip image per decimal character. With no coupons the total 0
     * shows a single zero image.
     */
    private void renderTotalPrice() {
        // 清除
        if (digitLayout != null) {
            // Cleared first so that a repeated render replaces the old digits instead of appending
            // to them.
            digitLayout.removeAllViews();
        }

        CharSequence totalPriceStr = (CharSequence) String.valueOf(totalPrice);
        int i = 0;
        for (int len = totalPriceStr.length(); i < len; ++i) {
            char c = totalPriceStr.charAt(i);

            // 数字布局
            if (digitLayout != null) {
                // c - 48 turns the character into its digit value: a total of 150 reads '1', '5',
                // '0' and picks the images at indices 1, 5 and 0.
                int digitImage = digitImages.get(c - 48);
                ImageView imageView = new ImageView(digitLayout.getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        DimensionsKt.dip(imageView.getContext(), 24.0F), DimensionsKt.dip(imageView.getContext(), 22.0F)));
                imageView.setImageResource(digitImage);

                digitLayout.addView(imageView);
            }
        }
    }

    /**
     * The time of day is read in GMT+8; the process's default time zone stays as it is.
     */
    @SuppressLint("SetTextI18n")
    private final void startCountDown() {
        // 设置时区为GMT+8
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // Hour, minute and second of the current GMT+8 wall clock.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        long hoursMinutesToSeconds = DateUtils.hoursMinutesToSeconds(24, 0);
        long pastSeconds = DateUtils.hoursMinutesToSeconds(hour, minute) + second;
        // leftSeconds is the helper's value for 24:00 minus the part of the day already passed,
        // which is the time still left in the GMT+8 day.
        long leftSeconds = hoursMinutesToSeconds - pastSeconds;

        // The remainder is split back into hour, minute and second fields, which feed both the
        // display and the timer's starting values.
        int[] hms = DateUtils.splitDurationHms(leftSeconds);
        hour = hms[0];
        minute = hms[1];
        second = hms[2];

        if (hourText != null) {
            // Each field is zero-padded to two digits: 7 becomes "07", while 12 stays "12".
            hourText.setText(((hour < 10) ? "0" : "") + String.valueOf(hour));
        }
        if (minuteText != null) {
            minuteText.setText(((minute < 10) ? "0" : "") + String.valueOf(minute));
        }
        if (secondText != null) {
            secondText.setText(((second < 10) ? "0" : "") + String.valueOf(second));
        }

        // A timer left from an earlier call is cancelled first, so it stops writing to the same
        // text views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The IntRef cells carry the starting second, minute and hour into the timer as mutable
        // ints it can update between ticks.
        IntRef secondRef = new IntRef();
        secondRef.element = second;
        IntRef minuteRef = new IntRef();
        minuteRef.element = minute;
        IntRef hourRef = new IntRef();
        hourRef.element = hour;
        // leftSeconds * 1000 gives the remaining time in milliseconds, and 1000L gives a
        // one-second step that matches the second-by-second display.
        countDownTimer = new CouponCountdownTimer(this, secondRef, minuteRef, hourRef,
                leftSeconds, leftSeconds * 1000, 1000L);

        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Stores the coupons and the link as given for onActivityCreated to render, so it must be
     * called before that runs.
     */
    public final void setData(@NonNull List<? extends Coupon> newGiftCouponList, @NonNull String link) {
        couponList = newGiftCouponList;
        this.link = link;
    }

    @Override
    protected void showAnimation() {
        // 背景动画
        ObjectAnimator animX = ObjectAnimator.ofFloat(backgroundView, "scaleX", 0, 1);
        ObjectAnimator animY = ObjectAnimator.ofFloat(backgroundView, "scaleY", 0, 1);
        AnimatorSet enterAnimSet = new AnimatorSet();
        enterAnimSet.playTogether(animX, animY);
        enterAnimSet.setDuration(300);
        enterAnimSet.start();
    }

    @Override
    public void hideAnimation() {
        // 背景动画
        ObjectAnimator animX = ObjectAnimator.ofFloat(backgroundView, "scaleX", 1, 0);
        ObjectAnimator animY = ObjectAnimator.ofFloat(backgroundView, "scaleY", 1, 0);
        AnimatorSet hideAnimSet = new AnimatorSet();
        hideAnimSet.playTogether(animX, animY);
        hideAnimSet.setDuration(300);
        // The listener is attached before start so that it receives this animation's end.
        hideAnimSet.addListener(new CouponDismissAnimatorListener(this));
        hideAnimSet.start();
    }

    @Override
    public void dismiss() {
        // After the base dismiss, the timer is cancelled and onConfirm is called on every call to
        // dismiss, whichever button or path led here.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dismissListener != null) {
            dismissListener.onConfirm();
        }
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown stops with the views it ticks into; onActivityCreated starts a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        clearViewCache();
    }
}
