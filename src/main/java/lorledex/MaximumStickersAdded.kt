/*
 * Holds whether a clip has reached its maximum number of stickers.
 */
package lorledex

data class MaximumStickersAdded(val isMaxReached: Boolean)
