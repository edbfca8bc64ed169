/*
 * Returns the activity's resource display metrics, such as screen size and density.
 */
package crop.photo.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
