package network

import app.network.EnvironmentConfig

/**
 * The base URLs of the backend services. Each environment has its own hosts; the setting
 * [BACKEND_URL_PROPERTY] (a system property, e.g. `-Dfenrotix.backend.url=https://localhost:8443`)
 * points every service at one server instead, such as a local stand-in.
 */
interface NetworkEnvironment {
    val isInternalBuild: Boolean

    /** The debug menu, token override and locale overrides exist only in internal builds. */
    val isDebugMenuEnabled: Boolean get() = isInternalBuild

    /** Root of every service URL below: the setting when given, else the environment's own host. */
    val serviceRoot: String

    // The clients set absolute paths, so the services can share one host.
    val fenrotixServiceUrl: String get() = serviceRoot
    val galleryServiceUrl: String get() = serviceRoot
    val accountServiceUrl: String get() = serviceRoot
    val eulaServiceUrl: String get() = serviceRoot
    val communicationsServiceUrl: String get() = serviceRoot
    val staticContentBaseUrl: String get() = serviceRoot

    /** The sign-in service's token endpoint (code exchange and refresh). */
    val tokenUrl: String get() = "$serviceRoot/account/api/oauth/token"

    /** The web portal's sign-in page; callers append more parameters with "&". */
    val loginUrl: String get() = "$serviceRoot/portal/login?client=fenrotix"
    val dataRouterUrl: String get() = "$serviceRoot/datarouter/api/v1/public/data"

    class GameDevEnvironmentConfig(isInternalBuild: Boolean = true) :
        EnvironmentConfig.GameDevBuild(isInternalBuild), NetworkEnvironment {
        override val serviceRoot: String = configuredRoot("https://gamedev.fenrotix.example")
        override val loginUrl: String get() = super<NetworkEnvironment>.loginUrl
    }

    class ProductionEnvironmentConfig(isInternalBuild: Boolean = false) :
        EnvironmentConfig.ProductionBuild(isInternalBuild), NetworkEnvironment {
        override val serviceRoot: String = configuredRoot("https://api.fenrotix.example")
        override val loginUrl: String get() = super<NetworkEnvironment>.loginUrl
    }

    companion object {
        const val BACKEND_URL_PROPERTY = "fenrotix.backend.url"

        fun configuredRoot(default: String): String =
            System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: default
    }
}
