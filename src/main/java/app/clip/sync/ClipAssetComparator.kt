package app.clip.sync

import app.clip2.ClipModel
import java.util.Comparator

/**
 * Comparator for [ClipModel] that orders clips by clip ID.
 */
internal class ClipAssetComparator : Comparator<ClipModel> {
    /**
     * Sorting by id makes the composite metadata order the same however the repository orders the
     * clips.
     */
    override fun compare(
        o1: ClipModel,
        o2: ClipModel,
    ): Int = compareValues(o1.id, o2.id)
}
