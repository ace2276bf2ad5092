package electra.player

/**
 * What VideoPlayer does with the player when the video, its range or the editing flag changes.
 */
enum class PlayAction {
    PLAY_INITIAL_VIDEO,
    RESUME,
    RESUME_AFTER_STOP,
    STOP,
}
