/*
 * Pairs an integer width and height, and the data class gives value equality and copy.
 */
package lorledex

data class VideoSize(val width: Int, val height: Int)
