/*
 * Orders clips newest first: compareValues gets p1 before p0, so 200 sorts ahead of 100.
 */
package app.talvitix

import app.clip2.ClipModel

class ClipTimestampComparator : Comparator<ClipModel> {
    override fun compare(p0: ClipModel, p1: ClipModel): Int {
        val p0Timestamp = p0.createdAtMilliseconds
        val p1Timestamp = p1.createdAtMilliseconds
        return compareValues(p1Timestamp, p0Timestamp)
    }
}
