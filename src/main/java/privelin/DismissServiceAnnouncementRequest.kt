/*
 * Holds one announcement dismissal for the dismiss syncer, stamped with the wall-clock time at
 * which the request object was built.
 */
package privelin

internal class DismissServiceAnnouncementRequest(
    val serviceAnnouncementId: String
) {
    /**
     * Set once at construction, so two requests for the same id made in different milliseconds are
     * not equal.
     */
    val dismissedAtMilliseconds: Long = System.currentTimeMillis()

    override fun toString(): String = "DismissServiceAnnouncementRequest(" +
            "serviceAnnouncementId=$serviceAnnouncementId, dismissedAtMilliseconds=$dismissedAtMilliseconds)"

    /**
     * Equality needs both the id and the timestamp to match, so identity alone is not required.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DismissServiceAnnouncementRequest) return false

        if (serviceAnnouncementId != other.serviceAnnouncementId) return false
        if (dismissedAtMilliseconds != other.dismissedAtMilliseconds) return false

        return true
    }

    /**
     * Combines the same two fields as equals, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = serviceAnnouncementId.hashCode()
        result = 31 * result + dismissedAtMilliseconds.hashCode()
        return result
    }
}
