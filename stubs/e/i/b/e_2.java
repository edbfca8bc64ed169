// Stand-in for Gson under its obfuscated name (e.i.b.e_2): hands on to the served Gson.
package e.i.b;

import com.google.gson.Gson;

public class e_2 {
    private final Gson gson = new Gson();

    /** toJson(object) */
    public String t(Object src) {
        return gson.toJson(src);
    }
}
