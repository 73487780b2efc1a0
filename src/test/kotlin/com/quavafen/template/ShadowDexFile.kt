package com.quavafen.template

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * The JVM host has no dex files: ARouter scans them for its generated route classes. This shadow
 * lists the classes of ARouter's route package from the class path instead.
 */
@Implements(DexFile::class, isInAndroidSdk = false)
class ShadowDexFile {

    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> {
        val pkg = "com.alibaba.android.arouter.routes"
        val names = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .filter { it.name.endsWith(".class") }
            .map { pkg + "." + it.name.removeSuffix(".class") }
        return Collections.enumeration(names)
    }

    @Implementation
    protected fun close() {
    }
}
