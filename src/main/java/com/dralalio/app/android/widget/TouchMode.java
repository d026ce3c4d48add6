/*
 * States of a touch gesture: idle, drag, zoom, fling or animated zoom.
 */
package com.dralalio.app.android.widget;

enum TouchMode {
    NONE,

    DRAG,

    ZOOM,

    FLING,

    ANIMATE_ZOOM
}
