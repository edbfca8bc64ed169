// Stand-in for Gson under its obfuscated name (e.i.b.e_2): hands on to the served Gson.
package e.i.b;

import com.google.gson.Gson;

public class e_2 {
    private final Gson gson = new Gson();

    /** fromJson */
    public <T> T k(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
