// Stand-in for the app's obfuscated Gson JsonObject; hands on to the served Gson.
package e.i.b;

import com.google.gson.JsonObject;

public class m extends k_2 {
    public m() {
        this(new JsonObject());
    }

    public m(JsonObject object) {
        super(object);
    }

    public JsonObject json() {
        return element.getAsJsonObject();
    }

    /** addProperty */
    public void o(String key, String value) {
        json().addProperty(key, value);
    }

    /** has */
    public boolean t(String key) {
        return json().has(key);
    }

    /** get */
    public k_2 r(String key) {
        return wrap(json().get(key));
    }

    /** getAsJsonObject */
    public m s(String key) {
        JsonObject object = json().getAsJsonObject(key);
        return object == null ? null : new m(object);
    }
}
