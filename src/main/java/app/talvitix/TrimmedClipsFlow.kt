/*
 * Turns each list of clips into the clips to trim: clips are grouped by editOriginId, and from
 * every group with more than one clip all but the newest are emitted. Groups follow first
 * appearance, and a null editOriginId forms its own group.
 */
package app.talvitix

import app.clip2.ClipModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrimmedClipsFlow(
    private val upstream: Flow<List<ClipModel>>,
) : Flow<ArrayList<ClipModel>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<ClipModel>>) =
        upstream.collect(TrimmedClipsCollector(collector))

    class TrimmedClipsCollector(
        private val collector: FlowCollector<ArrayList<ClipModel>>,
    ) : FlowCollector<List<ClipModel>> {
        override suspend fun emit(value: List<ClipModel>) {
            // Group clips by their edit origin id, keeping insertion order
            val groupedClips = LinkedHashMap<String?, MutableList<ClipModel>>()
            for (record in value) {
                val originId = record.editOriginId
                val existingGroup = groupedClips[originId]
                if (existingGroup != null) {
                    existingGroup += record
                } else {
                    groupedClips[originId] = arrayListOf(record)
                }
            }

            // Trim the grouped clips
            val trimmedClips = ArrayList<ClipModel>()
            for (group in groupedClips.values) {
                // Single-clip groups contribute nothing, so a list with no shared origins emits an
                // empty list.
                if (group.size > 1) {
                    // Timestamps 100, 300, 200 sort to 300, 200, 100, so 200 and 100 are emitted;
                    // the stable sort keeps the earlier clip on ties.
                    val sortedGroupRecords = group.sortedWith(ClipTimestampComparator())
                    // Note: subList(1,..) we do not delete the most up to date clip
                    val groupRecordsToDelete = sortedGroupRecords.subList(1, group.size)
                    trimmedClips.addAll(groupRecordsToDelete)
                }
            }

            collector.emit(trimmedClips)
        }
    }
}
