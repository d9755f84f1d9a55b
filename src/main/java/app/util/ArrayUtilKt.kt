/*
 * Array helpers: one builds a null-filled array with the same element type as a given array, the
 * other checks an end index against a size.
 */
package app.util

@Suppress("UNCHECKED_CAST")
fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    val componentType = reference.javaClass.componentType
    val result = java.lang.reflect.Array.newInstance(componentType, size) as Array<T>
    return result
}

fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes, so it works as an exclusive end bound.
    if (toIndex > size)
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
