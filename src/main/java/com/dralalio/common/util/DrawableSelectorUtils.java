/*
 * Builds StateListDrawable and ColorStateList objects from resource ids, either for a
 * pressed/focused set of states or for a selected/unselected pair. Each method resolves its ids
 * through the Context's Resources and then lists state sets in a fixed order. Every list ends with
 * an empty set that serves as the fallback.
 */
package com.dralalio.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableSelectorUtils {
    /**
     * 创建带点击状态的图片 StateListDrawable
     * @param context
     * @param normalRes 默认
     * @param pressedRes 点击
     * @param focusedRes 焦点
     * @param winFocus 点击抬起后焦点
     * @return
     */
    public static StateListDrawable createPressedStateDrawable(Context context, int normalRes, int pressedRes,
                                                               int focusedRes, int winFocus){
        StateListDrawable stateList = new StateListDrawable();
        // An id of -1 leaves that state with a null drawable instead of resolving it.
        Drawable normal = (normalRes == -1) ? null : context.getResources().getDrawable(normalRes);
        Drawable pressed = (pressedRes == -1) ? null : context.getResources().getDrawable(pressedRes);
        Drawable focused = (focusedRes == -1) ? null : context.getResources().getDrawable(focusedRes);
        Drawable winFoc  = (winFocus == -1)   ? null : context.getResources().getDrawable(winFocus);

        // The first state set the view's states satisfy wins, so order matters: an enabled,
        // pressed view gets pressed, and an enabled, focused view gets focused. Any other enabled
        // view stops at the plain enabled entry.
        stateList.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
        stateList.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focused);
        stateList.addState(new int[] { android.R.attr.state_enabled }, normal);
        // This entry is reached only when the view is disabled, because every enabled view matched
        // an earlier entry. A disabled, focused view gets focused, and a disabled view in a
        // focused window gets winFoc.
        stateList.addState(new int[] { android.R.attr.state_focused }, focused);
        stateList.addState(new int[] { android.R.attr.state_window_focused }, winFoc);
        // The empty set matches any state, so it must stay last; here it catches only a disabled
        // view in an unfocused window.
        stateList.addState(new int[] {}, normal);
        return stateList;
    }

    /**
     * 创建带选中状态的图片 StateListDrawable
     * @param context
     * @param normalRes 默认
     * @param pressedRes 选中
     * @return
     */
    public static StateListDrawable createSelectedStateDrawable(Context context, int normalRes,int pressedRes){
        StateListDrawable stateList = new StateListDrawable();
        Drawable normal = (normalRes == -1) ? null : context.getResources().getDrawable(normalRes);
        Drawable pressed = (pressedRes == -1) ? null : context.getResources().getDrawable(pressedRes);
        // The empty set after this entry covers every state that is not selected.
        stateList.addState(new int[] { android.R.attr.state_selected }, pressed);
        stateList.addState(new int[] {}, normal);
        return stateList;
    }

    /**
     * 创建带点击状态的颜色 ColorStateList
     * @param context
     * @param normalRes 默认
     * @param pressedRes 点击
     * @param focusedRes 焦点
     * @param winFocus 点击抬起后焦点
     * @return
     */
    public static ColorStateList createPressedColorStateList(Context context, int normalRes, int pressedRes,
                                                             int focusedRes, int winFocus){
        // Unlike the drawable methods, -1 gets no special handling here, so every id must name a
        // color resource.
        int normal = context.getResources().getColor(normalRes);
        int pressed = context.getResources().getColor(pressedRes);
        int focused = context.getResources().getColor(focusedRes);
        int winFoc = context.getResources().getColor(winFocus);

        // Colors pair with states by index, so both arrays must keep the same length and order;
        // first-match rules work as in createPressedStateDrawable.
        int[] colors = new int[] { pressed, focused, normal, focused, winFoc, normal };
        int[][] states = new int[][] { new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled },
                new int[] { android.R.attr.state_enabled, android.R.attr.state_focused },
                new int[] { android.R.attr.state_enabled }, new int[] { android.R.attr.state_focused },
                new int[] { android.R.attr.state_window_focused }, new int[] {} };

        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }
    /**
     * 创建带选中状态的颜色 ColorStateList
     * @param context
     * @param normalRes 默认
     * @param pressedRes 选中
     * @return
     */
    public static ColorStateList createSelectedColorStateList(Context context, int normalRes,int pressedRes){
        int normal = context.getResources().getColor(normalRes);
        int pressed = context.getResources().getColor(pressedRes);
        int[] colors = new int[] { pressed,normal };
        // Sizing states from colors keeps the two arrays the same length for index pairing.
        int[][] states = new int[colors.length][];
        states[0] = new int[] { android.R.attr.state_selected };
        states[1] = new int[] {};

        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

}
