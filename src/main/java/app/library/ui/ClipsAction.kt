package app.library.ui

/**
 * An enum class that represents different clip actions.
 */
enum class ClipsAction {
    /**
     * Represents the action of combining clips.
     */
    COMBINE_CLIPS,
}
