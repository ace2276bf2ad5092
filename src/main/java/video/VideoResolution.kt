/*
 * Holds a video's width and height as floats, and as a data class it is compared and copied by
 * value.
 */
package video

data class VideoResolution(val width: Float, val height: Float)
