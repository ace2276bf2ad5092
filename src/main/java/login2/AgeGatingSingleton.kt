/*
 * Declares an empty singleton object with no members or state.
 */
package login2

object AgeGatingSingleton
