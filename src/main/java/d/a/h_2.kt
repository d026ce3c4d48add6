@file:JvmName("h_2")

package d.a

import java.util.Arrays

/**
 * With z true, an array that is already exactly Object[] is returned uncopied. Otherwise it is
 * copied into a new Object[].
 */
fun a(os: Array<Any?>, z: Boolean): Array<Any?> = b(os, z)

@Suppress("UNCHECKED_CAST")
fun <T> a(): List<T> = emptyList<Any?>() as List<T>

/**
 * Returns a new mutable list containing the given elements.
 */
fun <T> a(vararg elements: T): List<T> =
        if (elements.size == 0) ArrayList() else ArrayList<T>(elements.asList())

/** Returns the range of the valid indices for this collection. */
fun Collection<*>.a(): IntRange = IntRange(0, size - 1)

/**
 * Copies elements of this array into a new instance of Object[] if necessary,
 * so the resulting array is guaranteed to be of exactly Object[] type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> b(os: Array<T>, z: Boolean): Array<Any?> =
        if (z && os.javaClass == Array<Any?>::class.java) os as Array<Any?>
        else Arrays.copyOf(os, os.size, Array<Any?>::class.java)
