/*
 * Pairs the upgrade flag with its URL; equality compares both fields.
 */
package app.clientconfig

data class ForceUpgrade(
    val isEnabled: Boolean,
    val upgradeUrl: String,
)
