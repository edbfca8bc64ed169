package com.alipay.mobile.antui.fatbundle.api;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static final int anim_keyboard_dismiss = 2130771981;

    public static final int anim_keyboard_show = 2130771982;

    public static final int au_pop_bar_zoom_out = 2130771984;

    public static final int card_option_praise_anim = 2130772001;

    public static final int slide_in_bottom = 2130772065;

    public static final int slide_out_bottom = 2130772068;

    public static final int translate_dialog_in = 2130772073;

    public static final int translate_dialog_out = 2130772074;
  }

  public static final class array {
    private array() {
    }

    public static final int keyboard_row1_abc_shift_down = 2130903043;

    public static final int keyboard_row1_abc_shift_up = 2130903044;

    public static final int keyboard_row1_num_shift_down = 2130903045;

    public static final int keyboard_row1_num_shift_up = 2130903046;

    public static final int keyboard_row2_abc_shift_down = 2130903047;

    public static final int keyboard_row2_abc_shift_up = 2130903048;

    public static final int keyboard_row2_num_shift_down = 2130903049;

    public static final int keyboard_row2_num_shift_down_des = 2130903050;

    public static final int keyboard_row2_num_shift_up = 2130903051;

    public static final int keyboard_row2_num_shift_up_des = 2130903052;

    public static final int keyboard_row3_abc_shift_down = 2130903053;

    public static final int keyboard_row3_abc_shift_up = 2130903054;

    public static final int keyboard_row3_num_shift_down = 2130903055;

    public static final int keyboard_row3_num_shift_down_des = 2130903056;

    public static final int keyboard_row3_num_shift_up = 2130903057;

    public static final int keyboard_row3_num_shift_up_des = 2130903058;
  }

  public static final class attr {
    private attr() {
    }

    public static final int add = 2130968614;

    public static final int amountHintText = 2130968623;

    public static final int amountLinkBtnText = 2130968624;

    public static final int amountTitleAssText = 2130968625;

    public static final int amountTitleLinkText = 2130968626;

    public static final int amountTitleText = 2130968627;

    public static final int auThemeKey = 2130968643;

    public static final int backIconColor = 2130968653;

    public static final int backIconDrawable = 2130968654;

    public static final int backIconUnicode = 2130968655;

    public static final int backgroundDrawable = 2130968667;

    public static final int bgGroup = 2130968708;

    public static final int bubbleColor = 2130968762;

    public static final int bubblePosition = 2130968763;

    public static final int buttomLineColor = 2130968765;

    public static final int centered = 2130968787;

    public static final int checkIconState = 2130968789;

    public static final int choiceMode = 2130968818;

    public static final int circleColor = 2130968830;

    public static final int content_au = 2130968904;

    public static final int dividerDrawable = 2130968963;

    public static final int drawSelectorOnTop = 2130968979;

    public static final int dynamicTextSize = 2130968994;

    public static final int dynamicThemeDisable = 2130968995;

    public static final int edgeSpace = 2130968996;

    public static final int editHintColor = 2130968997;

    public static final int editIconColor = 2130968998;

    public static final int editTextColor = 2130969000;

    public static final int emojiMaxRenderLength = 2130969005;

    public static final int emojiSize = 2130969006;

    public static final int fillColor = 2130969066;

    public static final int finishedText = 2130969067;

    public static final int footStyle = 2130969101;

    public static final int frameworkDefaultPullrefreshStyle = 2130969104;

    public static final int frameworkPullrefreshIndicatorDownDrawable = 2130969105;

    public static final int frameworkPullrefreshIndicatorUpDrawable = 2130969106;

    public static final int frameworkPullrefreshProgressDrawable = 2130969107;

    public static final int frameworkPullrefreshTextColor = 2130969108;

    public static final int hasMask = 2130969117;

    public static final int hasRound = 2130969118;

    public static final int headStyle = 2130969119;

    public static final int hintIconDrawable = 2130969133;

    public static final int hintIconUnicode = 2130969134;

    public static final int icon = 2130969172;

    public static final int iconImageSize = 2130969175;

    public static final int iconfontBundle = 2130969181;

    public static final int iconfontColor = 2130969182;

    public static final int iconfontFileName = 2130969183;

    public static final int iconfontFonts = 2130969184;

    public static final int iconfontSize = 2130969185;

    public static final int iconfontUnicode = 2130969186;

    public static final int imagerSize = 2130969190;

    public static final int imageresid = 2130969191;

    public static final int inputHint = 2130969200;

    public static final int inputImage = 2130969201;

    public static final int inputMaxLength = 2130969202;

    public static final int inputName = 2130969203;

    public static final int inputType = 2130969204;

    public static final int input_rightIconDrawable = 2130969205;

    public static final int input_rightIconUnicode = 2130969206;

    public static final int input_rightText = 2130969207;

    public static final int isAP = 2130969210;

    public static final int isHead = 2130969211;

    public static final int isShowClearIcon = 2130969214;

    public static final int isShowSearchBtn = 2130969215;

    public static final int isShowVoiceSearch = 2130969216;

    public static final int isSimpleMode = 2130969217;

    public static final int isSmallTextSize = 2130969218;

    public static final int keyboardType = 2130969247;

    public static final int leftIconColor = 2130969321;

    public static final int leftIconResid = 2130969322;

    public static final int leftIconSize = 2130969323;

    public static final int leftIconUnicode = 2130969324;

    public static final int leftText = 2130969325;

    public static final int leftTextColor = 2130969326;

    public static final int leftTextSize = 2130969327;

    public static final int lineGroupId = 2130969331;

    public static final int listArrowType = 2130969334;

    public static final int listItemType = 2130969340;

    public static final int listLeftImage = 2130969342;

    public static final int listLeftImageHeight = 2130969343;

    public static final int listLeftImageSizeType = 2130969344;

    public static final int listLeftImageWidth = 2130969345;

    public static final int listLeftSubText = 2130969346;

    public static final int listLeftSubTextColor = 2130969347;

    public static final int listLeftSubTextSize = 2130969348;

    public static final int listLeftText = 2130969349;

    public static final int listLeftTextColor = 2130969350;

    public static final int listLeftTextSize = 2130969351;

    public static final int listRightImage = 2130969361;

    public static final int listRightSubText = 2130969362;

    public static final int listRightText = 2130969363;

    public static final int listRightType = 2130969364;

    public static final int listSelector = 2130969365;

    public static final int listShowArrow = 2130969366;

    public static final int listShowCheck = 2130969367;

    public static final int mainTitleText = 2130969370;

    public static final int make1 = 2130969371;

    public static final int make10 = 2130969372;

    public static final int make11 = 2130969373;

    public static final int make2 = 2130969374;

    public static final int make3 = 2130969375;

    public static final int make4 = 2130969376;

    public static final int make5 = 2130969377;

    public static final int make6 = 2130969378;

    public static final int make7 = 2130969379;

    public static final int make8 = 2130969380;

    public static final int make9 = 2130969381;

    public static final int maxItems = 2130969409;

    public static final int maxLength = 2130969410;

    public static final int myPerformTag = 2130969508;

    public static final int netErrorType = 2130969515;

    public static final int pageColor = 2130969534;

    public static final int processColor = 2130969587;

    public static final int process_style = 2130969588;

    public static final int progressText = 2130969591;

    public static final int radius = 2130969595;

    public static final int repeatClick = 2130969608;

    public static final int rightIconColor = 2130969614;

    public static final int rightIconResid = 2130969615;

    public static final int rightIconSize = 2130969616;

    public static final int rightIconUnicode = 2130969617;

    public static final int rightText = 2130969618;

    public static final int rightTextColor = 2130969619;

    public static final int rightTextSize = 2130969620;

    public static final int roundHeight = 2130969623;

    public static final int roundWidth = 2130969625;

    public static final int scaleAuto = 2130969628;

    public static final int scroll = 2130969632;

    public static final int searchButtonText = 2130969640;

    public static final int searchEditHint = 2130969641;

    public static final int searchEditText = 2130969642;

    public static final int showSelectPop = 2130969665;

    public static final int singleItemHeight = 2130969674;

    public static final int snap = 2130969683;

    public static final int strokeColor = 2130969781;

    public static final int strokeWidth = 2130969782;

    public static final int subTitleText = 2130969784;

    public static final int supportEmoji = 2130969796;

    public static final int supportEmotion = 2130969797;

    public static final int tab1Text = 2130969803;

    public static final int tab2Text = 2130969804;

    public static final int tab3Text = 2130969805;

    public static final int tab4Text = 2130969806;

    public static final int tabCount = 2130969809;

    public static final int tabSpace = 2130969831;

    public static final int tabTextArray = 2130969834;

    public static final int tabTextColor = 2130969835;

    public static final int tabTextSize = 2130969836;

    public static final int tableStyle = 2130969838;

    public static final int textMaxEms = 2130969875;

    public static final int textMaxLength = 2130969876;

    public static final int textMaxWidth = 2130969877;

    public static final int thirdTitleText = 2130969883;

    public static final int titleText = 2130969906;

    public static final int titleTextColor = 2130969908;

    public static final int titleTextSize = 2130969909;

    public static final int top1Text = 2130969925;

    public static final int top2Text = 2130969926;

    public static final int topIconSid = 2130969927;

    public static final int topIconSize = 2130969928;

    public static final int uniformlySpaced = 2130969975;

    public static final int usingOldLayout = 2130969983;

    public static final int vpiCirclePageIndicatorStyle = 2130969989;

    public static final int vpiIconPageIndicatorStyle = 2130969990;

    public static final int vpiLinePageIndicatorStyle = 2130969991;

    public static final int vpiTabPageIndicatorStyle = 2130969992;

    public static final int vpiTitlePageIndicatorStyle = 2130969993;

    public static final int vpiUnderlinePageIndicatorStyle = 2130969994;

    public static final int withKeyboard = 2130970012;
  }

  public static final class color {
    private color() {
    }

    public static final int AU_COLOR1 = 2131099648;

    public static final int AU_COLOR10 = 2131099649;

    public static final int AU_COLOR11 = 2131099650;

    public static final int AU_COLOR12 = 2131099651;

    public static final int AU_COLOR13 = 2131099652;

    public static final int AU_COLOR14 = 2131099653;

    public static final int AU_COLOR15 = 2131099654;

    public static final int AU_COLOR16 = 2131099655;

    public static final int AU_COLOR17 = 2131099656;

    public static final int AU_COLOR18 = 2131099657;

    public static final int AU_COLOR19 = 2131099658;

    public static final int AU_COLOR2 = 2131099659;

    public static final int AU_COLOR20 = 2131099660;

    public static final int AU_COLOR21 = 2131099661;

    public static final int AU_COLOR22 = 2131099662;

    public static final int AU_COLOR24 = 2131099663;

    public static final int AU_COLOR28 = 2131099664;

    public static final int AU_COLOR29 = 2131099665;

    public static final int AU_COLOR3 = 2131099666;

    public static final int AU_COLOR30 = 2131099667;

    public static final int AU_COLOR4 = 2131099668;

    public static final int AU_COLOR5 = 2131099669;

    public static final int AU_COLOR6 = 2131099670;

    public static final int AU_COLOR7 = 2131099671;

    public static final int AU_COLOR8 = 2131099672;

    public static final int AU_COLOR9 = 2131099673;

    public static final int AU_COLOR_AMOUNT_ASS = 2131099674;

    public static final int AU_COLOR_APP_BLUE = 2131099675;

    public static final int AU_COLOR_APP_GREEN = 2131099676;

    public static final int AU_COLOR_APP_RED = 2131099677;

    public static final int AU_COLOR_APP_YELLOW = 2131099678;

    public static final int AU_COLOR_ASS_CONTENT = 2131099679;

    public static final int AU_COLOR_BG_DISABLE = 2131099680;

    public static final int AU_COLOR_BUTTON_PRESS = 2131099681;

    public static final int AU_COLOR_CLIENT_BG1 = 2131099682;

    public static final int AU_COLOR_CLIENT_BG2 = 2131099683;

    public static final int AU_COLOR_DIALOG_DIVIDER_COLOR = 2131099684;

    public static final int AU_COLOR_DIALOG_LIST_PRESS = 2131099685;

    public static final int AU_COLOR_ERROR = 2131099686;

    public static final int AU_COLOR_HINT = 2131099687;

    public static final int AU_COLOR_HOME_PAGE_TITLEBAR_BG = 2131099688;

    public static final int AU_COLOR_HOME_PAGE_TITLEBAR_TEXT = 2131099689;

    public static final int AU_COLOR_ICON_DEFAULT = 2131099690;

    public static final int AU_COLOR_ITEM_PRESSED = 2131099691;

    public static final int AU_COLOR_KEY_REMIND = 2131099692;

    public static final int AU_COLOR_LINE = 2131099693;

    public static final int AU_COLOR_LINK = 2131099694;

    public static final int AU_COLOR_LINK_DISABLE = 2131099695;

    public static final int AU_COLOR_LINK_PRESSED = 2131099696;

    public static final int AU_COLOR_LIST_PRESS = 2131099697;

    public static final int AU_COLOR_MAIN_CONTENT = 2131099698;

    public static final int AU_COLOR_MASK = 2131099699;

    public static final int AU_COLOR_SEARCH_INPUT_BG = 2131099700;

    public static final int AU_COLOR_SEARCH_INPUT_BG_TRANS = 2131099701;

    public static final int AU_COLOR_SEARCH_INPUT_HINT = 2131099702;

    public static final int AU_COLOR_SEARCH_INPUT_ICON = 2131099703;

    public static final int AU_COLOR_SUB_CONTENT = 2131099704;

    public static final int AU_COLOR_TEXT_DISABLE = 2131099705;

    public static final int AU_COLOR_TITLE = 2131099706;

    public static final int AU_COLOR_UNIVERSAL_BG = 2131099707;

    public static final int AU_COLOR_UNIVERSAL_BG_PRESSED = 2131099708;

    public static final int au_button_text_for_main2 = 2131099746;

    public static final int au_button_text_for_text = 2131099747;

    public static final int au_button_text_for_text_sub = 2131099748;

    public static final int au_button_textcolor_black = 2131099749;

    public static final int au_button_textcolor_blue = 2131099750;

    public static final int au_button_textcolor_white = 2131099751;

    public static final int au_pop_tip_view_triangle = 2131099752;

    public static final int background_tab_pressed = 2131099758;

    public static final int black = 2131099872;

    public static final int card_option_offical = 2131099882;

    public static final int colorUnSelected = 2131099892;

    public static final int drag_loading_divide_grey = 2131099972;

    public static final int filter_blue = 2131099979;

    public static final int indicate_color = 2131100007;

    public static final int indicator_select_style_bright = 2131100008;

    public static final int indicator_select_style_dark = 2131100009;

    public static final int indicator_unselect_style_bright = 2131100010;

    public static final int indicator_unselect_style_dark = 2131100011;

    public static final int line_color = 2131100015;

    public static final int linecolor = 2131100017;

    public static final int number_keyboard_delete_bg = 2131100140;

    public static final int number_keyboard_digital_line = 2131100141;

    public static final int number_keyboard_digital_press = 2131100142;

    public static final int orange_default = 2131100143;

    public static final int pressed_filter = 2131100164;

    public static final int qr_background_color = 2131100176;

    public static final int qr_btn_sub_text_color = 2131100177;

    public static final int reset_normal = 2131100180;

    public static final int reset_press = 2131100181;

    public static final int smilence_stroke_color = 2131100196;

    public static final int switch_tab_background_color_click = 2131100199;

    public static final int switch_tab_buttom_line_color = 2131100200;

    public static final int switch_tab_line_color = 2131100201;

    public static final int switch_tab_text_color_click = 2131100202;

    public static final int switch_tab_text_color_default = 2131100203;

    public static final int tabbar_text_color = 2131100212;

    public static final int table_arrow_color = 2131100213;

    public static final int textcode_text_color = 2131100219;

    public static final int toast_bg = 2131100227;

    public static final int update_tips_background_color = 2131100231;

    public static final int update_tips_text_color = 2131100232;

    public static final int white = 2131100235;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int AU_AMOUNT_CLEAR_ICON_SIZE = 2131165184;

    public static final int AU_AMOUNT_INPUT_EDIT_HEIGHT = 2131165185;

    public static final int AU_AMOUNT_UNIT_TEXT_SIZE = 2131165186;

    public static final int AU_CORNER1 = 2131165187;

    public static final int AU_CORNER2 = 2131165188;

    public static final int AU_CORNER3 = 2131165189;

    public static final int AU_CORNER4 = 2131165190;

    public static final int AU_CURSOR_WIDTH = 2131165191;

    public static final int AU_DEFAULT_RADIUS = 2131165192;

    public static final int AU_DIVIDER_SPACE1 = 2131165193;

    public static final int AU_DIVIDER_SPACE2 = 2131165194;

    public static final int AU_DIVIDER_SPACE3 = 2131165195;

    public static final int AU_DIVIDER_SPACE4 = 2131165196;

    public static final int AU_HEIGHT1 = 2131165197;

    public static final int AU_HEIGHT10 = 2131165198;

    public static final int AU_HEIGHT2 = 2131165199;

    public static final int AU_HEIGHT3 = 2131165200;

    public static final int AU_HEIGHT4 = 2131165201;

    public static final int AU_HEIGHT5 = 2131165202;

    public static final int AU_HEIGHT6 = 2131165203;

    public static final int AU_HEIGHT7 = 2131165204;

    public static final int AU_HEIGHT8 = 2131165205;

    public static final int AU_HEIGHT9 = 2131165206;

    public static final int AU_HOTSPACE1 = 2131165207;

    public static final int AU_HOTSPACE2 = 2131165208;

    public static final int AU_HOTSPACE3 = 2131165209;

    public static final int AU_HOTSPACE4 = 2131165210;

    public static final int AU_ICONSIZE1 = 2131165211;

    public static final int AU_ICONSIZE2 = 2131165212;

    public static final int AU_ICONSIZE3 = 2131165213;

    public static final int AU_ICONSIZE4 = 2131165214;

    public static final int AU_ICONSIZE5 = 2131165215;

    public static final int AU_ICONSIZE6 = 2131165216;

    public static final int AU_ICONSIZE7 = 2131165217;

    public static final int AU_ICONSIZE8 = 2131165218;

    public static final int AU_ICONSIZE9 = 2131165219;

    public static final int AU_INPUT_MIN_HEIGHT = 2131165220;

    public static final int AU_LINE_PROGRESS_HEIGHT = 2131165221;

    public static final int AU_MARGIN_ARROW_RIGHT = 2131165222;

    public static final int AU_MARGIN_UNIVERSAL = 2131165223;

    public static final int AU_SINGLE_LINE_HEIGHT = 2131165224;

    public static final int AU_SINGLE_LINE_TITLE_TEXTSIZE = 2131165225;

    public static final int AU_SPACE1 = 2131165226;

    public static final int AU_SPACE10 = 2131165227;

    public static final int AU_SPACE11 = 2131165228;

    public static final int AU_SPACE12 = 2131165229;

    public static final int AU_SPACE13 = 2131165230;

    public static final int AU_SPACE14 = 2131165231;

    public static final int AU_SPACE15 = 2131165232;

    public static final int AU_SPACE16 = 2131165233;

    public static final int AU_SPACE17 = 2131165234;

    public static final int AU_SPACE18 = 2131165235;

    public static final int AU_SPACE19 = 2131165236;

    public static final int AU_SPACE2 = 2131165237;

    public static final int AU_SPACE20 = 2131165238;

    public static final int AU_SPACE3 = 2131165239;

    public static final int AU_SPACE4 = 2131165240;

    public static final int AU_SPACE5 = 2131165241;

    public static final int AU_SPACE6 = 2131165242;

    public static final int AU_SPACE7 = 2131165243;

    public static final int AU_SPACE8 = 2131165244;

    public static final int AU_SPACE9 = 2131165245;

    public static final int AU_TEXTSIZE1 = 2131165246;

    public static final int AU_TEXTSIZE2 = 2131165247;

    public static final int AU_TEXTSIZE3 = 2131165248;

    public static final int AU_TEXTSIZE4 = 2131165249;

    public static final int AU_TEXTSIZE5 = 2131165250;

    public static final int AU_TEXTSIZE6 = 2131165251;

    public static final int AU_TEXTSIZE7 = 2131165252;

    public static final int AU_TEXTSIZE8 = 2131165253;

    public static final int AU_TEXTSIZE9 = 2131165254;

    public static final int amount_space_size_1 = 2131165343;

    public static final int amount_space_size_2 = 2131165344;

    public static final int amount_space_size_3 = 2131165345;

    public static final int amount_space_size_4 = 2131165346;

    public static final int ass_button_height = 2131165348;

    public static final int ass_button_padding = 2131165349;

    public static final int assistant_text_size = 2131165350;

    public static final int au_action_sheet_height = 2131165351;

    public static final int au_action_sheet_icon_size = 2131165352;

    public static final int au_agreement_padding_h = 2131165353;

    public static final int au_agreement_padding_v = 2131165354;

    public static final int au_authorize_dialog_width = 2131165355;

    public static final int au_double_image_size_1 = 2131165356;

    public static final int au_double_image_size_2 = 2131165357;

    public static final int au_double_image_size_3 = 2131165358;

    public static final int au_double_image_size_4 = 2131165359;

    public static final int au_float_list_item_height = 2131165360;

    public static final int au_indicator_big_width = 2131165361;

    public static final int au_indicator_height = 2131165362;

    public static final int au_indicator_margin = 2131165363;

    public static final int au_indicator_small_width = 2131165364;

    public static final int au_keyboard_action_height = 2131165365;

    public static final int au_keyboard_num_height = 2131165366;

    public static final int au_list_checkbox_size = 2131165367;

    public static final int au_list_image_space = 2131165368;

    public static final int au_list_image_space_2 = 2131165369;

    public static final int au_list_image_space_3 = 2131165370;

    public static final int au_list_min_height = 2131165371;

    public static final int au_list_text_size_content = 2131165372;

    public static final int au_list_text_size_title = 2131165373;

    public static final int au_net_error_button_width = 2131165374;

    public static final int au_net_error_icon_simple_size = 2131165375;

    public static final int au_net_error_icon_size = 2131165376;

    public static final int au_net_error_subtitle_top = 2131165377;

    public static final int au_pop_float_view_to_remove_distance = 2131165378;

    public static final int au_segment_add_width = 2131165379;

    public static final int au_segment_text_padding = 2131165380;

    public static final int au_single_image_size = 2131165381;

    public static final int au_tip_pop_arrow_margin_top_or_bottom = 2131165382;

    public static final int au_tip_pop_arrow_width = 2131165383;

    public static final int au_tip_pop_btn_margin_left = 2131165384;

    public static final int au_tip_pop_btn_margin_right = 2131165385;

    public static final int au_tip_pop_margin = 2131165386;

    public static final int au_tip_pop_padding = 2131165387;

    public static final int back_icon_size = 2131165388;

    public static final int badgeTextSize = 2131165389;

    public static final int border_arrow_height = 2131165570;

    public static final int border_arrow_width = 2131165571;

    public static final int bosom_pull_refresh_max_distance = 2131165572;

    public static final int bosom_pull_refresh_refresh_distance = 2131165573;

    public static final int bosom_pull_refresh_trigger_refresh_distance = 2131165574;

    public static final int button_icon_size = 2131165577;

    public static final int button_text_size = 2131165578;

    public static final int coupons_assist_text_height = 2131165610;

    public static final int coupons_assist_text_size = 2131165611;

    public static final int coupons_card_height = 2131165612;

    public static final int custom_horizon_padding = 2131165613;

    public static final int dialog_min_height = 2131165672;

    public static final int dialog_padding_top = 2131165673;

    public static final int filer_15 = 2131166069;

    public static final int flag_left_margin = 2131166070;

    public static final int flag_top_margin = 2131166071;

    public static final int flow_step_line_width = 2131166072;

    public static final int flow_step_view_lengthen_margin_top = 2131166073;

    public static final int flow_step_view_normal_margin_top = 2131166074;

    public static final int image_dialog_bottom_button_height = 2131166123;

    public static final int image_dialog_horizon_space = 2131166124;

    public static final int image_dialog_image_size_small = 2131166125;

    public static final int image_dialog_img_width = 2131166126;

    public static final int image_dialog_main_button_height = 2131166127;

    public static final int image_dialog_top_space = 2131166128;

    public static final int image_dialog_width = 2131166129;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166130;

    public static final int list_dialog_max_height = 2131166136;

    public static final int menu_margin_vertical = 2131166190;

    public static final int menu_min_width = 2131166191;

    public static final int menu_min_width_new = 2131166192;

    public static final int net_error_icon_size = 2131166357;

    public static final int notice_max_button_width = 2131166358;

    public static final int notice_size = 2131166359;

    public static final int operation_divider_margin_top = 2131166375;

    public static final int operation_title_margin_top = 2131166376;

    public static final int pop_over_icon_height = 2131166382;

    public static final int pop_over_icon_width = 2131166383;

    public static final int pull_refresh_distance = 2131166401;

    public static final int pull_refresh_max_distance = 2131166402;

    public static final int pull_stay_close_distance = 2131166403;

    public static final int pull_stay_distance = 2131166404;

    public static final int pull_stay_max_distance = 2131166405;

    public static final int qr_code_bg_corner = 2131166414;

    public static final int qr_code_bg_padding = 2131166415;

    public static final int qr_code_bg_padding_vertical = 2131166416;

    public static final int search_bar_hint_height = 2131166417;

    public static final int search_bar_hint_icon_space_text = 2131166418;

    public static final int search_bar_hint_icon_space_view = 2131166419;

    public static final int search_inputbox_line_margin = 2131166420;

    public static final int specialspec_AU_SPACE2 = 2131166452;

    public static final int specialspec_au_list_left_title_label_left_margin = 2131166453;

    public static final int specialspec_au_list_text_size_content = 2131166454;

    public static final int specialspec_au_list_text_size_sub_title = 2131166455;

    public static final int specialspec_au_list_text_size_title = 2131166456;

    public static final int switch_tab_line_height = 2131166461;

    public static final int title_text_size = 2131166467;

    public static final int title_view_recommend_height = 2131166468;

    public static final int titlebar_icon_special_size = 2131166469;

    public static final int titlebar_segment_width = 2131166470;

    public static final int toast_min_width = 2131166472;

    public static final int toast_size = 2131166473;

    public static final int toast_text_max_width = 2131166474;

    public static final int update_tips_text_size = 2131166485;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int amount_unit = 2131230814;

    public static final int au_bladeview_pop_round_corner_bg = 2131230816;

    public static final int au_button_bg_for_ass = 2131230817;

    public static final int au_button_bg_for_ass_main = 2131230818;

    public static final int au_button_bg_for_ass_transparent = 2131230819;

    public static final int au_button_bg_for_dialogbottom = 2131230820;

    public static final int au_button_bg_for_list = 2131230821;

    public static final int au_button_bg_for_main = 2131230822;

    public static final int au_button_bg_for_main2 = 2131230823;

    public static final int au_button_bg_for_sub = 2131230824;

    public static final int au_button_bg_for_text = 2131230825;

    public static final int au_button_bg_for_text_no_round_corner = 2131230826;

    public static final int au_button_bg_for_warn = 2131230827;

    public static final int au_card_bg = 2131230828;

    public static final int au_cursor_drawable = 2131230829;

    public static final int au_dialog_bg = 2131230830;

    public static final int au_dialog_bg_footer = 2131230831;

    public static final int au_dialog_bg_header = 2131230832;

    public static final int au_keyboard_confirm_bg = 2131230833;

    public static final int au_list_item_bg = 2131230834;

    public static final int au_pop_bar_add_button_bg = 2131230835;

    public static final int au_pop_bar_add_component_bg = 2131230836;

    public static final int au_pop_float_bg_black = 2131230837;

    public static final int au_pop_float_bg_blue = 2131230838;

    public static final int au_pop_tip_btn_white_frame = 2131230839;

    public static final int au_pop_tip_left_icon_bg = 2131230840;

    public static final int au_pullrefresh_progress = 2131230841;

    public static final int au_qr_code_bg = 2131230842;

    public static final int au_qr_code_button_bg = 2131230843;

    public static final int au_search_input_bg_trans = 2131230844;

    public static final int au_segment_shadow_gradient_left = 2131230845;

    public static final int au_segment_shadow_gradient_right = 2131230846;

    public static final int au_switch_thumb = 2131230847;

    public static final int au_switch_track = 2131230848;

    public static final int au_tip_pop_component_bg = 2131230849;

    public static final int au_toast_bg = 2131230850;

    public static final int authorize_logo = 2131230852;

    public static final int bg_au_card_interact_item = 2131231019;

    public static final int big_progress_bar = 2131231029;

    public static final int black_point_in_pwdview = 2131231154;

    public static final int btn_dialogbottom_press_background = 2131231161;

    public static final int btn_main_disable_background = 2131231163;

    public static final int btn_main_normal_background2 = 2131231164;

    public static final int btn_main_press_background2 = 2131231165;

    public static final int card_option_text_color_selector = 2131231176;

    public static final int checkbox_checked = 2131231179;

    public static final int checkbox_checked_disabled = 2131231180;

    public static final int checkbox_unchecked = 2131231181;

    public static final int checkbox_unchecked_disabled = 2131231182;

    public static final int comment_icon = 2131231191;

    public static final int comment_icon_press = 2131231192;

    public static final int corner_arrow = 2131231201;

    public static final int corner_arrow_border = 2131231202;

    public static final int date_picker_bg = 2131231204;

    public static final int drawable_action_sheet_head_bg = 2131231225;

    public static final int drawable_bg_left_right_keyboard = 2131231227;

    public static final int drawable_bg_right_keyboard = 2131231228;

    public static final int drawable_bg_top_bottom_line = 2131231229;

    public static final int drawable_bg_top_keyboard_line = 2131231230;

    public static final int drawable_bg_top_line = 2131231231;

    public static final int drawable_bg_top_right_keyboard_line = 2131231232;

    public static final int drawable_check_icon = 2131231235;

    public static final int drawable_comment_icon = 2131231236;

    public static final int drawable_default_process = 2131231237;

    public static final int drawable_divider_list_divider = 2131231238;

    public static final int drawable_dotted_line = 2131231239;

    public static final int drawable_line_progress = 2131231243;

    public static final int drawable_number_keyboard_delete_bg = 2131231253;

    public static final int drawable_number_keyboard_drop_bg = 2131231254;

    public static final int drawable_number_keyboard_layout_bg = 2131231255;

    public static final int drawable_praise_icon = 2131231259;

    public static final int drawable_reward_icon = 2131231260;

    public static final int drawable_titlebar_bg = 2131231266;

    public static final int drawable_titlebar_bg2 = 2131231267;

    public static final int drawable_toggle_selector = 2131231268;

    public static final int drawable_white_circle = 2131231269;

    public static final int flow_circle_bg = 2131231305;

    public static final int grid_btn_bg = 2131231311;

    public static final int icon_gif = 2131231548;

    public static final int icon_result_alipay = 2131231552;

    public static final int keyboard_switch = 2131231608;

    public static final int keyboard_switch_press = 2131231609;

    public static final int list_dialog_scrollbar_thumb = 2131231617;

    public static final int loading_error_icon = 2131231632;

    public static final int member_diamond = 2131231663;

    public static final int member_golden = 2131231664;

    public static final int member_platinum = 2131231665;

    public static final int member_primary = 2131231666;

    public static final int net_error_empty = 2131231682;

    public static final int net_error_empty_simple = 2131231683;

    public static final int net_error_notfound = 2131231684;

    public static final int net_error_overflow = 2131231685;

    public static final int net_error_overflow_simple = 2131231686;

    public static final int net_error_signal = 2131231687;

    public static final int net_error_signal_simple = 2131231688;

    public static final int net_error_user_logout = 2131231689;

    public static final int net_error_user_logout_simple = 2131231690;

    public static final int net_error_warning = 2131231691;

    public static final int net_error_warning_simple = 2131231692;

    public static final int number_keyboard_delete = 2131231706;

    public static final int number_keyboard_delete_v2 = 2131231707;

    public static final int number_keyboard_drop = 2131231708;

    public static final int number_keyboard_drop_v2 = 2131231709;

    public static final int pop_list_corner_round = 2131231713;

    public static final int pop_list_corner_round2 = 2131231714;

    public static final int pop_list_corner_round_bottom = 2131231715;

    public static final int pop_list_corner_round_bottom2 = 2131231716;

    public static final int pop_list_corner_round_top = 2131231717;

    public static final int pop_list_corner_round_top2 = 2131231718;

    public static final int pop_list_corner_shape = 2131231719;

    public static final int pop_list_corner_shape2 = 2131231720;

    public static final int pop_window_bg = 2131231721;

    public static final int pop_window_border_bg = 2131231722;

    public static final int popmenu_list_devider = 2131231723;

    public static final int popmenu_list_devider2 = 2131231724;

    public static final int praise_icon = 2131231726;

    public static final int praise_icon_press = 2131231727;

    public static final int praise_icon_selected = 2131231728;

    public static final int pull_refresh_logo = 2131231729;

    public static final int reset_menu_button = 2131231732;

    public static final int reset_menu_button_normal = 2131231733;

    public static final int reset_menu_button_pressed = 2131231734;

    public static final int result_status_calc = 2131231738;

    public static final int result_status_no = 2131231739;

    public static final int result_status_pending = 2131231740;

    public static final int result_status_rmb = 2131231741;

    public static final int result_status_yes = 2131231742;

    public static final int reward_icon = 2131231743;

    public static final int reward_icon_activated = 2131231744;

    public static final int reward_icon_press = 2131231745;

    public static final int reward_icon_selected = 2131231746;

    public static final int rotate_process_bar = 2131231750;

    public static final int sales_promotion_logo = 2131231751;

    public static final int search_bar_input_2dp_corner_bg = 2131231764;

    public static final int search_bar_input_bg = 2131231765;

    public static final int search_menu_button = 2131231766;

    public static final int search_menu_button_nomarl = 2131231767;

    public static final int search_menu_button_press = 2131231768;

    public static final int search_tag_text_bound = 2131231769;

    public static final int search_tag_text_bound_nomarl = 2131231770;

    public static final int search_tag_text_bound_press = 2131231771;

    public static final int shock_point_board_large = 2131231814;

    public static final int shock_point_large = 2131231815;

    public static final int shock_point_more = 2131231816;

    public static final int shock_point_small = 2131231817;

    public static final int six_no_bg_left = 2131231819;

    public static final int six_no_bg_left_dark = 2131231820;

    public static final int six_no_bg_midle = 2131231821;

    public static final int six_no_bg_midle_dark = 2131231822;

    public static final int six_no_bg_right = 2131231823;

    public static final int six_no_bg_right_dark = 2131231824;

    public static final int switch_tab_background_color = 2131231844;

    public static final int switch_tab_text_color = 2131231845;

    public static final int table_arrow = 2131231846;

    public static final int toast_exception = 2131231859;

    public static final int toast_false = 2131231860;

    public static final int toast_ok = 2131231861;

    public static final int toast_warn = 2131231862;

    public static final int toggle_off = 2131231863;

    public static final int toggle_on = 2131231864;

    public static final int update = 2131231871;

    public static final int voice_bar_prompt_bg = 2131231903;

    public static final int voice_frame = 2131231904;

    public static final int voice_op_back_back_not_button = 2131231905;

    public static final int voice_prompt_amplitude1 = 2131231906;

    public static final int voice_prompt_amplitude2 = 2131231907;

    public static final int voice_prompt_amplitude3 = 2131231908;

    public static final int voice_prompt_amplitude4 = 2131231909;

    public static final int voice_prompt_amplitude5 = 2131231910;

    public static final int voice_prompt_amplitude6 = 2131231911;

    public static final int voice_prompt_amplitude7 = 2131231912;

    public static final int voice_prompt_amplitude8 = 2131231913;

    public static final int withdraw_success_flow_icon = 2131231917;
  }

  public static final class id {
    private id() {
    }

    public static final int action = 2131296317;

    public static final int action_container = 2131296327;

    public static final int action_head_message = 2131296330;

    public static final int action_head_title = 2131296331;

    public static final int action_sheet_cancel_btn = 2131296338;

    public static final int action_sheet_cancel_divider = 2131296339;

    public static final int action_sheet_list_view = 2131296340;

    public static final int addIcon = 2131296425;

    public static final int agree_check = 2131296426;

    public static final int agree_content = 2131296427;

    public static final int amount_clear_icon = 2131296435;

    public static final int amount_edit = 2131296436;

    public static final int amount_edit_text = 2131296437;

    public static final int amount_foot = 2131296438;

    public static final int amount_text = 2131296439;

    public static final int amount_title = 2131296440;

    public static final int amount_unit_icon = 2131296441;

    public static final int animation = 2131296448;

    public static final int arrow_down = 2131296454;

    public static final int arrow_right = 2131296455;

    public static final int au_key_close = 2131296458;

    public static final int au_key_confirm = 2131296459;

    public static final int au_key_delete = 2131296460;

    public static final int au_num_0 = 2131296461;

    public static final int au_num_1 = 2131296462;

    public static final int au_num_2 = 2131296463;

    public static final int au_num_3 = 2131296464;

    public static final int au_num_4 = 2131296465;

    public static final int au_num_5 = 2131296466;

    public static final int au_num_6 = 2131296467;

    public static final int au_num_7 = 2131296468;

    public static final int au_num_8 = 2131296469;

    public static final int au_num_9 = 2131296470;

    public static final int au_num_actions = 2131296471;

    public static final int au_num_style = 2131296472;

    public static final int auth_bt_confirm = 2131296473;

    public static final int auth_iv_cancel = 2131296475;

    public static final int auth_iv_logo = 2131296476;

    public static final int auth_ll_auth_details = 2131296477;

    public static final int auth_stub_auth_details = 2131296478;

    public static final int auth_stub_auth_protocols = 2131296479;

    public static final int auth_tv_auth_detail = 2131296480;

    public static final int auth_tv_auth_title = 2131296481;

    public static final int auth_tv_protocols = 2131296482;

    public static final int auth_tv_title = 2131296483;

    public static final int avatar_description = 2131296488;

    public static final int avatar_image = 2131296489;

    public static final int avatar_name = 2131296490;

    public static final int back_button = 2131296496;

    public static final int bank_circle_image = 2131296501;

    public static final int bank_name = 2131296502;

    public static final int bank_number = 2131296503;

    public static final int bankcardStyle = 2131296504;

    public static final int bankcard_mark = 2131296505;

    public static final int base_container = 2131296521;

    public static final int bottom = 2131296642;

    public static final int bottomLine = 2131296643;

    public static final int bottom_container = 2131296645;

    public static final int bottom_divider = 2131296646;

    public static final int bottom_line = 2131296647;

    public static final int bottom_ll = 2131296648;

    public static final int break_left_container = 2131296651;

    public static final int break_left_text = 2131296652;

    public static final int break_right_text = 2131296653;

    public static final int btn_close = 2131296658;

    public static final int btn_confirm = 2131296659;

    public static final int btn_container = 2131296660;

    public static final int button = 2131296665;

    public static final int button_process = 2131296667;

    public static final int button_text = 2131296668;

    public static final int cancel = 2131296672;

    public static final int cancel_im = 2131296675;

    public static final int cancel_ly = 2131296676;

    public static final int cannot_check = 2131296677;

    public static final int cannot_uncheck = 2131296678;

    public static final int card_option_divider_line = 2131296680;

    public static final int card_option_item_icon = 2131296681;

    public static final int card_option_item_title = 2131296682;

    public static final int center = 2131296683;

    public static final int checkCodeSendButton = 2131296713;

    public static final int checked = 2131296715;

    public static final int clearButton = 2131296745;

    public static final int code_container = 2131296751;

    public static final int confirm = 2131296754;

    public static final int confirm_layout = 2131296756;

    public static final int container = 2131296757;

    public static final int container_left_icon = 2131296758;

    public static final int container_right_icon = 2131296759;

    public static final int content = 2131296767;

    public static final int contentLayout = 2131296768;

    public static final int content_view = 2131296772;

    public static final int copyright_textview = 2131296774;

    public static final int coupons_assist_description = 2131296776;

    public static final int coupons_assist_title = 2131296777;

    public static final int coupons_card_container = 2131296778;

    public static final int coupons_circle_image = 2131296779;

    public static final int coupons_main_title = 2131296780;

    public static final int coupons_sub_title = 2131296781;

    public static final int dark = 2131296792;

    public static final int date_dialog_cancle = 2131296794;

    public static final int date_dialog_confirm = 2131296795;

    public static final int days = 2131296798;

    public static final int decimal = 2131296802;

    public static final int dialog_bg = 2131296819;

    public static final int dialog_close = 2131296822;

    public static final int dialog_custom_view = 2131296823;

    public static final int dialog_listView = 2131296826;

    public static final int digit = 2131296877;

    public static final int divider = 2131296886;

    public static final int dotted_line = 2131296888;

    public static final int drag_loading_finished_text = 2131296898;

    public static final int drag_loading_view = 2131296899;

    public static final int drop_down_icon = 2131296901;

    public static final int drop_up_icon = 2131296902;

    public static final int editStyle = 2131296910;

    public static final int edit_divider = 2131296911;

    public static final int edit_line = 2131296912;

    public static final int empty = 2131296915;

    public static final int empty_page_tips = 2131296916;

    public static final int ensure = 2131296922;

    public static final int error_image = 2131296927;

    public static final int filterSubMenuTabContainer = 2131296980;

    public static final int filter_menu_container = 2131296981;

    public static final int filter_splitter = 2131296982;

    public static final int flow_forth_info = 2131297001;

    public static final int flow_indicator = 2131297002;

    public static final int flow_secondary_info = 2131297003;

    public static final int flow_third_info = 2131297004;

    public static final int foot_clear_btn = 2131297005;

    public static final int foot_content = 2131297006;

    public static final int foot_edit = 2131297007;

    public static final int framework_pullrefresh_indicator = 2131297043;

    public static final int framework_pullrefresh_loading = 2131297044;

    public static final int framework_pullrefresh_normal = 2131297045;

    public static final int framework_pullrefresh_progress = 2131297046;

    public static final int framework_pullrefresh_shadow_loading = 2131297047;

    public static final int framework_pullrefresh_shadow_normal = 2131297048;

    public static final int groupname = 2131297079;

    public static final int head_arrow = 2131297225;

    public static final int head_divider = 2131297226;

    public static final int head_mainInfo = 2131297227;

    public static final int head_subInfo = 2131297229;

    public static final int head_title_container = 2131297230;

    public static final int horizontalScrollContainer = 2131297237;

    public static final int horizontalScrollView = 2131297238;

    public static final int hours = 2131297242;

    public static final int icon = 2131297244;

    public static final int icon_lottie = 2131297246;

    public static final int icon_view = 2131297247;

    public static final int idCard = 2131297248;

    public static final int img_menu_icon = 2131297254;

    public static final int index_drawable = 2131297256;

    public static final int info_head = 2131297259;

    public static final int info_logo = 2131297260;

    public static final int info_logo_lottie = 2131297261;

    public static final int inputContent = 2131297262;

    public static final int input_edit = 2131297263;

    public static final int input_image = 2131297264;

    public static final int input_name = 2131297265;

    public static final int input_right_icon = 2131297266;

    public static final int input_right_text = 2131297267;

    public static final int inputbox_container = 2131297268;

    public static final int interact_icon = 2131297269;

    public static final int interact_text = 2131297270;

    public static final int item_badge = 2131297275;

    public static final int item_icon = 2131297291;

    public static final int item_kernel = 2131297293;

    public static final int item_left_sub_text = 2131297294;

    public static final int item_left_text = 2131297295;

    public static final int item_line = 2131297296;

    public static final int item_name = 2131297300;

    public static final int item_touch_helper_previous_elevation = 2131297334;

    public static final int ivAddPhoto = 2131297336;

    public static final int ivDisPlayItemPhoto = 2131297340;

    public static final int ivError = 2131297343;

    public static final int ivImageType = 2131297348;

    public static final int key_scroll_view = 2131297442;

    public static final int layout_bg = 2131297452;

    public static final int layout_container = 2131297454;

    public static final int leftImageContainer = 2131297462;

    public static final int left_btn = 2131297463;

    public static final int left_divide = 2131297464;

    public static final int left_icon = 2131297465;

    public static final int left_text = 2131297467;

    public static final int line = 2131297488;

    public static final int linkage_picker = 2131297492;

    public static final int listContainer = 2131297494;

    public static final int listItem_switch = 2131297495;

    public static final int listItem_toggle = 2131297496;

    public static final int list_arrow = 2131297499;

    public static final int list_item = 2131297500;

    public static final int list_item_icon = 2131297501;

    public static final int list_layout = 2131297502;

    public static final int list_left_stub = 2131297503;

    public static final int list_right_image = 2131297504;

    public static final int list_right_text = 2131297505;

    public static final int loading_animation = 2131297543;

    public static final int logo_button_icon = 2131297547;

    public static final int logo_button_text = 2131297548;

    public static final int lottie_header_container = 2131297550;

    public static final int main = 2131297567;

    public static final int main_info_text = 2131297569;

    public static final int main_title_text = 2131297570;

    public static final int menu_bar = 2131297597;

    public static final int message = 2131297605;

    public static final int message_content = 2131297606;

    public static final int midline = 2131297609;

    public static final int minutes = 2131297612;

    public static final int month = 2131297615;

    public static final int msgText = 2131297623;

    public static final int none = 2131297658;

    public static final int normal = 2131297659;

    public static final int notShow = 2131297660;

    public static final int operation_icon = 2131297676;

    public static final int operation_listView = 2131297677;

    public static final int operation_title = 2131297678;

    public static final int operation_title_divider = 2131297679;

    public static final int overflow = 2131297686;

    public static final int paragraph_edit = 2131297692;

    public static final int paragraph_text = 2131297693;

    public static final int parallel_left_container = 2131297695;

    public static final int parallel_left_sub_text = 2131297696;

    public static final int parallel_left_text = 2131297697;

    public static final int parallel_right_sub_text = 2131297698;

    public static final int parallel_right_text = 2131297699;

    public static final int performance_sdk_monitor_key = 2131297712;

    public static final int performance_sdk_text_key = 2131297713;

    public static final int picker_title = 2131297714;

    public static final int picker_title_count = 2131297715;

    public static final int picker_title_desc = 2131297716;

    public static final int pop_bar_background = 2131297721;

    public static final int pop_close_img = 2131297722;

    public static final int pop_down_icon = 2131297723;

    public static final int pop_list = 2131297724;

    public static final int pop_menu_list = 2131297725;

    public static final int pop_title = 2131297726;

    public static final int pop_title_invisible = 2131297727;

    public static final int pop_up_icon = 2131297728;

    public static final int progress = 2131297738;

    public static final int progressBar = 2131297739;

    public static final int progress_current_text = 2131297741;

    public static final int progress_layout = 2131297743;

    public static final int progress_loading_text = 2131297744;

    public static final int progress_right_text = 2131297745;

    public static final int pull_refresh_logo_loading = 2131297747;

    public static final int pull_refresh_logo_normal = 2131297748;

    public static final int pullrefresh_indicator_text = 2131297749;

    public static final int pullrefresh_loading_text = 2131297750;

    public static final int qr_code_button = 2131297773;

    public static final int qr_code_button_content = 2131297774;

    public static final int qr_code_button_title = 2131297775;

    public static final int qr_code_description = 2131297776;

    public static final int qr_code_image = 2131297777;

    public static final int qr_code_title = 2131297778;

    public static final int rectangle = 2131297785;

    public static final int recycler = 2131297787;

    public static final int redPoint = 2131297790;

    public static final int red_point = 2131297792;

    public static final int red_point_invisible = 2131297793;

    public static final int red_point_invisible1 = 2131297794;

    public static final int refresh_overView = 2131297798;

    public static final int reset = 2131297800;

    public static final int result_button_layout = 2131297817;

    public static final int result_main_button = 2131297818;

    public static final int result_sub_button = 2131297819;

    public static final int right_btn = 2131297822;

    public static final int right_button = 2131297824;

    public static final int right_container = 2131297825;

    public static final int right_container_1 = 2131297826;

    public static final int right_container_2 = 2131297827;

    public static final int right_divide = 2131297828;

    public static final int right_text = 2131297832;

    public static final int rootView = 2131297864;

    public static final int round_corner = 2131297868;

    public static final int save_view = 2131297891;

    public static final int scroll_layout = 2131297928;

    public static final int scroll_view = 2131297929;

    public static final int search_back_button = 2131297932;

    public static final int search_bar_layout = 2131297935;

    public static final int search_bg = 2131297936;

    public static final int search_clear_btn = 2131297938;

    public static final int search_confirm = 2131297940;

    public static final int search_icon = 2131297943;

    public static final int search_input_box = 2131297944;

    public static final int search_layout = 2131297945;

    public static final int search_view = 2131297949;

    public static final int search_voice_btn = 2131297950;

    public static final int short_cut_back_btn = 2131297981;

    public static final int short_cut_detail_btn = 2131297982;

    public static final int short_cut_msg_tv = 2131297983;

    public static final int short_cut_never_show_ci = 2131297984;

    public static final int short_cut_never_show_ll = 2131297985;

    public static final int short_cut_never_show_tv = 2131297986;

    public static final int short_cut_title_tv = 2131297987;

    public static final int signalError = 2131297992;

    public static final int size_large = 2131297994;

    public static final int size_normal = 2131297995;

    public static final int smile = 2131298001;

    public static final int sub = 2131298034;

    public static final int sub_action = 2131298035;

    public static final int sub_tips = 2131298036;

    public static final int sub_title_text = 2131298037;

    public static final int tab = 2131298045;

    public static final int tabLine = 2131298046;

    public static final int tab_inner = 2131298048;

    public static final int tab_tv = 2131298049;

    public static final int tabs = 2131298050;

    public static final int textDecimal = 2131298065;

    public static final int textNormal = 2131298068;

    public static final int textNumber = 2131298069;

    public static final int textPassword = 2131298070;

    public static final int textStyle = 2131298074;

    public static final int text_container = 2131298078;

    public static final int text_image = 2131298080;

    public static final int third_title_text = 2131298091;

    public static final int tip_btn = 2131298099;

    public static final int tip_container = 2131298100;

    public static final int tip_content = 2131298101;

    public static final int tip_desc = 2131298102;

    public static final int tip_down_icon = 2131298103;

    public static final int tip_text = 2131298104;

    public static final int tip_title = 2131298105;

    public static final int tip_up_icon = 2131298107;

    public static final int tips = 2131298108;

    public static final int tips_text_container = 2131298109;

    public static final int tips_tv = 2131298110;

    public static final int title = 2131298111;

    public static final int title_bar_horizon = 2131298117;

    public static final int title_bar_kernel = 2131298118;

    public static final int title_bar_progress = 2131298119;

    public static final int title_bar_status_bar = 2131298121;

    public static final int title_bg = 2131298123;

    public static final int title_container = 2131298124;

    public static final int title_logo = 2131298125;

    public static final int title_text = 2131298127;

    public static final int title_txt_1 = 2131298128;

    public static final int title_txt_2 = 2131298129;

    public static final int title_txt_3 = 2131298130;

    public static final int top = 2131298137;

    public static final int topLeft = 2131298138;

    public static final int topMid = 2131298139;

    public static final int topRight = 2131298141;

    public static final int top_line = 2131298142;

    public static final int tv_au_segment_shadow_gradient_left = 2131298213;

    public static final int tv_au_segment_shadow_gradient_right = 2131298214;

    public static final int tv_first_char = 2131298250;

    public static final int tv_menu_name = 2131298275;

    public static final int unchecked = 2131298367;

    public static final int voiceRecordingPrompt = 2131298405;

    public static final int voice_prompt_count_down_time_tv = 2131298406;

    public static final int voice_prompt_count_time_tv = 2131298407;

    public static final int voice_prompt_image = 2131298408;

    public static final int voice_prompt_msg = 2131298409;

    public static final int voice_prompt_status = 2131298410;

    public static final int warning = 2131298414;

    public static final int widgetMsgBg = 2131298417;

    public static final int widgetMsgText = 2131298418;

    public static final int years = 2131298586;
  }

  public static final class integer {
    private integer() {
    }

    public static final int num_unit_int = 2131361816;
  }

  public static final class layout {
    private layout() {
    }

    public static final int ap_default_tab_view = 2131492927;

    public static final int ap_switch_tab_layout = 2131492928;

    public static final int au_abs_list_image = 2131492929;

    public static final int au_abs_list_item = 2131492930;

    public static final int au_action_sheet_view = 2131492931;

    public static final int au_agreement_view = 2131492932;

    public static final int au_amount_edit_text = 2131492933;

    public static final int au_amount_foot_view = 2131492934;

    public static final int au_amount_head_view = 2131492935;

    public static final int au_amount_input_box = 2131492936;

    public static final int au_amount_label_text = 2131492937;

    public static final int au_authorize_dialog = 2131492938;

    public static final int au_bank_card_item = 2131492939;

    public static final int au_base_dailog = 2131492940;

    public static final int au_base_dialog_button = 2131492941;

    public static final int au_base_list_item = 2131492942;

    public static final int au_bladeview_firstchar_pop = 2131492943;

    public static final int au_card_interact_item = 2131492944;

    public static final int au_card_view = 2131492945;

    public static final int au_coupons_item = 2131492946;

    public static final int au_custom_dialog = 2131492947;

    public static final int au_date_picker_view = 2131492948;

    public static final int au_drag_loading_view = 2131492949;

    public static final int au_empty_page_loading = 2131492950;

    public static final int au_flow_step = 2131492951;

    public static final int au_framework_pullrefresh_overview = 2131492952;

    public static final int au_image_dialog = 2131492953;

    public static final int au_image_input_view = 2131492954;

    public static final int au_image_picker = 2131492955;

    public static final int au_input_dialog = 2131492956;

    public static final int au_inputbox = 2131492957;

    public static final int au_line_break_list_item = 2131492958;

    public static final int au_linkage_picker_view = 2131492959;

    public static final int au_list_dialog = 2131492960;

    public static final int au_list_dialog_head = 2131492961;

    public static final int au_loading_layout = 2131492962;

    public static final int au_loading_stay_layout = 2131492963;

    public static final int au_loading_view = 2131492964;

    public static final int au_logo_button = 2131492965;

    public static final int au_net_error_view = 2131492966;

    public static final int au_notice_dialog = 2131492967;

    public static final int au_number_keyboard_view = 2131492968;

    public static final int au_number_keyboard_view_v2 = 2131492969;

    public static final int au_operation_result_dialog = 2131492970;

    public static final int au_page_footer = 2131492971;

    public static final int au_paragrash_input_view = 2131492972;

    public static final int au_parallel_title_item = 2131492973;

    public static final int au_pop_bar_view = 2131492974;

    public static final int au_pop_float_view = 2131492975;

    public static final int au_pop_menu = 2131492976;

    public static final int au_pop_menu_item = 2131492977;

    public static final int au_process_button_view = 2131492978;

    public static final int au_progress_dialog = 2131492979;

    public static final int au_pullrefresh_lottie_header_view = 2131492980;

    public static final int au_qr_code_view = 2131492981;

    public static final int au_result_view = 2131492982;

    public static final int au_search_bar = 2131492983;

    public static final int au_search_input_box = 2131492984;

    public static final int au_search_view = 2131492985;

    public static final int au_shortcut_dialog = 2131492986;

    public static final int au_single_title_list_item = 2131492987;

    public static final int au_switch_list_item = 2131492988;

    public static final int au_text_code_inputbox = 2131492989;

    public static final int au_tip_pop_item_view = 2131492990;

    public static final int au_tip_pop_view = 2131492991;

    public static final int au_title_bar = 2131492992;

    public static final int au_toast = 2131492993;

    public static final int au_toast_with_img = 2131492994;

    public static final int au_update_tips = 2131492995;

    public static final int au_vertical_tab_item_view = 2131492996;

    public static final int auitem_image_picker = 2131492997;

    public static final int category_bar_layout = 2131493126;

    public static final int confim_dialog_bottom_button = 2131493136;

    public static final int date_picker = 2131493141;

    public static final int default_badge_layout = 2131493142;

    public static final int filter_tab_view = 2131493170;

    public static final int float_menu_item = 2131493171;

    public static final int floatmenu_title_header = 2131493172;

    public static final int icon_demo_view = 2131493220;

    public static final int item_auth_detail = 2131493222;

    public static final int layout_pop_window = 2131493265;

    public static final int list_item_dialog = 2131493278;

    public static final int menu_item_layout = 2131493281;

    public static final int msg_record_prompt = 2131493284;

    public static final int part_authorize_auth_details = 2131493331;

    public static final int part_authorize_auth_protocols = 2131493332;

    public static final int smilence_refresh = 2131493343;

    public static final int view_action_sheet_head = 2131493418;

    public static final int view_btn_combined = 2131493420;

    public static final int view_card_option_item = 2131493421;

    public static final int view_category_filte_item = 2131493422;

    public static final int view_category_filter = 2131493423;

    public static final int view_pop_list_item = 2131493429;

    public static final int view_right_icon_container = 2131493430;

    public static final int widget_msg_flag_layout = 2131493433;
  }

  public static final class string {
    private string() {
    }

    public static final int back = 2131886123;

    public static final int bankcard_mark = 2131886126;

    public static final int cancel = 2131886563;

    public static final int checkCode = 2131886577;

    public static final int clear = 2131886581;

    public static final int close = 2131886584;

    public static final int closed = 2131886587;

    public static final int comment = 2131886588;

    public static final int confirm = 2131886610;

    public static final int datePickerDefaultTitle = 2131886615;

    public static final int delete = 2131886617;

    public static final int detail = 2131886619;

    public static final int fix_net = 2131886681;

    public static final int iconfont_add = 2131886842;

    public static final int iconfont_add_user = 2131886843;

    public static final int iconfont_alipaylogo_h = 2131886844;

    public static final int iconfont_alipaylogo_r = 2131886845;

    public static final int iconfont_alipaylogo_z = 2131886846;

    public static final int iconfont_back = 2131886847;

    public static final int iconfont_bill = 2131886848;

    public static final int iconfont_bingtu = 2131886849;

    public static final int iconfont_cancel = 2131886850;

    public static final int iconfont_cancel_line_ios = 2131886851;

    public static final int iconfont_cancel_surface_ios = 2131886852;

    public static final int iconfont_checked = 2131886853;

    public static final int iconfont_closexian = 2131886854;

    public static final int iconfont_collect_money = 2131886855;

    public static final int iconfont_comment = 2131886856;

    public static final int iconfont_complain = 2131886857;

    public static final int iconfont_contacts = 2131886858;

    public static final int iconfont_cross_circle_o = 2131886859;

    public static final int iconfont_delete = 2131886860;

    public static final int iconfont_dun = 2131886861;

    public static final int iconfont_exclamation_circle_o = 2131886862;

    public static final int iconfont_fin_edit = 2131886863;

    public static final int iconfont_follow = 2131886864;

    public static final int iconfont_group_chat = 2131886865;

    public static final int iconfont_hangye_bus = 2131886866;

    public static final int iconfont_hangye_chengchedou = 2131886867;

    public static final int iconfont_hangye_gift = 2131886868;

    public static final int iconfont_hangye_note = 2131886869;

    public static final int iconfont_heart = 2131886870;

    public static final int iconfont_help = 2131886871;

    public static final int iconfont_hongbao = 2131886872;

    public static final int iconfont_huabei = 2131886873;

    public static final int iconfont_huangguan = 2131886874;

    public static final int iconfont_icon_test = 2131886875;

    public static final int iconfont_jiepingfankui = 2131886876;

    public static final int iconfont_knowledge_sharepic = 2131886877;

    public static final int iconfont_like = 2131886878;

    public static final int iconfont_list = 2131886879;

    public static final int iconfont_liuyan = 2131886880;

    public static final int iconfont_loeft = 2131886881;

    public static final int iconfont_map = 2131886882;

    public static final int iconfont_minus_square_o = 2131886883;

    public static final int iconfont_more = 2131886884;

    public static final int iconfont_news_comment = 2131886885;

    public static final int iconfont_news_favorites = 2131886886;

    public static final int iconfont_news_write = 2131886887;

    public static final int iconfont_notice = 2131886888;

    public static final int iconfont_phone = 2131886889;

    public static final int iconfont_phone_book = 2131886890;

    public static final int iconfont_phone_contact = 2131886891;

    public static final int iconfont_plus_square_o = 2131886892;

    public static final int iconfont_praise = 2131886893;

    public static final int iconfont_pulldown = 2131886894;

    public static final int iconfont_qrcode = 2131886895;

    public static final int iconfont_rectangle = 2131886896;

    public static final int iconfont_right_arrow = 2131886897;

    public static final int iconfont_scan = 2131886898;

    public static final int iconfont_search = 2131886899;

    public static final int iconfont_selected = 2131886900;

    public static final int iconfont_setting = 2131886901;

    public static final int iconfont_shangjiadianhua = 2131886902;

    public static final int iconfont_shangjiakefu = 2131886903;

    public static final int iconfont_share = 2131886904;

    public static final int iconfont_shenghuohao_v = 2131886905;

    public static final int iconfont_shh_cyfw = 2131886906;

    public static final int iconfont_shualian = 2131886907;

    public static final int iconfont_slice = 2131886908;

    public static final int iconfont_slice1 = 2131886909;

    public static final int iconfont_system_addressbook = 2131886910;

    public static final int iconfont_system_ant = 2131886911;

    public static final int iconfont_system_anttalk = 2131886912;

    public static final int iconfont_system_cancel_bold = 2131886913;

    public static final int iconfont_system_card = 2131886914;

    public static final int iconfont_system_charge = 2131886915;

    public static final int iconfont_system_closea = 2131886916;

    public static final int iconfont_system_complain = 2131886917;

    public static final int iconfont_system_complaint = 2131886918;

    public static final int iconfont_system_conceal = 2131886919;

    public static final int iconfont_system_copy = 2131886920;

    public static final int iconfont_system_defeated = 2131886921;

    public static final int iconfont_system_deleteb = 2131886922;

    public static final int iconfont_system_dislike = 2131886923;

    public static final int iconfont_system_dislike3 = 2131886924;

    public static final int iconfont_system_dowload = 2131886925;

    public static final int iconfont_system_expressfee = 2131886926;

    public static final int iconfont_system_fangda = 2131886927;

    public static final int iconfont_system_friends = 2131886928;

    public static final int iconfont_system_friendsb = 2131886929;

    public static final int iconfont_system_friendsz = 2131886930;

    public static final int iconfont_system_guanzhu = 2131886931;

    public static final int iconfont_system_information = 2131886932;

    public static final int iconfont_system_internet = 2131886933;

    public static final int iconfont_system_jinzhi = 2131886934;

    public static final int iconfont_system_jujue = 2131886935;

    public static final int iconfont_system_koubeimian = 2131886936;

    public static final int iconfont_system_koubeixian = 2131886937;

    public static final int iconfont_system_loadingb = 2131886938;

    public static final int iconfont_system_loadingc = 2131886939;

    public static final int iconfont_system_lock = 2131886940;

    public static final int iconfont_system_map2 = 2131886941;

    public static final int iconfont_system_noeye = 2131886942;

    public static final int iconfont_system_nosound = 2131886943;

    public static final int iconfont_system_payment = 2131886944;

    public static final int iconfont_system_peopleno = 2131886945;

    public static final int iconfont_system_phonebook = 2131886946;

    public static final int iconfont_system_question = 2131886947;

    public static final int iconfont_system_reload = 2131886948;

    public static final int iconfont_system_remind = 2131886949;

    public static final int iconfont_system_select = 2131886950;

    public static final int iconfont_system_serch = 2131886951;

    public static final int iconfont_system_shareb = 2131886952;

    public static final int iconfont_system_suoxiao = 2131886953;

    public static final int iconfont_system_tips = 2131886954;

    public static final int iconfont_system_tipsxian = 2131886955;

    public static final int iconfont_system_trackparcel = 2131886956;

    public static final int iconfont_system_wait = 2131886957;

    public static final int iconfont_system_wait_l = 2131886958;

    public static final int iconfont_system_warning3 = 2131886959;

    public static final int iconfont_systen_key = 2131886960;

    public static final int iconfont_systen_triangle = 2131886961;

    public static final int iconfont_systme_expressdeliv = 2131886962;

    public static final int iconfont_sysytem_addperson = 2131886963;

    public static final int iconfont_sysytem_tixing = 2131886964;

    public static final int iconfont_sytem_collect = 2131886965;

    public static final int iconfont_tixinglingdang = 2131886966;

    public static final int iconfont_unchecked = 2131886967;

    public static final int iconfont_user = 2131886968;

    public static final int iconfont_user_setting = 2131886969;

    public static final int iconfont_voice = 2131886970;

    public static final int iconfont_warning_circle = 2131886971;

    public static final int iconfont_xiaozhangben_ = 2131886972;

    public static final int iconfont_xiaozhangben_1 = 2131886973;

    public static final int iconfont_yonghuzichanzhuanhucopy = 2131886974;

    public static final int iconfont_zhangdandangqianxiang = 2131886975;

    public static final int iconfont_zhangdanfeidangqian = 2131886976;

    public static final int iconfont_zhi = 2131886977;

    public static final int iconfont_zhi1 = 2131886978;

    public static final int keyboard_123 = 2131886994;

    public static final int keyboard_abc = 2131886995;

    public static final int keyboard_and = 2131886996;

    public static final int keyboard_at = 2131886997;

    public static final int keyboard_baifenhao = 2131886998;

    public static final int keyboard_bolangfu = 2131886999;

    public static final int keyboard_chu = 2131887000;

    public static final int keyboard_confirm = 2131887001;

    public static final int keyboard_danyinhao = 2131887002;

    public static final int keyboard_dayu = 2131887003;

    public static final int keyboard_deng = 2131887004;

    public static final int keyboard_dian = 2131887005;

    public static final int keyboard_douhao = 2131887006;

    public static final int keyboard_fanxiexian = 2131887007;

    public static final int keyboard_fenhao = 2131887008;

    public static final int keyboard_jia = 2131887009;

    public static final int keyboard_jianhao = 2131887010;

    public static final int keyboard_jinghao = 2131887011;

    public static final int keyboard_kongge = 2131887012;

    public static final int keyboard_maohao = 2131887013;

    public static final int keyboard_meiyuan = 2131887014;

    public static final int keyboard_qiehuan = 2131887015;

    public static final int keyboard_rmb = 2131887016;

    public static final int keyboard_shanchu = 2131887017;

    public static final int keyboard_shangjiantou = 2131887018;

    public static final int keyboard_shuangyin = 2131887019;

    public static final int keyboard_shuxian = 2131887020;

    public static final int keyboard_switch_hint = 2131887021;

    public static final int keyboard_tanhao = 2131887022;

    public static final int keyboard_wenhao = 2131887023;

    public static final int keyboard_xiahuaxian = 2131887024;

    public static final int keyboard_xiaoyu = 2131887025;

    public static final int keyboard_xinghao = 2131887026;

    public static final int keyboard_youda = 2131887027;

    public static final int keyboard_youfang = 2131887028;

    public static final int keyboard_youkuohao = 2131887029;

    public static final int keyboard_zhengxiexian = 2131887030;

    public static final int keyboard_zuoda = 2131887031;

    public static final int keyboard_zuofang = 2131887032;

    public static final int keyboard_zuokuohao = 2131887033;

    public static final int keyboard_zuopiehao = 2131887034;

    public static final int limit_rpc_subtitle = 2131887040;

    public static final int limit_rpc_title = 2131887041;

    public static final int loading = 2131887258;

    public static final int loading_no_more = 2131887259;

    public static final int loadingview_loadingText = 2131887261;

    public static final int mini_str_null = 2131887321;

    public static final int mobile_checkCode = 2131887323;

    public static final int mpaas_permission_go_setting = 2131887327;

    public static final int net_404 = 2131887366;

    public static final int net_connection_error = 2131887367;

    public static final int net_connection_error_sub = 2131887368;

    public static final int net_empty = 2131887369;

    public static final int net_empty_sub = 2131887370;

    public static final int net_overflow = 2131887372;

    public static final int net_overflow_sub = 2131887373;

    public static final int net_system_busy = 2131887374;

    public static final int net_system_sub = 2131887375;

    public static final int net_system_wrong = 2131887376;

    public static final int net_user_logout = 2131887377;

    public static final int no_more = 2131887381;

    public static final int num_unit_text = 2131887394;

    public static final int opened = 2131887400;

    public static final int pay_success = 2131887417;

    public static final int praise = 2131887440;

    public static final int pull_loading_text = 2131887442;

    public static final int pwd_input_dialog_titile = 2131887443;

    public static final int refresh_net = 2131887460;

    public static final int refresh_net_simple = 2131887461;

    public static final int resendCheckCode = 2131887465;

    public static final int retry_later = 2131887478;

    public static final int reward = 2131887479;

    public static final int safe_keyboard = 2131887482;

    public static final int search = 2131887513;

    public static final int sendCheckCode = 2131887516;

    public static final int symbol = 2131887637;

    public static final int timeAfter = 2131887640;

    public static final int try_again_once = 2131887667;

    public static final int voice_search = 2131887673;
  }

  public static final class style {
    private style() {
    }

    public static final int BottomDialog_Animation = 2131951873;

    public static final int MessageDialogTheme = 2131951921;

    public static final int assButtonStyle = 2131952420;

    public static final int assMainButtonStyle = 2131952421;

    public static final int assTransparentButtonStyle = 2131952422;

    public static final int auAssitTextStyle = 2131952423;

    public static final int bubbleViewStyle = 2131952428;

    public static final int client_application_bg = 2131952429;

    public static final int dialogBottomButtonStyle = 2131952437;

    public static final int dialogButtonStyleNoRoundCorner = 2131952438;

    public static final int frameworkPullrefreshOverview = 2131952439;

    public static final int keyboard_anim_style = 2131952450;

    public static final int listButtonStyle = 2131952451;

    public static final int listContentTextStyle = 2131952452;

    public static final int listTitleTextStyle = 2131952453;

    public static final int mainButtonStyle = 2131952455;

    public static final int maskLayerDialogStyle = 2131952456;

    public static final int netErrorButtonStyle = 2131952457;

    public static final int noTitleTransBgDialogStyle = 2131952458;

    public static final int numberKeyboardStyle = 2131952461;

    public static final int safeKeyboardLine4 = 2131952463;

    public static final int subButtonStyle = 2131952467;

    public static final int subButtonStyleForGroup = 2131952468;

    public static final int textButtonStyle = 2131952470;

    public static final int textSubButtonStyle = 2131952471;

    public static final int updateTipsStyle = 2131952474;

    public static final int warnButtonStyle = 2131952478;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] AUAssistLabelView = new int[] {2130969211};

    public static final int AUAssistLabelView_isHead = 0;

    public static final int[] AUBadgeView = new int[] {2130969218,2130969875,2130969876,2130969877};

    public static final int AUBadgeView_isSmallTextSize = 0;

    public static final int AUBadgeView_textMaxEms = 1;

    public static final int AUBadgeView_textMaxLength = 2;

    public static final int AUBadgeView_textMaxWidth = 3;

    public static final int[] AUBladeView = new int[] {2130969665,2130969925,2130969926};

    public static final int AUBladeView_showSelectPop = 0;

    public static final int AUBladeView_top1Text = 1;

    public static final int AUBladeView_top2Text = 2;

    public static final int[] AUBubbleView = new int[] {2130968762,2130968763};

    public static final int AUBubbleView_bubbleColor = 0;

    public static final int AUBubbleView_bubblePosition = 1;

    public static final int[] AUCheckIcon = new int[] {2130968789,2130969628};

    public static final int AUCheckIcon_checkIconState = 0;

    public static final int AUCheckIcon_scaleAuto = 1;

    public static final int[] AUDividerListView = new int[] {2130968963};

    public static final int AUDividerListView_dividerDrawable = 0;

    public static final int[] AUDragLoadingView = new int[] {2130969067,2130969591};

    public static final int AUDragLoadingView_finishedText = 0;

    public static final int AUDragLoadingView_progressText = 1;

    public static final int[] AUHorizontalListView = new int[] {2130968818,2130968979,2130969365};

    public static final int AUHorizontalListView_choiceMode = 0;

    public static final int AUHorizontalListView_drawSelectorOnTop = 1;

    public static final int AUHorizontalListView_listSelector = 2;

    public static final int[] AUInputBox = new int[] {2130969200,2130969201,2130969203,2130969204,2130969205,2130969206,2130969207,2130969371,2130969372,2130969373,2130969374,2130969375,2130969376,2130969377,2130969378,2130969379,2130969380,2130969381,2130969410};

    public static final int AUInputBox_inputHint = 0;

    public static final int AUInputBox_inputImage = 1;

    public static final int AUInputBox_inputName = 2;

    public static final int AUInputBox_inputType = 3;

    public static final int AUInputBox_input_rightIconDrawable = 4;

    public static final int AUInputBox_input_rightIconUnicode = 5;

    public static final int AUInputBox_input_rightText = 6;

    public static final int AUInputBox_make1 = 7;

    public static final int AUInputBox_make10 = 8;

    public static final int AUInputBox_make11 = 9;

    public static final int AUInputBox_make2 = 10;

    public static final int AUInputBox_make3 = 11;

    public static final int AUInputBox_make4 = 12;

    public static final int AUInputBox_make5 = 13;

    public static final int AUInputBox_make6 = 14;

    public static final int AUInputBox_make7 = 15;

    public static final int AUInputBox_make8 = 16;

    public static final int AUInputBox_make9 = 17;

    public static final int AUInputBox_maxLength = 18;

    public static final int[] AULogoButton = new int[] {16842901,16842904,16842964,16843087};

    public static final int AULogoButton_android_background = 2;

    public static final int AULogoButton_android_text = 3;

    public static final int AULogoButton_android_textColor = 1;

    public static final int AULogoButton_android_textSize = 0;

    public static final int[] AUNumberKeyboardView = new int[] {2130969247,2130969983};

    public static final int AUNumberKeyboardView_keyboardType = 0;

    public static final int AUNumberKeyboardView_usingOldLayout = 1;

    public static final int[] AUPView = new int[] {2130969508};

    public static final int AUPView_myPerformTag = 0;

    public static final int[] AUPullLoadingView = new int[] {2130969105,2130969106,2130969107,2130969108};

    public static final int AUPullLoadingView_frameworkPullrefreshIndicatorDownDrawable = 0;

    public static final int AUPullLoadingView_frameworkPullrefreshIndicatorUpDrawable = 1;

    public static final int AUPullLoadingView_frameworkPullrefreshProgressDrawable = 2;

    public static final int AUPullLoadingView_frameworkPullrefreshTextColor = 3;

    public static final int[] AUResultView = new int[] {2130969172,2130969370,2130969784,2130969883};

    public static final int AUResultView_icon = 0;

    public static final int AUResultView_mainTitleText = 1;

    public static final int AUResultView_subTitleText = 2;

    public static final int AUResultView_thirdTitleText = 3;

    public static final int[] AUScreenAdapt = new int[] {2130969210};

    public static final int AUScreenAdapt_isAP = 0;

    public static final int[] AmountInputBox = new int[] {2130968623,2130968624,2130968625,2130968626,2130968627,2130969101,2130969119,2130969214};

    public static final int AmountInputBox_amountHintText = 0;

    public static final int AmountInputBox_amountLinkBtnText = 1;

    public static final int AmountInputBox_amountTitleAssText = 2;

    public static final int AmountInputBox_amountTitleLinkText = 3;

    public static final int AmountInputBox_amountTitleText = 4;

    public static final int AmountInputBox_footStyle = 5;

    public static final int AmountInputBox_headStyle = 6;

    public static final int AmountInputBox_isShowClearIcon = 7;

    public static final int[] ButtonAttr = new int[] {2130968830,2130968994,2130968995,2130969587,2130969588};

    public static final int ButtonAttr_circleColor = 0;

    public static final int ButtonAttr_dynamicTextSize = 1;

    public static final int ButtonAttr_dynamicThemeDisable = 2;

    public static final int ButtonAttr_processColor = 3;

    public static final int ButtonAttr_process_style = 4;

    public static final int[] CirclePageIndicator = new int[] {16842948,16842964,2130968787,2130969066,2130969534,2130969595,2130969683,2130969781,2130969782};

    public static final int CirclePageIndicator_android_background = 1;

    public static final int CirclePageIndicator_android_orientation = 0;

    public static final int CirclePageIndicator_centered = 2;

    public static final int CirclePageIndicator_fillColor = 3;

    public static final int CirclePageIndicator_pageColor = 4;

    public static final int CirclePageIndicator_radius = 5;

    public static final int CirclePageIndicator_snap = 6;

    public static final int CirclePageIndicator_strokeColor = 7;

    public static final int CirclePageIndicator_strokeWidth = 8;

    public static final int[] EmojiAttr = new int[] {2130969005,2130969006,2130969796,2130969797};

    public static final int EmojiAttr_emojiMaxRenderLength = 0;

    public static final int EmojiAttr_emojiSize = 1;

    public static final int EmojiAttr_supportEmoji = 2;

    public static final int EmojiAttr_supportEmotion = 3;

    public static final int[] IconDemoView = new int[] {2130968904,2130969182,2130969185,2130969186,2130969190,2130969191};

    public static final int IconDemoView_content_au = 0;

    public static final int IconDemoView_iconfontColor = 1;

    public static final int IconDemoView_iconfontSize = 2;

    public static final int IconDemoView_iconfontUnicode = 3;

    public static final int IconDemoView_imagerSize = 4;

    public static final int IconDemoView_imageresid = 5;

    public static final int[] IconView = new int[] {2130969175,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969191};

    public static final int IconView_iconImageSize = 0;

    public static final int IconView_iconfontBundle = 1;

    public static final int IconView_iconfontColor = 2;

    public static final int IconView_iconfontFileName = 3;

    public static final int IconView_iconfontFonts = 4;

    public static final int IconView_iconfontSize = 5;

    public static final int IconView_iconfontUnicode = 6;

    public static final int IconView_imageresid = 7;

    public static final int[] MaskImage = new int[] {2130969117};

    public static final int MaskImage_hasMask = 0;

    public static final int[] MaxItemsHeightListView = new int[] {2130969409,2130969674};

    public static final int MaxItemsHeightListView_maxItems = 0;

    public static final int MaxItemsHeightListView_singleItemHeight = 1;

    public static final int[] NetErrorView = new int[] {2130969217,2130969515};

    public static final int NetErrorView_isSimpleMode = 0;

    public static final int NetErrorView_netErrorType = 1;

    public static final int[] RoundImageView = new int[] {2130969623,2130969625};

    public static final int RoundImageView_roundHeight = 0;

    public static final int RoundImageView_roundWidth = 1;

    public static final int[] SearchBar = new int[] {2130968654,2130968655,2130968997,2130968998,2130969000,2130969133,2130969134,2130969202,2130969215,2130969216,2130969640,2130969641,2130969642};

    public static final int SearchBar_backIconDrawable = 0;

    public static final int SearchBar_backIconUnicode = 1;

    public static final int SearchBar_editHintColor = 2;

    public static final int SearchBar_editIconColor = 3;

    public static final int SearchBar_editTextColor = 4;

    public static final int SearchBar_hintIconDrawable = 5;

    public static final int SearchBar_hintIconUnicode = 6;

    public static final int SearchBar_inputMaxLength = 7;

    public static final int SearchBar_isShowSearchBtn = 8;

    public static final int SearchBar_isShowVoiceSearch = 9;

    public static final int SearchBar_searchButtonText = 10;

    public static final int SearchBar_searchEditHint = 11;

    public static final int SearchBar_searchEditText = 12;

    public static final int[] Segment = new int[] {2130968614,2130968765,2130968996,2130969608,2130969632,2130969803,2130969804,2130969805,2130969806,2130969809,2130969831,2130969834,2130969835,2130969836,2130969975};

    public static final int Segment_add = 0;

    public static final int Segment_buttomLineColor = 1;

    public static final int Segment_edgeSpace = 2;

    public static final int Segment_repeatClick = 3;

    public static final int Segment_scroll = 4;

    public static final int Segment_tab1Text = 5;

    public static final int Segment_tab2Text = 6;

    public static final int Segment_tab3Text = 7;

    public static final int Segment_tab4Text = 8;

    public static final int Segment_tabCount = 9;

    public static final int Segment_tabSpace = 10;

    public static final int Segment_tabTextArray = 11;

    public static final int Segment_tabTextColor = 12;

    public static final int Segment_tabTextSize = 13;

    public static final int Segment_uniformlySpaced = 14;

    public static final int[] TabBar = new int[] {16842904,2130969927,2130969928};

    public static final int TabBar_android_textColor = 0;

    public static final int TabBar_topIconSid = 1;

    public static final int TabBar_topIconSize = 2;

    public static final int[] TextAttr = new int[] {2130968994};

    public static final int TextAttr_dynamicTextSize = 0;

    public static final int[] ThemeAttr = new int[] {2130968643};

    public static final int ThemeAttr_auThemeKey = 0;

    public static final int[] ViewPagerIndicator = new int[] {2130969989,2130969990,2130969991,2130969992,2130969993,2130969994};

    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;

    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;

    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

    public static final int[] listItem = new int[] {2130969118,2130969334,2130969340,2130969342,2130969343,2130969344,2130969345,2130969346,2130969347,2130969348,2130969349,2130969350,2130969351,2130969361,2130969362,2130969363,2130969364,2130969366,2130969367,2130969838};

    public static final int listItem_hasRound = 0;

    public static final int listItem_listArrowType = 1;

    public static final int listItem_listItemType = 2;

    public static final int listItem_listLeftImage = 3;

    public static final int listItem_listLeftImageHeight = 4;

    public static final int listItem_listLeftImageSizeType = 5;

    public static final int listItem_listLeftImageWidth = 6;

    public static final int listItem_listLeftSubText = 7;

    public static final int listItem_listLeftSubTextColor = 8;

    public static final int listItem_listLeftSubTextSize = 9;

    public static final int listItem_listLeftText = 10;

    public static final int listItem_listLeftTextColor = 11;

    public static final int listItem_listLeftTextSize = 12;

    public static final int listItem_listRightImage = 13;

    public static final int listItem_listRightSubText = 14;

    public static final int listItem_listRightText = 15;

    public static final int listItem_listRightType = 16;

    public static final int listItem_listShowArrow = 17;

    public static final int listItem_listShowCheck = 18;

    public static final int listItem_tableStyle = 19;

    public static final int[] sixCharInputBox = new int[] {2130968708,2130970012};

    public static final int sixCharInputBox_bgGroup = 0;

    public static final int sixCharInputBox_withKeyboard = 1;

    public static final int[] titleBar = new int[] {2130968653,2130968667,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969614,2130969615,2130969616,2130969617,2130969618,2130969619,2130969620,2130969906,2130969908,2130969909};

    public static final int titleBar_backIconColor = 0;

    public static final int titleBar_backgroundDrawable = 1;

    public static final int titleBar_leftIconColor = 2;

    public static final int titleBar_leftIconResid = 3;

    public static final int titleBar_leftIconSize = 4;

    public static final int titleBar_leftIconUnicode = 5;

    public static final int titleBar_leftText = 6;

    public static final int titleBar_leftTextColor = 7;

    public static final int titleBar_leftTextSize = 8;

    public static final int titleBar_rightIconColor = 9;

    public static final int titleBar_rightIconResid = 10;

    public static final int titleBar_rightIconSize = 11;

    public static final int titleBar_rightIconUnicode = 12;

    public static final int titleBar_rightText = 13;

    public static final int titleBar_rightTextColor = 14;

    public static final int titleBar_rightTextSize = 15;

    public static final int titleBar_titleText = 16;

    public static final int titleBar_titleTextColor = 17;

    public static final int titleBar_titleTextSize = 18;
  }

  public static final class xml {
    private xml() {
    }

    public static final int search_menu_filter_text = 2132082696;
  }
}
