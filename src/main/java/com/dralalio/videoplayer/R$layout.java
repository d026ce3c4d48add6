/*
 * Holds integer identifiers for six layout resources: brightness, progress and volume dialogs, a
 * share layout and two player layouts.
 */
package com.dralalio.videoplayer;

public final class R$layout {
    public static final int video_brightness = 2130904069;
    public static final int video_layout_custom = 2130904071;
    public static final int video_layout_standard_1 = 2130904073;
    public static final int video_progress_dialog = 2130904075;
    public static final int video_share_layout = 2130904076;
    public static final int video_volume_dialog = 2130904077;
}
