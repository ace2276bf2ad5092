package app.analytics.storage

import database.j_2
import y4.d_2

/**
 * Adds nothing of its own; behaviour comes entirely from j_2.
 */
public class AnalyticsEventQuery(driver: d_2) : j_2(driver) {
}
