package app.clip2

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import privelin.ServiceAnnouncementActionType

/**
 * A model of a single row in the [ServiceAnnouncementModel] table.
 */
data class ServiceAnnouncement(
  val id: String,
  val title: String,
  val message: String,
  val actionLabel: String?,
  val actionUrl: String?,
  val actionIcon: ServiceAnnouncementActionType?,
  val repeatable: Boolean,
) {
  // Prints the table name rather than the class name.
  override fun toString(): String =
    "ServiceAnnouncementModel(id=$id, title=$title, message=$message, actionLabel=$actionLabel, " +
      "actionUrl=$actionUrl, actionIcon=$actionIcon, repeatable=$repeatable)"

  /**
   * Holds the column adapter for actionIcon, the one column not stored as its Kotlin type.
   */
  class Adapters(
    actionIconAdapter: EnumColumnAdapter<ServiceAnnouncementActionType>,
  ) {
    /**
     * Typed as a ColumnAdapter to String, so the enum is stored as text.
     */
    val actionIconAdapter: ColumnAdapter<ServiceAnnouncementActionType, String> = actionIconAdapter
  }
}
