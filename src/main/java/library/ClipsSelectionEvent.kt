/*
 * Lists the taps that the clip-selection buttons report through onEvent.
 */
package library

internal enum class ClipsSelectionEvent {
    FilterButtonClicked,
    CloseButtonClicked,
    DeleteButtonClicked,
    CombineClipsButtonClicked,
}
