package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.helper;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the resources a release both rolls back and applies, i.e. those replaced by another
 * version.
 */
public final class ApplyRollbackSetBuilder {

    /**
     * With idOnly the set holds resIds, otherwise "resId@resVersion" of the applied side.
     */
    public static Set<String> buildApplyRollbackItems(List<DynamicReleaseEntity> applyEntities,
                                                      List<DynamicReleaseEntity> rollbackEntities, boolean idOnly) {
        Set<String> items = new HashSet<String>();
        // Either list being null gives an empty set, never null.
        if (applyEntities == null || rollbackEntities == null) {
            return items;
        }
        Set<String> rolledBack = new HashSet<String>();
        for (DynamicReleaseEntity entity : rollbackEntities) {
            // Matched by resId alone, so a rollback of any version counts. Example: rollback a@1
            // and apply a@2 give {"a"} with idOnly, else {"a@2"}.
            rolledBack.add(entity.resId);
        }
        for (DynamicReleaseEntity entity : applyEntities) {
            if (rolledBack.contains(entity.resId)) {
                // The database helper looks entries up by resId, so it needs a set built with
                // idOnly.
                items.add(idOnly ? entity.resId : entity.resId + "@" + entity.resVersion);
            }
        }
        return items;
    }
}
