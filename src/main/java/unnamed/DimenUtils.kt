/*
 * The converted pixel value is truncated, so 2.75 px becomes 2.
 */
package unnamed

import com.tools.base.utils.ext.toPxFloat

object DimenUtils {

    /** dp 转 px */
    @JvmStatic
    fun dp(value: Float): Int = value.toPxFloat().toInt()
}
