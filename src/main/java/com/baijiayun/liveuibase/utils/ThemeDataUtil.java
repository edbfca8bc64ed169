package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Reads the room's theme colours (the base_theme_* attributes) from the context's theme. */
public class ThemeDataUtil {

    /** The colour the theme gives the attribute, or 0 when the theme does not set it. */
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute pointing at a colour resource resolves
        // to that resource.
        if (!context.getTheme().resolveAttribute(attrId, value, true)) {
            // 0 is also transparent, so callers cannot tell an unset attribute from a transparent
            // one.
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // A literal colour in the theme carries its ARGB value in data.
            return value.data;
        }
        // Otherwise the attribute points at a resource; for a colour state list this gives its
        // default colour.
        return ContextCompat.getColor(context, value.resourceId);
    }
}
