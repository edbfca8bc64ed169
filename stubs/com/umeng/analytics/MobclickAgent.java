// Stand-in for Umeng's MobclickAgent (analytics cloud; the served package cannot run under
// Robolectric, see UMConfigure): keeps the page mode and the events it is given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;
    /** Each event as "id params", in the order they were sent. */
    public static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        events.add(eventId + " " + params);
        Log.i("MobclickAgent", "event " + eventId + " " + params);
    }
}
