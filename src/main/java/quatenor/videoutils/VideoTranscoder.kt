package quatenor.videoutils

interface VideoTranscoder {

    /**
     * Text placed at the start of the command, before the inputs.
     */
    val inputPath: String

    /**
     * The codec to use for video.
     */
    val videoCodec: String

    /**
     * Reads the duration of a video as text, or null if it can't be read.
     */
    fun readDuration(path: String): String?

    /**
     * Executes a media transcoding command.
     *
     * @param commandLine The command to execute.
     * @param onProgress The progress of the transcoding, in milliseconds
     * @return Whether the transcoding was successful.
     */
    suspend fun execute(
        commandLine: String,
        onProgress: suspend (milliseconds: Float) -> Unit,
    ): Boolean

    suspend fun probe(path: String): ProbeResult
}
