// Stand-in for the app's obfuscated Gson JsonParser; hands on to the served Gson.
package e.i.b;

import com.google.gson.JsonParser;

public class n {
    /** parse */
    public k_2 c(String json) {
        return k_2.wrap(JsonParser.parseString(json));
    }
}
