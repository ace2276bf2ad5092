package login.callback

import lorledex.SaveResultHandler

/**
 * Saves the clip with the given file name and reports the outcome to the handler.
 */
interface AuthCallback {
    fun onResult(clipFilePath: String, onFinishedLog: SaveResultHandler)

    enum class AuthOutcome {
        Success,
        Failure,
    }
}
