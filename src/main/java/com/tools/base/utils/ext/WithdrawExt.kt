package com.tools.base.utils.ext

import java.math.BigDecimal
import java.math.RoundingMode

/** 金额文案：最多两位小数，去掉末尾的 0（0.30 → "0.3"，120.0 → "120"） */
fun Double.toFormatGlodString(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
