// Stand-in for the app's obfuscated GsonBuilder; hands on to the served Gson.
package e.i.b;

import com.google.gson.GsonBuilder;

public class f_2 {
    public final GsonBuilder builder = new GsonBuilder();

    /** disableHtmlEscaping */
    public f_2 c() {
        builder.disableHtmlEscaping();
        return this;
    }

    /** create */
    public e_2 b() {
        return new e_2(builder.create());
    }
}
