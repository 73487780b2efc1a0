/*
 * init keeps only the type code, and initCp only initialises CpSdk with the context; the blocked
 * flag is not kept.
 */
package unnamed

import android.content.Context

/**
 * 内容 SDK 的初始化状态：用户类型码与封禁状态
 */
object SdkInitializer {
    private var typeCode: String? = null

    @JvmStatic
    fun init(context: Context, typeCode: String?, blocked: Boolean) {
        this.typeCode = typeCode
    }

    @JvmStatic
    fun initCp(context: Context, typeCode: String?, blocked: Boolean) {
        CpSdk.init(context)
    }
}
