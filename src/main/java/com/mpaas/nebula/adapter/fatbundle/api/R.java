package com.mpaas.nebula.adapter.fatbundle.api;

public final class R {
    private R() {}

    public static final class color {

        public static final int H5_AU_COLOR_SEARCH_INPUT_HINT = 0x7f06003f;
        public static final int H5_AU_COLOR_SEARCH_INPUT_ICON = 0x7f060040;
        public static final int h5_web_loading_default_bg = 0x7f06015e;
        public static final int h5_web_loading_dot_dark = 0x7f06015f;
        public static final int h5_web_loading_dot_dark_new = 0x7f060160;
        public static final int h5_web_loading_dot_light = 0x7f060161;
        public static final int h5_web_loading_dot_light_new = 0x7f060162;
        public static final int h5_web_loading_text = 0x7f060163;
        public static final int mpadapter_UIControlStateHighlighted = 0x7f0601ac;
        public static final int mpadapter_black = 0x7f0601ad;
        public static final int mpadapter_gray = 0x7f0601ae;

        private color() {}
    }

    public static final class dimen {

        public static final int h5_loading_back_button_width = 0x7f070381;
        public static final int h5_loading_divider_height = 0x7f070385;
        public static final int h5_loading_divider_width = 0x7f070386;
        public static final int h5_loading_dot_margin = 0x7f070387;
        public static final int h5_loading_dot_margin_center = 0x7f070388;
        public static final int h5_loading_dot_margin_top = 0x7f070389;
        public static final int h5_loading_dot_margin_top_new = 0x7f07038a;
        public static final int h5_loading_dot_size = 0x7f07038b;
        public static final int h5_loading_icon_margin_top = 0x7f07038c;
        public static final int h5_loading_icon_size = 0x7f07038d;
        public static final int h5_loading_title_height = 0x7f07038e;
        public static final int h5_loading_title_margin_left = 0x7f07038f;
        public static final int h5_loading_title_margin_top = 0x7f070390;
        public static final int h5_loading_title_margin_top_new = 0x7f070391;
        public static final int h5_loading_title_width = 0x7f070392;
        public static final int h5_loading_titlebar_height = 0x7f070393;

        private dimen() {}
    }

    public static final class drawable {

        public static final int com_mpaas_nebula_adapter_h5_title_bar_back_btn_bg_selector = 0x7f0801d5;
        public static final int com_mpaas_nebula_adapter_h5_title_bar_back_btn_selector = 0x7f0801d6;
        public static final int default_nebulaadapter_loading_icon = 0x7f0801e7;
        public static final int h5_title_bar_back_btn = 0x7f080297;
        public static final int h5_title_bar_back_btn_press = 0x7f080298;
        public static final int mpaas_default_title_back = 0x7f0803b3;
        public static final int mpaas_default_title_close = 0x7f0803b4;
        public static final int mpadapter_btn_keyboard_key = 0x7f0803b5;
        public static final int mpadapter_ic_ime_delete = 0x7f0803b6;
        public static final int mpadapter_iconfont_enter = 0x7f0803b7;

        private drawable() {}
    }

    public static final class id {

        public static final int h5_bt_image = 0x7f090351;
        public static final int h5_bt_image1 = 0x7f090352;
        public static final int h5_bt_options = 0x7f090353;
        public static final int h5_bt_options1 = 0x7f090354;
        public static final int h5_bt_text = 0x7f090355;
        public static final int h5_bt_text1 = 0x7f090356;
        public static final int h5_h_divider_intitle = 0x7f090378;
        public static final int h5_ll_title = 0x7f090383;
        public static final int h5_nav_close = 0x7f090397;
        public static final int h5_nav_options = 0x7f09039c;
        public static final int h5_nav_options1 = 0x7f09039d;
        public static final int h5_rl_title = 0x7f0903a9;
        public static final int h5_rl_title_bar = 0x7f0903aa;
        public static final int h5_status_bar_adjust_view = 0x7f0903b1;
        public static final int h5_title_bar = 0x7f0903b9;
        public static final int h5_title_bar_layout = 0x7f0903ba;
        public static final int h5_tv_nav_back = 0x7f0903bd;
        public static final int h5_tv_subtitle = 0x7f0903c2;
        public static final int h5_tv_title = 0x7f0903c3;
        public static final int h5_tv_title_img = 0x7f0903c4;
        public static final int h5_v_divider = 0x7f0903c5;
        public static final int keyboard_layout = 0x7f0904a3;
        public static final int keyboard_view = 0x7f0904a4;
        public static final int my_longclickdialog_itemtxt = 0x7f09056e;

