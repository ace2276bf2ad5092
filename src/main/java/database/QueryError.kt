/*
 * A throwable type whose details property is always null.
 */
package database

class QueryError(

) : Throwable() {
    val details: Any? = null
}
