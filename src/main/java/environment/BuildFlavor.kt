package environment

/**
 * The store flavour this build was made for. [CURRENT] is read from the system property
 * "fenrotix.buildFlavor" (a flavour's name), PRODUCTION when it is not set.
 */
enum class BuildFlavor {
    PRODUCTION,
    GAME_DEV;

    companion object {
        val CURRENT: BuildFlavor = valueOf(System.getProperty("fenrotix.buildFlavor") ?: PRODUCTION.name)
    }
}
