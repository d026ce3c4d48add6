/*
 * Places, flips and drags text tags shown over an edited photo inside a RelativeLayout. Each
 * FilterSubItem stores its position as percentages of the layout size (minValue horizontal,
 * maxValue vertical) and its side in value, "left" or "right". The async methods hand items to the
 * shared thread pool. There placeTag measures the text, picks a 40-pixel-tall box and a mark
 * style, and posts an AddTagViewRunnable to the activity's UI thread. reverseTag and moveTag work
 * on views already laid out, rewriting their margins and updating the item's percentages to match.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.MoveMarkTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片标签工具类，用来提供标签的位置信息
 */
public class EditPhotoTagUtils {


    /*反转标签*/
    public static void reverseTag(Context context, FilterSubItem item, RelativeLayout rootLayout, MoveMarkTextView markTextView) {
        // Flips the tag to the other side of its anchor while its box stays where it is on screen.
        // The new margin on the opposite side is the root width minus the old margin minus the tag
        // width. Example: root 1000, tag 200, right margin 100 gives left margin 700 and minValue
        // 70. A left margin of 100 gives right margin 700 and minValue 30, the tag's right edge.
        int rootWidth = rootLayout.getWidth();
        int tagWidth = markTextView.getWidth();
        if (markTextView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams markParams = (RelativeLayout.LayoutParams) markTextView.getLayoutParams();
            // Any style other than 1, including the corner style 3, is treated as left and flipped
            // to right.
            if (markTextView.getMarkStyle() == 1) {
                int left = rootWidth - markParams.rightMargin - tagWidth;
                markParams.setMargins(left, markParams.topMargin, 0, 0);
                // The rule must be cleared, or the view would stay aligned to the parent's right
                // edge instead of following the new left margin.
                markParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                item.value = "left";
                item.minValue = (left * 1.0f / rootWidth) * 100;
                markTextView.setMarkStyle(2);
            } else {
                int right = rootWidth - markParams.leftMargin - tagWidth;
                markParams.setMargins(0, markParams.topMargin, right, 0);
                markParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                item.minValue = ((rootWidth - right) * 1.0f / rootWidth) * 100f;
                item.value = "right";
                markTextView.setMarkStyle(1);
            }
            markTextView.setLayoutParams(markParams);
            LogUtil.debug("EditPhotoTagUtils reversalTag x:" + item.minValue + ",y:" + item.maxValue);
        }
        // This also runs when the params are not RelativeLayout params, in which case the item is
        // passed on unchanged.
        markTextView.setMarkInfo(item, false);
    }

    /**
     * Shifts a laid-out tag by a drag delta (x, y) in pixels. For right tags the horizontal delta
     * is subtracted from the right margin; for all others it is added to the left margin. x1 and
     * x2 hold the new top margin, y1 and y2 the new horizontal margin. A move that would leave the
     * root keeps that axis's old margin rather than clamping. Example: root height 800, text
     * height 40, top 750 and y 20 give 770 > 760, so the top stays 750.
     */
    public static void moveTag(Context context, FilterSubItem item, RelativeLayout rootLayout, MoveMarkTextView markTextView, float x, float y) {

        int rootViewWidth = rootLayout.getWidth();
        int rootViewHeight = rootLayout.getHeight();
        int textHeight = markTextView.getHeight();
        int textWidth = markTextView.getWidth();

        // The cast requires margin-based params; any other params type throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) markTextView.getLayoutParams();
        if (TextUtils.equals(item.value, "right")) {
            int x1 = (int) (params.topMargin + y);
            int y1 = (int) (params.rightMargin - x);
            if ((x1) < 0 || x1 > rootViewHeight - textHeight) {
                x1 = params.topMargin;
            }
            if ((y1) < 0 || (y1) > rootViewWidth - textWidth) {
                y1 = params.rightMargin;
            }
            item.minValue = ((rootViewWidth - y1) * 1.0f / rootViewWidth) * 100;
            // maxValue marks the tag's vertical centre, top margin plus half its height. minValue
            // marks the right edge here and the left edge in the else branch, matching how
            // placeTag reads them.
            item.maxValue = (((textHeight / 2) + x1) * 1.0f / rootViewHeight) * 100;
            LogUtil.debug("EditPhotoTagUtils move right x:" + item.minValue + ",y:" + item.maxValue);
            params.setMargins(0, x1, y1, 0);
        } else {
            int x2 = (int) (params.topMargin + y);
            int y2 = (int) (params.leftMargin + x);
            if (x2 < 0 || x2 > rootViewHeight - textHeight) {
                x2 = params.topMargin;
            }
            if (y2 < 0 || y2 > rootViewWidth - textWidth) {
                y2 = params.leftMargin;
            }
            item.minValue = ((y2) * 1.0f / rootViewWidth) * 100;
            item.maxValue = (((textHeight / 2) + x2) * 1.0f / rootViewHeight) * 100;
            LogUtil.debug("EditPhotoTagUtils move left x:" + item.minValue + ",y:" + item.maxValue);
            params.setMargins(y2, x2, 0, 0);
        }
        markTextView.setLayoutParams(params);

    }

