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
    // Primitives are mapped by name, so "int" yields Integer. Any other primitive name, such as
    // "void", is returned unchanged.
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    } as Class<T>
}
