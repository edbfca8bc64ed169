package com.mpaas.convert.project.main.fat.aar;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int big_progress_bar = 0x7f080135;
        public static final int h5_title_bar_progress_bg = 0x7f080299;
        public static final int h5_title_bar_progress_bg_gold = 0x7f08029a;
        public static final int ic_back_normal = 0x7f0802b0;
        public static final int ic_back_pressed = 0x7f0802b1;
        public static final int ic_flash_off = 0x7f0802c3;
        public static final int ic_flash_on = 0x7f0802c4;
        public static final int ic_refresh = 0x7f080308;
        public static final int ic_seek_dot = 0x7f08031a;
        public static final int ic_stream_video_shadow = 0x7f08031d;
        public static final int ic_video_pause = 0x7f08032f;
        public static final int ic_video_play = 0x7f080330;
        public static final int ic_video_top_shadow = 0x7f080334;
        public static final int scan_ray = 0x7f080411;
    }
}
