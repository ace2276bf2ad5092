/*
 * Wraps the support URL string, so equal strings give equal instances.
 */
package app.clientconfig

data class ContactSupportUrl(val urlString: String)
