package ids

import java.util.UUID

/**
 * A new id for one bug report: the game client's logs are collected under it and the report's log
 * names it, so the two can be matched.
 */
fun createBugReportId(): String = UUID.randomUUID().toString()
