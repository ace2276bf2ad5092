/*
 * Declares Holder, an internal singleton object with no members.
 */
package holder

internal object Holder
