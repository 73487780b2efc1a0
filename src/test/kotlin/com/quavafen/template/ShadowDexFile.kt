package com.quavafen.template

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration
import java.util.zip.ZipFile

/**
 * The JVM host has no dex files: ARouter scans them for its generated route classes. This shadow
 * lists the classes of ARouter's route package (the app's and arouter-api's) from the class path instead.
 */
@Implements(DexFile::class, isInAndroidSdk = false)
class ShadowDexFile {

    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> {
        val dir = "com/alibaba/android/arouter/routes/"
        val paths = System.getProperty("java.class.path").split(File.pathSeparator).map(::File).flatMap { entry ->
            when {
                entry.isDirectory -> File(entry, dir).list().orEmpty().map { dir + it }
                entry.isFile && entry.name.endsWith(".jar") -> ZipFile(entry).use { zip -> zip.entries().toList().map { it.name } }
                else -> emptyList()
            }
        }
        val names = paths.filter { it.startsWith(dir) && it.endsWith(".class") && '/' !in it.removePrefix(dir) }
            .map { it.removeSuffix(".class").replace('/', '.') }
        return Collections.enumeration(names.distinct())
    }

    @Implementation
    protected fun close() {
    }
}
