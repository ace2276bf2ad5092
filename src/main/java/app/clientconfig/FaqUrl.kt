/*
 * Carries the FAQ address string; two instances match when their strings match.
 */
package app.clientconfig

data class FaqUrl(val urlString: String)
