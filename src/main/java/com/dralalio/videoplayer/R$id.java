/*
 * Assigns integer identifiers to names used by the player's layouts and by transition code. The
 * values fall into two ranges. Most player controls share one range: the brightness box, surface
 * container, progress bars, replay, share targets and volume. Generic names such as top, bottom,
 * left, right and start, and the transition-related ids, sit in a lower range.
 */
package com.dralalio.videoplayer;

public final class R$id {
    /**
     * The three app_video_brightness* ids have consecutive values: the box, its icon and the
     * brightness entry itself.
     */
    public static final int app_video_brightness = 2131758662;
    public static final int app_video_brightness_box = 2131758660;
    public static final int app_video_brightness_icon = 2131758661;
    public static final int back = 2131755585;
    public static final int back_tiny = 2131758670;
    public static final int bottom = 2131755074;
    public static final int bottom_progressbar = 2131758669;
    public static final int cancel = 2131758691;
    public static final int circle = 2131755186;
    public static final int close = 2131756073;
    public static final int content = 2131755501;
    public static final int cover = 2131758664;
    public static final int current = 2131758667;
    public static final int current_scene = 2131755017;
    public static final int duration_image_tip = 2131758681;
    public static final int duration_progressbar = 2131758684;
    public static final int enPlay = 2131758677;
    /**
     * fade_in, fade_in_out and fade_out have consecutive values, as do mode_in and mode_out, and
     * sequential and together.
     */
    public static final int fade_in = 2131755139;
    public static final int fade_in_out = 2131755140;
    public static final int fade_out = 2131755141;
    public static final int fullscreen = 2131757481;
    public static final int group_layouttransition_backup = 2131755022;
    public static final int layout_bottom = 2131758666;
    public static final int layout_top = 2131758673;
    public static final int left = 2131755076;
    public static final int loading = 2131755444;
    public static final int lock_screen = 2131758672;
    public static final int mask_lay = 2131758638;
    public static final int mode_in = 2131755234;
    public static final int mode_out = 2131755235;
    public static final int overlay_layout_params_backup = 2131755035;
    public static final int overlay_view = 2131755036;
    public static final int parentMatrix = 2131755037;
    public static final int preview_layout = 2131758674;
    public static final int progress = 2131755442;
    /**
     * qZone, qq, weChat and sine lie next to shareTitle and cancel, in line with the per-target
     * share icons in R$drawable.
     */
    public static final int qZone = 2131758689;
    public static final int qq = 2131758688;
    public static final int replay = 2131758686;
    public static final int replayLay = 2131758679;
    public static final int replayTextView = 2131758680;
    public static final int right = 2131755077;
    public static final int runningTransitions = 2131755045;
    public static final int scene_layoutid_cache = 2131755046;
    public static final int sequential = 2131755204;
    public static final int share = 2131756202;
    public static final int shareLayout = 2131757247;
    public static final int shareTitle = 2131758685;
    public static final int sine = 2131758690;
    public static final int small_close = 2131758671;
    public static final int start = 2131755078;
    public static final int startButtonTextView = 2131758678;
    public static final int stop = 2131758676;
    public static final int surface_container = 2131758663;
    public static final int thumb = 2131758665;
    public static final int title = 2131755245;
    public static final int together = 2131755205;
    public static final int top = 2131755079;
    public static final int total = 2131758668;
    /**
     * transitionAlpha, transitionName, transitionPosition and transitionTransform have four
     * consecutive values.
     */
    public static final int transitionAlpha = 2131755061;
    public static final int transitionName = 2131755062;
    public static final int transitionPosition = 2131755063;
    public static final int transitionTransform = 2131755064;
    public static final int tv_current = 2131758682;
    public static final int tv_duration = 2131758683;
    public static final int videoPlayerRootLayout = 2131758675;
    public static final int volume_progressbar = 2131758692;
    public static final int volumeImageView = 2131758693;
    public static final int weChat = 2131758687;
}
