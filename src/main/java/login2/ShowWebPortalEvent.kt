package login2

/**
 * Asks the splash to open the web portal's sign-in page; it carries nothing. The age gate's
 * SignInAction sends it as [AgeGatingSingleton], the name the first commit gives the same event.
 */
typealias ShowWebPortalEvent = AgeGatingSingleton
