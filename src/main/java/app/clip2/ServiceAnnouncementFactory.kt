/*
 * Builds a ServiceAnnouncement from seven values, as an object of function type so that
 * ServiceAnnouncementRowMapper can hold it as a plain function. The parameter order matches the
 * order in which that mapper reads its columns.
 */
package app.clip2

import privelin.ServiceAnnouncementActionType

object ServiceAnnouncementFactory :
  (String, String, String, String?, String?, ServiceAnnouncementActionType?, Boolean) -> ServiceAnnouncement {
  override operator fun invoke(
    id: String,
    title: String,
    message: String,
    actionLabel: String?,
    actionUrl: String?,
    actionIcon: ServiceAnnouncementActionType?,
    repeatable: Boolean,
  ): ServiceAnnouncement {
    return ServiceAnnouncement(
      id = id,
      title = title,
      message = message,
      actionLabel = actionLabel,
      actionUrl = actionUrl,
      actionIcon = actionIcon,
      repeatable = repeatable,
    )
  }
}
