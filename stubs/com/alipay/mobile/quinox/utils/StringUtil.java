// Stand-in for the mPaaS quinox runtime's string helper.
package com.alipay.mobile.quinox.utils;

import java.util.Collection;

public final class StringUtil {
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String collection2String(Collection<?> collection) {
        return collection == null ? "null" : collection.toString();
    }

    public static String join(String[] parts, String separator) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
