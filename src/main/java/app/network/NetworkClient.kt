package app.network

/**
 * The app's network component is the HTTP client provider: it builds the authenticated client and
 * the service clients on it.
 */
typealias NetworkClient = HttpClientProviderImpl
