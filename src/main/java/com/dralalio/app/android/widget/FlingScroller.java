package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

// The scroller that used to process fling gesture.
// On different platform, Scroller and OverScroller are different,
// this makes it hard to encaps the logic inside the TouchImageView.
// So we use this class to proxy Scroller or OverScroller, help the
// TouchImageView to handle the fling gesture.
@TargetApi(9)
class FlingScroller {

    final TouchImageView imageView;
    Scroller scroller;
    OverScroller overScroller;
    boolean useLegacy;

    /**
     * Picks Scroller below API 9 and OverScroller from 9 on. Only the chosen one is created, and
     * useLegacy decides which one every method uses.
     */
    public FlingScroller(TouchImageView imageView, Context context) {
        this.imageView = imageView;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion < 9) {
            // Below Android 2.3
            useLegacy = true;
            scroller = new Scroller(context);
        } else {
            // Android 2.3 and above
            useLegacy = false;
            overScroller = new OverScroller(context);
        }
    }

    /**
     * Positions are matrix translations. The min and max pairs bound where the fling may travel
     * and stop.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY) {
        if (useLegacy) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        } else {
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }
    }

    /**
     * Passing true stops the fling where it currently is.
     */
    public void forceFinished(boolean finished) {
        if (useLegacy) {
            scroller.forceFinished(finished);
        } else {
            overScroller.forceFinished(finished);
        }
    }

    public boolean isFinished() {
        if (useLegacy) {
            return scroller.isFinished();
        } else {
            return overScroller.isFinished();
        }
    }

    /**
     * Returns true while the fling is still moving. Callers stop reposting once it is false.
     */
    public boolean computeScrollOffset() {
        if (useLegacy) {
            return scroller.computeScrollOffset();
        } else {
            overScroller.computeScrollOffset();
            return overScroller.computeScrollOffset();
        }
    }

    /**
     * Current X and Y only change after computeScrollOffset has been called for the frame.
     */
    public int getCurrX() {
        if (useLegacy) {
            return scroller.getCurrX();
        } else {
            return overScroller.getCurrX();
        }
    }

    public int getCurrY() {
        if (useLegacy) {
            return scroller.getCurrY();
        } else {
            return overScroller.getCurrY();
        }
    }
}
