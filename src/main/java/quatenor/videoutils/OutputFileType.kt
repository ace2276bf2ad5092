package quatenor.videoutils

/**
 * What composeVideo writes: the video with its audio, or a single frame.
 */
enum class OutputFileType {
    Video,
    Audio,
}
