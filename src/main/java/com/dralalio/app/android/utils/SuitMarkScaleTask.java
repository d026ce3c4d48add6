/*
 * Lays out a suit's marks scaled to a width derived from the screen width.
 * SuitUtils.showScaledSuitMarks runs it on AppContext.threadPoolExecutor.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

final class SuitMarkScaleTask implements Runnable {
    final CYZSSuit suit;
    /**
     * One flag picks both the layout width and whether the marks animate.
     */
    final boolean flag;
    final Context context;
    final RelativeLayout layout;

    SuitMarkScaleTask(CYZSSuit suit, boolean isZan, Context context, RelativeLayout layout) {
        this.suit = suit;
        this.flag = isZan;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void run() {
        if (suit != null && suit.markList != null) {
            ArrayList<Rect> occupied = new ArrayList<>();
            // calculate width
            int width = flag ? AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F) : AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0F);
            // The width is the screen width minus 20dp when flag is set, or minus 80dp when it is
            // not. The height keeps the suit's aspect ratio, and multiplying before dividing
            // avoids early truncation: width 1000 with a 500x750 suit gives 750*1000/500 = 1500. A
            // suit width of 0 or less makes the area square.
            int height = suit.width > 0 ? suit.height * width / suit.width : width;

            for (CYZSSuit.Mark mark : suit.markList) {
                SuitUtils.placeMark(occupied, width, height, mark, context, layout, flag, 0);
            }
        }
    }
}
