/*
 * Wraps the byte-level copy in a status flow. It emits Started first, then a status mapped from
 * each copied chunk, then Finished. Any upstream failure is logged and turned into a final
 * SaveError instead of being thrown to the collector.
 */
package file.external

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logging.ErrorReporter
import java.io.File

private const val TAG = "ExternalFileManager"

fun ExternalFileManager.saveFileToStorage(
    file: File,
    mimeType: String?,
    storageType: Int
): Flow<SaveStatus> = flow {
    emit(SaveStatus.Started)

    // The copy runs on the IO dispatcher. A chunk whose count equals the total becomes Idle, so
    // 2048 of 5000 gives SaveProgress but 5000 of 5000 gives Idle.
    emitAll(copyFileExternal(file, mimeType, storageType)
        .map { (progress, total) ->
            when (progress) {
                total -> SaveStatus.Idle
                else -> SaveStatus.SaveProgress(progress, total)
            }
        }.flowOn(Dispatchers.IO))
    emit(SaveStatus.Finished)
}.catch {
    ErrorReporter.log(TAG, "Error saving file to storage", it)
    emit(SaveStatus.SaveError(it))
}

/**
 * Saves a file to the device as the body of a flow: video files go to the movies collection,
 * others to downloads.
 */
class SaveFileToStorage(
    private val externalFileManager: ExternalFileManager,
    private val file: File,
    private val mimeType: String?
) : suspend (FlowCollector<SaveStatus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SaveStatus>) {
        // Only codes 1 and 2 are chosen here, and a null or non-video type such as image/png gets
        // 1.
        val storageType = if (mimeType?.startsWith("video/") == true) 2 else 1
        collector.emitAll(externalFileManager.saveFileToStorage(file, mimeType, storageType))
    }
}
