/*
 * Its run result is the stored new-user flag from AppPrefs.
 */
package unnamed

import android.content.Context
import com.tools.base.utils.AppPrefs

/**
 * 是否新用户：领过新人红包（或关掉了新人提现页）之后就不是
 */
class NewUserCheckTask : BaseTask() {
    override fun run(context: Context?): Any = AppPrefs.isNewUser
}
