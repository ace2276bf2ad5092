package ui

/**
 * A string table that also hears its view's events and is told when it is cleared.
 */
interface BaseStrings {
    fun onViewEvent(view: android.view.View)
    fun onCleared()
}
