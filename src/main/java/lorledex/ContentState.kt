package lorledex

/**
 * The viewer's mode beyond the preview: null while the clip is previewed, [Edit] while the editor
 * is open.
 */
sealed class ContentState {
    object Edit : ContentState()
}
