/*
 * Places a caller-given list of marks onto a RelativeLayout at a given width and height.
 * SuitUtils.showMarkList runs it on AppContext.threadPoolExecutor.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.dralalio.app.android.bean.CYZSSuit;

import java.util.ArrayList;
import java.util.List;

final class MarkLayoutTask implements Runnable {
    final List marks;
    final int width;
    final int height;
    final Context context;
    final RelativeLayout layout;
    final boolean animate;

    MarkLayoutTask(List marks, int width, int height, Context context, RelativeLayout layout, boolean animate) {
        this.marks = marks;
        this.width = width;
        this.height = height;
        this.context = context;
        this.layout = layout;
        this.animate = animate;
    }

    @Override
    public void run() {
        if (marks != null && marks.size() > 0) {
            // A fresh list per run keeps the marks of this batch from overlapping each other, but
            // not marks from earlier runs.
            ArrayList<Rect> occupied = new ArrayList<>();

            for (Object mark : marks) {
                // Each element is cast to CYZSSuit.Mark, so the list may hold only marks, and the
                // top offset passed is 0.
                SuitUtils.placeMark(occupied, width, height, (CYZSSuit.Mark) mark, context, layout, animate, 0);
            }
        }
    }
}
