package library

/**
 * The header's buttons: show or hide the filter panel, and enter or leave selection mode.
 */
enum class HeaderAction {
    FILTER,
    SELECT,
}
