/*
 * Maps enum constants to their name strings and back.
 */
package database

class EnumColumnAdapter<T : Enum<T>>(private val enumValues: Array<T>) : ColumnAdapter<T, String> {
    /**
     * An unmatched name makes first throw NoSuchElementException.
     */
    override fun decode(databaseValue: String) = enumValues.first { it.name == databaseValue }
    override fun encode(value: T) = value.name
}
