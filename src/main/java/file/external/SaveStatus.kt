/*
 * Statuses a save flow emits, from Started through progress to Finished or SaveError.
 */
package file.external

sealed class SaveStatus {
    object Idle : SaveStatus()
    data class SaveProgress(
        val currentBytes: Long,
        val totalBytes: Long
    ) : SaveStatus() {
        /**
         * Truncates toward zero, so 4096 of 5000 gives 81, and a zero total reports 100.
         */
        val percent: Int = if (totalBytes != 0L) {
            ((currentBytes / totalBytes.toDouble()) * 100).toInt()
        } else
            100
    }

    object Started : SaveStatus()
    object Finished : SaveStatus()
    data class SaveError(val throwable: Throwable?) : SaveStatus()
}
