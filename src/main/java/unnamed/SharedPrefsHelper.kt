/*
 * Stores and reads one string under a single SpUtils key.
 */
package unnamed

import com.quavafen.template.StringCipher
import com.obraren.tool.utils.SpUtils

object SharedPrefsHelper {

    /**
     * Computed once, on first access to the object, and shared by both methods.
     */
    private val storageKey = StringCipher.encode("")

    fun saveValue(value: String) {
        // A value equal to this encoded string is not stored.
        if (value == StringCipher.encode("")) {
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.encode(""))
            }
            return
        }

        SpUtils.putString(storageKey, value)

        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.encode(""))
        }
    }

    fun loadValue(): String {
        // Returns an empty string when nothing has been saved.
        val value = SpUtils.getString(storageKey, "")

        for (i in 0 until 10) {
        }

        return value
    }

}
