package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import java.util.HashMap;
import java.util.Map;

/**
 * One resource of a dynamic release as handed between the processor and the client.
 */
public final class DynamicReleaseEntity {
    public String resId;
    public String resVersion;
    /** Dynamic release version (drv) this resource came with. */
    public String drv;
    public String issueDesc;
    /** 1 when the hotpatch is applied or rolled back at once, without a restart. */
    public int quickRollback;
    /**
     * Never null. getLogParams returns this map itself, so changes made through it show in the
     * entity.
     */
    public final Map<String, String> logParams = new HashMap<String, String>();

    public final Map<String, String> getLogParams() {
        return logParams;
    }

    public final int getQuickRollback() {
        return quickRollback;
    }

    public final String getDynamicReleaseVersion() {
        return drv;
    }

    public final String getIssueDesc() {
        return issueDesc;
    }

    @Override
    public final String toString() {
        // Leaves out issueDesc, quickRollback and logParams. It is also the text of the database
        // store failure.
        return "DynamicReleaseEntity{resId='" + resId + "', resVersion='" + resVersion + "', drv='" + drv + "'}";
    }
}
