@file:JvmName("a_2")

package d.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/** Returns the [Class] for the receiver; primitive types are mapped to their wrapper classes. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.a(): Class<T> {
    // Throws ClassCastException if the receiver is not a ClassBasedDeclarationContainer.
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }
    // Inside this KClass extension a bare `java` names the receiver's `java` property, not the
    // package, so the wrapper classes are named through javaObjectType.
    // Primitives are mapped by name, so "int" yields Integer. Any other primitive name, such as
    // "void", is returned unchanged.
    return when (jClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> jClass
    } as Class<T>
}
