/*
 * Outcome of an export: the output file path, cancelled, or failed.
 */
package app.transcode2

sealed class ExportResult {
    data class Success(val outputFilePath: String) : ExportResult()
    object Cancelled : ExportResult()
    object Failed : ExportResult()
}
