/*
 * Integer width and height; composeVideo scales each sticker image to exactly these.
 */
package quatenor.videoutils

data class Size(val width: Int, val height: Int)
