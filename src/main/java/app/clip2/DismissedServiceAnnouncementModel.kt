/*
 * Pairs an announcement id with the time it was dismissed.
 */
package app.clip2

/**
 * Structure used to store locally dismissed service announcements
 */
data class DismissedServiceAnnouncementModel(
  val lastDismissedAt: Long,
  val serviceAnnouncementId: String,
) {
  /**
   * Lists serviceAnnouncementId first, although the constructor takes lastDismissedAt first.
   */
  override fun toString(): String =
      "DismissedServiceAnnouncementModel(serviceAnnouncementId=$serviceAnnouncementId, lastDismissedAt=$lastDismissedAt)"

  /**
   * Uses both fields that equals compares, so equal models hash alike; the multiplication wraps on
   * overflow.
   */
  override fun hashCode(): Int = serviceAnnouncementId.hashCode() * 31 + lastDismissedAt.hashCode()
}
