package com.dralalio.app.android;

/**
 * Each field maps a view name to one int id. Names differ only by case or underscores (navibarView
 * and navibar_view, webView and webview, viewPager and view_pager) yet hold different values, so
 * one cannot stand in for another.
 */
public final class R$id {
    /**
     * Fields with a constant initializer are compile-time constants, so Java copies their values
     * into every class that reads them. Changing a value here has no effect on those classes until
     * they are recompiled as well. Being constants, they can also serve as switch case labels.
     */
    public static final int accuracyTextView = 2131758591;
    public static final int advertiseImageView = 2131758198;
    public static final int advertiseLayout = 2131755711;
    public static final int ageLay = 2131755570;
    public static final int allChannelLay = 2131756697;
    public static final int allIconLay = 2131757263;
    public static final int allTopic = 2131757268;
    public static final int allTopicArrow = 2131757267;
    public static final int anomalyClickLayout = 2131758652;
    public static final int articleCountTextView = 2131758650;
    public static final int attitudeCount = 2131755588;
    public static final int attitudeImage = 2131755587;
    public static final int attitudeLayout = 2131755586;
    public static final int autoRecyclerView = 2131757287;
    public static final int avatar = 2131755662;
    public static final int avatarImage = 2131755496;
    public static final int avatarImageView = 2131758175;
    public static final int avatarInfoLayout = 2131757055;
    public static final int avatarLayout = 2131755511;
    public static final int avatarShadowLayout = 2131755510;
    public static final int back = 2131755585;
    public static final int backgroundView = 2131758641;
    public static final int bannerImage = 2131755583;
    public static final int bannerImageView = 2131756133;
    /**
     * The two banner groups use consecutive values, left block then right block. leftLayout is
     * 2131757057, followed by bannerImageView1, playTimeTextView1, titleTextView1,
     * subTitleTextView1 and subColumnTextView1 at 058 to 062. rightLayout is 063, then the same
     * five with suffix 2 at 064 to 068. Each suffix-2 id is its suffix-1 id plus 6, for example
     * 2131757058 + 6 = 2131757064.
     */
    public static final int bannerImageView1 = 2131757058;
    public static final int bannerImageView2 = 2131757064;
    public static final int birthdayLay = 2131755572;
    public static final int bottomLineView = 2131758307;
    public static final int bottom_layout = 2131756682;
    public static final int briefTextView = 2131758649;
    public static final int cartImageView = 2131757766;
    public static final int cartLayout = 2131755513;
    public static final int cartNewsTextView = 2131757767;
    public static final int categoryNameTextView = 2131758305;
    public static final int categoryTextView = 2131757179;
    public static final int channelCloseImage = 2131756698;
    public static final int channelItemView = 2131757217;
    public static final int cladIndexText = 2131756153;
    public static final int clearHistoryImageView = 2131758306;
    public static final int closeAdImageView = 2131758199;
    public static final int closeImageView = 2131757273;
    public static final int close_image = 2131755516;
    public static final int commentLayout = 2131755490;
    public static final int constellationLay = 2131755574;
    public static final int content = 2131755501;
    public static final int contentTextView = 2131755893;
    public static final int contentTitleTextView = 2131757053;
    public static final int contextTextView = 2131756125;
    public static final int continueLayout = 2131758589;
    public static final int correctPercentTextView = 2131758583;
    public static final int date = 2131756150;
    public static final int defeatTextView = 2131758593;
    public static final int describeLay = 2131757219;
    public static final int descriptionLay = 2131755580;
    public static final int descriptionTextView = 2131755582;
    public static final int detailTextView = 2131757054;
    public static final int detect_image = 2131756677;
    public static final int detect_loading_image = 2131756676;
    public static final int detect_marks = 2131756678;
    public static final int detect_viewpager = 2131756679;
    public static final int download_image = 2131755519;
    public static final int dynamicDescribe = 2131757220;
    public static final int dynamicLay = 2131757221;
    public static final int emptyMsgTextView = 2131755810;
    public static final int firstImage = 2131755504;
    public static final int flowLayout = 2131755508;
    public static final int followImage = 2131755589;
    public static final int followImageLay = 2131757768;
    public static final int followedImage = 2131755590;
    public static final int fullText = 2131757223;
    public static final int goodsImageView = 2131758176;
    public static final int goodsName = 2131757392;
    public static final int goodsPrice = 2131756132;
    public static final int goodsSource = 2131757393;
    public static final int goodsTitleTextView = 2131758178;
    public static final int gradientImage = 2131755584;
    public static final int gridRecycler = 2131755507;
    public static final int heightLay = 2131755576;
    public static final int homeAdLay = 2131757271;
    public static final int homeSearch = 2131757264;
    public static final int homeTopRecycler = 2131757269;
    public static final int homeTopicImage = 2131757278;
    public static final int homeTopicTitle = 2131757279;
    public static final int hotCount = 2131757228;
    public static final int hotFlag = 2131757227;
    public static final int hotLinkLay = 2131757289;
    public static final int iconCategoryLay = 2131755566;
    public static final int iconImage = 2131757769;
    public static final int identity = 2131755500;
    public static final int imageCount = 2131757226;
    public static final int imageLay = 2131757224;
    public static final int imageLayout = 2131755502;
    public static final int imageView = 2131755347;
    public static final int inaccuratePercentTextView = 2131758584;
    public static final int indicator = 2131756256;
    public static final int joinCountTextView = 2131756557;
    public static final int leftImageView = 2131758596;
    public static final int leftLayout = 2131757057;
    public static final int leftOptionsItemLayout = 2131758595;
    public static final int leftSelectIconImageView = 2131758598;
    public static final int leftTextView = 2131758597;
    public static final int like = 2131757245;
    public static final int likeImageView = 2131755487;
    public static final int likeLayout = 2131757244;
    public static final int line = 2131755188;
    public static final int lineView = 2131757084;
    public static final int location = 2131756155;
    public static final int locationLay = 2131755578;
    public static final int marginTopLayout = 2131757083;
    public static final int marketSearch = 2131757291;
    public static final int marketUserInfoLayout = 2131757292;
    public static final int moreArticleTextView = 2131758582;
    public static final int moreChannel = 2131756694;
    public static final int moreLayout = 2131758594;
    public static final int moreLink = 2131757242;
    public static final int moreText = 2131757260;
    public static final int moreTitle = 2131757286;
    public static final int moreTitleTextView = 2131756137;
    public static final int multiImageLay = 2131755503;
    public static final int multipleImage = 2131757243;
    public static final int name = 2131755497;
    public static final int nameLay = 2131755564;
    public static final int nameTextView = 2131755565;
    public static final int navibarBg = 2131757765;
    public static final int navibarView = 2131756692;
    /**
     * navibar_view (2131755319) is a different id from navibarView (2131756692). A view looked up
     * by one name will not match the other.
     */
    public static final int navibar_view = 2131755319;
    public static final int nextButton = 2131757031;
    public static final int notificationLayout = 2131757272;
    public static final int optionsItemLayout = 2131758603;
    public static final int optionsLayout = 2131758586;
    public static final int originalArticleLayout = 2131757972;
    public static final int originalPrice = 2131757241;
    public static final int page_txt = 2131755524;
    public static final int pagerIndicator = 2131757030;
    public static final int playTimeTextView1 = 2131757059;
    public static final int playTimeTextView2 = 2131757065;
    public static final int practiceCountTextView = 2131758590;
    public static final int preLoading = 2131755320;
    public static final int preLoadingView = 2131758653;
    public static final int previewDataView = 2131757773;
    public static final int previewHourView = 2131757774;
    public static final int previewLay = 2131757772;
    public static final int previewMinuteView = 2131757775;
    public static final int price = 2131755661;
    public static final int priceTextView = 2131758177;
    public static final int progressBar = 2131757970;
    public static final int ptrFrameLayout = 2131756693;
    public static final int publishTime = 2131755499;
    /**
     * The three recognition_below ids run first, second, third as 2131756688, 2131756689 and
     * 2131756690.
     */
    public static final int recognition_below_first = 2131756688;
    public static final int recognition_below_second = 2131756689;
    public static final int recognition_below_third = 2131756690;
    public static final int recognition_layout = 2131756683;
    public static final int recognition_line = 2131756686;
    public static final int recognition_loading = 2131756691;
    public static final int recognition_loading_lay = 2131756684;
    public static final int recyclerView = 2131755043;
    public static final int reload = 2131756523;
    public static final int requestBad = 2131755322;
    public static final int upload_error_lay = 2131756098;
    /**
     * The four upload images have consecutive ids, 2131756911 to 2131756914. Each image's lay and
     * mask form a pair after them: upload_img1_lay is 2131756926 and upload_img1_mask is
     * 2131756927, up to upload_img4_lay 2131756932 and upload_img4_mask 2131756933.
     */
    public static final int upload_img1 = 2131756911;
    public static final int upload_img1_lay = 2131756926;
    public static final int upload_img1_mask = 2131756927;
    public static final int upload_img2 = 2131756912;
    public static final int upload_img2_lay = 2131756928;
    public static final int upload_img2_mask = 2131756929;
    public static final int upload_img3 = 2131756913;
    public static final int upload_img3_lay = 2131756930;
    public static final int upload_img3_mask = 2131756931;
    public static final int upload_img4 = 2131756914;
    public static final int upload_img4_lay = 2131756932;
    public static final int upload_img4_mask = 2131756933;
    public static final int upload_img_lay = 2131756910;
    public static final int upload_progress = 2131756093;
    public static final int upload_progress_tips = 2131756092;
    public static final int upload_retry = 2131756100;
    public static final int usable_text_view = 2131755811;
    public static final int useLogo = 2131755120;
    /**
     * The user and user_lay pairs step by 3. user_lay1 is 2131758309 and user1 is 2131758310.
     * user_lay2 and user2 are 312 and 313. user_lay3 and user3 are 315 and 316.
     */
    public static final int user1 = 2131758310;
    public static final int user2 = 2131758313;
    public static final int user3 = 2131758316;
    public static final int userAvatar = 2131756159;
    public static final int userName = 2131756160;
    public static final int userNickName = 2131756218;
    public static final int user_avatar = 2131755684;
    public static final int user_avatar_lay = 2131755758;
    public static final int user_des = 2131758261;
    public static final int user_des_lay = 2131758415;
    public static final int user_des_tv = 2131758416;
    public static final int user_img_bg = 2131757033;
    public static final int user_info_lay = 2131755825;
    public static final int user_info_time_lay = 2131756217;
    public static final int user_lay = 2131757251;
    /**
     * Each user_layN value is one less than the matching userN value, for example 2131758312 and
     * 2131758313.
     */
    public static final int user_lay1 = 2131758309;
    public static final int user_lay2 = 2131758312;
    public static final int user_lay3 = 2131758315;
    public static final int user_lay_line = 2131758420;
    public static final int user_location = 2131757034;
    public static final int user_mark = 2131757313;
    public static final int user_mark_icon = 2131757314;
    public static final int user_name = 2131755686;
    public static final int user_name_lay = 2131756589;
    public static final int user_name_text_view = 2131755829;
    public static final int user_other_info = 2131757209;
    public static final int user_price_lay = 2131756831;
    public static final int user_rate = 2131758419;
    public static final int user_recommend_lay = 2131755683;
    public static final int user_sign = 2131757035;
    public static final int user_signature = 2131756591;
    public static final int user_sku_bottom = 2131755714;
    public static final int user_sku_list = 2131755725;
    public static final int user_sku_top = 2131755715;
    public static final int user_tag = 2131757312;
    public static final int user_tag_lay = 2131757838;
    public static final int user_talent = 2131756590;
    public static final int username_arrow = 2131757657;
    public static final int usrAuthCode = 2131756379;
    public static final int usrName = 2131757434;
    public static final int usrPwd = 2131756381;
    public static final int versionName = 2131755296;
    public static final int version_detail_txt = 2131758657;
    public static final int version_title_txt = 2131758656;
    public static final int vertical = 2131755144;
    public static final int vertical_share_lay = 2131758362;
    public static final int videoDurationTextView = 2131757121;
    public static final int videoPlayerLayout = 2131756561;
    public static final int videoPlayerRootLayout = 2131758675;
    public static final int video_duration_txt = 2131755655;
    public static final int video_image = 2131755652;
    public static final int video_image_lay = 2131755651;
    public static final int video_item_player = 2131757497;
    public static final int video_recommend_column = 2131758329;
    public static final int video_recommend_title = 2131758328;
    public static final int video_root_layout = 2131758327;
    public static final int video_title_txt = 2131755653;
    public static final int viewEnd = 2131755225;
    /**
     * viewPager (2131757029) and view_pager (2131758470) are separate ids, as are viewPager and
     * detect_viewpager (2131756679).
     */
    public static final int viewPager = 2131757029;
    public static final int viewStart = 2131755226;
    public static final int view_gap = 2131756253;
    public static final int view_line = 2131757322;
    public static final int view_loginway = 2131755349;
    public static final int view_offset_helper = 2131755068;
    public static final int view_orders = 2131758028;
    public static final int view_pager = 2131758470;
    public static final int view_personal_head = 2131755354;
    public static final int view_personal_title = 2131755355;
    public static final int view_search_recommend = 2131758223;
    public static final int view_section_header = 2131758704;
    public static final int view_section_header_subtitle = 2131758706;
    public static final int view_section_header_title = 2131758705;
    /**
     * These six have consecutive values from 2131756429 to 2131756434. In that numeric order they
     * are viewfi, viewse, viewth, viewfour, viewfive, viewsix. That is not the order in which they
     * appear here, because the names are sorted by character code.
     */
    public static final int viewfi = 2131756429;
    public static final int viewfive = 2131756433;
    public static final int viewfour = 2131756432;
    public static final int viewse = 2131756430;
    public static final int viewsix = 2131756434;
    public static final int viewth = 2131756431;
    public static final int visible = 2131755177;
    public static final int volumeImageView = 2131758693;
    public static final int volume_progressbar = 2131758692;
    /**
     * The vote ids fill the range 2131757229 to 2131757240 in this order: vote, voteTopLine,
     * voteType, voteTitle, voteContent, voteBottomLine, sendVote, voteNumber, voteItemTitle,
     * voteRate, voteCount, voteProgressBar. sendVote (235) is the one set in the static block
     * below, so that range draws on both parts of the class.
     */
    public static final int vote = 2131757229;
    public static final int voteBottomLine = 2131757234;
    public static final int voteContent = 2131757233;
    public static final int voteCount = 2131757239;
    public static final int voteItemTitle = 2131757237;
    public static final int voteNumber = 2131757236;
    public static final int voteProgressBar = 2131757240;
    public static final int voteRate = 2131757238;
    public static final int voteTitle = 2131757232;
    public static final int voteType = 2131757231;
    public static final int voteTopLine = 2131757230;
    public static final int vote_item = 2131758734;
    public static final int vote_items_lay = 2131758740;
    public static final int vote_line = 2131758738;
    public static final int vote_name = 2131758737;
    public static final int vote_progress = 2131758736;
    public static final int vote_result = 2131758742;
    public static final int vote_select = 2131758735;
    public static final int vote_title = 2131758739;
    public static final int vote_view = 2131755680;
    public static final int warning_frame = 2131757396;
    public static final int weChat = 2131758687;
    public static final int weak_brand_lay = 2131756875;
    public static final int wear_tips = 2131758784;
    public static final int weather = 2131758773;
    public static final int weather_icon = 2131756151;
    /**
     * web, webView and webview are three distinct ids: 2131756146, 2131757969 and 2131755069.
     */
    public static final int web = 2131756146;
    public static final int webView = 2131757969;
    /**
     * webview, webview_blank and webviewload_monitor_cancel_point are separate entries. webview is
     * 2131755069 and the monitor point is 2131755070.
     */
    public static final int webview = 2131755069;
    public static final int webview_blank = 2131755474;
    public static final int webview_help = 2131757049;
    public static final int webviewload_monitor_cancel_point = 2131755070;
    public static final int week_hot = 2131756167;
    public static final int weight_lay = 2131755878;
    public static final int weight_lay_divider = 2131758144;
    public static final int weight_select = 2131755430;
    public static final int weight_txt = 2131758121;
    public static final int weixinButton = 2131755071;
    public static final int weixin_txt = 2131758133;
    public static final int welfare_title = 2131757669;
    public static final int what_to_wear = 2131758762;
    public static final int what_to_wear_description = 2131758766;
    public static final int what_to_wear_drawerlayout = 2131758780;
    public static final int what_to_wear_img = 2131758763;
    public static final int what_to_wear_suit_description = 2131758768;
    public static final int what_to_wear_tired = 2131758772;
    public static final int wheel_lay = 2131757426;
    public static final int winningStreakTextView = 2131758592;
    public static final int withText = 2131755176;
    public static final int withdrawView = 2131757222;
    public static final int work_content = 2131757504;
    public static final int work_create_bg_lay = 2131755412;
    public static final int work_create_tips_lay = 2131755425;
    public static final int work_image = 2131756104;
    public static final int work_image_lay = 2131756102;
    public static final int work_lay = 2131755414;
    public static final int work_line = 2131757615;
    public static final int work_mark_lay = 2131757257;
    public static final int wrap = 2131755093;
    public static final int wrap_content = 2131755132;
    public static final int x_waterfall = 2131758743;
    public static final int yes = 2131755228;
    public static final int zhuan_shu_ding_zhi = 2131755927;
    public static final int zoomin = 2131755170;
    public static final int zoomout = 2131755171;

