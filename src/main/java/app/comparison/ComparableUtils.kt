/*
 * Offers a static comparison that tolerates nulls and orders null before any non-null value. The
 * comparison is otherwise delegated to the values' own compareTo.
 */
package app.comparison

internal open class ComparableUtils {

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> nullSafeCompare(first: T?, second: T?): Int {
            return when {
                // Identical references compare as equal before any null check, so two nulls give 0
                // rather than -1.
                first === second -> 0
                first == null -> -1
                second == null -> 1
                else -> (first as Comparable<T>).compareTo(second)
            }
        }

    }

}
