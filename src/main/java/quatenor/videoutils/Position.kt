/*
 * Integer x and y, both zero when omitted; composeVideo treats them as a sticker's center.
 */
package quatenor.videoutils

data class Position(val x: Int = 0, val y: Int = 0)
