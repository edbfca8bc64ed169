// Stand-in for the push SDK's interface class (d.b.a.c.d_2): the push cloud cannot be had here.
package d.b.a.c;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class d_2 {
    /** The registration id of this install with the push cloud: made once, then kept. */
    public static String j(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        String id = preferences.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
