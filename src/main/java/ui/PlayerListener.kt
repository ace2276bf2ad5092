/*
 * Declares callbacks for selecting, retrying and scrolling, each identified by index.
 */
package ui

interface PlayerListener {
    fun onSelect(index: Int)
    fun onRetry(index: Int)
    fun onScroll(index: Int)
}
