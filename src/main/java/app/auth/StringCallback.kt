/*
 * Single-method callback receiving a string; fun interface allows lambda syntax.
 */
package app.auth

fun interface StringCallback {
    fun onValue(token: String)
}
