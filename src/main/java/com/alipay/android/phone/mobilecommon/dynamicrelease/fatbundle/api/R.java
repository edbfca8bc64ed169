package com.alipay.android.phone.mobilecommon.dynamicrelease.fatbundle.api;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int download = 2131231217;
        public static final int downloading = 2131231224;
        public static final int finish = 2131231304;
        private drawable() {
        }
    }

    public static final class string {
        public static final int begin_download = 2131886291;
        public static final int cancel_confirm = 2131886564;
        public static final int cancel_info = 2131886565;
        public static final int download_cancel = 2131886622;
        public static final int download_failed = 2131886623;
        public static final int download_failed_info = 2131886624;
        public static final int download_retry = 2131886625;
        public static final int download_skip = 2131886626;
        public static final int download_subtitle = 2131886627;
        public static final int download_title = 2131886628;
        public static final int downloading = 2131886632;
        public static final int exit = 2131886638;
        public static final int finish = 2131886679;
        public static final int finish_info = 2131886680;
        public static final int goon_download = 2131886687;
        public static final int install_failed = 2131886986;
        public static final int install_failed_info = 2131886987;
        public static final int install_retry = 2131886988;
        public static final int installing = 2131886989;
        public static final int installing_info = 2131886990;
        public static final int no_skip = 2131887383;
        public static final int plugin_already_download = 2131887437;
        public static final int plugin_total_size = 2131887438;
        public static final int skip_confirm = 2131887547;
        public static final int skip_info = 2131887548;
        public static final int title_bar = 2131887662;
        private string() {
        }
    }

    public static final class style {
        public static final int alipaylogintheme = 2131952419;
        private style() {
        }
    }
}
