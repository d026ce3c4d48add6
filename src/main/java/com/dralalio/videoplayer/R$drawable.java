/*
 * Maps drawable resource names to integer identifiers as compile-time constants. The names form
 * groups for a share panel, play, pause and error button states with their selectors, seek and
 * volume progress bars, loading visuals and lock controls. Nothing here runs; each field is read
 * by name. Since the values are static final ints, code that uses them keeps its own copy of the
 * number, so a change here reaches callers only after they are rebuilt.
 */
package com.dralalio.videoplayer;

public final class R$drawable {
    public static final int empty_drawable = 2130837992;
    public static final int loading_progress = 2130838371;
    public static final int message_tip_bg = 2130838421;
    /**
     * The share_* entries cover a close icon, normal and pressed button states, and one white icon
     * per sharing target.
     */
    public static final int share_close_white = 2130838679;
    public static final int share_normal = 2130838683;
    public static final int share_pressed = 2130838684;
    public static final int share_qq_white = 2130838685;
    public static final int share_qzone_white = 2130838686;
    public static final int share_weibo_white = 2130838689;
    public static final int share_weixin_timeline_white = 2130838690;
    public static final int share_weixin_white = 2130838691;
    public static final int unlock = 2130839016;
    public static final int video_back = 2130839031;
    public static final int video_back_white = 2130839032;
    public static final int video_backward_icon = 2130839033;
    public static final int video_brightness_6_white_36dp = 2130839034;
    /**
     * The three video_click_*_selector entries, for error, pause and play, sit beside matching
     * normal and pressed pairs listed below.
     */
    public static final int video_click_error_selector = 2130839036;
    public static final int video_click_pause_selector = 2130839037;
    public static final int video_click_play_selector = 2130839038;
    public static final int video_concise_progress = 2130839039;
    public static final int video_concise_seek_thumb = 2130839040;
    public static final int video_dialog_progress = 2130839041;
    public static final int video_dialog_progress_bg = 2130839042;
    public static final int video_enlarge = 2130839043;
    public static final int video_error_normal = 2130839044;
    public static final int video_error_pressed = 2130839045;
    public static final int video_forward_icon = 2130839046;
    public static final int video_full_screen_shrink = 2130839047;
    public static final int video_loading = 2130839050;
    public static final int video_loading_background = 2130839051;
    public static final int video_loading_bg = 2130839052;
    public static final int video_lock = 2130839053;
    public static final int video_pause_normal = 2130839054;
    public static final int video_pause_pressed = 2130839055;
    public static final int video_play_icon = 2130839057;
    public static final int video_play_normal = 2130839058;
    public static final int video_play_pressed = 2130839059;
    /**
     * Progress visuals come in several variants: plain, concise, very concise, seek and dialog,
     * with separate thumbs for the seek and concise bars.
     */
    public static final int video_progress = 2130839060;
    public static final int video_replay = 2130839061;
    public static final int video_seek_progress = 2130839063;
    public static final int video_seek_thumb = 2130839064;
    public static final int video_share_copy_icon = 2130839066;
    public static final int video_share_icon = 2130839067;
    public static final int video_share_to_circle_icon = 2130839068;
    public static final int video_share_to_we_chat_icon = 2130839069;
    public static final int video_shrink = 2130839070;
    public static final int video_small_close = 2130839071;
    public static final int video_stop_icon = 2130839072;
    public static final int video_title_bg = 2130839073;
    public static final int video_very_concise_progress = 2130839074;
    /**
     * Volume uses two icons, a normal one and a nil one, plus a background for the volume progress
     * bar.
     */
    public static final int video_volume_icon = 2130839076;
    public static final int video_volume_nil_icon = 2130839078;
    public static final int video_volume_progress_bg = 2130839079;
}