    static {
        // These ids are assigned when the class initializes rather than by constant initializers,
        // so they are not compile-time constants. Java does not inline them into other classes,
        // and they cannot be used as switch case labels. By name they continue the sorted order of
        // the constants above: requestBadLay follows requestBad and topicTitleLay precedes
        // upload_error_lay. Their values share the same numeric space, since requestBadLay
        // (2131755321) sits between preLoading (2131755320) and requestBad (2131755322). Any id
        // added on either side must differ from every value in both.
        requestBadLay = 2131755321;
        resetLayout = 2131756126;
        rightButton2 = 2131758624;
        rightImageView = 2131755512;
        rightLayout = 2131757063;
        rightOptionsItemLayout = 2131758599;
        rightSelectIconImageView = 2131758601;
        rightTextView = 2131758600;
        right_arrow = 2131755783;
        rl_body = 2131758166;
        rootLay = 2131757218;
        rootView = 2131756538;
        sameGoodsRecycler = 2131755509;
        scoreContentTextView = 2131757056;
        scrollRecyclerView = 2131757290;
        scrollView = 2131755251;
        searchImage = 2131757771;
        secondImage = 2131755505;
        selectIconImageView = 2131758604;
        sendVote = 2131757235;
        shadowLayout = 2131755992;
        // share (2131756202), shareLay (2131757225), shareLayout (2131757247) and shareTextView
        // (2131758602) are four different ids.
        share = 2131756202;
        shareLay = 2131757225;
        shareLayout = 2131757247;
        shareTextView = 2131758602;
        showMoreImageView = 2131758651;
        slideTabLayout = 2131756696;
        softToggleButton = 2131758643;
        source = 2131757249;
        sourceLayout = 2131757248;
        sticky_layout_indicator = 2131755051;
        sticky_layout_top_view = 2131755053;
        sticky_layout_viewpager = 2131755054;
        sticky_nav_layout = 2131755055;
        subColumnTextView1 = 2131757062;
        subColumnTextView2 = 2131757068;
        subTitleTextView = 2131757050;
        subTitleTextView1 = 2131757061;
        subTitleTextView2 = 2131757067;
        suitImageView = 2131756128;
        suitRecyclerView = 2131757051;
        suitTestImageView = 2131758585;
        switchGroupLay = 2131756156;
        switchImage = 2131756157;
        switchImageView = 2131756681;
        tagImageView = 2131758179;
        tagName = 2131757259;
        tagRecyclerView = 2131757052;
        tagTextView = 2131758180;
        temperature = 2131756152;
        textView = 2131755340;
        thirdImage = 2131755506;
        time = 2131755617;
        tipInfoLayout = 2131758587;
        tipsContentTextView = 2131758588;
        // title, titleLay, titleLayout and titleTextView are distinct values: 2131755245,
        // 2131756154, 2131756136 and 2131756124.
        title = 2131755245;
        titleLay = 2131756154;
        titleLayout = 2131756136;
        titleTextView = 2131756124;
        titleTextView1 = 2131757060;
        titleTextView2 = 2131757066;
        toggleButton = 2131755498;
        topImageView = 2131757275;
        top_layout = 2131756680;
        topicBottomShadow = 2131757270;
        // topicCollectLay, topicCollect and topicCollectTips run consecutively as 2131758644,
        // 2131758645 and 2131758646.
        topicCollect = 2131758645;
        topicCollectLay = 2131758644;
        topicCollectTips = 2131758646;
        topicInfoLayout = 2131758648;
        topicInfoPlaceHolder = 2131758642;
        topicTitle = 2131757266;
        topicTitleLay = 2131757265;
    }
}
