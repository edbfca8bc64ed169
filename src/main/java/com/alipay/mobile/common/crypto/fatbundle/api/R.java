package com.alipay.mobile.common.crypto.fatbundle.api;

public final class R {

    private R(){
        //private constructor
    }

}
