/*
 * Carries one sync request's refresh type and page size, plus optional lastSeen, favorite, viewed
 * and productId values that default to null.
 */
package app.clip.sync

/**
 * Necessary info for syncing
 */
data class ClipSyncingInfo(
    val type: RefreshState,
    val pageSize: Int,
    val lastSeen: String? = null,
    val favorite: Boolean? = null,
    val viewed: Boolean? = null,
    val productId: String? = null
) {
    /**
     * Prints every property in the same format a data class would generate.
     */
    override fun toString(): String {
        return "ClipSyncingInfo(type=$type, pageSize=$pageSize, lastSeen=$lastSeen, favorite=$favorite, viewed=$viewed, productId=$productId)"
    }
}
