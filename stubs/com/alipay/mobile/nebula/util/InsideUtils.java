// Stand-in for Nebula's build-flavour check; this app is an mPaaS build.
package com.alipay.mobile.nebula.util;

public class InsideUtils {
    public enum InsideType { ALIPAY, INSIDE, MPAAS }

    public static InsideType INSIDE_TYPE = InsideType.MPAAS;

    public static InsideType getInsideType() {
        return INSIDE_TYPE;
    }

    /** Every build that is not the wallet itself runs "inside" another app. */
    public static boolean isInside() {
        return INSIDE_TYPE != InsideType.ALIPAY;
    }
}
