/*
 * Holds integer identifiers for string resources, read by name. They cover the app name, a dummy
 * entry, no-network and no-URL messages, replay and error text, share prompts, and a non-Wi-Fi
 * warning with its cancel and confirm labels.
 */
package com.dralalio.videoplayer;

public final class R$string {
    public static final int app_name = 2131230875;
    public static final int ijkplayer_dummy = 2131231372;
    public static final int no_net = 2131231502;
    public static final int no_url = 2131231506;
    public static final int play_video_again = 2131231621;
    public static final int play_video_err = 2131231622;
    public static final int share_out_to = 2131231816;
    public static final int tips_not_wifi = 2131231988;
    public static final int tips_not_wifi_cancel = 2131231989;
    public static final int tips_not_wifi_confirm = 2131231990;
    public static final int video_player_again = 2131232033;
    public static final int video_player_share = 2131232034;
    public static final int video_share_cancel = 2131232035;
}
