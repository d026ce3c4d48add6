/*
 * Gives each style name a fixed int through public static final fields, 458 in all, so other code
 * can name a style by a compile-time constant rather than by its text. Nothing here reads or
 * changes state: every field gets its value in its declaration, the class is final, and its empty
 * constructor makes an instance that holds no data of its own. Each initializer is a constant
 * expression, so javac copies the value into every class that reads the field. A value changed
 * here therefore reaches callers only after they are recompiled as well.
 */
package com.dralalio.app.android;

/**
 * Fields are declared in ASCII order of their names, not in order of their values. Every
 * capitalised name comes before every lowercase one, and an underscore sorts after all letters. So
 * code or tooling that walks the declarations cannot assume the values rise from one field to the
 * next.
 */
public final class R$style
{
  /**
   * The run that begins here rises by one per field, 2131361954, 2131361955, 2131361956 and so on,
   * up to the two Base_DialogWindowTitle entries below, where name order and value order first
   * part.
   */
  public static final int AlertDialog_AppCompat = 2131361954;
  public static final int AlertDialog_AppCompat_Light = 2131361955;
  public static final int AnimBottom = 2131361956;
  public static final int AnimRight = 2131361957;
  public static final int AnimTop = 2131361958;
  public static final int AnimTop2 = 2131361959;
  public static final int Animation_AppCompat_Dialog = 2131361960;
  public static final int Animation_AppCompat_DropDownUp = 2131361961;
  public static final int Animation_Design_BottomSheetDialog = 2131361962;
  public static final int AppStartCountDownRed = 2131361963;
  public static final int AppStartCountDownWhite = 2131361964;
  public static final int AppTheme = 2131361965;
  public static final int AppThemeDialog_Transparent = 2131361966;
  public static final int Base_AlertDialog_AppCompat = 2131361967;
  public static final int Base_AlertDialog_AppCompat_Light = 2131361968;
  public static final int Base_Animation_AppCompat_Dialog = 2131361969;
  public static final int Base_Animation_AppCompat_DropDownUp = 2131361970;
  public static final int Base_CardView = 2131361971;
  /**
   * Holds 2131361973 but is declared before the field holding 2131361972. In ASCII 'B' (66) sorts
   * before '_' (95), so TitleBackground_ precedes Title_ by name even though its value is one
   * higher.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2131361973;
  public static final int Base_DialogWindowTitle_AppCompat = 2131361972;
  /**
   * A second range opens here at 2131361856, more than a hundred below the field above. Most of
   * the Base_TextAppearance names take 2131361856 upward in name order. The Button and Inverse
   * entries interleaved among them draw on lower values, and a few draw on values in the
   * 2131361940s and 2131361970s.
   */
  public static final int Base_TextAppearance_AppCompat = 2131361856;
  public static final int Base_TextAppearance_AppCompat_Body1 = 2131361857;
  public static final int Base_TextAppearance_AppCompat_Body2 = 2131361858;
  /**
   * Holds 2131361832, well below its neighbours 2131361858 and 2131361859. It falls in the low
   * block shared with the Base_Widget AutoCompleteTextView and EditText entries at 2131361830 and
   * 2131361831 and the Platform_V14 entries at 2131361833 and 2131361834.
   */
  public static final int Base_TextAppearance_AppCompat_Button = 2131361832;
  public static final int Base_TextAppearance_AppCompat_Caption = 2131361859;
  public static final int Base_TextAppearance_AppCompat_Display1 = 2131361860;
  public static final int Base_TextAppearance_AppCompat_Display2 = 2131361861;
  public static final int Base_TextAppearance_AppCompat_Display3 = 2131361862;
  public static final int Base_TextAppearance_AppCompat_Display4 = 2131361863;
  public static final int Base_TextAppearance_AppCompat_Headline = 2131361864;
  /**
   * The six Inverse entries of this group take 2131361804 through 2131361809, one each in name
   * order, while the plain entries around them go on counting up from 2131361865.
   */
  public static final int Base_TextAppearance_AppCompat_Inverse = 2131361804;
  public static final int Base_TextAppearance_AppCompat_Large = 2131361865;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131361805;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361866;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361867;
  public static final int Base_TextAppearance_AppCompat_Medium = 2131361868;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361806;
  public static final int Base_TextAppearance_AppCompat_Menu = 2131361869;
  /**
   * SearchResult takes 2131361974, next to the DropDownItem and ExpandedMenu_Item entries at
   * 2131361975 and 2131361976. Its own Subtitle and Title children take 2131361870 and 2131361871
   * from the main run.
   */
  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131361974;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131361870;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131361871;
  public static final int Base_TextAppearance_AppCompat_Small = 2131361872;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131361807;
  public static final int Base_TextAppearance_AppCompat_Subhead = 2131361873;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131361808;
  public static final int Base_TextAppearance_AppCompat_Title = 2131361874;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131361809;
  /**
   * ActionBar_Menu and Button_Inverse take 2131361942 and 2131361943. Button_Borderless_Colored
   * and Button_Colored take 2131361950 and 2131361951. Everything else in this Widget group
   * follows the 2131361875 to 2131361888 run.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361942;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361875;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361876;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361877;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361878;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361879;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361880;
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131361881;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131361950;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131361951;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131361943;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131361975;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131361882;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361883;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361884;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131361885;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131361886;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361976;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131361887;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131361888;
  /**
   * The five ThemeOverlay names without Dialog take 2131361981 through 2131361985. The two Dialog
   * variants hold 2131361816 and 2131361817 instead, so the five are not adjacent in value to the
   * pair declared between them.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2131361981;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131361982;
  public static final int Base_ThemeOverlay_AppCompat_Dark = 2131361983;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361984;
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131361816;
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131361817;
  public static final int Base_ThemeOverlay_AppCompat_Light = 2131361985;
  /**
   * The Base_Theme entries spread over four ranges. Plain and Light take 2131361889 and
   * 2131361890, the Dialog family takes 2131361810 to 2131361815, and DialogWhenLarge takes
   * 2131361794 and 2131361795. CompactMenu, FixedSize and DarkActionBar take values between
   * 2131361977 and 2131361980.
   */
  public static final int Base_Theme_AppCompat = 2131361889;
  public static final int Base_Theme_AppCompat_CompactMenu = 2131361977;
  public static final int Base_Theme_AppCompat_Dialog = 2131361810;
  /**
   * DialogWhenLarge is declared between Dialog and Dialog_Alert because 'W' sorts before '_', and
   * that changes nothing about its value, 2131361794.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131361794;
  public static final int Base_Theme_AppCompat_Dialog_Alert = 2131361811;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131361978;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131361812;
  public static final int Base_Theme_AppCompat_Light = 2131361890;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131361979;
  public static final int Base_Theme_AppCompat_Light_Dialog = 2131361813;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131361795;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131361814;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131361980;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131361815;
  /**
   * The V11 entries hold 2131361818 to 2131361820. ThemeOverlay is declared first but holds the
   * highest of the three, since ThemeOverlay sorts before Theme_ by name.
   */
  public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2131361820;
  public static final int Base_V11_Theme_AppCompat_Dialog = 2131361818;
  public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131361819;
  /**
   * The two V12 entries take 2131361828 and 2131361829, right below the unversioned
   * AutoCompleteTextView and EditText fields at 2131361830 and 2131361831.
   */
  public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131361828;
  public static final int Base_V12_Widget_AppCompat_EditText = 2131361829;
  /**
   * First of the five V21 fields, yet it holds the largest of their values, 2131361895. The four
   * Theme_ fields after it take 2131361891 to 2131361894 in declaration order.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131361895;
  public static final int Base_V21_Theme_AppCompat = 2131361891;
  public static final int Base_V21_Theme_AppCompat_Dialog = 2131361892;
  public static final int Base_V21_Theme_AppCompat_Light = 2131361893;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131361894;
  /**
   * The V22 pair takes 2131361940 and 2131361941 and the V23 pair takes 2131361944 and 2131361945.
   * The two values between them belong to fields in the Base_TextAppearance group above.
   */
  public static final int Base_V22_Theme_AppCompat = 2131361940;
  public static final int Base_V22_Theme_AppCompat_Light = 2131361941;
  public static final int Base_V23_Theme_AppCompat = 2131361944;
  public static final int Base_V23_Theme_AppCompat_Light = 2131361945;
  /**
   * The V7 block repeats the V21 pattern. ThemeOverlay_AppCompat_Dialog holds 2131361990, the four
   * Theme_ fields after it hold 2131361986 to 2131361989, and the two widget fields hold
   * 2131361991 and 2131361992.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131361990;
  public static final int Base_V7_Theme_AppCompat = 2131361986;
  public static final int Base_V7_Theme_AppCompat_Dialog = 2131361987;
  public static final int Base_V7_Theme_AppCompat_Light = 2131361988;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131361989;
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131361991;
  public static final int Base_V7_Widget_AppCompat_EditText = 2131361992;
  /**
   * From here the Base_Widget names alternate between two runs. One starts at 2131361993 and
   * reaches 2131362012 on Base_Widget_Design_TabLayout. The other runs from 2131361896 to
   * 2131361925. Each field's value comes from its own declaration, not from its position.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2131361993;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131361994;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131361995;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131361896;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131361897;
  public static final int Base_Widget_AppCompat_ActionButton = 2131361898;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131361899;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131361900;
  public static final int Base_Widget_AppCompat_ActionMode = 2131361996;
  public static final int Base_Widget_AppCompat_ActivityChooserView = 2131361997;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131361830;
  public static final int Base_Widget_AppCompat_Button = 2131361901;
  /**
   * ButtonBar (2131361905) is declared after the Button_ entries but sits between Button_Small
   * (2131361904) and the CheckBox entry (2131361906) in value, because 'B' sorts before '_'.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 2131361905;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131361999;
  public static final int Base_Widget_AppCompat_Button_Borderless = 2131361902;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131361903;
  /**
   * Button_ButtonBar_AlertDialog holds 2131361998 and ButtonBar_AlertDialog, declared above it,
   * holds 2131361999, another case where name order reverses value order.
   */
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131361998;
  public static final int Base_Widget_AppCompat_Button_Colored = 2131361946;
  public static final int Base_Widget_AppCompat_Button_Small = 2131361904;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131361906;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131361907;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131362000;
  /**
   * Holds 2131361792, the smallest value in the class. Widget_Design_TabLayout holds the next one,
   * 2131361793.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131361792;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131362001;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131361908;
  public static final int Base_Widget_AppCompat_EditText = 2131361831;
  public static final int Base_Widget_AppCompat_ImageButton = 2131361909;
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2131362002;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131362003;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131362004;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131361910;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361911;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131361912;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131361913;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131361914;
  public static final int Base_Widget_AppCompat_ListMenuView = 2131362005;
  public static final int Base_Widget_AppCompat_ListPopupWindow = 2131361915;
  public static final int Base_Widget_AppCompat_ListView = 2131361916;
  public static final int Base_Widget_AppCompat_ListView_DropDown = 2131361917;
  public static final int Base_Widget_AppCompat_ListView_Menu = 2131361918;
  public static final int Base_Widget_AppCompat_PopupMenu = 2131361919;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361920;
  public static final int Base_Widget_AppCompat_PopupWindow = 2131362006;
  /**
   * The two ProgressBar entries take 2131361821 and 2131361822 from the low block, while the
   * RatingBar entries below take 2131361921, 2131361947 and 2131361948.
   */
  public static final int Base_Widget_AppCompat_ProgressBar = 2131361821;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361822;
  public static final int Base_Widget_AppCompat_RatingBar = 2131361921;
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131361947;
  public static final int Base_Widget_AppCompat_RatingBar_Small = 2131361948;
  public static final int Base_Widget_AppCompat_SearchView = 2131362007;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131362008;
  public static final int Base_Widget_AppCompat_SeekBar = 2131361922;
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131362009;
  public static final int Base_Widget_AppCompat_Spinner = 2131361923;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361796;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361924;
  public static final int Base_Widget_AppCompat_Toolbar = 2131362010;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361925;
  public static final int Base_Widget_Design_AppBarLayout = 2131362011;
  public static final int Base_Widget_Design_TabLayout = 2131362012;
  /**
   * From here through PermissionDialog each field takes the next value from 2131362013 to
   * 2131362041, 29 values in all. The one exception is CardView, which holds 2131361949.
   */
  public static final int CMBAnimBottom = 2131362013;
  public static final int CYZSTranslucentWithoutAnimTheme = 2131362014;
  /**
   * Holds 2131361949, which falls between Base_Widget_AppCompat_RatingBar_Small at 2131361948 and
   * the Base_TextAppearance Borderless_Colored entry at 2131361950. So inserting a name here does
   * not free or shift any value.
   */
  public static final int CardView = 2131361949;
  public static final int CardView_Dark = 2131362015;
  public static final int CardView_Light = 2131362016;
  public static final int ChooserBtnDefaultStyle = 2131362017;
  public static final int CmbDialogStyle = 2131362018;
  public static final int CmbDialogStyleBottom = 2131362019;
  public static final int CmbDialogStyleBottomDark = 2131362020;
  public static final int DefaultBackground = 2131362021;
  public static final int DefaultListViewStyle = 2131362022;
  public static final int DefaultTransparentBackground = 2131362023;
  public static final int DropDownCategoryListView = 2131362024;
  public static final int DropDownListView = 2131362025;
  public static final int FollowBack = 2131362026;
  public static final int FollowFront = 2131362027;
  public static final int FriendlyAppStyle = 2131362028;
  public static final int MoodChooserTheme = 2131362029;
  public static final int MyDialogDimStyle = 2131362030;
  public static final int MyDialogStyle = 2131362031;
  public static final int MyDialogStyleBottom = 2131362032;
  public static final int MyDialogStyleNoDimBG = 2131362033;
  public static final int MyDialogStyleRight = 2131362034;
  public static final int MyDialogStyleTop = 2131362035;
  public static final int MyInfoSettingDividingLineStyle = 2131362036;
  public static final int MyRatingBar = 2131362037;
  public static final int MyRedSmallRatingBar = 2131362038;
  public static final int MyShareDialogStyleBottom = 2131362039;
  public static final int MySmallRatingBar = 2131362040;
  public static final int PermissionDialog = 2131362041;
  /**
   * The Platform names spread over five spots. The unversioned pair and V11 hold 2131361823 to
   * 2131361826, and Spinner holds 2131361827. V14 holds 2131361833 and 2131361834, the
   * ThemeOverlay and V21 entries 2131361926 to 2131361930, and V25 2131361952 and 2131361953.
   */
  public static final int Platform_AppCompat = 2131361823;
  public static final int Platform_AppCompat_Light = 2131361824;
  public static final int Platform_ThemeOverlay_AppCompat = 2131361926;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131361927;
  public static final int Platform_ThemeOverlay_AppCompat_Light = 2131361928;
  public static final int Platform_V11_AppCompat = 2131361825;
  public static final int Platform_V11_AppCompat_Light = 2131361826;
  public static final int Platform_V14_AppCompat = 2131361833;
  public static final int Platform_V14_AppCompat_Light = 2131361834;
  public static final int Platform_V21_AppCompat = 2131361929;
  public static final int Platform_V21_AppCompat_Light = 2131361930;
  public static final int Platform_V25_AppCompat = 2131361952;
  public static final int Platform_V25_AppCompat_Light = 2131361953;
  public static final int Platform_Widget_AppCompat_Spinner = 2131361827;
  /**
   * PopupWindowFromUpToDown and PublishTextSubStyle take 2131362042 and 2131362043, going on from
   * where PermissionDialog stopped. ShareStyleTop and ShopkeeperCouponDialog go on with 2131362044
   * and 2131362045 after the Rtl entries.
   */
  public static final int PopupWindowFromUpToDown = 2131362042;
  public static final int PublishTextSubStyle = 2131362043;
  /**
   * The twelve RtlOverlay fields and the two RtlUnderlay fields share 2131361842 through
   * 2131361855, so each Rtl name has a value below 2131361856, where the Base_TextAppearance run
   * begins.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131361842;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361843;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361844;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361845;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361846;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361847;
  /**
   * SearchView_MagIcon holds 2131361853 but is declared before the Search_DropDown entries at
   * 2131361848 to 2131361852, because 'V' sorts before '_'.
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361853;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361848;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361849;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361850;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361851;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361852;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361854;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361855;
  public static final int ShareStyleTop = 2131362044;
  public static final int ShopkeeperCouponDialog = 2131362045;
  /**
   * The TextAppearance_AppCompat names mostly take 2131362046 upward. The Notification entries are
   * the exception: Notification and Notification_Title take 2131361835 and 2131361836, Info,
   * Media, Time and Title_Media take 2131361931 to 2131361936, and only the two Line2 entries stay
   * in the main run.
   */
  public static final int TextAppearance_AppCompat = 2131362046;
  public static final int TextAppearance_AppCompat_Body1 = 2131362047;
  public static final int TextAppearance_AppCompat_Body2 = 2131362048;
  public static final int TextAppearance_AppCompat_Button = 2131362049;
  public static final int TextAppearance_AppCompat_Caption = 2131362050;
  public static final int TextAppearance_AppCompat_Display1 = 2131362051;
  public static final int TextAppearance_AppCompat_Display2 = 2131362052;
  public static final int TextAppearance_AppCompat_Display3 = 2131362053;
  public static final int TextAppearance_AppCompat_Display4 = 2131362054;
  public static final int TextAppearance_AppCompat_Headline = 2131362055;
  public static final int TextAppearance_AppCompat_Inverse = 2131362056;
  public static final int TextAppearance_AppCompat_Large = 2131362057;
  public static final int TextAppearance_AppCompat_Large_Inverse = 2131362058;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362059;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362060;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362061;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362062;
  public static final int TextAppearance_AppCompat_Medium = 2131362063;
  public static final int TextAppearance_AppCompat_Medium_Inverse = 2131362064;
  public static final int TextAppearance_AppCompat_Menu = 2131362065;
  public static final int TextAppearance_AppCompat_Notification = 2131361835;
  public static final int TextAppearance_AppCompat_Notification_Info = 2131361931;
  public static final int TextAppearance_AppCompat_Notification_Info_Media = 2131361932;
  /**
   * The Line2 pair holds 2131362066 and 2131362067, so the main run resumes here after the
   * Notification entries above it broke away to lower values.
   */
  public static final int TextAppearance_AppCompat_Notification_Line2 = 2131362066;
  public static final int TextAppearance_AppCompat_Notification_Line2_Media = 2131362067;
  public static final int TextAppearance_AppCompat_Notification_Media = 2131361933;
  public static final int TextAppearance_AppCompat_Notification_Time = 2131361934;
  public static final int TextAppearance_AppCompat_Notification_Time_Media = 2131361935;
  public static final int TextAppearance_AppCompat_Notification_Title = 2131361836;
  public static final int TextAppearance_AppCompat_Notification_Title_Media = 2131361936;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362068;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131362069;
  public static final int TextAppearance_AppCompat_Small = 2131362070;
  public static final int TextAppearance_AppCompat_Small_Inverse = 2131362071;
  public static final int TextAppearance_AppCompat_Subhead = 2131362072;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131362073;
  public static final int TextAppearance_AppCompat_Title = 2131362074;
  public static final int TextAppearance_AppCompat_Title_Inverse = 2131362075;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362076;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362077;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362078;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362079;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362080;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362081;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362082;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362083;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362084;
  public static final int TextAppearance_AppCompat_Widget_Button = 2131362085;
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131362086;
  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131362087;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362088;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131362089;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131362090;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362091;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362092;
  public static final int TextAppearance_AppCompat_Widget_Switch = 2131362093;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362094;
  /**
   * The Design entries go on in the main run, 2131362095 to 2131362101, with no entry taken from
   * another range.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131362095;
  public static final int TextAppearance_Design_Counter = 2131362096;
  public static final int TextAppearance_Design_Counter_Overflow = 2131362097;
  public static final int TextAppearance_Design_Error = 2131362098;
  public static final int TextAppearance_Design_Hint = 2131362099;
  public static final int TextAppearance_Design_Snackbar_Message = 2131362100;
  public static final int TextAppearance_Design_Tab = 2131362101;
  /**
   * The five StatusBar entries hold 2131361837 to 2131361841, straight after
   * TextAppearance_AppCompat_Notification_Title at 2131361836.
   */
  public static final int TextAppearance_StatusBar_EventContent = 2131361837;
  public static final int TextAppearance_StatusBar_EventContent_Info = 2131361838;
  public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361839;
  public static final int TextAppearance_StatusBar_EventContent_Time = 2131361840;
  public static final int TextAppearance_StatusBar_EventContent_Title = 2131361841;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362102;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362103;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362104;
  /**
   * ThemeOverlay_AppCompat entries hold 2131362126 to 2131362132, higher than every Theme_ field
   * below (2131362105 to 2131362125), although they are declared first.
   */
  public static final int ThemeOverlay_AppCompat = 2131362126;
  public static final int ThemeOverlay_AppCompat_ActionBar = 2131362127;
  public static final int ThemeOverlay_AppCompat_Dark = 2131362128;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362129;
  public static final int ThemeOverlay_AppCompat_Dialog = 2131362130;
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131362131;
  public static final int ThemeOverlay_AppCompat_Light = 2131362132;
  public static final int Theme_AppCompat = 2131362105;
  public static final int Theme_AppCompat_CompactMenu = 2131362106;
  /**
   * The seven DayNight entries take 2131361797 to 2131361803, far below the other Theme_AppCompat
   * values. DialogWhenLarge (2131361802) is declared before Dialog_Alert (2131361800) and
   * Dialog_MinWidth (2131361801), so its value is out of step with its position.
   */
  public static final int Theme_AppCompat_DayNight = 2131361797;
  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131361798;
  public static final int Theme_AppCompat_DayNight_Dialog = 2131361799;
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131361802;
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131361800;
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131361801;
  public static final int Theme_AppCompat_DayNight_NoActionBar = 2131361803;
  public static final int Theme_AppCompat_Dialog = 2131362107;
  /**
   * Holds 2131362110 while Dialog_Alert and Dialog_MinWidth below it hold 2131362108 and
   * 2131362109. Light_DialogWhenLarge repeats the pattern with 2131362116 declared ahead of
   * 2131362114 and 2131362115.
   */
  public static final int Theme_AppCompat_DialogWhenLarge = 2131362110;
  public static final int Theme_AppCompat_Dialog_Alert = 2131362108;
  public static final int Theme_AppCompat_Dialog_MinWidth = 2131362109;
  public static final int Theme_AppCompat_Light = 2131362111;
  public static final int Theme_AppCompat_Light_DarkActionBar = 2131362112;
  public static final int Theme_AppCompat_Light_Dialog = 2131362113;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131362116;
  public static final int Theme_AppCompat_Light_Dialog_Alert = 2131362114;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131362115;
  public static final int Theme_AppCompat_Light_NoActionBar = 2131362117;
  public static final int Theme_AppCompat_NoActionBar = 2131362118;
  public static final int Theme_Design = 2131362119;
  public static final int Theme_Design_BottomSheetDialog = 2131362120;
  public static final int Theme_Design_Light = 2131362121;
  public static final int Theme_Design_Light_BottomSheetDialog = 2131362122;
  public static final int Theme_Design_Light_NoActionBar = 2131362123;
  public static final int Theme_Design_NoActionBar = 2131362124;
  /**
   * Closes the Theme_ run at 2131362125, one below ThemeOverlay_AppCompat, which reconnects the
   * two blocks that name order split apart.
   */
  public static final int Theme_UPPay = 2131362125;
  public static final int TitleBackgroundStyle = 2131362133;
  public static final int TitleBtnLayStyle = 2131362134;
  public static final int TransparentDialog = 2131362135;
  public static final int TransparentStyleBottom = 2131362136;
  public static final int VoteProgressBar = 2131362137;
  public static final int WebBackground = 2131362138;
  /**
   * The Widget_AppCompat names count up from 2131362139. ButtonBar and ButtonBar_AlertDialog take
   * 2131362156 and 2131362157 and are declared before the Button_ entries that hold 2131362151 to
   * 2131362155.
   */
  public static final int Widget_AppCompat_ActionBar = 2131362139;
  public static final int Widget_AppCompat_ActionBar_Solid = 2131362140;
  public static final int Widget_AppCompat_ActionBar_TabBar = 2131362141;
  public static final int Widget_AppCompat_ActionBar_TabText = 2131362142;
  public static final int Widget_AppCompat_ActionBar_TabView = 2131362143;
  public static final int Widget_AppCompat_ActionButton = 2131362144;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131362145;
  public static final int Widget_AppCompat_ActionButton_Overflow = 2131362146;
  public static final int Widget_AppCompat_ActionMode = 2131362147;
  public static final int Widget_AppCompat_ActivityChooserView = 2131362148;
  public static final int Widget_AppCompat_AutoCompleteTextView = 2131362149;
  public static final int Widget_AppCompat_Button = 2131362150;
  public static final int Widget_AppCompat_ButtonBar = 2131362156;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131362157;
  public static final int Widget_AppCompat_Button_Borderless = 2131362151;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 2131362152;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362153;
  public static final int Widget_AppCompat_Button_Colored = 2131362154;
  public static final int Widget_AppCompat_Button_Small = 2131362155;
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131362158;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131362159;
  public static final int Widget_AppCompat_CompoundButton_Switch = 2131362160;
  public static final int Widget_AppCompat_DrawerArrowToggle = 2131362161;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131362162;
  public static final int Widget_AppCompat_EditText = 2131362163;
  public static final int Widget_AppCompat_ImageButton = 2131362164;
  public static final int Widget_AppCompat_Light_ActionBar = 2131362165;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131362166;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362167;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131362168;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362169;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131362170;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362171;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131362172;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362173;
  public static final int Widget_AppCompat_Light_ActionButton = 2131362174;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362175;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131362176;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131362177;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131362178;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131362179;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362180;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 2131362181;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131362182;
  public static final int Widget_AppCompat_Light_PopupMenu = 2131362183;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362184;
  public static final int Widget_AppCompat_Light_SearchView = 2131362185;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362186;
  public static final int Widget_AppCompat_ListMenuView = 2131362187;
  public static final int Widget_AppCompat_ListPopupWindow = 2131362188;
  public static final int Widget_AppCompat_ListView = 2131362189;
  public static final int Widget_AppCompat_ListView_DropDown = 2131362190;
  public static final int Widget_AppCompat_ListView_Menu = 2131362191;
  /**
   * The two Notification action entries hold 2131361937 and 2131361938, between the TextAppearance
   * Notification entries ending at 2131361936 and Widget_Design_AppBarLayout at 2131361939. The
   * PopupMenu entries after them go on in the main run at 2131362192.
   */
  public static final int Widget_AppCompat_NotificationActionContainer = 2131361937;
  public static final int Widget_AppCompat_NotificationActionText = 2131361938;
  public static final int Widget_AppCompat_PopupMenu = 2131362192;
  public static final int Widget_AppCompat_PopupMenu_Overflow = 2131362193;
  public static final int Widget_AppCompat_PopupWindow = 2131362194;
  public static final int Widget_AppCompat_ProgressBar = 2131362195;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131362196;
  public static final int Widget_AppCompat_RatingBar = 2131362197;
  public static final int Widget_AppCompat_RatingBar_Indicator = 2131362198;
  public static final int Widget_AppCompat_RatingBar_Small = 2131362199;
  public static final int Widget_AppCompat_SearchView = 2131362200;
  public static final int Widget_AppCompat_SearchView_ActionBar = 2131362201;
  public static final int Widget_AppCompat_SeekBar = 2131362202;
  public static final int Widget_AppCompat_SeekBar_Discrete = 2131362203;
  public static final int Widget_AppCompat_Spinner = 2131362204;
  public static final int Widget_AppCompat_Spinner_DropDown = 2131362205;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362206;
  public static final int Widget_AppCompat_Spinner_Underlined = 2131362207;
  public static final int Widget_AppCompat_TextView_SpinnerItem = 2131362208;
  public static final int Widget_AppCompat_Toolbar = 2131362209;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131362210;
  /**
   * Holds 2131361939, while every other Widget_Design field except TabLayout takes 2131362211 to
   * 2131362219. TabLayout holds 2131361793, the second-lowest value in the class.
   */
  public static final int Widget_Design_AppBarLayout = 2131361939;
  public static final int Widget_Design_BottomNavigationView = 2131362211;
  public static final int Widget_Design_BottomSheet_Modal = 2131362212;
  public static final int Widget_Design_CollapsingToolbar = 2131362213;
  public static final int Widget_Design_CoordinatorLayout = 2131362214;
  public static final int Widget_Design_FloatingActionButton = 2131362215;
  public static final int Widget_Design_NavigationView = 2131362216;
  public static final int Widget_Design_ScrimInsetsFrameLayout = 2131362217;
  public static final int Widget_Design_Snackbar = 2131362218;
  public static final int Widget_Design_TabLayout = 2131361793;
  public static final int Widget_Design_TextInputLayout = 2131362219;
  /**
   * The lowercase names start here. In ASCII they sort after every capitalised one, and they take
   * 2131362220 through 2131362249 in declaration order with no break.
   */
  public static final int alert_dialog = 2131362220;
  public static final int ali_auth_qr_activity_style = 2131362221;
  public static final int alibc_auth_dialog = 2131362222;
  public static final int appCommonBackground = 2131362223;
  public static final int app_theme_fullscreen = 2131362224;
  public static final int app_theme_fullscreen_transparent = 2131362225;
  public static final int app_theme_notitle = 2131362226;
  public static final int app_theme_transparent = 2131362227;
  public static final int cartBackground = 2131362228;
  public static final int designAppTheme = 2131362229;
  public static final int grayBackground = 2131362230;
  public static final int head_center = 2131362231;
  public static final int head_center_text = 2131362232;
  public static final int hwpush_NoActionBar = 2131362233;
  public static final int mediaBackground = 2131362234;
  public static final int my_page_textview = 2131362235;
  public static final int nightMarketBackground = 2131362236;
  public static final int no_title_theme = 2131362237;
  public static final int orderBackground = 2131362238;
  public static final int searchDesignAppTheme = 2131362239;
  public static final int searchDropDownListView = 2131362240;
  public static final int setting_textview = 2131362241;
  public static final int shake_dialog_animation = 2131362242;
  public static final int slideBottomDialog = 2131362243;
  public static final int suitManualDetailBackground = 2131362244;
  public static final int tab_text = 2131362245;
  public static final int video_popup_toast_anim = 2131362246;
  public static final int video_style_dialog_progress = 2131362247;
  public static final int video_vertical_progressBar = 2131362248;
  /**
   * Holds the largest value in the class. Since 2131362249 − 2131361792 + 1 = 458, the number of
   * fields, and no two fields share a value, the values fill that span with no gaps. A new field
   * must take a value outside it, or it will match an existing constant.
   */
  public static final int widget_dropdownlistview = 2131362249;

  /**
   * The class has only static final fields set in their declarations, so an instance made through
   * this public constructor holds no data. Being final, the class also cannot be subclassed to add
   * any.
   */
  public R$style()
  {
  }
}
