// Stand-in for the app's obfuscated Gson JsonElement; hands on to the served Gson.
package e.i.b;

import com.google.gson.JsonElement;

public class k_2 {
    public final JsonElement element;

    public k_2(JsonElement element) {
        this.element = element;
    }

    static k_2 wrap(JsonElement element) {
        if (element == null) return null;
        return element.isJsonObject() ? new m(element.getAsJsonObject()) : new k_2(element);
    }

    /** getAsString */
    public String g() {
        return element.getAsString();
    }

    /** getAsInt */
    public int b() {
        return element.getAsInt();
    }

    /** getAsJsonObject */
    public m d() {
        return new m(element.getAsJsonObject());
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
