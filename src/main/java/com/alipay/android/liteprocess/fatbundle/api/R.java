package com.alipay.android.liteprocess.fatbundle.api;

public final class R {

    private R() {
    }

    public static final class style {
        public static final int Transparent = 2131952216;

        private style() {
        }
    }
}
