/*
 * Logs debug messages under one tag; a null message is logged as empty text.
 */
package unnamed

import android.util.Log

object LogHelper {
    private const val TAG = "LogHelper"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.orEmpty())
    }
}
