package modules.app.core.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The one loading dialog of the app: shown while a request runs, dismissed when it ends.
 */
object LoadingHelper {
    private var dialog: Dialog? = null

    @JvmStatic
    fun show(context: Context) {
        // Any dialog still open is closed first, so at most one shows at a time.
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            // Not cancelable by the user: only dismiss() closes it.
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
