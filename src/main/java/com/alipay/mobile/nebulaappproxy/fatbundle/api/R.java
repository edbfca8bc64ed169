package com.alipay.mobile.nebulaappproxy.fatbundle.api;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int transparent=2131100230;

        public static final int tiny_menu_item_text_color =2131100225;

        public static final int default_menu_bg =2131099926;

        /**
         * recent use area bg
         */
        public static final int recent_use_app_area_bg =2131100179;

        /**
         *tiny menu背景颜色
         */
        public static final int tiny_menu_action_background_color =2131100222;

        /**
         * tiny menu Action区域文本颜色
         */
        public static final int tiny_menu_action_text_color =2131100223;
        public static final int tiny_menu_item_bg =2131100224;
    }

    public static final class anim {

        private anim() {
        }

        /**
         * Tiny Menu 弹出动画
         */
        public static final int tiny_menu_in =2130772071;
        /**
         * Tiny Menu 消失动画
         */
        public static final int tiny_menu_out =2130772072;

    }


    public static final class dimen{

        private dimen() {
        }

        public static final int bottom_tip_offset=2131165575;

        public static final int h5_auth_scrollview_content_height =2131166076;


        public static final int h5_audialog_content_auth_content_maxheight =2131166075;
    }

    public static final class id {

        private id() {
        }

        public static final int title_bar =2131298115;

        /**
         * menu区域
         */
        public static final int menu_area =2131297596;

        public static final int menu_item_img_icon =2131297602;

        public static final int recent_app_area =2131297783;

        public static final int menu_item_font_icon =2131297601;

        public static final int menu_item_text =2131297603;

        /**
         * 最近使用小应用列表
         */
        public static final int favorite_and_recent_tiny_app_list =2131296973;

        /**
         * menu内容区域
         */
        public static final int menu_content =2131297598;

        /**
         * 最近使用小应用title
         */
        public static final int favorite_and_recent_tiny_app_title =2131296974;

        /**
         * 头部菜单栏区域标题
         */
        public static final int menu_title =2131297604;

        /**
         * 关闭区域
         */
        public static final int close_menu =2131296750;

        /**
         * page APP描述
         */
        public static final int tiny_app_desc =2131298096;

        /**
         * header 区域标题
         */
        public static final int tiny_menu_title_area =2131298098;

        /**
         * menu item badge
         */
        public static final int menu_item_badge =2131297599;

        /**
         * item 的角标
         */
        public static final int menu_item_corner_marking =2131297600;


        public static final int close =2131296749;


        public static final int user_info_auth =2131298382;


        public static final int setting_ali_run =2131297960;


        public static final int description_1 =2131296807;


        public static final int parent =2131297700;


        public static final int alayout_setting_top_panel =2131296430;

        public static final int auth_icon =2131296474;


        public static final int setting_invoicetitle =2131297967;


        public static final int ic_both =2131297243;

        public static final int tiny_menu_arrow =2131298097;

        public static final int action_button =2131296326;


        public static final int setting_camera =2131297961;


        public static final int title =2131298111;


        public static final int h5_audialog_banner_title =2131297087;


        public static final int setting_user_location =2131297977;


        public static final int text_allow_use_my =2131298077;


        public static final int layout_error_view_panel =2131297455;


        public static final int h5_audialog_content_auth_protocol =2131297092;


        public static final int horizontal_divider1 =2131297239;


        public static final int text_error =2131298079;


        public static final int h5_audialog_content_auth_isv_tip =2131297091;


        public static final int h5_audialog_banner_title_container =2131297088;


        public static final int horizontal_divider2 =2131297240;


        public static final int h5_nav_loading_loading =2131297178;


        public static final int layout_main_view_panel =2131297459;


        public static final int about_icon =2131296281;

        public static final int h5_audialog_banner_container =2131297086;


        public static final int scrview_content_panel =2131297931;


        public static final int h5_lv_nav_back_loading =2131297162;


        public static final int setting_address =2131297959;


        public static final int setting_taobao_auth =2131297975;


        public static final int h5_audialog_footer_reject =2131297098;


        public static final int h5_audialog_banner_bg =2131297084;


        public static final int setting_write_photos_album =2131297980;


        public static final int h5_ll_lv_title_loading =2131297154;


        public static final int setting_record =2131297972;


        public static final int divider =2131296886;


        public static final int menu_action_text =2131297595;


        public static final int menu_action_content =2131297594;


        public static final int h5_audialog_footer_container =2131297097;


        public static final int h5_ll_lv_nav_title =2131297152;


        public static final int right_btn_container =2131297823;


        public static final int h5_audialog_banner_close =2131297085;


        public static final int h5_audialog_content_auth_title =2131297094;


        public static final int h5_audialog_container =2131297089;


        public static final int recent_use_tiny_app_title =2131297784;


        public static final int h5_audialog_footer_confirm =2131297096;


        public static final int appIcon =2131296449;


        public static final int h5_audialog_content_auth_content =2131297090;


        public static final int h5_audialog_content_auth_realcontent =2131297093;


        public static final int h5_audialog_content_container =2131297095;

    }

    public static final class string{

        private string() {
        }

        public static final int h5_update_fail=2131886829;


        public static final int h5_choose_album=2131886710;

        public static final int h5_app_update_data=2131886697;


        public static final int h5_update_again=2131886828;


        public static final int h5_no_right_invoke=2131886790;


        public static final int h5_video=2131886833;


        public static final int h5_update_loading=2131886830;


        public static final int h5_photo=2131886794;


        public static final int h5_shortcut_use_cancel=2131886822;


        public static final int h5_shortcut_is_create=2131886819;


        public static final int h5_shortcut_no_activity=2131886820;

        public static final int h5_shortcut_bad_param=2131886818;

        public static final int h5_shortcut_not_support=2131886821;

        public static final int h5_default_cancel=2131886718;

        public static final int h5_default_confirm=2131886719;

        public static final int h5_error_app_msg=2131886731;

        public static final int h5_error_message=2131886733;


        public static final int menu_item_favorite_icon_font_unicode=2131887301;

        public static final int menu_item_unfavorite_icon_font_unicode=2131887307;

        public static final int title_bar_favorite_icon_font_unicode=2131887664;

        public static final int title_bar_close_icon_font_unicode=2131887663;

        public static final int menu_mini_location=2131887310;

        public static final int menu_mini_about_icon=2131887308;

        public static final int menu_mini_bluetooth=2131887309;

        public static final int menu_mini_record=2131887311;


        public static final int menu_item_message=2131887303;

        public static final int long_string_error=2131887278;

        /**
         * 关于按钮
         */
        public static final int menu_item_about =2131887295;

        public static final int menu_item_complaint =2131887298;

        public static final int menu_item_default =2131887300;

        /**
         * 反馈
         */
        public static final int menu_item_feedback =2131887302;

        /**
         * 官方反馈
         */
        public static final int menu_item_official_feedback =2131887304;

        /**
         * 性能
         */
        public static final int menu_item_performance =2131887305;

        /**
         * 分享
         */
        public static final int menu_item_share =2131887306;

        public static final int menu_item_add_to_desktop =2131887296;

        public static final int menu_item_back_to_home =2131887297;

        public static final int menu_item_debug =2131887299;

        public static final int menu_my_favorite_tiny_app =2131887312;

        public static final int title_bar_unfavorite_icon_font_unicode =2131887666;

        public static final int tiny_close =2131887651;

        public static final int title_bar_more_icon_font_unicode =2131887665;

        /**
         * 缺省字符串
         */
        public static final int unknown_app_name =2131887671;

        /**
         * 内容说明 1
         */
        public static final int description_1 =2131886618;

        public static final int no_use_any_your_info =2131887385;

        public static final int bar_back_to_home =2131886127;

        /**
         * 允许使用我的
         */
        public static final int allow_use_my_info=2131886113;

        /**
         * 不允许使用所有您个人信息
         */
        public static final int cannot_use_any_your_info=2131886567;

        public static final int not_get_value =2131887390;

        public static final int tiny_more =2131887654;

        public static final int save_image_failed = 2131887485;

        public static final int open_setting_tip =2131887398;

        public static final int setting_camera=2131887527;
        public static final int setting_camera_e=2131887528;

        public static final int setting_write_photos_album=2131887545;
        public static final int setting_write_photos_album_e=2131887546;

        public static final int setting_record=2131887537;

        public static final int setting_user_location=2131887543;
        public static final int setting_user_location_e=2131887544;

        public static final int setting_invoicetitle=2131887529;
        public static final int setting_invoicetitle_e=2131887530;

        public static final int menu_tiny_use_bluetooth =2131887314;

        public static final int menu_tiny_use_location =2131887315;

        public static final int menu_tiny_recording =2131887313;

        public static final int ok=2131887395;

        public static final int confirm=2131886610;

        public static final int cancel=2131886563;

        public static final int go_to_alipay_auth = 2131886686;

        public static final int auth_close = 2131886121;

        public static final int auth_title = 2131886122;

        public static final int tiny_back_to_home =2131887650;

        public static final int more_recent_app_back_to_tiny_home =2131887326;

        public static final int setting_title =2131887541;

        public static final int setting_record_e=2131887538;

        public static final int setting_user_info=2131887542;

        public static final int networkbusi=2131887378;

        public static final int setting_taobao_auth=2131887540;

        public static final int setting_address_e=2131887523;

        public static final int setting_address=2131887522;

        public static final int not_authed_exit=2131887387;
        public static final int not_authed_message=2131887388;

        public static final int rpc_exception=2131887480;

        public static final int setting_ali_run_e=2131887525;

        public static final int setting_ali_run=2131887524;

        public static final int not_authed_retry=2131887389;

        public static final int download_uccore_cancel_tip=2131886629;

        public static final int download_uccore_tip=2131886630;

        public static final int loading_text=2131887260;



        public static final int tiny_remote_debug_connected =2131887655;


        public static final int tiny_favorite = 2131887652;

        public static final int tiny_unfavorite = 2131887657;

        public static final int tiny_menu_arrow_icon_font =2131887653;

        public static final int recent_use_tiny_app = 2131887458;

        public static final int tiny_remote_debug_disconnected =2131887656;
    }

    public static final class raw{

        private raw() {
        }

        public static final int add_to_launcher_cb =2131820544;

    }

    public static final class drawable{

        private drawable() {
        }

        public static final int tiny_title_btn_bg =2131231855;
        public static final int h5_au_dialog_bg_blue =2131231314;
        public static final int auth_action_btn_bg=2131230851;

        public static final int tiny_close_btn_bg_white =2131231852;

        public static final int recent_use_tiny_app_icon_bg =2131231730;

        public static final int failed=2131231299;

        public static final int close_white=2131231183;

        public static final int h5_au_dialog_bg_white =2131231315;

        public static final int com_alipay_mobile_nebulaappproxy_h5_title_bar_progress=2131231188;

        public static final int tiny_title_btn_bg_r_left=2131231856;

        public static final int ic_both =2131231410;

        public static final int tiny_recent_app_more_bg =2131231854;

        public static final int h5_title_bar_progress_bg =2131231385;

        public static final int tiny_menu_item_bg =2131231853;

        public static final int ic_alipay =2131231402;

        public static final int tiny_close_btn_bg =2131231851;

        public static final int h5_auth_logo=2131231317;

        public static final int tiny_title_btn_bg_r_right =2131231857;

        public static final int h5_au_dialog_close=2131231316;
    }

    public static final class style{

        private style() {
        }

        public static final int AppThemeNew=2131951630;

        public static final int TinyPopMenuAnim=2131952211;
        public static final int Tiny_Pop_Menu_Style=2131952212;

        public static final int TransparentNoAnimationTheme =2131952218;

    }

    public static final class layout{

        private layout() {
        }

        public static final int tiny_menu_actionsheet =2131493362;

        public static final int tiny_app_activity_loading_view =2131493361;

        public static final int com_alipay_mobile_nebulaappproxy_layout_mini_program_open_setting_activity =2131493131;

        public static final int transparent_layout =2131493366;

        public static final int tiny_menu_layout_xml =2131493364;

        public static final int h5_auth_dialog=2131493196;

        public static final int mini_program_auth_activity =2131493282;

        public static final int tiny_menu_item =2131493363;
    }


}
