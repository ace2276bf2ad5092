/*
 * Wraps one Boolean flag so it compares and copies by value.
 */
package app.installid

data class IsAbove14(
    val value: Boolean,
)
