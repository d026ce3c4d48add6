/*
 * Builds comma-joined keys for suits and shopping items, and lays out text marks over a suit
 * image. The key builders record skipped positions in the static skippedIndexes. Each show method
 * submits a task to AppContext.threadPoolExecutor, and that task calls placeMark for each mark on
 * the worker thread. placeMark computes a Rect clear of earlier marks and posts a MarkViewRunnable
 * to the activity's UI thread to add the view.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.waterfall.ListItem;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSShoppingSourceModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.widget.MarkTextView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SuitUtils {

    /**
     * 记录跳过的项
     */
    public static ArrayList<Integer> skippedIndexes = new ArrayList<>();

    /**
     * 获取可以传json的Key数组
     */
    public static ArrayList<String> toSuitKeyList(List<? extends ListItem> items, int defaultSourceType, String defaultSourceSubType) {
        ArrayList<String> result = new ArrayList<String>();
        // The list is shared by all callers and cleared at each call, so it reflects only the
        // latest list. Index i is recorded for every item that is not a CYZSSuit or whose type is
        // 4. For example, [suit, other item, type-4 suit] gives one key and skippedIndexes [1, 2].
        skippedIndexes.clear();
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                if (items.get(i) instanceof CYZSSuit) {
                    CYZSSuit suit = (CYZSSuit) items.get(i);

                    if (suit.type != 4) {
                        result.add(toSuitKey(suit, defaultSourceType, defaultSourceSubType));
                    } else {
                        skippedIndexes.add(i);
                    }
                } else {
                    skippedIndexes.add(i);
                }
            }
        }
        return result;
    }

    public static String toSuitKey(CYZSSuit suit, int defaultSourceType, String defaultSourceSubType) {
        // The suit's own sourceType and sourceSubType win, and the defaults are used only when
        // those are 0 or empty.
        return joinKey(suit.suitId, suit.userId, firstNonZero(defaultSourceType, suit.sourceType), firstNonEmpty(defaultSourceSubType, suit.sourceSubType), suit.ydCustom);
    }

    public static ArrayList<String> toShoppingKeyList(List<? extends CYZSShoppingSourceModel> items, int defaultSourceType, String defaultSourceSubType) {
        ArrayList<String> result = new ArrayList<String>();
        // skippedIndexes is cleared here but never filled, so after this call it is empty; every
        // item either yields a key or throws.
        skippedIndexes.clear();
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                result.add(toShoppingKey(items.get(i), defaultSourceType, defaultSourceSubType));
            }
        }
        return result;
    }

    public static String toShoppingKey(CYZSShoppingSourceModel shoppingSourceModel, int defaultSourceType, String defaultSubType) {
        String extraId = shoppingSourceModel.getExtraId();
        if (TextUtils.isEmpty(extraId))
            throw new IllegalArgumentException("CYZSShoppingSourceModel getExtraId must not empty!");
        // Only the first two '_' parts are used, e.g. "12_34_x" gives source id 12 and user id 34.
        // An id without an underscore throws.
        String[] extraIds = extraId.split("_");
        if (extraIds == null || extraIds.length < 2)
            throw new IllegalArgumentException("CYZSShoppingSourceModel getExtraId must suitId_userId!");
        return joinKey(extraIds[0], extraIds[1], firstNonZero(defaultSourceType, shoppingSourceModel.sourceType), firstNonEmpty(defaultSubType, shoppingSourceModel.sourceSubType), shoppingSourceModel.ydCustom);
    }

    public static String joinKey(String sourceId, String userId, int sourceType, String sourceSubType, String ydCustom) {
        // sourceType goes last, unlike the parameter order: ("s1","u2",3,"sub","yd") gives
        // "s1,u2,sub,yd,3". A null string appears as "null".
        return sourceId + "," + userId + "," + sourceSubType + "," + ydCustom + "," + sourceType;
    }

    public static int firstNonZero(int first, int last) {
        // Returns last when it is non-zero, else first, so firstNonZero(3, 0) is 3 and
        // firstNonZero(3, 5) is 5.
        if (last != 0) {
            return last;
        }
        return first;
    }

    public static String firstNonEmpty(String first, String last) {
        // The same rule applies to strings: last wins unless it is null or empty.
        if (!TextUtils.isEmpty(last)) {
            return last;
        }
        return first;
    }

    /**
     * 根据标记信息，在RelativeLayout添加TextView
     *
     * @param context  上下文
     * @param source   携带标记信息的套装
     * @param relative 容器
     */
    public static void showSuitMarks(Context context, CYZSSuit source, RelativeLayout relative) {
        SuitMarkLayoutTask task = new SuitMarkLayoutTask(source, context, relative);
        // The layout math runs on the pool thread and the views are added later on the UI thread,
        // so this call returns before any marks appear.
        AppContext.threadPoolExecutor.execute(task);
    }

    /**
     * 根据标记信息，在RelativeLayout添加TextView
     *
     * @param context   上下文
     * @param source    携带标记信息的套装
     * @param relative  容器
     * @param animation 是否显示动画
     */
    public static void showScaledSuitMarks(Context context, CYZSSuit source, RelativeLayout relative, boolean animation) {
        SuitMarkScaleTask task = new SuitMarkScaleTask(source, animation, context, relative);
        AppContext.threadPoolExecutor.execute(task);
    }

    public static void showMarkList(Context context, int width, int height, List<CYZSSuit.Mark> markList, RelativeLayout relativeLayout, boolean withAnimation) {
        MarkLayoutTask task = new MarkLayoutTask(markList, width, height, context, relativeLayout, withAnimation);
        AppContext.threadPoolExecutor.execute(task);
    }

    static void placeMark(ArrayList<Rect> occupied, int width, int height, CYZSSuit.Mark mark, Context context, RelativeLayout relative, boolean withAnimation, int suitMarginTop) {
        // A null context, or a mark with an empty title, adds nothing and is not recorded in
        // occupied.
        if (context != null) {
            Rect rect;
            // padding plays no part in the rect here; it is passed to MarkViewRunnable to shift
            // the top margin.
            int padding = ScreenUtils.dpToPx(25.0F) / 2;
            // The view is created first so it can measure the title width for the box.
            MarkTextView tv = new MarkTextView(context);
            if (!TextUtils.isEmpty(mark.title)) {
                // mark.x and mark.y are percentages of the area, so width 600 and mark.x 25 give x
                // = 150.
                int x = (int) (width * mark.x / 100.0);
                int y = (int) (height * mark.y / 100.0);
                float textWidth = tv.measureTitleWidth(mark.title);
                // This is half the box height: boxes are 40px tall and centred on y.
                int padding_point = 20;
                // A point outside the area goes to a bottom-right box that is textWidth wide, ends
                // 20px from the right edge and spans height - 60 to height - 20. Every other
                // fallback branch builds the same box, since 2 * 20 + 20 = 60.
                if (x < 0 || y <= 0 || x > width || y >= height) {
                    // mid
                    rect = new Rect((int) (width - textWidth - padding_point), height - 60, width - padding_point, height - padding_point);
                    tv.setMarkPosition(3);
                } else if ("right".equals(mark.direction)) {
                    // right
                    if (x >= textWidth) {
                        // For "right", the box preferably ends at the point (position 1), else
                        // starts at it (position 2), else falls back to the corner box.
                        rect = new Rect((int) (x - textWidth), y - padding_point, x, y + padding_point);
                        tv.setMarkPosition(1);
                    } else if (x + textWidth <= width) {
                        rect = new Rect(x, y - padding_point, (int) (x + textWidth), y + padding_point);
                        tv.setMarkPosition(2);
                    } else {
                        // mid
                        rect = new Rect((int) (width - textWidth - padding_point), height - 60, width - padding_point, height - padding_point);
                        tv.setMarkPosition(3);
                    }
                } else if ("left".equals(mark.direction)) {
                    // left
                    if (x + textWidth <= width) {
                        // For "left" the order is reversed: the box tries to start at the point
                        // first.
                        rect = new Rect(x, y - padding_point, (int) (x + textWidth), y + padding_point);
                        tv.setMarkPosition(2);
                    } else if (x >= textWidth) {
                        rect = new Rect((int) (x - textWidth), y - padding_point, x, y + padding_point);
                        tv.setMarkPosition(1);
                    } else {
                        // mid
                        rect = new Rect((int) (width - textWidth - padding_point), height - 2 * padding_point - padding_point, width - padding_point, height - padding_point);
                        tv.setMarkPosition(3);
                    }
                } else {
                    // ltr
                    if (mark.x <= 50) {
                        // left
                        if (x >= textWidth) {
                            // With no direction, a point at or left of 50% prefers a box ending at
                            // the point, and a point right of 50% prefers a box starting there.
                            rect = new Rect((int) (x - textWidth), y - padding_point, x, y + padding_point);
                            tv.setMarkPosition(1);
                        } else if (x + textWidth <= width) {
                            rect = new Rect(x, y - padding_point, (int) (x + textWidth), y + padding_point);
                            tv.setMarkPosition(2);
                        } else {
                            // mid
                            rect = new Rect((int) (width - textWidth - padding_point), height - 60, width - padding_point, height - padding_point);
                            tv.setMarkPosition(3);
                        }
                    } else {
                        // right
                        if (x + textWidth <= width) {
                            // Example: width 600, height 800, mark (80, 50) and textWidth 100 give
                            // x 480 and y 400. Since 480 + 100 fits, the box is (480, 380, 580,
                            // 420) at position 2.
                            rect = new Rect(x, y - padding_point, (int) (x + textWidth), y + padding_point);
                            tv.setMarkPosition(2);
                        } else if (x >= textWidth) {
                            rect = new Rect((int) (x - textWidth), y - padding_point, x, y + padding_point);
                            tv.setMarkPosition(1);
                        } else {
                            // mid
                            rect = new Rect((int) (width - textWidth - padding_point), height - 2 * padding_point - padding_point, width - padding_point, height - padding_point);
                            tv.setMarkPosition(3);
                        }
                    }
                }

                // A box reaching within 25px of the bottom moves to height - 50 .. height - 10.
                // Every fallback box qualifies, since its bottom is height - 20.
                if (rect.bottom >= height - 25) {
                    rect.top = height - 50;
                    rect.bottom = height - 10;
                }
                // adjust
                for (Rect r : occupied) {
                    // Each earlier box is checked once, in insertion order, against this box as
                    // moved so far. On overlap the box moves 20px below the earlier one if that
                    // fits inside height, else 20px above it, keeping its 40px height.
                    if (Rect.intersects(rect, r)) {
                        if (r.bottom + padding_point * 2 + 20 <= height) {
                            // show in bottom
                            rect.top = r.bottom + 20;
                            rect.bottom = r.bottom + 20 + padding_point * 2;
                        } else {
                            // show in top
                            rect.top = r.top - 20 - padding_point * 2;
                            rect.bottom = r.top - 20;
                        }
                    }
                }
                // The box is recorded even when no view is posted, so later marks in the same run
                // still avoid it.
                occupied.add(rect);

                // Only a BaseActivity can run the view code on its UI thread, so other contexts
                // get no view.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).runOnUiThread(new MarkViewRunnable(tv, rect, suitMarginTop, padding, width, relative, withAnimation, mark));
                }
            }
        }
    }
}