    //一次性添加列表中的全部标签(异步)
    public static void layoutTagsAsync(Context context, List<FilterSubItem> list, RelativeLayout rootLayout, boolean isReversal) {
        // The whole list goes to one task so that boxes placed for earlier items are kept clear of
        // later ones.
        AppContext.threadPoolExecutor.execute(new TagPlacementTask(rootLayout, list, context, isReversal));
    }

    /**
     * Places one tag with no other boxes to avoid.
     */
    public static void layoutTagAsync(Context context, FilterSubItem item, RelativeLayout rootLayout, boolean isReversal) {
        AppContext.threadPoolExecutor.execute(new SingleTagPlacementTask(rootLayout, item, context, isReversal));
    }

    /**
     * Runs on a worker thread. indices holds boxes already placed in this batch and gains the new
     * one. tag counts stacked fallback slots up from the bottom-right corner, and gap is the
     * spacing in pixels. Items with an empty name are skipped entirely.
     */
    static void placeTag(ArrayList<Rect> indices, int rootViewWidth, int rootViewHeight, int gap, int tag, FilterSubItem item,
                         Context context, RelativeLayout rootView, boolean isReverse) {
        MoveMarkTextView textTag = new MoveMarkTextView(context);
        textTag.setTouchEnabled(true);
        textTag.setTag("tag_" + item.toString());
        int x, y;
        Rect rect = null;
        if (!TextUtils.isEmpty(item.name)) {
            // Percent to pixels: minValue 30 in a 1000-wide root gives x 300.
            x = (int) (rootViewWidth * item.minValue / 100);
            y = (int) (rootViewHeight * item.maxValue / 100);
            float tagWidth = textTag.measureTextWidth(item.name);

            // A point on or past any edge, including 0, uses the bottom-right fallback. Example:
            // width 1000, height 800, gap 0, text 200 wide and slot 0 give box (800, 760, 1000,
            // 800).
            if (x <= 0 || y <= 0 || x >= rootViewWidth || y >= rootViewHeight) {
                rect = new Rect((int) (rootViewWidth - tagWidth - gap), rootViewHeight - ((gap + 40) * (tag + 1)), rootViewWidth - gap, rootViewHeight - ((gap + 40) * tag) - gap);
                tag++;
                textTag.setMarkStyle(3);
            } else {
                // For a right tag x is the box's right edge. The box grows leftward (style 1) when
                // the text fits left of x, otherwise rightward from x (style 2), otherwise it
                // falls back.
                if ("right".equals(item.value)) {
                    //尺寸足够并且右侧显示
                    if (x >= tagWidth) {
                        rect = new Rect((int) (x - tagWidth), y - 20, x, y + 20);
                        textTag.setMarkStyle(1);
                        //右侧显示尺寸不够，左侧显示尺寸足够
                    } else if (x + tagWidth <= rootViewWidth) {
                        rect = new Rect(x, y - 20, (int) (x + tagWidth), y + 20);
                        textTag.setMarkStyle(2);
                        //尺寸均不足
                    } else {
                        rect = new Rect((int) (rootViewWidth - tagWidth - gap), rootViewHeight - ((gap + 40) * (tag + 1)), rootViewWidth - gap, rootViewHeight - ((gap + 40) * tag) - gap);
                        tag++;
                        textTag.setMarkStyle(3);
                    }
                } else if ("left".equals(item.value)) {
                    //尺寸足够，并且左侧显示
                    if (x + tagWidth <= rootViewWidth) {
                        rect = new Rect(x, y - 20, (int) (x + tagWidth), y + 20);
                        textTag.setMarkStyle(2);
                    } else if (x >= tagWidth) {
                        rect = new Rect((int) (x - tagWidth), y - 20, x, y + 20);
                        textTag.setMarkStyle(1);
                    } else {
                        // This fallback uses the lowest slot and does not advance tag.
                        rect = new Rect((int) (rootViewWidth - tagWidth - gap), rootViewHeight - gap - 40, rootViewWidth - gap, rootViewHeight - gap);
                        textTag.setMarkStyle(3);
                    }
                } else {
                    // With no side set, points in the left half (minValue up to 50) prefer a
                    // leftward box and points in the right half a rightward box.
                    if (item.minValue <= 50) {
                        //尺寸足够，并且右侧显示
                        if (x >= tagWidth) {
                            rect = new Rect((int) (x - tagWidth), y - 20, x, y + 20);
                            textTag.setMarkStyle(1);
                        } else if (x + tagWidth <= rootViewWidth) {
                            rect = new Rect(x, y - 20, (int) (x + tagWidth), y + 20);
                            textTag.setMarkStyle(2);
                        } else {
                            rect = new Rect((int) (rootViewWidth - tagWidth - gap), rootViewHeight - ((gap + 40) * (tag + 1)), rootViewWidth - gap, rootViewHeight - ((gap + 40) * tag) - gap);
                            tag++;
                            textTag.setMarkStyle(3);
                        }
                    } else {
                        //尺寸够，并且左侧显示
                        if (x + tagWidth <= rootViewWidth) {
                            rect = new Rect(x, y - 20, (int) (x + tagWidth), y + 20);
                            textTag.setMarkStyle(2);
                        } else if (x >= tagWidth) {
                            rect = new Rect((int) (x - tagWidth), y - 20, x, y + 20);
                            textTag.setMarkStyle(1);
                        } else {
                            rect = new Rect((int) (rootViewWidth - tagWidth - gap), rootViewHeight - 40 - gap, rootViewWidth - gap, rootViewHeight - gap);
                            textTag.setMarkStyle(3);
                        }
                    }
                }
            }
            // Boxes reaching within 25 pixels of the bottom are moved to a fixed 40-pixel band
            // ending 10 pixels above it, so the fallback example becomes (800, 750, 1000, 790).
            if (rect.bottom >= rootViewHeight - 25) {
                rect.top = rootViewHeight - 50;
                rect.bottom = rootViewHeight - 10;
            }
            // Overlapping earlier boxes are handled in list order. The new box moves just below an
            // overlapping box when there is room, otherwise just above it, keeping its height and
            // horizontal span.
            for (Rect index : indices) {
                if (Rect.intersects(rect, index)) {
                    if ((index.bottom + 40 + gap) <= rootViewHeight) {
                        rect.top = index.bottom + gap;
                        rect.bottom = (index.bottom + gap + 40);
                    } else {
                        rect.top = index.top - gap - 40;
                        rect.bottom = index.top - gap;
                    }
                }
            }
            indices.add(rect);
            // The box is recorded for any context, but the view is added only for a BaseActivity,
            // on its UI thread.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).runOnUiThread(new AddTagViewRunnable(textTag, rect, rootViewWidth, x, y, rootViewWidth, item, gap, rootViewHeight, rootView, isReverse));
            }
        }
    }
}
