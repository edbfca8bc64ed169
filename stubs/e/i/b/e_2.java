// Stand-in for the app's obfuscated Gson; hands on to the served Gson.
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
}
