/*
 * Holds integer identifiers for three dimension resources, read by name as plain int constants.
 */
package com.dralalio.videoplayer;

public final class R$dimen {
    public static final int seek_bar_image = 2131296440;
    public static final int video_progress_dialog_margin_top = 2131296451;
    public static final int video_volume_dialog_margin_left = 2131296452;
}
