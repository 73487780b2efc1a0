/*
 * Type codes compared with RedPacketGate.getTypeCode() in UserTypeUtils.
 */
package com.tools.base.utils

object PlatformType {

    /** 普通模式 */
    const val typeCodeNormal = "1"
    /** 无广告模式 */
    const val typeCodeNoAd = "64"

}
