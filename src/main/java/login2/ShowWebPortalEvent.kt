package login2

/**
 * Asks the splash to open the web portal's sign-in page; it carries nothing.
 */
object ShowWebPortalEvent
