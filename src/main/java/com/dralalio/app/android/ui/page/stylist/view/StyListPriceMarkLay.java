/*
 * Lays price labels over a work image, each at a position given in percent by a MarkList and
 * scaled by a fixed mark-area width. The three add methods share the same steps: clear the
 * children, clamp the position, build a rotated label, compute margins and add it. They differ
 * only in the click listener each label gets. As an IndexCallback, the layer fades its labels in
 * when index 0 is reported and hides them for any other index.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.listener.IndexCallback;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.stylist.listener.OnItemChosenListener;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class StyListPriceMarkLay extends FrameLayout implements IndexCallback, CountCallback {

    Context context;

    /**
     * Computed once, when the view is constructed: screen width minus 64dp. For example, a 1080px
     * screen where 64dp is 192px gives 888px. x and y percentages are both scaled by this width.
     */
    private int markAreaWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(32 * 2f);

    /**
     * Fixed offsets, added only when marks are placed with relative set to false.
     */
    private int leftOffset = ScreenUtils.dpToPx(22f);
    private int topOffset = ScreenUtils.dpToPx(35f);

    public StyListPriceMarkLay(Context context) {
        this(context, null);
    }

    public StyListPriceMarkLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Removes all existing children first, so rebinding replaces the marks instead of stacking
     * them; a null or empty list leaves the layer empty. refer is handed to each label's link
     * listener. The price is cast to int, which drops any fraction.
     */
    public void addMarks(final String refer, List<MarkList> mark, boolean relative) {
        removeAllViews();
        if (mark != null && !mark.isEmpty()) {
            int count = mark.size();
            for (int i = 0; i < count; i++) {
                MarkList markList = mark.get(i);
                // Writes the clamped x and y back into the MarkList itself, so the caller's list
                // is changed too.
                clampMark(markList);
                TextView markView = createMarkView((int) markList.price);
                // Rotates the label 30 degrees about its top-left corner, so that corner stays on
                // the point given by the margins.
                markView.setRotation(30);
                markView.setPivotX(0);
                markView.setPivotY(0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                if (!relative) {
                    // For example, with an area of 888px, x = 50, y = 25, a 22dp offset of 66px
                    // and a 35dp offset of 105px: the left margin is 444 + 66 = 510 and the top
                    // margin is 222 + 105 = 327.
                    params.topMargin = (int) (markAreaWidth * markList.y / 100) + topOffset;
                    params.leftMargin = (int) (markAreaWidth * markList.x / 100) + leftOffset;
                } else {
                    params.topMargin = (int) (markAreaWidth * markList.y / 100);
                    params.leftMargin = (int) (markAreaWidth * markList.x / 100);

                }
                markView.setOnClickListener(new PriceMarkLinkListener(this, markList, refer));
                addView(markView, params);
            }
        }
    }

    /**
     * Same layout as addMarks; the only difference is that each label's listener also receives the
     * source type and subtype.
     */
    public void addMarksWithSource(final String refer, List<MarkList> mark, boolean relative, final int sourceType, final String sourceSubtype) {
        removeAllViews();
        if (mark != null && !mark.isEmpty()) {
            int count = mark.size();
            for (int i = 0; i < count; i++) {
                MarkList markList = mark.get(i);
                clampMark(markList);
                TextView markView = createMarkView((int) markList.price);
                markView.setRotation(30);
                markView.setPivotX(0);
                markView.setPivotY(0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                if (!relative) {
                    params.topMargin = (int) (markAreaWidth * markList.y / 100) + topOffset;
                    params.leftMargin = (int) (markAreaWidth * markList.x / 100) + leftOffset;
                } else {
                    params.topMargin = (int) (markAreaWidth * markList.y / 100);
                    params.leftMargin = (int) (markAreaWidth * markList.x / 100);

                }
                markView.setOnClickListener(new PriceMarkTrackListener(this, markList, sourceType, sourceSubtype, refer));
                addView(markView, params);
            }
        }
    }

    //增加商品页来源参数
    public static String appendSourceParams(String url, int sourceType, String sourceSubType) {
        // url must be non-null. Without "?", both parameters are appended: "p" with 2 and "x"
        // becomes "p?shoppingSourceType=2&shoppingSourceSubType=x". With a query, an existing
        // parameter's value is replaced up to the next "&", and a missing one is appended
        // unless it is a null or empty subtype.
        String shoppingSourceType = "shoppingSourceType=" + sourceType;
        // Java string concatenation turns a null subtype into the text "null". The no-query branch
        // and the replace branch would therefore write "shoppingSourceSubType=null".
        String shoppingSourceSubType = "shoppingSourceSubType=" + sourceSubType;
        if (!url.contains("?")) {
           return url + "?"+shoppingSourceType+"&"+shoppingSourceSubType;
        } else {
            if (url.contains("shoppingSourceType")) {
                // replaceFirst changes only the first match, so a second copy of the parameter
                // later in the URL keeps its old value.
                url = url.replaceFirst("shoppingSourceType=[^&]*", shoppingSourceType);
            } else {
                url = url + "&" + shoppingSourceType;
            }

            if (url.contains("shoppingSourceSubType")) {
                return url.replaceFirst("shoppingSourceSubType=[^&]*", shoppingSourceSubType);
            } else if (!TextUtils.isEmpty(sourceSubType)) {
                return url + "&" + shoppingSourceSubType;
            } else {
                return url;
            }
        }
    }













    /**
     * Same layout again, but taps go to a listener built from the source type, refer, the mark and
     * the caller's OnItemChosenListener. No subtype is passed.
     */
    public void addMarksWithListener(final String refer, List<MarkList> mark, boolean relative, final int sourceType, final OnItemChosenListener listener) {
        removeAllViews();
        if (mark != null && !mark.isEmpty()) {
            int count = mark.size();
            for (int i = 0; i < count; i++) {
                MarkList markList = mark.get(i);
                clampMark(markList);
                TextView markView = createMarkView((int) markList.price);
                markView.setRotation(30);
                markView.setPivotX(0);
                markView.setPivotY(0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                if (!relative) {
                    params.topMargin = (int) (markAreaWidth * markList.y / 100) + topOffset;
                    params.leftMargin = (int) (markAreaWidth * markList.x / 100) + leftOffset;
                } else {
                    params.topMargin = (int) (markAreaWidth * markList.y / 100);
                    params.leftMargin = (int) (markAreaWidth * markList.x / 100);

                }
                markView.setOnClickListener(new PriceMarkClickListener(this, sourceType, refer, markList, listener));
                addView(markView, params);
            }
        }
    }

    /**
     * A fresh label for each mark: white 12sp text, centred on the mark background drawable.
     */
    private TextView createMarkView(int markPrice) {
        TextView view = new TextView(context);
        view.setTextSize(12);
        view.setTextColor(Color.WHITE);
        view.setText(String.valueOf(markPrice));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.shape_mark_background);
        return view;
    }


    /**
     * Starts one 360ms animation per label, from alpha 0.3 to 1. After hideAll, a label therefore
     * jumps to 0.3 and then rises. Each animator's listener receives its own label.
     */
    public void animateIn() {

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            Animator animator = createFadeAnimator(v);
            animator.start();
        }

    }

    /**
     * Only alpha changes; the labels keep their place and size in the layout.
     */
    public void hideAll() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setAlpha(0f);
        }

    }

    private Animator createFadeAnimator(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 0.3f, 1f).setDuration(360);
        animator.addListener(new PriceMarkAnimatorListener(this, target));
        return animator;
    }

    // Limits the mark position (in percent) so a 50dp mark stays inside the mark area
    private void clampMark(MarkList markList) {
        // With an area of 888px and 50dp equal to 150px, 150 / 888 × 100 is about 16.9. The limit
        // is therefore 100 − 16.9 = 83.1, truncated to 83. So x and y each end up in the range 0
        // to 83.
        int limit = (int) (100.0F - 1.0F * ScreenUtils.dpToPx(50.0F) / markAreaWidth * 100.0F);
        if (markList.x > limit) {
            markList.x = limit;
        } else if (markList.x < 0) {
            markList.x = 0;
        }
        if (markList.y > limit) {
            markList.y = limit;
        } else if (markList.y < 0) {
            markList.y = 0;
        }
    }


    @Override
    public void onIndex(int index) {
        // Index 0 fades the labels in; any other index makes them invisible.
        if (0 == index) {
            animateIn();
        } else {
            hideAll();
        }
    }

    /**
     * Package-visible; StyListWorkItem replaces it with a new callback on every bind.
     */
    ResultCallback<String> callback;

    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }
}
