// Stand-in for Gson under its obfuscated name (e.i.b.e_2): hands on to the served Gson.
package e.i.b;

import com.google.gson.Gson;

public class e_2 {
    public final Gson gson;

    public e_2() {
        this(new Gson());
    }

    public e_2(Gson gson) {
        this.gson = gson;
    }

    /** toJson of a tree */
    public String s(Object src) {
        return src instanceof k_2 ? gson.toJson(((k_2) src).element) : gson.toJson(src);
    }

    /** fromJson */
    public <T> T k(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** toJson(object) */
    public String t(Object src) {
        return gson.toJson(src);
    }
}
