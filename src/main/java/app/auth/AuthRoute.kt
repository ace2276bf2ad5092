package app.auth

/**
 * A request to show the web portal's sign-in page: [login2.ShowWebPortalEvent] under the name the
 * app state feature gives it.
 */
typealias AuthRoute = login2.ShowWebPortalEvent
