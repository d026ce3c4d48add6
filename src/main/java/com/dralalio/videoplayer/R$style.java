/*
 * Holds integer identifiers for four style resources: a no-title theme, a popup toast animation
 * and two progress bar styles.
 */
package com.dralalio.videoplayer;

public final class R$style {
    public static final int no_title_theme = 2131362237;
    public static final int video_popup_toast_anim = 2131362246;
    public static final int video_style_dialog_progress = 2131362247;
    public static final int video_vertical_progressBar = 2131362248;
}
