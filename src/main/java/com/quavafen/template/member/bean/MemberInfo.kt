/*
 * A kept, parcelable membership record holding the member flag, the permanent flag and an optional
 * deadline string.
 */
package com.quavafen.template.member.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.quavafen.template.StringCipher
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MemberInfo(
    var member: Boolean,
    var permanentMember: Boolean,
    var memberDeadline: String?
) : Parcelable {
    companion object {
        /**
         * This is the non-member default that MemberManager falls back to when nothing is stored.
         */
        fun createDefault(): MemberInfo {
            val info = MemberInfo(false, false, null)
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""))
            }
            return info
        }
    }
}
