// Stand-in for GSYVideoPlayer's LockClickListener (obfuscated in e.u.a.f): the full-screen lock was tapped.
package e.u.a.f;

import android.view.View;

public interface g {
    /** onClick */
    void a(View view, boolean lock);
}
