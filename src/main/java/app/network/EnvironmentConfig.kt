package app.network

import app.buildtype.BuildType
import app.connect.Environment2
import network.NetworkEnvironment

/**
 * The build's environment: which backend it talks to and whether it is an internal build.
 * BaseApplication picks one subclass from the build flavor; the NetworkEnvironment configs extend
 * these two and carry the base URLs. Its [buildType] tells the two builds apart.
 */
sealed class EnvironmentConfig(val buildType: BuildType) {
    val isInternalBuild: Boolean get() = buildType.isInternalBuild

    /**
     * The base URLs of this build's backend. A build subclass that is not itself a
     * NetworkEnvironment gets the matching config.
     */
    val networkEnvironment: NetworkEnvironment
        get() = when (this) {
            is NetworkEnvironment -> this
            is GameDevBuild -> NetworkEnvironment.GameDevEnvironmentConfig(isInternalBuild)
            is ProductionBuild -> NetworkEnvironment.ProductionEnvironmentConfig(isInternalBuild)
        }

    /**
     * The web portal's sign-in page; it already holds a query string.
     */
    open val loginUrl: String
        get() = networkEnvironment.loginUrl

    /**
     * The realtime (LanneLio) environment of this build; its id is also the data router's
     * AppEnvironment.
     */
    val environment: Environment2
        get() = when (buildType) {
            is BuildType.GameDev -> Environment2.GameDev
            is BuildType.Production -> Environment2.Prod
        }

    open class GameDevBuild(isInternalBuild: Boolean = true) : EnvironmentConfig(BuildType.GameDev(isInternalBuild))

    open class ProductionBuild(isInternalBuild: Boolean = false) : EnvironmentConfig(BuildType.Production(isInternalBuild))
}
