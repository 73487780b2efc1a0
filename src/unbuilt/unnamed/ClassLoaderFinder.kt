/*
 * Implements Kotlin reflection's internal JavaClassFinder on a supplied ClassLoader. A requested
 * class id becomes a binary class name, which is loaded and wrapped as a reflection-backed
 * JavaClass.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.name.FqName

class ClassLoaderFinder(
    private val classLoader: ClassLoader
) : JavaClassFinder {
    override fun findClass(request: JavaClassFinder.Request): JavaClass? {
        val id = request.classId
        val packName = id.packageFqName
        val className = id.relativeClassName.asString()
        // Nested classes are separated by '$' in binary names
        val relativeName = className.replace('.', '$')
        // For package a.b and relative name Outer.Inner this gives "a.b.Outer$Inner". A class in
        // the root package gets just "Outer$Inner".
        val fullName = if (packName.isRoot) relativeName else "${packName.asString()}.$relativeName"
        // Whenever loadClassOrNull yields null, findClass reports the class as not found by
        // returning null.
        val c = ClassFinder.loadClassOrNull(classLoader, fullName) ?: return null
        return ReflectJavaClass(c)
    }

    override fun findPackage(fqName: FqName): JavaPackage? {
        // Any package name is wrapped as given, without checking that it exists.
        return ReflectJavaPackage(fqName)
    }

    /**
     * Returns null rather than a set, so no class names in the package are listed.
     */
    override fun knownClassNamesInPackage(packageFqName: FqName): Set<String>? = null
}
