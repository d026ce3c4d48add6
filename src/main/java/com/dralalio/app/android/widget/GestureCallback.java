/*
 * Callback interface for scroll, zoom and fling gestures, each reported as four int values.
 */
package com.dralalio.app.android.widget;

public interface GestureCallback {

    void onScroll(int x, int y, int code, int code2);


    void onZoom(int scale, int x, int code, int code2);


    void onFling(int velocityX, int velocityY, int distanceX, int distanceY);
}
