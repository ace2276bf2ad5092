package app.library.ui

/**
 * Content types of the items that can be displayed in the clip list.
 */
enum class ClipListItemType {
    /**
     * Used as lazy grid content types; EmptyTypeLambda returns EMPTY.
     */
    CLIP,
    CLIP_SECTION_HEADER,
    EMPTY,
    FILTER,
    PROCESSING,
    TUTORIAL,
    TUTORIAL_SECTION_HEADER
}
