// Stand-in for GSYVideoPlayer's GSYSampleCallBack (obfuscated e.u.a.f.b): the player's callbacks,
// each doing nothing unless overridden.
package e.u.a.f;

public class b {
    /** onQuitFullscreen */
    public void e(String url, Object... objects) {
    }

    /** onPrepared */
    public void h(String url, Object... objects) {
    }
}
