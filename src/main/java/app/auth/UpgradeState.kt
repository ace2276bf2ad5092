/*
 * Whether this app version is supported, unsupported, or must upgrade via URL.
 */
package app.auth

sealed class UpgradeState  {
  object Unsupported : UpgradeState()
  data class ForceUpgrade(val upgradeUrl: String) : UpgradeState()
  object Supported : UpgradeState()
}
