/*
 * Names the two header button clicks that LibraryHeaderBuilder reports through onEvent.
 */
package library

enum class LibraryButton { FilterButtonClicked, ClipsSelectionButtonClicked }
