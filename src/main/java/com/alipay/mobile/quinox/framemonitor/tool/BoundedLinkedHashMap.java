/*
 * A LinkedHashMap with a size cap: after each insertion it drops the oldest entry, by insertion
 * order, once the size passes maxItemCount.
 */
package com.alipay.mobile.quinox.framemonitor.tool;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxItemCount;

    public BoundedLinkedHashMap(int maxItemCount) {
        this(maxItemCount, maxItemCount);
    }

    private BoundedLinkedHashMap(int maxItemCount, int initialCapacity) {
        super(initialCapacity);
        // The public constructor passes maxItemCount for both values, so only the negative check
        // can apply to it.
        if (maxItemCount < 0 || initialCapacity > maxItemCount) {
            throw new IllegalArgumentException("maxItemCount = " + maxItemCount
                    + ", initialCapacity = " + initialCapacity);
        }
        this.maxItemCount = maxItemCount;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // LinkedHashMap calls this after each put; with a cap of 3, the fourth distinct key makes
        // size 4, so the eldest entry is removed and size returns to 3.
        return size() > maxItemCount;
    }
}
