package com.alipay.mobile.nebula.fatbundle.api;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int h5_tabswitch_in = 2130772025;
        public static final int h5_tabswitch_out = 2130772026;
        public static final int h5_translate_in_left = 2130772027;
        public static final int h5_translate_in_right = 2130772028;
        public static final int h5_translate_out_left = 2130772029;
        public static final int h5_translate_out_right = 2130772030;

        private anim() {
        }
    }

    public static final class array {
        public static final int h5_segment_item_array = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static final int bizType = 2130968709;
        public static final int dotColor = 2130968967;
        public static final int tabBackground = 2130969807;
        public static final int tabIndicatorColor = 2130969815;
        public static final int tabIndicatorHeight = 2130969818;
        public static final int tabIndicatorScrollable = 2130969819;
        public static final int tabMaxWidth = 2130969821;
        public static final int tabMinWidth = 2130969822;
        public static final int tabPadding = 2130969824;
        public static final int tabSelectedTextColor = 2130969830;
        public static final int tabTextAppearance = 2130969833;
        public static final int tabTextColor = 2130969835;

        private attr() {
        }
    }

    public static final class color {
        public static final int h5_au_button_text_for_text = 2131099984;
        public static final int h5_card_background = 2131099985;
        public static final int h5_card_shadow = 2131099986;
        public static final int h5_lite_blue = 2131099987;
        public static final int h5_mainTextColor = 2131099988;
        public static final int h5_nav_bar = 2131099989;
        public static final int h5_nav_bar_bottomline = 2131099990;
        public static final int h5_nav_bar_divider = 2131099991;
        public static final int h5_nav_menu_divider = 2131099992;
        public static final int h5_provider = 2131099993;
        public static final int h5_provider_text = 2131099994;
        public static final int h5_subBtnEnableFalse = 2131099995;
        public static final int h5_transparent = 2131099996;
        public static final int h5_web_loading_default_bg = 2131099998;
        public static final int h5_web_loading_dot_dark = 2131099999;
        public static final int h5_web_loading_dot_light = 2131100001;
        public static final int h5_web_loading_text = 2131100003;
        public static final int h5_white = 2131100004;
        public static final int network_check_split = 2131100130;
        public static final int network_check_title = 2131100131;
        public static final int network_check_value = 2131100132;

        private color() {
        }
    }

    public static final class dimen {
        public static final int core_h5_nav_button_text = 2131165607;
        public static final int core_h5_nav_subtitle_text = 2131165608;
        public static final int core_h5_nav_title_text = 2131165609;
        public static final int h5_bottom_height_tab = 2131166077;
        public static final int h5_bottom_height_tab_icon = 2131166078;
        public static final int h5_bottom_height_tab_large_icon = 2131166079;
        public static final int h5_bug_me_info_text_padding = 2131166080;
        public static final int h5_loading_back_button_width = 2131166081;
        public static final int h5_loading_divider_height = 2131166085;
        public static final int h5_loading_divider_width = 2131166086;
        public static final int h5_loading_dot_margin_center = 2131166088;
        public static final int h5_loading_dot_margin_top = 2131166089;
        public static final int h5_loading_dot_size = 2131166091;
        public static final int h5_loading_title_height = 2131166094;
        public static final int h5_loading_title_margin_top = 2131166096;
        public static final int h5_loading_title_width = 2131166098;
        public static final int h5_nav_button_text = 2131166100;
        public static final int h5_nav_menu_font = 2131166101;
        public static final int h5_nav_menu_icon = 2131166102;
        public static final int h5_nav_options_selector_margin_right = 2131166103;
        public static final int h5_nav_options_selector_padding = 2131166104;
        public static final int h5_nav_segment_conner_radius = 2131166105;
        public static final int h5_nav_segment_stroke_border = 2131166106;
        public static final int h5_nav_subtitle_text = 2131166107;
        public static final int h5_nav_title_text = 2131166108;
        public static final int h5_prompt_height = 2131166109;
        public static final int h5_title_height = 2131166110;
        public static final int h5_tool_bar_height = 2131166111;
        public static final int h5_tool_bar_icon = 2131166112;
        public static final int nav_options_selector_width = 2131166356;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_text_press_background_no_round_corner = 2131231174;
        public static final int com_alipay_mobile_nebula_h5_title_bar_back_btn_bg_selector = 2131231184;
        public static final int com_alipay_mobile_nebula_h5_title_bar_back_btn_selector = 2131231185;
        public static final int com_alipay_mobile_nebula_h5_title_bar_progress = 2131231186;
        public static final int com_alipay_mobile_nebula_h5_wv_progress = 2131231187;
        public static final int default_loading_icon = 2131231206;
        public static final int filter = 2131231300;
        public static final int filterw = 2131231303;
        public static final int h5_au_button_bg_for_text_no_round_corner = 2131231312;
        public static final int h5_au_dialog_bg = 2131231313;
        public static final int h5_bottom_bg = 2131231318;
        public static final int h5_bottom_dialog_bg = 2131231319;
        public static final int h5_btn_debug_console = 2131231320;
        public static final int h5_btn_dialog_bg = 2131231321;
        public static final int h5_btn_dialog_bg_press = 2131231322;
        public static final int h5_btn_disable_bg_darkbg = 2131231323;
        public static final int h5_btn_sub_bg_darkbg = 2131231324;
        public static final int h5_btn_sub_bg_darkbg_press = 2131231325;
        public static final int h5_bugme_divider = 2131231326;
        public static final int h5_dialog_button = 2131231327;
        public static final int h5_dialog_card = 2131231328;
        public static final int h5_dialog_card_nos = 2131231329;
        public static final int h5_dialog_card_nos_pressed = 2131231330;
        public static final int h5_dialog_sheet_button_bg = 2131231331;
        public static final int h5_dialog_window = 2131231332;
        public static final int h5_embed_location = 2131231333;
        public static final int h5_embed_marker = 2131231334;
        public static final int h5_font_close_disable = 2131231335;
        public static final int h5_font_close_enable = 2131231336;
        public static final int h5_font_close_selector = 2131231337;
        public static final int h5_font_size1_disable = 2131231338;
        public static final int h5_font_size1_enable = 2131231339;
        public static final int h5_font_size1_selector = 2131231340;
        public static final int h5_font_size2_disable = 2131231341;
        public static final int h5_font_size2_enable = 2131231342;
        public static final int h5_font_size2_selector = 2131231343;
        public static final int h5_font_size3_disable = 2131231344;
        public static final int h5_font_size3_enable = 2131231345;
        public static final int h5_font_size3_selector = 2131231346;
        public static final int h5_font_size4_disable = 2131231347;
        public static final int h5_font_size4_enable = 2131231348;
        public static final int h5_font_size4_selector = 2131231349;
        public static final int h5_font_size_disable = 2131231350;
        public static final int h5_font_size_enable = 2131231351;
        public static final int h5_font_size_selector = 2131231352;
        public static final int h5_loading_bg = 2131231353;
        public static final int h5_loading_view_bg = 2131231354;
        public static final int h5_mini_widget_toast_bg = 2131231355;
        public static final int h5_msg_flag_bg = 2131231356;
        public static final int h5_nav_browse = 2131231357;
        public static final int h5_nav_complain = 2131231358;
        public static final int h5_nav_copy = 2131231359;
        public static final int h5_nav_default = 2131231360;
        public static final int h5_nav_favorites = 2131231361;
        public static final int h5_nav_font = 2131231362;
        public static final int h5_nav_menu_normal = 2131231363;
        public static final int h5_nav_menu_pressed = 2131231364;
        public static final int h5_nav_menu_selector = 2131231365;
        public static final int h5_nav_refresh = 2131231366;
        public static final int h5_nav_segment_item_checked = 2131231367;
        public static final int h5_nav_segment_item_unchecked = 2131231368;
        public static final int h5_nav_share_friend = 2131231369;
        public static final int h5_options_disable = 2131231370;
        public static final int h5_options_enable = 2131231371;
        public static final int h5_options_selector = 2131231372;
        public static final int h5_point_large = 2131231373;
        public static final int h5_point_small = 2131231374;
        public static final int h5_popmenu_divider = 2131231375;
        public static final int h5_redpoint = 2131231376;
        public static final int h5_sessiontab_defaultitem = 2131231377;
        public static final int h5_simple_tip_warn = 2131231378;
        public static final int h5_simple_toast_bg = 2131231379;
        public static final int h5_simple_toast_false = 2131231380;
        public static final int h5_sub_button_sub_darkbg = 2131231381;
        public static final int h5_subsub_btn_color = 2131231382;
        public static final int h5_title_bar_back_btn = 2131231383;
        public static final int h5_title_bar_back_btn_press = 2131231384;
        public static final int h5_title_bar_progress_bg = 2131231385;
        public static final int h5_title_bar_progress_bg_gold = 2131231386;
        public static final int h5_title_bar_progress_bg_white = 2131231387;
        public static final int h5_title_bar_progress_gold = 2131231388;
        public static final int h5_title_bar_progress_white = 2131231389;
        public static final int h5_titlebar_more_normal = 2131231390;
        public static final int h5_toast_exception = 2131231391;
        public static final int h5_toast_false = 2131231392;
        public static final int h5_toast_ok = 2131231393;
        public static final int h5_trans_close_tv_bg = 2131231394;
        public static final int h5_trans_titlebar_back = 2131231395;
        public static final int h5_uclogo = 2131231396;
        public static final int h5_uclogo_white = 2131231397;
        public static final int h5_white_title_bar_close_btn = 2131231398;
        public static final int h5_white_titlebar_more_normal = 2131231399;
        public static final int help = 2131231400;
        public static final int helpw = 2131231401;
        public static final int info = 2131231557;
        public static final int infow = 2131231558;
        public static final int locate = 2131231633;
        public static final int locatew = 2131231634;
        public static final int mail = 2131231640;
        public static final int mailw = 2131231641;
        public static final int plus = 2131231711;
        public static final int plusw = 2131231712;
        public static final int popmenu_shadow_bg = 2131231725;
        public static final int richscan = 2131231747;
        public static final int richscanw = 2131231748;
        public static final int search = 2131231763;
        public static final int searchw = 2131231772;
        public static final int settings = 2131231790;
        public static final int settingsw = 2131231791;
        public static final int tiny_back_home_btn_bg = 2131231849;
        public static final int tiny_back_home_btn_bg_white = 2131231850;
        public static final int user = 2131231872;
        public static final int userw = 2131231873;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adView = 2131296420;
        public static final int bottom_ll = 2131296648;
        public static final int cancel = 2131296672;
        public static final int dialog_bg = 2131296819;
        public static final int dns = 2131296887;
        public static final int edit_line = 2131296912;
        public static final int empty_view = 2131296917;
        public static final int ensure = 2131296922;
        public static final int error_code = 2131296926;
        public static final int fragment_content = 2131297029;
        public static final int h5_action_sheet_content = 2131297082;
        public static final int h5_action_sheet_title = 2131297083;
        public static final int h5_bt_dot = 2131297099;
        public static final int h5_bt_dot1 = 2131297100;
        public static final int h5_bt_dot_bg = 2131297101;
        public static final int h5_bt_dot_bg1 = 2131297102;
        public static final int h5_bt_dot_number = 2131297103;
        public static final int h5_bt_dot_number1 = 2131297104;
        public static final int h5_bt_image = 2131297105;
        public static final int h5_bt_image1 = 2131297106;
        public static final int h5_bt_options = 2131297107;
        public static final int h5_bt_options1 = 2131297108;
        public static final int h5_bt_text = 2131297109;
        public static final int h5_bt_text1 = 2131297110;
        public static final int h5_bugme_clear_all = 2131297111;
        public static final int h5_bugme_clear_tab = 2131297112;
        public static final int h5_bugme_info_appid = 2131297113;
        public static final int h5_bugme_info_button_dump = 2131297114;
        public static final int h5_bugme_info_button_screenshot = 2131297115;
        public static final int h5_bugme_info_name = 2131297116;
        public static final int h5_bugme_info_pkg_nick = 2131297117;
        public static final int h5_bugme_info_version = 2131297118;
        public static final int h5_bugme_info_webview = 2131297119;
        public static final int h5_bugme_tabs = 2131297120;
        public static final int h5_bugme_viewPager = 2131297121;
        public static final int h5_buttonLayout = 2131297122;
        public static final int h5_close_tv = 2131297123;
        public static final int h5_contentView = 2131297124;
        public static final int h5_custom_view = 2131297125;
        public static final int h5_description = 2131297126;
        public static final int h5_embed_title_search = 2131297127;
        public static final int h5_embed_title_search_stub = 2131297128;
        public static final int h5_embedview_idfromjs = 2131297129;
        public static final int h5_embedview_zindex = 2131297130;
        public static final int h5_error_check_layout = 2131297131;
        public static final int h5_false_image = 2131297132;
        public static final int h5_font_bar = 2131297133;
        public static final int h5_font_blank = 2131297134;
        public static final int h5_font_close = 2131297135;
        public static final int h5_font_size1 = 2131297136;
        public static final int h5_font_size2 = 2131297137;
        public static final int h5_font_size3 = 2131297138;
        public static final int h5_font_size4 = 2131297139;
        public static final int h5_fragment = 2131297140;
        public static final int h5_full_search_bar = 2131297141;
        public static final int h5_full_search_bar_stub = 2131297142;
        public static final int h5_h_divider = 2131297143;
        public static final int h5_h_divider_intitle = 2131297144;
        public static final int h5_iv_bg_image = 2131297145;
        public static final int h5_iv_font_close = 2131297146;
        public static final int h5_iv_font_size1 = 2131297147;
        public static final int h5_iv_font_size2 = 2131297148;
        public static final int h5_iv_font_size3 = 2131297149;
        public static final int h5_iv_font_size4 = 2131297150;
        public static final int h5_iv_icon = 2131297151;
        public static final int h5_ll_lv_nav_title = 2131297152;
        public static final int h5_ll_lv_title = 2131297153;
        public static final int h5_ll_lv_title_loading = 2131297154;
        public static final int h5_ll_title = 2131297155;
        public static final int h5_ll_title_stub = 2131297156;
        public static final int h5_loading_body = 2131297157;
        public static final int h5_loading_message = 2131297158;
        public static final int h5_loading_progress = 2131297159;
        public static final int h5_loading_view = 2131297160;
        public static final int h5_lv_nav_back = 2131297161;
        public static final int h5_lv_nav_back_loading = 2131297162;
        public static final int h5_lv_tv_title = 2131297163;
        public static final int h5_ly_providerLayout = 2131297164;
        public static final int h5_ly_provider_layout = 2131297165;
        public static final int h5_marginLeftView = 2131297166;
        public static final int h5_marginRightView = 2131297167;
        public static final int h5_material_background = 2131297168;
        public static final int h5_message = 2131297169;
        public static final int h5_message_content_view = 2131297170;
        public static final int h5_mini_toast_icon = 2131297171;
        public static final int h5_mini_toast_text = 2131297172;
        public static final int h5_nav_back = 2131297173;
        public static final int h5_nav_back_to_home = 2131297174;
        public static final int h5_nav_close = 2131297175;
        public static final int h5_nav_disclaimer = 2131297176;
        public static final int h5_nav_loading = 2131297177;
        public static final int h5_nav_loading_loading = 2131297178;
        public static final int h5_nav_loading_stub = 2131297179;
        public static final int h5_nav_options = 2131297180;
        public static final int h5_nav_options1 = 2131297181;
        public static final int h5_nav_seg_group = 2131297182;
        public static final int h5_pb_progress = 2131297183;
        public static final int h5_pc_container = 2131297184;
        public static final int h5_popmenu_container = 2131297185;
        public static final int h5_popmenu_dot = 2131297186;
        public static final int h5_popmenu_dot_bg = 2131297187;
        public static final int h5_popmenu_dot_num = 2131297188;
        public static final int h5_progress_pb = 2131297189;
        public static final int h5_pullrefresh_loading = 2131297190;
        public static final int h5_pullrefresh_progress = 2131297191;
        public static final int h5_pullrefresh_title = 2131297192;
        public static final int h5_rl_title = 2131297193;
        public static final int h5_rl_title_bar = 2131297194;
        public static final int h5_segment_item1 = 2131297195;
        public static final int h5_segment_item2 = 2131297196;
        public static final int h5_segment_item3 = 2131297197;
        public static final int h5_segment_item4 = 2131297198;
        public static final int h5_sessiontab_stub = 2131297199;
        public static final int h5_sessiontabcontainer = 2131297200;
        public static final int h5_status_bar_adjust_view = 2131297201;
        public static final int h5_tabbaritem_badge = 2131297202;
        public static final int h5_tabbaritem_dotView = 2131297203;
        public static final int h5_tabbaritem_txticon = 2131297204;
        public static final int h5_tabhost = 2131297205;
        public static final int h5_tabrootview = 2131297206;
        public static final int h5_tf_nav_back = 2131297207;
        public static final int h5_tf_nav_ly = 2131297208;
        public static final int h5_title_bar = 2131297209;
        public static final int h5_title_bar_layout = 2131297210;
        public static final int h5_trans_progress_rl = 2131297211;
        public static final int h5_trans_web_content = 2131297212;
        public static final int h5_tv_nav_back = 2131297213;
        public static final int h5_tv_nav_back_to_home = 2131297214;
        public static final int h5_tv_provider_domain = 2131297215;
        public static final int h5_tv_provider_uc = 2131297216;
        public static final int h5_tv_provider_uclogo = 2131297217;
        public static final int h5_tv_subtitle = 2131297218;
        public static final int h5_tv_title = 2131297219;
        public static final int h5_tv_title_img = 2131297220;
        public static final int h5_v_divider = 2131297221;
        public static final int h5_warningtips_left = 2131297222;
        public static final int h5_web_content = 2131297223;
        public static final int inputContent = 2131297262;
        public static final int message = 2131297605;
        public static final int message_textview = 2131297607;
        public static final int reason = 2131297782;
        public static final int refresh_overView = 2131297798;
        public static final int rl_h5_action_sheet = 2131297848;
        public static final int root_layout = 2131297865;
        public static final int state = 2131298027;
        public static final int title = 2131298111;
        public static final int toast_image_bg = 2131298131;
        public static final int url = 2131298373;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_h5_bugme_setting = 2131492900;
        public static final int com_alipay_mobile_nebula_h5_navigation_bar = 2131493129;
        public static final int com_alipay_mobile_nebula_h5_web_content = 2131493130;
        public static final int h5_action_sheet = 2131493192;
        public static final int h5_activity = 2131493193;
        public static final int h5_as_cancel_button = 2131493194;
        public static final int h5_as_default_button = 2131493195;
        public static final int h5_bugme_info = 2131493197;
        public static final int h5_bugme_tabview = 2131493198;
        public static final int h5_dialog = 2131493199;
        public static final int h5_empty_linearlayout = 2131493200;
        public static final int h5_font_bar = 2131493201;
        public static final int h5_loading = 2131493202;
        public static final int h5_loading_fragment = 2131493203;
        public static final int h5_loading_view = 2131493204;
        public static final int h5_nav_loading = 2131493205;
        public static final int h5_nav_menu_item = 2131493206;
        public static final int h5_network_check_activity = 2131493207;
        public static final int h5_popmenu = 2131493208;
        public static final int h5_prompt_input_dialog = 2131493209;
        public static final int h5_pull_header = 2131493210;
        public static final int h5_sessiontab_stub_layout = 2131493211;
        public static final int h5_tabbaritem = 2131493212;
        public static final int h5_tip = 2131493213;
        public static final int h5_toast = 2131493214;
        public static final int h5_toast_like_dialog = 2131493215;
        public static final int h5_trans_progress_content = 2131493216;
        public static final int h5_trans_web_content = 2131493217;

        private layout() {
        }
    }

    public static final class raw {
        public static final int h5_bizlog_pre = 2131820555;
        public static final int h5_bridge = 2131820556;
        public static final int h5_bugme_hookappx = 2131820557;
        public static final int h5_debug_console_sw = 2131820558;
        public static final int h5_dev_vorlon = 2131820559;
        public static final int h5_keyboard = 2131820560;
        public static final int h5_newembedview = 2131820561;
        public static final int h5_page_error = 2131820562;
        public static final int h5_performance = 2131820563;
        public static final int h5_scan = 2131820564;
        public static final int h5_startparam = 2131820565;
        public static final int h5_trans_page_error = 2131820566;
        public static final int h5location_min = 2131820567;
        public static final int redirect_link = 2131820570;
        public static final int security_link = 2131820571;
        public static final int share_new_min = 2131820572;
        public static final int white_link = 2131820575;

        private raw() {
        }
    }

    public static final class string {
        public static final int bar_back_to_home = 2131886127;
        public static final int h5_DNS_resolution_failed = 2131886688;
        public static final int h5_DNS_resolution_failed_new = 2131886689;
        public static final int h5_SSL_certificate_error = 2131886690;
        public static final int h5_URL_error = 2131886691;
        public static final int h5_URL_error_new = 2131886692;
        public static final int h5_add_favorites_failed = 2131886693;
        public static final int h5_add_favorites_success = 2131886694;
        public static final int h5_app_offline = 2131886696;
        public static final int h5_backward = 2131886698;
        public static final int h5_biz_cannot_find_service = 2131886699;
        public static final int h5_biz_cannot_save_result = 2131886700;
        public static final int h5_biz_no_permission = 2131886701;
        public static final int h5_biz_service_already_started = 2131886702;
        public static final int h5_blank = 2131886703;
        public static final int h5_browser_provider = 2131886704;
        public static final int h5_bug_me_err_user = 2131886705;
        public static final int h5_bug_me_error_param = 2131886706;
        public static final int h5_camera_photo = 2131886707;
        public static final int h5_cancel_select = 2131886709;
        public static final int h5_choose_camera = 2131886711;
        public static final int h5_choosedate = 2131886712;
        public static final int h5_choosetime = 2131886713;
        public static final int h5_close = 2131886714;
        public static final int h5_copied = 2131886715;
        public static final int h5_datecancel = 2131886716;
        public static final int h5_datevalid = 2131886717;
        public static final int h5_default_cancel = 2131886718;
        public static final int h5_default_confirm = 2131886719;
        public static final int h5_delete_msg = 2131886720;
        public static final int h5_dev_app_toast = 2131886721;
        public static final int h5_download_no_enough_space = 2131886722;
        public static final int h5_download_no_permission = 2131886723;
        public static final int h5_download_succeed = 2131886724;
        public static final int h5_dpk_button = 2131886728;
        public static final int h5_dpk_message = 2131886729;
        public static final int h5_dpk_title = 2131886730;
        public static final int h5_error_no_storage_permission = 2131886734;
        public static final int h5_error_page_network_unavailable = 2131886735;
        public static final int h5_error_page_network_unavailable_sub = 2131886736;
        public static final int h5_error_page_site_error = 2131886737;
        public static final int h5_error_page_site_error_sub = 2131886738;
        public static final int h5_error_page_unknown_error = 2131886739;
        public static final int h5_error_page_unknown_error_sub = 2131886740;
        public static final int h5_error_timeout = 2131886741;
        public static final int h5_error_timeout_new = 2131886742;
        public static final int h5_file_chooser = 2131886743;
        public static final int h5_gallery_photo = 2131886745;
        public static final int h5_getpicfailed = 2131886746;
        public static final int h5_googleplaynotinstall = 2131886747;
        public static final int h5_if_download_file = 2131886748;
        public static final int h5_image = 2131886749;
        public static final int h5_invalidparam = 2131886750;
        public static final int h5_last_refresh = 2131886751;
        public static final int h5_loading_failed = 2131886753;
        public static final int h5_loading_txt = 2131886754;
        public static final int h5_locationmsg = 2131886755;
        public static final int h5_locationnegbtn = 2131886756;
        public static final int h5_locationposbtn = 2131886757;
        public static final int h5_longterm = 2131886758;
        public static final int h5_menu_copy = 2131886759;
        public static final int h5_menu_favorites = 2131886760;
        public static final int h5_menu_font = 2131886761;
        public static final int h5_menu_open_in_browser = 2131886762;
        public static final int h5_menu_refresh = 2131886763;
        public static final int h5_menu_report = 2131886764;
        public static final int h5_menu_report_new = 2131886765;
        public static final int h5_menu_share = 2131886766;
        public static final int h5_more = 2131886767;
        public static final int h5_network_check = 2131886768;
        public static final int h5_network_check_apn = 2131886769;
        public static final int h5_network_check_disabled = 2131886770;
        public static final int h5_network_check_disabling = 2131886771;
        public static final int h5_network_check_dns = 2131886772;
        public static final int h5_network_check_enabled = 2131886773;
        public static final int h5_network_check_enabling = 2131886774;
        public static final int h5_network_check_errorcode = 2131886775;
        public static final int h5_network_check_fail = 2131886776;
        public static final int h5_network_check_gate = 2131886777;
        public static final int h5_network_check_ip = 2131886778;
        public static final int h5_network_check_reason = 2131886779;
        public static final int h5_network_check_state = 2131886780;
        public static final int h5_network_check_unknow = 2131886781;
        public static final int h5_network_check_url = 2131886782;
        public static final int h5_network_check_wifi = 2131886783;
        public static final int h5_network_error = 2131886784;
        public static final int h5_network_error_new = 2131886785;
        public static final int h5_network_poor = 2131886786;
        public static final int h5_network_unavailable = 2131886787;
        public static final int h5_no_grant_permission = 2131886788;
        public static final int h5_no_right_to_invoke = 2131886791;
        public static final int h5_norightinvoke = 2131886792;
        public static final int h5_not_get_value = 2131886793;
        public static final int h5_provider = 2131886795;
        public static final int h5_pull_can_refresh = 2131886796;
        public static final int h5_record = 2131886797;
        public static final int h5_redirect_loop = 2131886798;
        public static final int h5_refreshing = 2131886799;
        public static final int h5_release_to_refresh = 2131886800;
        public static final int h5_save_image_failed = 2131886801;
        public static final int h5_save_image_to = 2131886802;
        public static final int h5_save_select = 2131886803;
        public static final int h5_save_to_phone = 2131886804;
        public static final int h5_savepicfailed = 2131886805;
        public static final int h5_sd_card_unavailable = 2131886806;
        public static final int h5_security_tips = 2131886807;
        public static final int h5_send_to_contact = 2131886808;
        public static final int h5_send_to_favorites = 2131886809;
        public static final int h5_server_error = 2131886810;
        public static final int h5_server_error_new = 2131886811;
        public static final int h5_sessiontab_notice_failmsg = 2131886812;
        public static final int h5_sessiontab_notice_failtitle = 2131886813;
        public static final int h5_sessiontab_toast = 2131886814;
        public static final int h5_sessionwarningpart1 = 2131886815;
        public static final int h5_sessionwarningpart2 = 2131886816;
        public static final int h5_shareurl = 2131886817;
        public static final int h5_snap_error = 2131886823;
        public static final int h5_snap_sd_error = 2131886824;
        public static final int h5_src_not_supported = 2131886825;
        public static final int h5_toast_text_when_gateway_failed = 2131886826;
        public static final int h5_unknown_error = 2131886827;
        public static final int h5_update_fail = 2131886829;
        public static final int h5_user_cacel_operation = 2131886832;
        public static final int h5_wrongparam = 2131886834;
        public static final int tinyapp_provider = 2131887658;

        private string() {
        }
    }

    public static final class style {
        public static final int AppThemeNew = 2131951630;
        public static final int TextAppearance_Design_Tab = 2131952065;
        public static final int TransparentNoAnimationTheme = 2131952218;
        public static final int Widget_Design_TabLayout = 2131952311;
        public static final int h5_dialogButtonStyle = 2131952440;
        public static final int h5_dialog_activity = 2131952441;
        public static final int h5_loading_style = 2131952442;
        public static final int h5_prompt_dialogButtonStyle = 2131952443;
        public static final int h5_prompt_noTitleTransBgDialogStyle = 2131952444;
        public static final int h5_subSubButtonDarkbgStyle = 2131952445;
        public static final int h5_transparent = 2131952446;
        public static final int tablauncher_theme = 2131952469;
        public static final int toastLikeDialogStyle = 2131952473;

        private style() {
        }
    }

    public static final class styleable {
        public static final int H5DotView_dotColor = 0;
        public static final int H5TabLayout_tabBackground = 0;
        public static final int H5TabLayout_tabIndicatorColor = 1;
        public static final int H5TabLayout_tabIndicatorHeight = 2;
        public static final int H5TabLayout_tabIndicatorScrollable = 3;
        public static final int H5TabLayout_tabMaxWidth = 4;
        public static final int H5TabLayout_tabMinWidth = 5;
        public static final int H5TabLayout_tabPadding = 6;
        public static final int H5TabLayout_tabSelectedTextColor = 7;
        public static final int H5TabLayout_tabTextAppearance = 8;
        public static final int H5TabLayout_tabTextColor = 9;
        public static final int apWebView_bizType = 0;
        public static final int[] H5DotView = {R.attr.dotColor};
        public static final int[] H5TabLayout = {R.attr.tabBackground, R.attr.tabIndicatorColor, R.attr.tabIndicatorHeight, R.attr.tabIndicatorScrollable, R.attr.tabMaxWidth, R.attr.tabMinWidth, R.attr.tabPadding, R.attr.tabSelectedTextColor, R.attr.tabTextAppearance, R.attr.tabTextColor};
        public static final int[] apWebView = {R.attr.bizType};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int h5_bugme_setting = 2132082691;

        private xml() {
        }
    }
}
