// Stand-in for the NebulaX kernel's tracking ids.
package com.alipay.mobile.nebulax.kernel.track;

public enum TrackId {
    ck_get_ua, ck_app_crt, ck_app_crt_end, ck_jsfm_load, ck_lib_setup_start, ck_lib_setup_end,
    CubeStartFailed, ck_spa_load_appjs, CubeSPADownloadFailed, CubeSPAParseFailed
}
