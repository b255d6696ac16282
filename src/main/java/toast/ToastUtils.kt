/*
 * Shows a short toast on the main looper, posting to it when called from another thread.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toasts, from any thread. */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, message: String) {
        // Uses the application context, or the given one when that is null.
        val appContext = context.applicationContext ?: context
        // Toasts must be made on a looper thread, so a call from elsewhere is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Shows [message] as a short toast; nothing once the fragment has left its activity. */
fun Fragment.showToast(message: String) {
    // The context is null once the fragment is detached, and the call then returns quietly.
    val context = context ?: return
    ToastUtils.show(context, message)
}
