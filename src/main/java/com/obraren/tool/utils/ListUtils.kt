/*
 * True only for a collection that is non-null and has at least one element.
 */
package com.obraren.tool.utils

object ListUtils {

    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
}
