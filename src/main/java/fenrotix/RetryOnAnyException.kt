/*
 * A predicate that returns true for every Throwable it gets.
 */
package fenrotix

object RetryOnAnyException : (Throwable) -> Boolean by { true }
