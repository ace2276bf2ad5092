/*
 * Two-way conversion between a Kotlin value and its stored database value.
 */
package database

interface ColumnAdapter<T : Any, S : Any> {
    fun decode(databaseValue: S): T
    fun encode(value: T): S
}
