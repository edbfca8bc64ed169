// Stand-in for the push SDK's command result message (obfuscated d.b.a.c.b).
package d.b.a.c;

import java.io.Serializable;

public class b implements Serializable {
}