        private id() {}
    }

    public static final class layout {

        public static final int com_mpaas_nebula_adapter_h5_keyboard = 0x7f0c010d;
        public static final int mpaas_default_title_bar = 0x7f0c01a3;

        private layout() {}
    }

    public static final class string {

        public static final int add_favorites_failed = 0x7f12001c;
        public static final int add_favorites_success = 0x7f12001d;
        public static final int cancel = 0x7f1201e3;
        public static final int canceldownload = 0x7f1201e6;
        public static final int dec_qrcode = 0x7f120218;
        public static final int download = 0x7f12021d;
        public static final int downloadfail = 0x7f120227;
        public static final int downloading = 0x7f120228;
        public static final int downloadsuccess = 0x7f120229;
        public static final int favoriteurl = 0x7f120256;
        public static final int getcontact_failed_auth = 0x7f12025d;
        public static final int h5_app_update_data = 0x7f120269;
        public static final int h5_biz_cannot_find_service = 0x7f12026b;
        public static final int h5_biz_cannot_save_result = 0x7f12026c;
        public static final int h5_biz_no_permission = 0x7f12026d;
        public static final int h5_biz_service_already_started = 0x7f12026e;
        public static final int h5_cancel = 0x7f120274;
        public static final int h5_choose_album = 0x7f120276;
        public static final int h5_download_warn = 0x7f120285;
        public static final int h5_download_warn_not_wifi = 0x7f120286;
        public static final int h5_download_warn_title = 0x7f120287;
        public static final int h5_error_app_msg = 0x7f12028b;
        public static final int h5_error_getAppInfo = 0x7f12028c;
        public static final int h5_error_message = 0x7f12028d;
        public static final int h5_file_notFound = 0x7f120298;
        public static final int h5_list_empty = 0x7f1202a0;
        public static final int h5_no_right = 0x7f1202c5;
        public static final int h5_no_right_invoke = 0x7f1202c6;
        public static final int h5_photo = 0x7f1202ca;
        public static final int h5_provider = 0x7f1202cb;
        public static final int h5_shareurl = 0x7f1202e1;
        public static final int h5_update_again = 0x7f1202ec;
        public static final int h5_update_fail = 0x7f1202ed;
        public static final int h5_update_loading = 0x7f1202ee;
        public static final int h5_upload_file = 0x7f1202ef;
        public static final int h5_video = 0x7f1202f1;
        public static final int inputsafe = 0x7f120389;
        public static final int invalidparam = 0x7f12038f;
        public static final int locate_failed = 0x7f12049e;
        public static final int locate_failed_auth = 0x7f12049f;
        public static final int locate_failed_gps = 0x7f1204a0;
        public static final int locate_net_error = 0x7f1204a2;
        public static final int locate_timeout = 0x7f1204a3;
        public static final int locationmsg = 0x7f1204a6;
        public static final int locationnegbtn = 0x7f1204a7;
        public static final int locationposbtn = 0x7f1204a8;
        public static final int logoutfail = 0x7f1204ad;
        public static final int long_string_error = 0x7f1204ae;
        public static final int lossparam = 0x7f1204af;
        public static final int nav_share = 0x7f120505;
        public static final int networkbusi = 0x7f120512;
        public static final int norightinvoke = 0x7f12051a;
        public static final int not_get_value = 0x7f12051e;
        public static final int notagreeuseloc = 0x7f12051f;
        public static final int ok = 0x7f120523;
        public static final int ppdownload = 0x7f12054f;
        public static final int registerfail = 0x7f120566;
        public static final int rpc_exception = 0x7f120578;
        public static final int rpc_exception_message = 0x7f120579;
        public static final int save_failed = 0x7f12057c;
        public static final int save_image_failed = 0x7f12057d;
        public static final int save_image_to = 0x7f12057e;
        public static final int save_to_phone = 0x7f12057f;
        public static final int send_to_contact = 0x7f12059e;
        public static final int send_to_favorites = 0x7f12059f;
        public static final int startdownload = 0x7f1205d1;
        public static final int syncupfail = 0x7f120616;
        public static final int whetherdownload = 0x7f12063e;
        public static final int wifidownload = 0x7f120640;

        private string() {}
    }

    public static final class style {

        public static final int AppThemeNew = 0x7f13000e;
        public static final int TransparentNoAnimationTheme = 0x7f13025a;

        private style() {}
    }

    public static final class xml {

        public static final int mpadapter_h5_input_num = 0x7f150005;

        private xml() {}
    }
}
