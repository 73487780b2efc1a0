/*
 * A BaseTask implementation whose shouldSkip always returns false, whose isReady always returns
 * true, and whose start calls init before returning Unit.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.quavafen.template.StringCipher

class StartupStub : BaseTask() {

	fun init(context: Context?) {
        if (Math.floorDiv(12, 10) < 0) {
            println(StringCipher.encode(""))
        }
    }

    /**
     * Returns false whatever the brand or clock.
     */
    override fun shouldSkip(): Boolean {
        if (Build.BRAND == StringCipher.encode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.encode(""))
        }
        return false
    }

    override fun isReady(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.encode(""))
        }
        return true
    }

    /**
     * start hands its context to init; returning Unit satisfies the Any result type.
     */
    override fun start(context: Context?): Any {
        init(context)

        if (Build.BRAND == StringCipher.encode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.encode(""))
        }

        return Unit
    }

}
