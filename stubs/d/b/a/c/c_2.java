// Stand-in for the push SDK's custom (pass-through) message (obfuscated d.b.a.c.c_2).
package d.b.a.c;

import java.io.Serializable;

public class c_2 implements Serializable {
}
