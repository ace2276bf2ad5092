/*
 * Holds a read-only list of service announcements as one value.
 */
package app.clipping

import app.common.ReadOnlyList

data class PriveLin(val announcements: ReadOnlyList<ServiceAnnouncement>)
