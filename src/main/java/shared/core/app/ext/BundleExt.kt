package shared.core.app.ext

import android.os.Bundle

/**
 * The extras of a screen opened with nothing to hand on.
 */
fun createBundle(): Bundle = Bundle()
