/*
 * Lays out all marks of one suit using the suit's own width, height and top margin, always
 * animated. SuitUtils.showSuitMarks runs it on AppContext.threadPoolExecutor.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.dralalio.app.android.bean.CYZSSuit;

import java.util.ArrayList;

final class SuitMarkLayoutTask implements Runnable {
    final CYZSSuit suit;
    final Context context;
    final RelativeLayout layout;

    SuitMarkLayoutTask(CYZSSuit suit, Context context, RelativeLayout layout) {
        this.suit = suit;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void run() {
        // A null suit or mark list does nothing, and the fresh occupied list keeps only this
        // suit's marks apart from each other.
        if (suit != null && suit.markList != null) {
            ArrayList<Rect> occupied = new ArrayList<>();

            for (CYZSSuit.Mark mark : suit.markList) {
                SuitUtils.placeMark(occupied, suit.width, suit.height, mark, context, layout, true, suit.marginTop);
            }
        }
    }
}
